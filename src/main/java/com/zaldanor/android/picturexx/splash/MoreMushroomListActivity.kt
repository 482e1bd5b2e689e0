/*
 * Shows a two-column grid of simple CMS items for one content type, titled by a string resource
 * passed through start. doCreateView reads the extras first, then builds the toolbar and grid,
 * shows the progress indicator and asks ItemRepository for the list. The observer fills
 * MushroomAdapter and hides the progress on both success and failure. The content type read in
 * initData is reused by the request and by every analytics event, and startTime set at creation
 * feeds the stay time logged in onDestroy.
 */
package com.zaldanor.android.picturexx.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.picturexx.enum_.ToxicLabel
import com.zaldanor.android.picturexx.splash.databinding.ActivityMoreMushroomListBinding
import com.zaldanor.android.picturexx.splash.databinding.ItemMushroomListHeaderTextBinding
import com.zaldanor.base.activity.BaseBindingActivity
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.ListSimpleItemsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.SimpleCmsItem
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.utils.stability.LogUtils

class MoreMushroomListActivity : BaseBindingActivity<ActivityMoreMushroomListBinding>() {

    /**
     * Creation time in milliseconds; it stays 0 until doCreateView runs, and onDestroy subtracts
     * it to get the stay time.
     */
    private var startTime: Long = 0

    companion object {
        private const val ARG_TITLE = "__arg_title__"
        private const val ARG_CONTENT_TYPE = "__arg_content_type__"

        /**
         * A null context is ignored without error; title must be a string resource id because it
         * is later passed to setText for the header.
         */
        @JvmStatic
        fun start(context: Context?, title: Int, contentType: String) {
            context ?: return
            val intent = Intent(context, MoreMushroomListActivity::class.java)
            intent.putExtra(ARG_TITLE, title)
            intent.putExtra(ARG_CONTENT_TYPE, contentType)
            context.startActivity(intent)
        }
    }

    /**
     * Both values are replaced in initData from the intent extras; contentType keeps this default
     * only when its extra is missing.
     */
    private var titleRes: Int = R.string.mushroomhome_topic5_title
    private var contentType = "topic_common"
    val adapter = MushroomAdapter()

    override fun getLogPageName(): String? {
        return "more_mushroom_list_activity"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_more_mushroom_list
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        // initData must run before initRV and requestListData, since the header text and the
        // request both read the values it sets.
        initData()
        initToolbar()
        initRV()
        showProgress()
        requestListData()
        mBinding.rv.applyNavigationBarPadding()
    }

    private fun initToolbar() {
        mBinding.naviBar.toolbar.setNavigationIcon(R.drawable.arrow_back_24)
        mBinding.naviBar.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun initData() {
        titleRes = intent.getIntExtra(ARG_TITLE, R.string.mushroomhome_topic1_title)
        intent.getStringExtra(ARG_CONTENT_TYPE)?.let {
            contentType = it
        }

    }

    private fun initRV() {
        mBinding.rv.adapter = adapter
        val lm = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // The header sits at position 0 and spans both columns, while every item after it takes
        // one column, so items fill rows two at a time.
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    2
                } else {
                    1
                }
            }

        }
        mBinding.rv.layoutManager = lm

        adapter.setOnItemClickListener(object : MushroomAdapter.OnItemClickListener {
            override fun onItemClick(simpleCmsItem: SimpleCmsItem, toxicLabel: ToxicLabel) {
                onSimpleCmsItemClick(simpleCmsItem)
            }
        })

        // header
        val headerBinding = ItemMushroomListHeaderTextBinding.inflate(layoutInflater, null, false)
        headerBinding.tv.setText(titleRes)
        adapter.addHeaderView(headerBinding.root)

        mBinding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and settling both log the event, so one fling usually logs twice; the
                // idle state is never logged.
                when(newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING ,RecyclerView.SCROLL_STATE_SETTLING -> {
                        logEvent("learnmorelist_scroll", logEventBundleOf("value" to contentType))
                    }
                }
            }

        })

    }

    private fun onSimpleCmsItemClick(simpleCmsItem: SimpleCmsItem) {
        logEvent("learnmorelist_item_click", logEventBundleOf("id" to simpleCmsItem.uid))
        OpenDetailActivityRequest(cmsCategoryUid = null, cmsItemUid = simpleCmsItem.uid).post()
    }

    private fun requestListData() {
        // The activity is the lifecycle owner, so results are delivered only while it is active.
        ItemRepository.getInstance().getSimpleItemListMethod(contentType).observe(
            this,
            {
                ResponseUtil.handleResult(it, object : DefaultResponseHandler<ListSimpleItemsMessage>() {
                    override fun success(data: ListSimpleItemsMessage?) {
                        LogUtils.e("ListSimpleItemsMessage requested successfully...")
                        // A null message becomes an empty list, leaving the grid with only the
                        // header.
                        adapter.setNewData(data?.items ?: arrayListOf())
                        hideProgress()
                    }

                    override fun error(error: Throwable) {
                        LogUtils.e("Failed to perform ${ListSimpleItemsMessage::class.java.toString()} request...", error)
                        // On failure the list is cleared rather than left as it was.
                        adapter.setNewData(arrayListOf())
                        hideProgress()
                    }
                })
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stay time in milliseconds, e.g. created at 1000 and destroyed at 6000 gives 5000.
        val stayTime = System.currentTimeMillis() - startTime
        logEvent("learnmorelist_back_click", logEventBundleOf("value" to contentType, "time" to stayTime))
    }

}
