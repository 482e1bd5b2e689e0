/*
 * Lets the user search for a new identification for an item and either confirm one of the found
 * candidates or suggest a name of their own. Text typed in the keyword field goes into the view
 * model's searchWord. Its observer passes the keyword to CandidateAdapter for highlighting, then
 * either starts a search or clears the list and shows the hint view. Search and rename responses
 * arrive as view model observables and go to CmsSearchResponseHandler and
 * ChangeItemCmsNameResponseHandler, which are given this fragment. Arguments must be read in
 * initData before the user can act, because the click handlers read itemId and from when they run.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.RouteableActivity
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.databinding.FragmentResultChangeBinding
import com.zaldanor.android.picturexx.recognize.vm.ResultChangeViewModel
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.DialogUtil
import com.zaldanor.base.utils.OnSuggestNameListener
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.widget.CircleImageView
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.IndexModel
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ChangeItemCmsNameMessage
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils

class ResultChangeFragment : BaseFragment<FragmentResultChangeBinding>() {
    private lateinit var vm: ResultChangeViewModel
    internal lateinit var adapter: CandidateAdapter
    private lateinit var hintView: View
    /**
     * Inflated without a parent, like hintView. Its suggest-name button opens the suggest-name
     * dialog.
     */
    internal lateinit var noResultsView: View

    /**
     * Holds 0 when the arguments carry no item id. The code logs a check event for that case at
     * start-up and again before sending a confirmation.
     */
    private var itemId: Long = 0
    private lateinit var from: String
    /**
     * Empty when no request id was passed. In that case no Router response is sent after a
     * suggested name is submitted.
     */
    internal var routerId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_result_change
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        vm = getSharedViewModel(ResultChangeViewModel::class.java)

        adapter = CandidateAdapter()
        hintView = LayoutInflater.from(context)
            .inflate(R.layout.item_result_change_hint_view, null)
        noResultsView = LayoutInflater.from(context)
            .inflate(R.layout.item_result_change_no_results_found_view, null)
        // A safe call is used because findViewById returns null if the inflated layout lacks the
        // button.
        noResultsView.findViewById<Button>(R.id.btn_suggest_name)
            ?.setSingleClickListener {
                logEvent("suggest_name_page")
                showSuggestNameDialog()
            }

        // The adapter and its views must exist before the listeners and observers that use them
        // are set up.
        initData()
        initToolbar()
        initListener()
        addSubscription()

        // The observer is already registered at this point, so this empty value runs its empty
        // branch. The screen therefore starts with no data and the hint view.
        vm.searchWord.value = ""
        popupSoftInputKeyboard()
    }

    private fun initData() {
        // The default of 0 covers a missing key, and the elvis operator covers a null arguments
        // bundle.
        itemId = arguments?.getLong("param_itemId", 0) ?: 0
        if (itemId == 0L) {
            logEvent(
                "change_item_cms_name_check",
                logEventBundleOf("from" to "ChangeInit")
            )
        }
        from = arguments?.getString("param_from") ?: ""
        routerId = arguments?.getString(RouteableActivity.REQUEST_ID) ?: ""
        LogUtils.d(TAG, "Item ID: $itemId", "Click from: $from")
        logEvent("result_change_page", bundleOf("from" to from))
    }

    private fun initToolbar() {
        binding.naviBar.toolbar.setTitle(R.string.text_result_change_result)
        binding.naviBar.toolbar.setNavigationIcon(R.drawable.arrow_back_24)
        binding.naviBar.toolbar.setNavigationOnClickListener { activity?.finish() }
    }

    private fun initListener() {
        adapter.bindToRecyclerView(binding.rvCandidate)
        binding.rvCandidate.layoutManager = LinearLayoutManager(context)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_result_candidate && position >= 0 && position < adapter.data.size) {
                val indexModel = adapter.data.getOrNull(position) as? IndexModel ?: return@setOnItemChildClickListener
                val commonNames = indexModel.commonNames
                val latinName = indexModel.latinName
                // A candidate with neither a common name nor a Latin name cannot be shown in the
                // dialog or sent, so the click is ignored.
                if (commonNames.isEmpty() && latinName.isEmpty()) return@setOnItemChildClickListener
                context?.run {
                    AlertDialog.Builder(this)
                        .setTitle(R.string.text_dialog_identification_title)
                        .setMessage(ResUtils.getString(
                            R.string.search_suggest_text_dialog_content,
                            commonNames.firstOrNull() ?: latinName
                        ))
                        .setPositiveButton(R.string.text_confirm) { dialog, i ->
                            logEvent("result_change_confirm", bundleOf("from" to from))
                            if (itemId == 0L) {
                                logEvent(
                                    "change_item_cms_name_check",
                                    logEventBundleOf("from" to "ChangeSend")
                                )
                            }
                            // The name sent is the first common name, or the Latin name if there
                            // is none. For example, commonNames ["Rose", "Dog rose"] sends "Rose".
                            // This is the same text shown in the dialog message.
                            vm.sendResultConfirmMessage(
                                itemId,
                                commonNames.firstOrNull() ?: latinName,
                                indexModel.uid
                            )
                            showProgress()
                        }
                        .setNegativeButton(R.string.text_cancel) { dialog, i ->
                            logEvent("result_change_cancel")
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }
        binding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so "  rose " searches for "rose". Whitespace-only input
                // becomes empty and shows the hint view instead of searching.
                vm.searchWord.value = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun showSuggestNameDialog() {
        context?.let { context ->
            logEvent("suggest_name_button_show")
            DialogUtil.showSuggestName(context,
                object : OnSuggestNameListener {
                    override fun onSuggestName(name: String) {
                        logEvent("suggest_name_submit", logEventBundleOf("name" to name, "from" to from, "id" to itemId));
                        // The progress indicator, router response and finish happen only when the
                        // thanks dialog calls back, not right after the name is submitted.
                        DialogUtil.showThanksForIdentificationDialog(this@ResultChangeFragment) {
                            hideProgress()
                            if (routerId.isNotEmpty()) {
                                Router.onResponse(routerId, "result_submit_name")
                            }
                            activity?.finish()
                        }
                    }
                })
        }
    }

    /**
     * The field must be focusable in touch mode and hold focus before showSoftInput can attach the
     * keyboard to it.
     */
    private fun popupSoftInputKeyboard() {
        binding.etKeyword.run {
            isFocusableInTouchMode = true
            requestFocus()
        }
        // The keyboard is requested 200 ms after focus is taken, on the UI thread. The context
        // check skips it if the fragment has been detached by then.
        val keywordView = binding.etKeyword
        keywordView.postDelayed({
            val inputManager: InputMethodManager? =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.showSoftInput(keywordView, 0)
        }, 200)
    }

    private fun addSubscription() {
        vm.searchWord.observe(this, Observer {
            LogUtils.d(ResultChangeFragment::class.simpleName, "The keyword you input is: $it")

            // The keyword is stored before the data changes, so the rows bound for the new results
            // are highlighted with the new keyword.
            adapter.setKeyword(it ?: "")
            if (!it.isNullOrEmpty()) {
                vm.searchResult(it)
            } else {
                adapter.setNewData(emptyList())
                // With no data, the adapter shows this view in place of rows.
                adapter.emptyView = hintView
            }
        })
        vm.getObservable(CmsSearchMessage::class.java)
            .observe(this, Observer { response ->
                ResponseUtil.handleResult(response, CmsSearchResponseHandler(this))
            })
        vm.getObservable(ChangeItemCmsNameMessage::class.java)
            .observe(this, Observer { response ->
                ResponseUtil.handleResult(response, ChangeItemCmsNameResponseHandler(this))
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        logEvent("result_change_page_close")
    }

    companion object {
        val TAG: String = ResultChangeFragment::class.java.simpleName
    }

    internal class CandidateAdapter :
        BaseQuickAdapter<IndexModel, BaseViewHolder>(R.layout.item_result_change_candidate) {
        private var keyword: String = ""

        /**
         * The row icon loads mainImageUrl and is cropped to a circle, with a round placeholder
         * shown while loading. The common-name line is hidden when there are no common names.
         */
        override fun convert(helper: BaseViewHolder, item: IndexModel?) {
            item ?: return
            with(helper.itemView) {
                val icon: CircleImageView = findViewById(R.id.iv_candidate_icon)
                Glide.with(context)
                    .load(item.mainImageUrl)
                    .placeholder(R.drawable.default_picture_round)
                    .centerCrop().circleCrop()
                    .into(icon)

                if (item.commonNames.isEmpty()) {
                    helper.getView<TextView>(R.id.tv_candidate_common_name)?.visibility = View.GONE
                } else {
                    helper.getView<TextView>(R.id.tv_candidate_common_name)?.visibility = View.VISIBLE
                    // The text shows the first common name plus at most two further common names
                    // that contain the keyword, ignoring case. With keyword "ro" and names
                    // ["Rose", "Dog rose", "Briar", "Rosa"], the result is "Rose(Dog rose, Rosa)".
                    // An empty keyword is found in every string, so the first two extra names are
                    // shown.
                    val commonNameStr = renderKeyword(
                        item.commonNames.first(),
                        item.commonNames.drop(1).filter { it.indexOf(keyword, ignoreCase = true) != -1 }.take(2),
                        this@CandidateAdapter.keyword
                    )
                    helper.getView<TextView>(R.id.tv_candidate_common_name)?.text = commonNameStr
                }

                // Synonyms are filtered the same way, so at most two synonyms containing the
                // keyword follow the Latin name.
                val latinNameStr = renderKeyword(
                    item.latinName,
                    item.synonyms.filter { it.indexOf(keyword, ignoreCase = true) != -1 }.take(2),
                    this@CandidateAdapter.keyword
                ).apply {
                    // The italic style covers the whole string, including the synonyms in
                    // parentheses, on top of the keyword colour spans.
                    this.setSpan(StyleSpan(Typeface.ITALIC), 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                helper.getView<TextView>(R.id.tv_candidate_latin_name)?.text = latinNameStr

                // Registers the row container for child clicks, which reach the listener set up in
                // initListener.
                helper.addOnClickListener(R.id.ll_result_candidate)
            }
        }

        private fun renderKeyword(
            commonName: String,
            synonyms: List<String>?,
            keyword: String
        ): SpannableStringBuilder {
            val synonymsStr = synonyms?.joinToString(", ")
            // The list is appended without a space before the parenthesis, for example "Rose(Dog
            // rose)". An empty or null list leaves the name alone.
            val name = if (!synonymsStr.isNullOrEmpty()) "$commonName($synonymsStr)" else commonName

            // This return is also needed by the loop below. An empty keyword would be found at the
            // same index every time, because startIndex would grow by 0, and the loop would never
            // end.
            if (keyword.isEmpty()) {
                return SpannableStringBuilder(name)
            }

            var spanStartList = mutableListOf<Int>()
            try {
                var startIndex = 0
                do {
                    // The search ignores case and continues after each match, so matches never
                    // overlap. For keyword "aa" in "aaaa", spans start at 0 and 2.
                    val indexOf = name.indexOf(keyword, startIndex, true)
                    if (indexOf != -1) {
                        spanStartList.add(indexOf)
                        startIndex = indexOf + keyword.length
                    } else {
                        break
                    }
                } while (true)
            } catch (e: Exception) {
                // An exception in the search is only logged, and only in debug builds. Any matches
                // found before it are still coloured.
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
            // Each match gets its own theme-colour span that is keyword.length long.
            return SpannableStringBuilder(name).apply {
                spanStartList.forEach {
                    val end = it + keyword.length
                    this.setSpan(
                        ForegroundColorSpan(ResUtils.getColor(R.color.Theme)),
                        it, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        /**
         * This only stores the keyword and does not redraw any rows. It takes effect when rows are
         * next bound, such as after new data is set.
         */
        fun setKeyword(keyword: String) {
            this.keyword = keyword
        }
    }
}
