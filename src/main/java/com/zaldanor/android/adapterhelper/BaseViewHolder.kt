package com.zaldanor.android.adapterhelper

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder that caches the views it finds and passes child clicks to its adapter.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()
    internal var adapter: BaseQuickAdapter<*, *>? = null

    /** The view with this id in the row; throws when the row has none. */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T = findView(viewId) as T

    private fun findView(@IdRes viewId: Int): View? =
        views.get(viewId) ?: itemView.findViewById<View>(viewId)?.also { views.put(viewId, it) }

    fun setText(@IdRes viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }

    /** VISIBLE when visible, else GONE. */
    fun setGone(@IdRes viewId: Int, visible: Boolean): BaseViewHolder {
        getView<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    /** Clicks on this child view go to the adapter's onItemChildClickListener; an id absent from the row is skipped. */
    fun addOnClickListener(@IdRes viewId: Int): BaseViewHolder {
        findView(viewId)?.setOnClickListener { v ->
            adapter?.let { it.onItemChildClickListener?.invoke(it, v, layoutPosition - it.headerLayoutCount) }
        }
        return this
    }
}
