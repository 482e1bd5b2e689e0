/*
 * Runs a search screen where typed keywords and category taps are sent to MushroomSearchViewModel,
 * and the answers come back through observables from vm.getObservable. Both kinds of answer fill
 * vm.dataList, which the result list shows. The visibility of llSearchResultContainer acts as the
 * screen's mode flag: back first clears and hides any results, and only when they are already
 * hidden does back go on to default handling. History is kept in vm.historyList, given to the
 * history adapter and refreshed with notifyDataSetChanged. A launch with from == "home" also
 * builds a two-column grid of popular categories from resource arrays.
 */
package com.zaldanor.android.picturexx.search

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.search.adapter.SearchCategoryAdapter
import com.zaldanor.android.picturexx.search.adapter.SearchCategoryData
import com.zaldanor.android.picturexx.search.adapter.SearchHistoryAdapter
import com.zaldanor.android.picturexx.search.adapter.SearchResultAdapter
import com.zaldanor.android.picturexx.search.adapter.SearchResultData
import com.zaldanor.android.picturexx.search.databinding.ActivitySearchBinding
import com.zaldanor.android.picturexx.search.databinding.ItemStatementBannerBinding
import com.zaldanor.android.picturexx.search.utils.SearchHistoryUtils
import com.zaldanor.android.picturexx.search.vm.MushroomSearchViewModel
import com.zaldanor.base.activity.BaseBindingActivity
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.cmssearch.generatedAPI.kotlinAPI.cmssearch.CmsSearchMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.GetNameListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.Category
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ViewUtils
import com.zaldanor.base.utils.ResourceUtils
import com.zaldanor.base.utils.data.DefaultResponseHandler

class SearchActivity : BaseBindingActivity<ActivitySearchBinding>() {
    companion object {
        /**
         * Intent extra key read in doCreateView; only the value "home" changes behaviour, by
         * adding the category grid.
         */
        const val EXTRA_FROM = "from"
    }

    /**
     * Lazy, so getViewModel runs on first access, which happens in initView or when resultAdapter
     * is first built.
     */
    val vm: MushroomSearchViewModel by lazy { getViewModel(MushroomSearchViewModel::class.java) }

    private val historyAdapter = SearchHistoryAdapter()
    private val maxHistoryLine = 2

    /**
     * Built on first use in initView with vm.keyWord, so the view model is created no later than
     * this point.
     */
    val resultAdapter: SearchResultAdapter by lazy {
        SearchResultAdapter(
            vm.keyWord
        )
    }

    /**
     * A missing extra becomes "", which skips the category grid.
     */
    private var from = ""

    override fun getLayoutId() = R.layout.activity_search

    override fun getLogPageName(): String = ""

    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("search_show")
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Clearing the text fires afterTextChanged, which already hides the results.
                    // The explicit steps below still matter when results came from a category tap
                    // with an empty field, because then setText("") is skipped.
                    // setSearchHint(null) swaps any category hint back to the default text_search
                    // hint.
                    if (isShowResult()) {
                        mBinding.etKeyword.text?.toString()?.let { kw ->
                            if (kw.isNotEmpty()) {
                                mBinding.etKeyword.setText("")
                            }
                        }
                        setSearchHint(null)
                        vm.dataList.clear()
                        resultAdapter.removeAllHeaderView()
                        hideResult()
                        logEvent("searchresult_back_click")

                    } else {
                        // Disabling this callback lets the dispatcher pass this press to the next
                        // handler, or to the default finish. Re-enabling it keeps result-mode
                        // handling for later presses.
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }

            }
        )
        // The views and adapters are set up before the subscriptions, so responses always find
        // bound adapters.
        applySearchBottomInsets()
        initView()
        addSubscriptions()
    }

    private fun applySearchBottomInsets() {
        mBinding.rvCategory.applyNavigationBarPadding()
        mBinding.rvSearchResult.applyNavigationBarPadding()
    }

    /**
     * Inflated once with no parent, on first use, and reused as the header for the edible
     * category.
     */
    private val bannerBinding: ItemStatementBannerBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.item_statement_banner,
            null,
            false
        )
    }

    private fun initView() {
        mBinding.ivBack.setSingleClickListener {
            logEvent("search_back_click")
            // Goes through the dispatcher so the callback above treats this button like system
            // back, including leaving result mode.
            onBackPressedDispatcher.onBackPressed()
        }
        mBinding.etKeyword.requestFocus()
        (mBinding.etKeyword as TextView).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            // Every text change lands here, including setText from history taps and back handling.
            // Trimming makes blank input count as empty, so "  amanita " searches "amanita" while
            // "   " clears the results.
            override fun afterTextChanged(editable: Editable?) {
                val kw = editable?.toString()?.trim()
                if (!kw.isNullOrEmpty()) {
                    vm.keyWord.value = kw
                    vm.searchResult(kw)
                } else {
                    vm.keyWord.value = ""
                    vm.dataList.clear()
                    hideResult()
                    setSearchHint(getString(R.string.text_search))
                }
            }

        })
        // Returns false so the editor's default action still runs; a search key press only hides
        // the keyboard.
        mBinding.etKeyword.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftInput()
            }
            false
        }
        historyAdapter.bindToRecyclerView(mBinding.rvHistory)
        //设置历史搜索堆叠布局
        mBinding.rvHistory.layoutManager = HistoryLayoutManager(this)
        // A history tap only sets the text; the search itself is started by the text watcher.
        historyAdapter.setOnItemClickListener { _, _, position ->
            hideSoftInput()
            (historyAdapter.getItem(position) as? String)?.let {
                logEvent("search_itemhistory_click")
                mBinding.etKeyword.setText(it)
            }
        }
        // The adapter receives vm.historyList before the stored history is added to it, and the
        // section is hidden when nothing was stored.
        historyAdapter.setNewData(vm.historyList)
        vm.historyList.addAll(SearchHistoryUtils.getHistoryList())
        if (vm.historyList.isEmpty()) {
            mBinding.clHistory.visibility = View.GONE
        }
        mBinding.ivDeleteHistory.setSingleClickListener {
            logEvent("search_deletehistory_click")
            // After the list is cleared the adapter is notified and the whole history section is
            // hidden.
            vm.clearHistory()
            historyAdapter.notifyDataSetChanged()
            mBinding.clHistory.visibility = View.GONE
        }
        if (from == "home") {
            //热门主题
            val categories = mutableListOf<SearchCategoryData>()
            // Texts and pics are read in parallel by index. A missing picture falls back to
            // pic_search_category1, and Category.fromValue(index) means the array order must match
            // the Category values.
            val texts = resources.getStringArray(R.array.search_categories_text)
            val pics = resources.obtainTypedArray(R.array.search_categories_pic)
            texts.forEachIndexed { index, s ->
                categories.add(
                    SearchCategoryData(
                        categoryName = s,
                        bgResId = pics.getResourceId(index, R.drawable.pic_search_category1),
                        category = Category.fromValue(index)
                    )
                )
            }
            //根据图片的大小和屏幕宽度对比计算自适应的宽高
            val spacing = ViewUtils.dp2px(7f)
            val padding = ViewUtils.dp2px(16f)
            // For example, with a 1080 px screen, 21 px spacing and 48 px padding, width is (1080
            // - 21 - 96) / 2 = 481 and height is about 481 / 1.826 ≈ 263.
            val widthPx =
                (ViewUtils.getScreenWidth() - spacing - 2 * padding) / 2 //因为有两列中间间隔了一个间距
            val heightPx = (widthPx / 1.826).toInt()
            val adapter = SearchCategoryAdapter(width = widthPx, height = heightPx)
            adapter.setNewData(categories)
            adapter.setOnItemClickListener { _, _, position ->
                hideSoftInput()
                (adapter.getItem(position) as? SearchCategoryData)?.let {
                    // This progress is hidden by the GetNameListMessage success or error handler
                    // in addSubscriptions.
                    showProgress()
                    vm.getMushroomCategoryData(it.category)
                    logEvent(
                        "search_itempopular_click",
                        logEventBundleOf("integer1" to it.category.value)
                    )
                }
            }
            mBinding.rvCategory.adapter = adapter
            //流式布局设置，2列
            mBinding.rvCategory.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
            mBinding.rvCategory.addItemDecoration(CategoryItemDecoration(padding, spacing))
            // Recycled only after every getResourceId call above has read from it.
            pics.recycle()
        }

        // Opens the detail screen by uid first. The keyword is saved to history only when a
        // non-empty keyword led to this tap, so taps on category results with an empty field save
        // nothing.
        resultAdapter.setOnItemClickListener { _, _, position ->
            resultAdapter.getItem(position)?.let {
                logEvent(
                    "searchresult_detail_click", logEventBundleOf(
                        "id" to it.uid,
                        "name" to it.latinName,
                        "key" to (vm.keyWord.value ?: "")
                    )
                )
                OpenDetailActivityRequest(null, it.uid).post()
                vm.keyWord.value?.let { kw ->
                    if (kw.isNotEmpty() && kw.length > 0) {
                        vm.addHistory(kw)
                        // Shows the history section again in case it was hidden because history
                        // was empty or had been deleted.
                        if (mBinding.clHistory.visibility != View.VISIBLE) mBinding.clHistory.visibility =
                            View.VISIBLE
                        historyAdapter.notifyDataSetChanged()
                    }
                }

            }
        }
        mBinding.rvSearchResult.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        resultAdapter.bindToRecyclerView(mBinding.rvSearchResult)
        // The adapter shows vm.dataList; handleSearchResult and the clear calls change that list
        // and then notify.
        resultAdapter.setNewData(vm.dataList)
        mBinding.rvSearchResult.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ResUtils.getDrawable(R.drawable.search_result_divider)!!)
        })
        // The screen starts out of result mode, which isShowResult and the back handling depend
        // on.
        mBinding.llSearchResultContainer.visibility = View.GONE
    }

    private fun hideSoftInput() {
        // Acts only while the field has focus, so repeated calls, such as one per touch, do
        // nothing until the field is focused again.
        if (mBinding.etKeyword.hasFocus()) {
            ViewUtils.hideSoftInput(mBinding.etKeyword)
            mBinding.etKeyword.clearFocus()
        }
    }

    fun setSearchHint(hint: String?) {
        mBinding.etKeyword.hint = hint ?: getString(R.string.text_search)
    }

    private fun addSubscriptions() {
        // Category list answer: each item becomes a SearchResultData whose name list holds only
        // its common name. Any old header is removed so banners never stack, and the banner is
        // added back only for EDIBLE_MUSHROOMS.
        vm.getObservable(GetNameListMessage::class.java).observe(this) { response ->
            ResponseUtil.handleResult(response, object : DefaultResponseHandler<GetNameListMessage>() {
                override fun success(data: GetNameListMessage?) {
                    super.success(data)
                    hideProgress()
                    data?.also {
                        val categoryData = it.items.map { item ->
                            SearchResultData(uid = item.uid, mainImageUrl = item.mainImageUrl, latinName = item.latinName, name = mutableListOf(item.commonName))
                        }.toMutableList()
                        handleSearchResult(categoryData)
                        resultAdapter.removeAllHeaderView()
                        if (it.category == Category.EDIBLE_MUSHROOMS) {
                            // A failure to set the header is swallowed, and it is logged only in
                            // debug mode.
                            try {
                                resultAdapter.setHeaderView(bannerBinding.root)
                            } catch (e: Exception) {
                                if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                            }
                        }
                        // The hint resource is looked up by name with a one-based index; category
                        // value 0 reads "text_search_category1".
                        setSearchHint(
                            ResourceUtils.getStringByName("text_search_category${it.category.value + 1}")
                        )
                    }
                }

                override fun error(e: Throwable) {
                    super.error(e)
                    hideProgress()
                }
            })
        }
        // Keyword search answer: the progress is hidden and the data is passed to a
        // SearchActivityResponseHandler built around this activity.
        vm.getObservable(CmsSearchMessage::class.java).observe(this) { response ->
            ResponseUtil.handleResult(response, object : DefaultResponseHandler<CmsSearchMessage>() {
                override fun success(data: CmsSearchMessage?) {
                    super.success(data)
                    hideProgress()
                    SearchActivityResponseHandler(this@SearchActivity).success(data)
                }

                override fun error(e: Throwable) {
                    super.error(e)
                    hideProgress()
                }
            })
        }
    }

    //隐藏搜索结果布局
    private fun hideResult() {
        refreshData()
        mBinding.llSearchResultContainer.visibility = View.GONE
    }

    private fun refreshData() {
        resultAdapter.notifyDataSetChanged()
    }

    //收起软键盘
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Each ACTION_DOWN outside the keyword field hides the keyboard. The event is always
        // passed on to super afterwards, so taps still reach their views.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            try {
                // The touch point is checked against the field's rectangle in window coordinates
                // from getViewPosition, and any exception is only logged in debug mode.
                if (!getViewPosition(mBinding.etKeyword).contains(ev.x.toInt(), ev.y.toInt())) {
                    hideSoftInput()
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //获取View的坐标点
    private fun getViewPosition(view: View): Rect {
        val location = IntArray(2) {
            0
        }
        // This fills location with [x, y]; for a view at (32, 100) that is 200 wide and 48 tall,
        // the result is Rect(32, 100, 232, 148).
        view.getLocationInWindow(location)
        val top = location[1]
        val left = location[0]
        val bottom = top + view.height
        val right = left + view.width
        return Rect(left, top, right, bottom)
    }

    //显示搜索结果（命中）
    fun handleSearchResult(searchResultData: MutableList<SearchResultData>) {
        // Enters result mode and replaces the shared list in full, so earlier results never mix
        // with new ones.
        mBinding.llSearchResultContainer.visibility = View.VISIBLE
        vm.dataList.clear()
        vm.dataList.addAll(searchResultData)
        refreshData()
    }


    private fun isShowResult(): Boolean {
        // Visible results mean back should leave result mode instead of leaving the screen.
        return mBinding.llSearchResultContainer.visibility == View.VISIBLE
    }
}
