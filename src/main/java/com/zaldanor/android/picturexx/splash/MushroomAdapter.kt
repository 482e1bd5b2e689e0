/*
 * Binds each SimpleCmsItem to a grid card with its image, common and Latin names, a toxicity icon
 * and, when showSubscript is on, a rank label for the first few positions. The toxicity label is
 * derived at bind time from the optional ItemRecommendResult, so rows already bound keep their
 * icon until they are rebound. A tap hands the item and its computed label to the listener, which
 * may come from the constructor or be replaced later.
 */
package com.zaldanor.android.picturexx.splash

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.enum_.ToxicLabel
import com.zaldanor.android.picturexx.splash.utils.getToxicLabel
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.SimpleCmsItem
import com.zaldanor.component.generatedAPI.kotlinAPI.map.ItemRecommendResult

class MushroomAdapter(
    private val showSubscript: Boolean = false,
    private var listener: OnItemClickListener? = null
) :
    BaseQuickAdapter<SimpleCmsItem, BaseViewHolder>(
        R.layout.item_mushroom_list_card
    ) {

    interface OnItemClickListener {
        fun onItemClick(simpleCmsItem: SimpleCmsItem, toxicLabel: ToxicLabel)
    }

    private var itemRecommendResult: ItemRecommendResult? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setItemRecommendResult(itemRecommendResult: ItemRecommendResult?) {
        this.itemRecommendResult = itemRecommendResult
    }

    override fun convert(helper: BaseViewHolder, item: SimpleCmsItem?) {
        // A null item leaves the recycled views exactly as they were.
        val item = item ?: return
        val tvLabel = helper.getView<TextView>(R.id.tv_label)
        val ivImage = helper.getView<ImageView>(R.id.iv_image)
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvLatinName = helper.getView<TextView>(R.id.tv_latin_name)

        // With showSubscript on, only adapter positions 0 to 2 show the label, which reads NO. 1
        // to NO. 3.
        tvLabel.isVisible = showSubscript && helper.adapterPosition < MAX_LABEL_COUNT
        tvLabel.text = "NO. ${helper.position + 1}"

        // The placeholder drawable is loaded as a thumbnail request, so it fills the view until
        // the main image arrives.
        Glide.with(ivImage.context)
                .load(item.mainImageUrl)
                .centerCrop()
                .thumbnail(
                        Glide.with(ivImage.context)
                                .load(R.drawable.default_picture_rect)
                                .centerCrop()
                )
                .into(ivImage)
        tvName.text = item.commonName
        tvLatinName.text = item.latinName

        val ivToxicLabel = helper.getView<ImageView>(R.id.iv_toxic_label)
        // Reset to visible on every bind because a recycled view may have been hidden by an
        // earlier None item.
        ivToxicLabel.isVisible = true
        val toxicLabel = item.getToxicLabel(itemRecommendResult)
        when (toxicLabel) {
            ToxicLabel.Lethal -> ivToxicLabel.setImageResource(R.drawable.icon_mushroom_lethal_label_icon)
            ToxicLabel.Toxic -> ivToxicLabel.setImageResource(R.drawable.icon_mushroom_toxic_label_icon)
            ToxicLabel.Suspicious -> ivToxicLabel.setImageResource(R.drawable.icon_mushroom_suspicious_toxic_label_icon)
            ToxicLabel.Edible -> ivToxicLabel.setImageResource(R.drawable.icon_mushroom_edible_label_icon)
            ToxicLabel.None -> ivToxicLabel.isVisible = false
        }

        // Set again on each bind so the tap reports this row's item and label; with no listener
        // the tap does nothing.
        helper.itemView.setSingleClickListener {
            listener?.onItemClick(item, toxicLabel)
        }
    }

    companion object {
        /**
         * Number of leading positions that may show the rank label.
         */
        private var MAX_LABEL_COUNT = 3
    }

}
