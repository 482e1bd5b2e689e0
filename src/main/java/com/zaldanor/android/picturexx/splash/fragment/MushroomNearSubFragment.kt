/*
 * Shows one month's page of nearby mushroom items in a paged two-column grid, loaded in two
 * stages. When the shared view model emits a location, the page clears its month's data and
 * requests the recommended uid list, storing the uids and their count in view-model maps keyed by
 * month index. It then takes the next uid batch from the view model and fetches item details for
 * it. Each detail response is appended to the month's list. Reaching the list end asks for another
 * batch, and an empty batch ends paging.
 */
package com.zaldanor.android.picturexx.splash.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.picturexx.enum_.ToxicLabel
import com.zaldanor.android.picturexx.splash.MushroomAdapter
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.FragmentMushroomNearSubPageBinding
import com.zaldanor.android.picturexx.splash.vm.MushroomNearViewModel
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.GetNameListByUidsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.SimpleCmsItem
import com.zaldanor.component.generatedAPI.kotlinAPI.map.GetItemRecommendListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.utils.stability.LogUtils

class MushroomNearSubFragment(monthIndex: Int = 1) : BaseFragment<FragmentMushroomNearSubPageBinding>() {
    /**
     * The constructor value is written into the arguments bundle, and monthIndex reads it back
     * from there rather than holding a field.
     */
    init { arguments = bundleOf("month_index" to monthIndex) }
    val monthIndex: Int get() = requireArguments().getInt("month_index") // kept when the page is restored
    /**
     * Shared view model, so the pages for every month read and write the same maps, each page
     * touching only its own month key.
     */
    private val vm by lazy { getSharedViewModel(MushroomNearViewModel::class.java) }
    private val adapter by lazy { MushroomAdapter(true) }

    override fun getLayoutId(): Int = R.layout.fragment_mushroom_near_sub_page

    override fun doCreateView(savedInstanceState: Bundle?) {
        LogUtils.e("Mushroom near sub fragment $monthIndex created...")
        // Must run before initRV: it puts an empty list under this month so that setNewData
        // receives that list. fetchSimpleCmsItemDataList later appends to the same list.
        vm.monthDataMap[monthIndex] = mutableListOf()
        addSubscription()
        initRV()
    }

    private fun initRV() {
        adapter.setOnItemClickListener(object : MushroomAdapter.OnItemClickListener {
            override fun onItemClick(simpleCmsItem: SimpleCmsItem, toxicLabel: ToxicLabel) {
                logEvent(
                    "recommendlist_item_click", logEventBundleOf(
                        "id" to simpleCmsItem.uid,
                        "type" to toxicLabel.label
                    )
                )
                // The detail screen is opened only by uid; the label is used just for the log
                // event.
                OpenDetailActivityRequest(null, simpleCmsItem.uid).post()
            }
        })
        binding.rv.adapter = adapter
        // Vertical grid with two items per row.
        binding.rv.layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        binding.rv.applyNavigationBarPadding()
        adapter.setOnLoadMoreListener(
            {
                val uidList = vm.getNextBatchUidList(monthIndex)
                // A null or empty batch means no uids remain for this month, so loadMoreEnd(true)
                // stops further load-more calls.
                if (uidList.isNullOrEmpty()) {
                    adapter.loadMoreEnd(true)
                    return@setOnLoadMoreListener
                }
                // 下一个批次uid列表已拿到
                fetchSimpleCmsItemDataList(uidList)
            }, binding.rv
        )
        adapter.setNewData(vm.monthDataMap[monthIndex])

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                when (newState) {
                    // Both drag and settle states log, so a single fling can log twice; idle does
                    // not log.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                        logEvent("recommendlist_scroll", logEventBundleOf(
                            "index" to monthIndex
                        ))
                    }
                }
            }
        })
    }

    private fun addSubscription() {
        vm.locationUpdate.observe(viewLifecycleOwner) {
            // Each location emission restarts this month's loading from scratch.
            requestUidListData(it)
        }
    }

    /**
     * Clears the uids and the loaded items for this month, then refreshes the adapter so old
     * results vanish before new ones arrive.
     */
    private fun requestUidListData(location: Location?) {
        (vm.monthUidDataMap[monthIndex] as? MutableList)?.clear()
        (vm.monthDataMap[monthIndex] as? MutableList)?.clear()
        adapter.notifyDataSetChanged()


        vm.getNearMushroomData(monthIndex, location).observe(this) {
            ResponseUtil.handleResult(it, object : DefaultResponseHandler<GetItemRecommendListMessage>() {
                override fun success(data: GetItemRecommendListMessage?) {

                    // Logged only while this page is resumed and the view model reports an updated
                    // location; count is -1 when the response has no uid list.
                    if (this@MushroomNearSubFragment.isResumed && vm.hasUpdatedLocation) {
                        logEvent("recommendlist_locationrefresh_click", logEventBundleOf(
                            "count" to (data?.result?.uids?.size ?: -1)
                        ))
                    }
                    LogUtils.d("${GetItemRecommendListMessage::class.simpleName} requested successfully...")
                    val newUidList = data?.result?.uids ?: mutableListOf()
                    // Stored as a copy, so later batch handling works on a list this page owns.
                    vm.monthUidDataMap[monthIndex] = newUidList.toMutableList()
                    vm.monthUidCountMap[monthIndex] = newUidList.size
                    adapter.setItemRecommendResult(data?.result)
                    afterFetchingData()
                }

                override fun error(e: Throwable) {
                    LogUtils.e("Failed to perform ${GetItemRecommendListMessage::class.simpleName} request...", e, monthIndex)
                    // 请求未成功，将对应月份的uid列表置空，同时uid总数为-1
                    vm.monthUidDataMap[monthIndex] = mutableListOf()
                    // A count of -1 marks a failed request, unlike a successful empty result,
                    // which stores 0.
                    vm.monthUidCountMap[monthIndex] = -1
                    afterFetchingData()
                }

                // Shared by success and error, so the load-more state is always resolved: either a
                // first detail fetch starts or paging ends.
                private fun afterFetchingData() {
                    // 当前月份的UID数据拉取结束后，触发加载更多
                    val uidList = vm.getNextBatchUidList(monthIndex)
                    if (uidList.isNullOrEmpty()) {
                        adapter.loadMoreEnd(true)
                        return
                    }

                    // 下一个批次uid列表已拿到，拉取其详细数据
                    fetchSimpleCmsItemDataList(uidList)
                }
            })
        }
    }

    private fun fetchSimpleCmsItemDataList(uidList: List<String>) {
        ItemRepository.getInstance().getSimpleCmsItemByUidsMethod(uidList).observe(this) {
            ResponseUtil.handleResult(it, object : DefaultResponseHandler<GetNameListByUidsMessage>() {
                override fun success(data: GetNameListByUidsMessage?) {
                    super.success(data)
                    LogUtils.e("GetNameListByUidsMessage Requested Successfully...")
                    val newDataList = data?.items ?: mutableListOf()
                    val suc = vm.monthDataMap[monthIndex] ?: mutableListOf()
                    // Example: with 10 items already shown and 6 new ones,
                    // notifyItemRangeInserted(10, 6) covers positions 10 to 15. The size must be
                    // read before addAll.
                    val posStart = suc.size
                    suc.addAll(newDataList)
                    adapter.notifyItemRangeInserted(posStart, newDataList.size)
                    // Lets the adapter trigger the next load-more when the user reaches the end
                    // again.
                    adapter.loadMoreComplete()
                }

                override fun error(e: Throwable) {
                    super.error(e)
                    LogUtils.e("Failed to perform GetNameListByUidsMessage request", e)
                    // Marks this load as failed in the adapter. No uids are re-queued here.
                    adapter.loadMoreFail()
                }
            })
        }

    }
}
