/*
 * Turns DiffUtil's position-based checks into item checks: setNewDiffData sets oldList to the
 * shown list, DiffUtil asks by position, and the subclass compares the two items.
 */
package com.zaldanor.android.adapterhelper.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the adapter's current list (filled in by setNewDiffData) with newList, item by item.
 */
abstract class BaseQuickDiffCallback<T>(val newList: List<T>) : DiffUtil.Callback() {
    /**
     * Stays empty until setNewDiffData sets it, so a diff run without that call treats every new
     * item as an insertion.
     */
    internal var oldList: List<T> = emptyList()

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areContentsTheSame(oldList[oldItemPosition], newList[newItemPosition])

    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
}
