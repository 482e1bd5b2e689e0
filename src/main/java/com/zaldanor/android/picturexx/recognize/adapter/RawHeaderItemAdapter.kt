/*
 * Binds each picture url in the detail header's pager to a center-cropped Glide image with a
 * default placeholder, and passes taps to an optional click listener. The constructor copies the
 * given urls into a new mutable list, so later changes to the caller's list don't reach the
 * adapter.
 */
package com.zaldanor.android.picturexx.recognize.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.listener.ClickListenerWithExtra
import com.zaldanor.android.cmsui.routers.GetDefaultHeaderImageDrawableRequest
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.R

/**
 * The pager of the user's pictures (urls) in the detail header; a tap reports all urls and the
 * tapped index.
 */
class RawHeaderItemAdapter(urls: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_info_raw_header_vp, urls.toMutableList()) {

    /**
     * Null until setImageClickListener is called, and taps are dropped while it is null.
     */
    private var imageClickListener: ClickListenerWithExtra<List<String>>? = null

    fun setImageClickListener(listener: ClickListenerWithExtra<List<String>>?) {
        imageClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        val ivImage = helper.getView<ImageView>(R.id.iv_raw_item)
        Glide.with(ivImage).load(item).centerCrop()
            .placeholder(GetDefaultHeaderImageDrawableRequest().toResult())
            .into(ivImage)
        ivImage.setSingleClickListener {
            // Passes the adapter's whole url list and the tapped position. adapterPosition is read
            // at click time, so it follows later moves, and it is -1 if the row has left the
            // adapter.
            imageClickListener?.onClick(it, data, helper.adapterPosition)
        }
    }
}
