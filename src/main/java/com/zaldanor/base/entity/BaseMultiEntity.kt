package com.zaldanor.base.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A list row of type [type] showing [item]; two rows are equal when both are.
 */
data class BaseMultiEntity(private val type: Int, val item: Any?) : MultiItemEntity {
    override fun getItemType(): Int = type
}
