package com.zaldanor.android.adapterhelper.loadmore

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.zaldanor.android.adapterhelper.BaseViewHolder

/**
 * The load-more row: a layout with a loading, a failed and an end view, one of which shows per
 * status (1 default: none, 2 loading, 3 failed, 4 end). A view id of 0 means the layout has none.
 */
abstract class LoadMoreView {
    private var status = 1
    private var endGone = false

    @get:LayoutRes
    abstract val layoutId: Int

    @get:IdRes
    protected abstract val loadingViewId: Int

    @get:IdRes
    protected abstract val loadFailViewId: Int

    @get:IdRes
    protected abstract val loadEndViewId: Int

    /** True when the row is removed rather than showing the end view once everything is loaded. */
    val isLoadEndMoreGone: Boolean
        get() = loadEndViewId == 0 || endGone

    fun setLoadMoreEndGone(gone: Boolean) {
        endGone = gone
    }

    fun setLoadMoreStatus(status: Int) {
        this.status = status
    }

    fun getLoadMoreStatus(): Int = status

    fun convert(holder: BaseViewHolder) {
        show(holder, loadingViewId, status == 2)
        show(holder, loadFailViewId, status == 3)
        show(holder, loadEndViewId, status == 4)
    }

    private fun show(holder: BaseViewHolder, viewId: Int, visible: Boolean) {
        if (viewId != 0) holder.setGone(viewId, visible)
    }
}
