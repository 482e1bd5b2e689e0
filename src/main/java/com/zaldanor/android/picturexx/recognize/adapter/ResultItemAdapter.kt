package com.zaldanor.android.picturexx.recognize.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName

/**
 * The candidate names of a recognition, one row each; with none, its empty view shows the
 * page's state (identifying, no match, network error).
 */
class ResultItemAdapter(data: List<CmsName>?) :
    BaseQuickAdapter<CmsName, BaseViewHolder>(R.layout.item_result_change_candidate, data) {

    override fun convert(helper: BaseViewHolder, item: CmsName?) {
        item ?: return
        helper.setText(R.id.tv_candidate_common_name, item.name.preferredName)
        helper.setText(R.id.tv_candidate_latin_name, item.name.latinName)
        Glide.with(helper.itemView).load(item.mainImage?.imageUrl)
            .into(helper.getView<ImageView>(R.id.iv_candidate_icon))
    }
}
