package com.zaldanor.android.cmsui.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cmsui.BaseMultiEntity
import com.zaldanor.android.cmsui.R
import com.zaldanor.android.cmsui.model.CmsObject

/**
 * The pages of the result header: one per candidate name (type 0, a [CmsObject]) and, last, the
 * "no match" page with the user's own pictures (type 1, a list of Uris). The page at
 * [currentPosition] is shown opaque, the others dimmed.
 */
class InfoHeaderVpAdapter : BaseMultiItemQuickAdapter<BaseMultiEntity, BaseViewHolder>(null) {

    var currentPosition = 0

    init {
        addItemType(0, R.layout.item_info_header_page)
        addItemType(1, R.layout.item_info_header_page)
    }

    override fun convert(helper: BaseViewHolder, item: BaseMultiEntity?) {
        item ?: return
        val image = helper.getView<ImageView>(R.id.iv_image)
        if (item.itemType == 0) {
            val cmsObject = item.data as? CmsObject
            helper.setText(R.id.tv_name, cmsObject?.preferredName ?: "")
            Glide.with(image).load(cmsObject?.mainImageUrl).into(image)
        } else {
            helper.setText(R.id.tv_name, mContext.getString(R.string.recognize_label_no_match))
            Glide.with(image).load((item.data as? List<*>)?.firstOrNull() as? Uri).into(image)
        }
        helper.itemView.alpha = if (helper.adapterPosition == currentPosition) 1f else 0.6f
        helper.addOnClickListener(R.id.iv_image)
    }
}
