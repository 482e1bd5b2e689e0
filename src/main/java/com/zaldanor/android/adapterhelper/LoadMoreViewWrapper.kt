/*
 * Wraps an optional LoadMoreView as the trailing load-more row of a BaseQuickAdapter and keeps the
 * flags that decide whether that row exists. hasLoadMoreFunction combines the view, the adapter's
 * listener, both enable flags and non-empty data. Each state change checks it, updates the flags,
 * sets a status on the view and notifies the adapter at getLoadMoreViewPosition. Until init runs
 * with a listener set, mNextLoadEnable stays false and every gated method does nothing.
 */
package com.zaldanor.android.adapterhelper

import com.zaldanor.android.adapterhelper.loadmore.LoadMoreView

class LoadMoreViewWrapper(
    var loadMoreView: LoadMoreView?,
    val baseQuickAdapter: BaseQuickAdapter<*, *>
) {
    var isLoading = false
    var isLoadMoreEnable = false

    // Number of load-more items, decided when the wrapper is created
    var loadMoreCount = if (hasLoadMoreFunction()) 1 else 0

    var mNextLoadEnable = false

    /**
     * Does nothing when the adapter has no request listener; otherwise it turns on both flags and
     * sets status 1.
     */
    fun init(){
        if (baseQuickAdapter.mRequestLoadMoreListener != null) {
            mNextLoadEnable = true
            isLoadMoreEnable = true
            isLoading = false
            loadMoreView?.setLoadMoreStatus(1)
        }
    }

    fun convert(holder: BaseViewHolder) {
        loadMoreView?.convert(holder)
    }

    fun getLoadMoreStatus(): Int {
        return loadMoreView?.getLoadMoreStatus() ?: -1
    }

    /**
     * The row comes after every header, data item and footer, so 2 headers, 10 items and 1 footer
     * give position 13.
     */
    fun getLoadMoreViewPosition(): Int {
        return baseQuickAdapter.headerLayoutCount + baseQuickAdapter.mData.size + baseQuickAdapter.footerLayoutCount
    }

    /**
     * All five conditions must hold, so with empty data the row is absent even when load more is
     * enabled.
     */
    fun hasLoadMoreFunction() =
        loadMoreView != null && baseQuickAdapter.mRequestLoadMoreListener != null && mNextLoadEnable && isLoadMoreEnable && baseQuickAdapter.mData.isNotEmpty()

    fun isLoadEndMoreGone(): Boolean {
        return loadMoreView?.isLoadEndMoreGone ?: true
    }

    fun layoutId(): Int {
        return loadMoreView?.layoutId ?: 0
    }

    /**
     * Load more complete
     */
    fun loadMoreComplete() {
        // This branch runs only when hasLoadMoreFunction is true, which requires a non-null
        // loadMoreView for the !! below.
        if (hasLoadMoreFunction()) {
            isLoading = false
            mNextLoadEnable = true
            loadMoreView!!.setLoadMoreStatus(1)
            baseQuickAdapter.notifyItemChanged(this.getLoadMoreViewPosition())
        }
    }

    /**
     * All loaded.
     *
     * @param gone if true gone the load more view
     */
    fun loadMoreEnd(gone: Boolean = false) {
        if (hasLoadMoreFunction()) {
            isLoading = false
            // Clearing mNextLoadEnable makes hasLoadMoreFunction false, so later complete, fail,
            // end or enable calls do nothing until init runs again.
            mNextLoadEnable = false

            loadMoreView!!.setLoadMoreEndGone(gone)
            if (gone) {
                baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition())
            } else {
                loadMoreView!!.setLoadMoreStatus(4)
                baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition())
            }
        }
    }

    fun updateLoadMoreView(loadMoreView: LoadMoreView?) {
        this.loadMoreView = loadMoreView
    }

    fun setLoadMoreStatus(status: Int) {
        loadMoreView?.setLoadMoreStatus(status)
    }

    /**
     * Refresh failed
     */
    fun loadMoreFail() {
        if (hasLoadMoreFunction()) {
            isLoading = false
            loadMoreView!!.setLoadMoreStatus(3)
            baseQuickAdapter.notifyItemChanged(getLoadMoreViewPosition())
        }
    }

    /**
     * open the load more listener
     *
     * @param enable true for open, false for close
     */
    fun setEnableLoadMore(enable: Boolean) {
        // The adapter event comes from comparing the result before and after the flag change. True
        // to false removes the row, false to true inserts it with status 1, and no change sends no
        // notification.
        val oldHasLoadMore = hasLoadMoreFunction()
        isLoadMoreEnable = enable
        val newHasLoadMore = hasLoadMoreFunction()
        if (oldHasLoadMore) {
            if (!newHasLoadMore) {
                baseQuickAdapter.notifyItemRemoved(getLoadMoreViewPosition())
            }
        } else {
            if (newHasLoadMore) {
                loadMoreView!!.setLoadMoreStatus(1)
                baseQuickAdapter.notifyItemInserted(getLoadMoreViewPosition())
            }
        }
    }
}
