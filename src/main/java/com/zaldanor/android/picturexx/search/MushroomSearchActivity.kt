/*
 * Mushroom search screen: typing in the keyword field asks the view model to search, and results
 * appear in a list container that covers the history list and category grid. The view model owns
 * the result list and the history list, and the adapters are given those same list objects. The
 * activity changes them in place and then calls notifyDataSetChanged. Responses arrive through two
 * lifecycle-bound observables and are passed to handler objects built with this activity.
 * doCreateView must obtain the view model and build the result adapter before initView, because
 * initView uses both.
 */
package com.zaldanor.android.picturexx.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.search.adapter.SearchCategoryAdapter
import com.zaldanor.android.picturexx.search.adapter.SearchCategoryData
import com.zaldanor.android.picturexx.search.adapter.SearchHistoryAdapter
import com.zaldanor.android.picturexx.search.adapter.SearchResultAdapter
import com.zaldanor.android.picturexx.search.adapter.SearchResultData
import com.zaldanor.android.picturexx.search.databinding.ActivityMushroomSearchBinding
import com.zaldanor.android.picturexx.search.utils.SearchHistoryUtils
import com.zaldanor.android.picturexx.search.vm.MushroomSearchViewModel
import com.zaldanor.base.activity.BaseBindingActivity
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.GetNameListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.Category
import com.zaldanor.utils.ui.ViewUtils

class MushroomSearchActivity : BaseBindingActivity<ActivityMushroomSearchBinding>() {
    private val historyAdapter = SearchHistoryAdapter()
    /**
     * Set up late because its constructor takes vm.getKeyWord(), which exists only once
     * doCreateView has obtained the view model.
     */
    private lateinit var resultAdapter: SearchResultAdapter

    val maxHistoryLine = 2

    lateinit var vm: MushroomSearchViewModel

    /**
     * Both observers are tied to this activity's lifecycle. Each response goes through
     * ResponseUtil.handleResult with a new handler that holds a reference to this activity.
     */
    private fun addSubscriptions() {
        vm.getObservable(GetNameListMessage::class.java).observe(
            this,
            Observer { response ->
                ResponseUtil.handleResult(response, AddSubscriptionsHandler(this))
            }
        )

        vm.getObservable(CmsSearchMessage::class.java).observe(
            this,
            Observer { response ->
                ResponseUtil.handleResult(response, CmsSearchHandler(this))
            }
        )
    }

    /**
     * Clears and refills the view model's list instead of swapping in a new one, because
     * resultAdapter was given that same list object. That way refreshData's notifyDataSetChanged
     * shows the new items.
     */
    internal fun handleSearchResult(searchResultData: List<SearchResultData>) {
        mBinding.llSearchResultContainer.visibility = View.VISIBLE
        vm.getDataList().clear()
        vm.getDataList().addAll(searchResultData)
        refreshData()
    }

    /**
     * The adapter is refreshed first so it matches the list the caller has just cleared, before
     * the container is hidden.
     */
    private fun hideResult() {
        refreshData()
        mBinding.llSearchResultContainer.visibility = View.GONE
    }

    /**
     * Does nothing when the field has no focus. Otherwise it hides the keyboard and drops focus
     * from the field.
     */
    private fun hideSoftInput() {
        if (mBinding.etKeyword.hasFocus()) {
            ViewUtils.hideSoftInput(mBinding.etKeyword)
            mBinding.etKeyword.clearFocus()
        }
    }

    /**
     * The order matters: the view model is needed by the result adapter, both are needed by
     * initView, and subscriptions come last.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("home_search_show")
        vm = getViewModel(MushroomSearchViewModel::class.java)
        resultAdapter = SearchResultAdapter(vm.getKeyWord())
        initView()

        addSubscriptions()
    }

    private fun initView() {
        mBinding.ivBack.setSingleClickListener {
            logEvent("home_search_back")
            onBackPressed()
        }
        mBinding.etKeyword.requestFocus()
        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit triggers a search with the trimmed text. Input of only spaces, such as
                // "  ", trims to "" and takes the empty branch: the keyword and result list are
                // cleared, the results are hidden, and the hint is reset.
                val keyword = s.toString().trim()
                if (keyword.isNullOrEmpty()) {
                    vm.getKeyWord().value = ""
                    vm.getDataList().clear()
                    hideResult()

                    setSearchHint(getString(R.string.text_search))
                } else {
                    vm.getKeyWord().value = keyword
                    vm.searchResult(keyword)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The search itself already runs from the text watcher, so the IME search action only
        // hides the keyboard. Returning false leaves the default editor-action handling in place.
        mBinding.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput()
            }
            false
        }
        historyAdapter.bindToRecyclerView(mBinding.rvHistory)
        val layoutManager = HistoryLayoutManager(this)
        mBinding.rvHistory.layoutManager = layoutManager

        historyAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            hideSoftInput()
            (adapter.getItem(position) as? String)?.let {
                // 点击历史记录，填入输入框
                logEvent("home_search_recent")
                mBinding.etKeyword.setText(it)
            }
        }
        // The adapter gets the view model's history list before the stored entries are added to
        // that same list. The panel is hidden only if nothing was stored.
        historyAdapter.setNewData(vm.getHistoryList())
        vm.getHistoryList().addAll(SearchHistoryUtils.getHistoryList())
        if (vm.getHistoryList().isEmpty()) {
            mBinding.clHistory.visibility = View.GONE
        }
        mBinding.ivDeleteHistory.setSingleClickListener {
            logEvent("home_search_clear_recent")
            // The adapter shares the history list, so after vm.clearHistory it only needs a
            // refresh before the panel is hidden.
            vm.clearHistory()
            historyAdapter.notifyDataSetChanged()
            mBinding.clHistory.visibility = View.GONE
        }
        val data: MutableList<SearchCategoryData> = mutableListOf()
        val texts = this.resources.getStringArray(R.array.search_categories_text)
        val picsTypedArray = this.resources.obtainTypedArray(R.array.search_categories_pic)
        // The i-th text is paired with the i-th drawable and with Category.fromValue(i).
        // pic_search_category1 is the fallback when the drawable entry has no resource.
        texts.forEachIndexed { index, text ->
            data.add(
                SearchCategoryData(
                    text,
                    picsTypedArray.getResourceId(index, R.drawable.pic_search_category1),
                    Category.fromValue(index),
                )
            )
        }
        // The TypedArray is released once every resource id has been read.
        picsTypedArray.recycle()
        val itemSpace = ViewUtils.dp2px(7f)
        val rvPadding = ViewUtils.dp2px(16f)
        // Two columns share the screen width after the gap and both side paddings are removed. For
        // example, on a 1080 px screen where dp2px gives 21 and 48: (1080 - 21 - 96) / 2 = 481.
        // The height is then 481 / 1.826 = 263.4, truncated to 263.
        val width = (ViewUtils.getScreenWidth() - itemSpace - rvPadding * 2) / 2
        val height = (width / 1.826).toInt()
        val searchCategoryAdapter = SearchCategoryAdapter(width, height)
        searchCategoryAdapter.setNewData(data)
        searchCategoryAdapter.setOnItemClickListener { adapter, view, position ->
            hideSoftInput()
            (adapter.getItem(position) as? SearchCategoryData)?.let {
                // The progress indicator is shown before the category request is sent to the view
                // model.
                showProgress()

                vm.getMushroomCategoryData(it.category)

                // logEvent : mushroom category
                logEvent(
                    "home_search_category",
                    logEventBundleOf("integer1" to it.category.value)
                )
            }
        }
        mBinding.rvCategory.adapter = searchCategoryAdapter
        mBinding.rvCategory.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        mBinding.rvCategory.addItemDecoration(
            CategoryItemDecoration(
                rvPadding,
                itemSpace
            )
        )
        // Each of these touch listeners dismisses the keyboard and returns false, so the touch
        // still reaches the view's normal handling such as scrolling and item clicks.
        mBinding.rvCategory.setOnTouchListener { v, event ->
            hideSoftInput()
            false
        }
        mBinding.rvHistory.setOnTouchListener { v, event ->
            hideSoftInput()
            false
        }
        mBinding.root.setOnTouchListener { v, event ->
            hideSoftInput()
            false
        }
        mBinding.rvSearchResult.setOnTouchListener { v, event ->
            hideSoftInput()
            false
        }
        resultAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as? SearchResultData
            item?.let {
                logEvent(
                    "home_search_result_detail",
                    logEventBundleOf("id" to it.uid, "name" to it.latinName, "key" to vm.getKeyWord().value.orEmpty())
                )
                OpenDetailActivityRequest(null, it.uid).post()
                // The current keyword is saved to history only when it is non-empty. The panel is
                // shown again because it may have been hidden after clearing, or because history
                // was empty at startup.
                vm.getKeyWord().value?.let { key ->
                    if (key.isNotEmpty()) {
                        vm.addHistory(key)
                        if (mBinding.clHistory.visibility != View.VISIBLE) {
                            mBinding.clHistory.visibility = View.VISIBLE
                        }
                        historyAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        resultAdapter.bindToRecyclerView(mBinding.rvSearchResult)
        // Binds the adapter to the view model's result list, which handleSearchResult later
        // refills in place.
        resultAdapter.setNewData(vm.getDataList())
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.search_result_divider))
        mBinding.rvSearchResult.addItemDecoration(dividerItemDecoration)

        // Results start hidden, so the history and categories show first.
        mBinding.llSearchResultContainer.visibility = View.GONE
    }

    /**
     * The result container's visibility also serves as the state that onBackPressed checks.
     */
    private fun isShowResult() = mBinding.llSearchResultContainer.visibility == View.VISIBLE

    private fun refreshData() {
        resultAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.activity_mushroom_search

    override fun getLogPageName(): String = ""

    override fun onBackPressed() {
        if (isShowResult()) {
            // Back first closes the results and only leaves the screen when no results are shown.
            // Clearing a non-empty field also fires the text watcher's empty branch, so the list
            // clearing and hiding below can run twice, which is harmless.
            val keyword = mBinding.etKeyword.text?.toString()
            if (!keyword.isNullOrEmpty()) {
                mBinding.etKeyword.setText("")
            }
            setSearchHint(null)
            vm.getDataList().clear()
            hideResult()
            logEvent("home_search_result_back")
        } else {
            super.onBackPressed()
        }
    }

    fun setSearchHint(hint: String?) {
        // Null falls back to the default search hint text.
        mBinding.etKeyword.hint = hint ?: getString(R.string.text_search)
    }
}
