/*
 * Wires the two buttons of the no-match card to NoMatchListener: retake goes to retakeListener and
 * change goes to resultChangeListener. The listener is optional; when it is null, taps do nothing.
 */
package com.zaldanor.android.picturexx.entity

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.R

/**
 * The card of the "no match" page: take another photo, or pick the name by hand.
 */
class CustomNoMatchItem(page: String, private val listener: NoMatchListener?) : BaseItem(page) {

    /**
     * These are called only from the card's taps; the item keeps no state of its own.
     */
    interface NoMatchListener {
        fun retakeListener()
        fun resultChangeListener()
    }

    override fun getLayoutId(): Int = R.layout.cms_custom_no_match_item

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        helper.getView<View>(R.id.tv_no_match_retake).setSingleClickListener { listener?.retakeListener() }
        helper.getView<View>(R.id.tv_no_match_change).setSingleClickListener { listener?.resultChangeListener() }
    }
}
