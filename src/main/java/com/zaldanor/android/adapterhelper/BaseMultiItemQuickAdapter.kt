/*
 * Gives each row the layout registered for its item's itemType: getDefItemViewType reports the
 * type, and getItemLayoutId looks up its layout.
 */
package com.zaldanor.android.adapterhelper

import android.util.SparseIntArray
import androidx.annotation.LayoutRes
import com.zaldanor.android.adapterhelper.entity.MultiItemEntity

/**
 * A BaseQuickAdapter whose rows take the layout registered for their item's type.
 */
abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: List<T>?) :
    BaseQuickAdapter<T, VH>(data) {
    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int) = mData[position].itemType

    /**
     * A type never passed to addItemType gives 0, so every type must be registered before its rows
     * are created.
     */
    override fun getItemLayoutId(viewType: Int) = layouts.get(viewType)
}
