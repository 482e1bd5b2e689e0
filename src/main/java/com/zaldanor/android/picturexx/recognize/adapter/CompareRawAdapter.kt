/*
 * Shows each CmsImage of the compare page's photo pager in the shared image-viewer page layout,
 * where Glide loads the image url into the viewer.
 */
package com.zaldanor.android.picturexx.recognize.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.base.widget.ImageViewer
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage

/**
 * The user's own photos on the compare page, one page each.
 */
class CompareRawAdapter : BaseQuickAdapter<CmsImage, BaseViewHolder>(R.layout.gallery_pager_item_image_viewer) {

    override fun convert(helper: BaseViewHolder, item: CmsImage?) {
        // The progress bar is hidden as soon as the row binds, not when loading ends, so no
        // spinner shows while Glide fetches.
        helper.getView<View>(R.id.pb).visibility = View.GONE
        Glide.with(helper.itemView).load(item?.imageUrl).into(helper.getView<ImageViewer>(R.id.iv))
    }
}
