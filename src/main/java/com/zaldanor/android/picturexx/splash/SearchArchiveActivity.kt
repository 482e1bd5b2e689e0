/*
 * Shows a search screen over the user's archived items, where each edit of the keyword field sets
 * the view model's keyword and then asks it to filter. The activity observes the view model's
 * simpleItemList, shows or hides a "no results" view, and gives the list to the adapter. The
 * adapter shares the same view model and reads its keyword at bind time to highlight every
 * case-insensitive match in the name and Latin name. A tap that starts outside the keyword field
 * hides the soft keyboard and clears the field's focus.
 */
package com.zaldanor.android.picturexx.splash

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.extensions.formatAddressText
import com.zaldanor.android.picturexx.splash.databinding.LayoutSearchArchiveEmptyViewBinding
import com.zaldanor.android.picturexx.splash.vm.SearchArchiveViewModel
import com.zaldanor.android.ui.base.BaseActivity
import com.zaldanor.base.ext.toDp
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.utils.DateUtils
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ViewUtils
import com.google.android.material.textfield.TextInputEditText

class SearchArchiveActivity: BaseActivity() {

    /**
     * Shared with the adapter, so the keyword stored here decides both the filter and the
     * highlighting in renderText.
     */
    private val vm: SearchArchiveViewModel by lazy { getViewModel(SearchArchiveViewModel::class.java) }
    private val adapter: Adapter by lazy {
        Adapter(vm)
    }
    private val rv: RecyclerView by lazy { findViewById(R.id.rv) as RecyclerView }
    private val etKeyword: TextInputEditText by lazy { findViewById(R.id.et_keyword) as TextInputEditText }
    private val ivBack: ImageView by lazy { findViewById(R.id.iv_back) as ImageView }
    /**
     * Inflated with no parent because setEmptyView attaches it to the adapter.
     */
    private val emptyViewBinding: LayoutSearchArchiveEmptyViewBinding by lazy { LayoutSearchArchiveEmptyViewBinding.inflate(layoutInflater, null, false) }

    override fun getLogPageName(): String = "manage_archive_activity"

    override fun getLayoutId(): Int = R.layout.activity_search_archive

    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("collectionsearch_show")
        initRecyclerView()
        initListener()
        addSubscription()
        etKeyword.requestFocus()
    }

    private fun initRecyclerView() {
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv.applyNavigationBarPadding()
        rv.adapter = adapter
        adapter.setEmptyView(emptyViewBinding.root)
        // Fires only for child views registered through addOnClickListener in convert, which here
        // is the row container alone.
        adapter.setOnItemChildClickListener { _, view, position: Int ->
            when (view.id) {
                R.id.ll_me_collection_container -> {
                    (adapter.getItem(position) as? SimpleItem)?.let {
                        logEvent("collectionsearch_item_click", logEventBundleOf(
                            "id" to it.itemId,
                            "content" to etKeyword.text?.toString()
                        ))
                        OpenDetailActivityRequest(it.itemId).post()
                    }
                }
            }
        }
    }

    private fun initListener() {
        ivBack.setSingleClickListener {
            logEvent("collectionsearch_back_click")
            finish()
        }
        etKeyword.setOnFocusChangeListener { _, hasFocus ->
            if(hasFocus) {
                logEvent("collectionsearch_input_click")
            }
        }
        etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    // The keyword is stored before filterSimpleItem runs, so the list observer and
                    // renderText read the new keyword rather than the previous one.
                    vm.keyword = it
                    vm.filterSimpleItem(it)
                }
            }

        })
    }

    private fun addSubscription() {
        vm.simpleItemList.observe(this){ itemList ->
            if(vm.keyword.isEmpty()) {
                emptyViewBinding.llRootContainer.visibility = View.GONE
            }
            if(itemList.isNullOrEmpty() && vm.keyword.isNotEmpty()) {
                emptyViewBinding.llRootContainer.visibility = View.VISIBLE
            }
            adapter.setNewData(itemList)
        }
    }

    /**
     * Only ACTION_DOWN is checked, and the event always goes on to super, so the tap still reaches
     * its target. For example, a field at window position (32,100) with a size of 600x120 gives
     * the rect (32,100,632,220), and a touch at (40,250) falls outside it and hides the keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            try {
                if (!getViewPosition(etKeyword).contains(ev.x.toInt(), ev.y.toInt())) {
                    hideSoftInput()
                }
            } catch (e: Exception) {
                // Failures are logged only in debug builds and are otherwise ignored.
                if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 获取控件在窗口中的位置
     */
    private fun getViewPosition(view: View): Rect {
        // getLocationInWindow gives window coordinates, the same frame as the activity-level
        // MotionEvent x and y that are compared against this rect.
        val location = IntArray(2) { 0 }
        view.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]
        return Rect(x, y, x + view.width, y + view.height)
    }

    private fun hideSoftInput() {
        // Focus is cleared so that the next tap into the field gains focus again and logs
        // collectionsearch_input_click once more.
        if (etKeyword.hasFocus()) {
            ViewUtils.hideSoftInput(etKeyword)
            etKeyword.clearFocus()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context makes start a no-op.
            context?: return
            context.startActivity(Intent(context, SearchArchiveActivity::class.java))
        }
    }

    private class Adapter constructor(private val viewModel: SearchArchiveViewModel): BaseQuickAdapter<SimpleItem, BaseViewHolder>(R.layout.item_me_collection_new){
        override fun convert(helper: BaseViewHolder, item: SimpleItem?) {
            item?: return
            // The signature image URL is used first, then the original URL, and an empty string
            // when neither is set.
            val imageUrl = when {
                !item.itemImage.signatureImageUrl.isNullOrEmpty() -> item.itemImage.signatureImageUrl
                !item.itemImage.originalUrl.isNullOrEmpty() -> item.itemImage.originalUrl
                else -> ""
            }

            val ivPicture = helper.getView<ImageView>(R.id.iv_me_collection_picture)
            // The placeholder drawable is loaded as a thumbnail with the same crop and corner
            // transform, so it keeps the final image's shape while the real image loads.
            Glide.with(ivPicture.context)
                .load(imageUrl)
                .transform(CenterCrop(), RoundedCorners(R.dimen.x20.toDp.toInt()))
                .thumbnail(Glide.with(ivPicture.context).load(R.drawable.default_picture_square)
                    .transform(CenterCrop(), RoundedCorners(R.dimen.x20.toDp.toInt()))
                )
                .into(helper.getView(R.id.iv_me_collection_picture))

            helper.setText(R.id.tv_me_collection_name, renderText(item.name))
            helper.setText(R.id.tv_me_collection_date, DateUtils.formatDate(item.shootAt))
            val latinName = item.latinName
            helper.getView<TextView>(R.id.tv_me_collection_latin_name).run {
                // INVISIBLE rather than GONE keeps the row's layout space when there is no Latin
                // name.
                visibility = if (latinName.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                text = renderText(latinName?: "")
            }
            // The same address row as the Me list's. The tag must be set first, because the
            // lookup's main-thread step compares it with the item.
            helper.itemView.tag = item
            SplashExtraHelper.setAddress(helper, helper.itemView, item)
            // The "more" icon is always hidden in search results.
            helper.setVisible(R.id.iv_me_collection_more, false)

            helper.addOnClickListener(R.id.ll_me_collection_container)
        }

        private fun renderText(text: String?): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder(text)
            // With no keyword, the text is returned without any highlight spans.
            if(viewModel.keyword.isEmpty()) {
                return spannableStringBuilder
            }
            val targetIndexList = mutableListOf<Int>()
            var lastIndex = 0
            try {
                while (true) {
                    // The search ignores case, and lastIndex moves past each match, so matches
                    // never overlap. For example, the keyword "ab" in "ABab" gives indices 0 and
                    // 2, and therefore spans [0,2) and [2,4).
                    val index = spannableStringBuilder.indexOf(viewModel.keyword, lastIndex, true)
                    if (index != -1) {
                        targetIndexList.add(index)
                        lastIndex = index + viewModel.keyword.length
                    } else {
                        break
                    }
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            }

            // Each match gets its own span in the theme color, covering exactly the keyword's
            // length.
            targetIndexList.forEach { i ->
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ResUtils.getColor(R.color.Theme)
                    ), i, i + viewModel.keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannableStringBuilder
        }
    }

    override fun onDestroy() {
        // The close event is logged before the base class tears down the activity.
        logEvent("collectionsearch_close")
        super.onDestroy()
    }
}
