package com.zaldanor.android.adapterhelper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.adapterhelper.diff.BaseQuickDiffCallback

/**
 * RecyclerView adapter over mData: the data rows, then one footer row holding every footer view.
 * This port has no header views. Listener positions are data indices.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(data: List<T>?) : RecyclerView.Adapter<VH>() {
    var mData: List<T> = data ?: emptyList()

    /** Read by LoadMoreViewWrapper: loading more is on only while this is set. */
    var mRequestLoadMoreListener: (() -> Unit)? = null

    /** Called with (adapter, view, position) for the child views registered with addOnClickListener. */
    var onItemChildClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    /** The RecyclerView showing this adapter, once attached. */
    var recyclerView: RecyclerView? = null
        private set

    private var footerLayout: LinearLayout? = null
    private var animationType = 0
    private var lastAnimatedPosition = -1

    val headerLayoutCount: Int
        get() = 0

    val footerLayoutCount: Int
        get() = if ((footerLayout?.childCount ?: 0) > 0) 1 else 0

    protected abstract fun convert(helper: VH, item: T)

    @LayoutRes
    protected abstract fun getItemLayoutId(viewType: Int): Int

    protected open fun getDefItemViewType(position: Int): Int = 0

    fun bindToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    /** Appends footer to the footer row, which follows the data rows. */
    fun addFooterView(footer: View) {
        val layout = footerLayout ?: LinearLayout(footer.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }.also { footerLayout = it }
        layout.addView(footer)
        if (layout.childCount == 1) notifyItemInserted(headerLayoutCount + mData.size)
    }

    /** Shows callback.newList, notifying only the rows that differ from the current list. */
    fun setNewDiffData(callback: BaseQuickDiffCallback<T>) {
        callback.oldList = mData
        val result = DiffUtil.calculateDiff(callback)
        mData = callback.newList
        result.dispatchUpdatesTo(this)
    }

    /** Animates each data row the first time it appears: 1 fade in, 2 scale in, 3 slide in from the bottom, 4 from the left, 5 from the right. */
    fun openLoadAnimation(animationType: Int) {
        this.animationType = animationType
    }

    override fun getItemCount() = headerLayoutCount + mData.size + footerLayoutCount

    override fun getItemViewType(position: Int) =
        if (position < mData.size) getDefItemViewType(position) else FOOTER_VIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = if (viewType == FOOTER_VIEW) {
            // One footer row view: a new holder takes it from the old one.
            footerLayout!!.also { (it.parent as? ViewGroup)?.removeView(it) }
        } else {
            LayoutInflater.from(parent.context).inflate(getItemLayoutId(viewType), parent, false)
        }
        @Suppress("UNCHECKED_CAST")
        return (BaseViewHolder(view) as VH).also { it.adapter = this }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType != FOOTER_VIEW) convert(holder, mData[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == FOOTER_VIEW || animationType == 0 || holder.layoutPosition <= lastAnimatedPosition) return
        lastAnimatedPosition = holder.layoutPosition
        val view = holder.itemView
        when (animationType) {
            1 -> { view.alpha = 0f; view.animate().alpha(1f) }
            2 -> { view.scaleX = 0.5f; view.scaleY = 0.5f; view.animate().scaleX(1f).scaleY(1f) }
            3 -> { view.translationY = view.measuredHeight.toFloat(); view.animate().translationY(0f) }
            4 -> { view.translationX = -view.rootView.width.toFloat(); view.animate().translationX(0f) }
            5 -> { view.translationX = view.rootView.width.toFloat(); view.animate().translationX(0f) }
            else -> return
        }
        view.animate().setDuration(300).setInterpolator(LinearInterpolator()).start()
    }

    companion object {
        private const val FOOTER_VIEW = 0x333
    }
}
