/*
 * Renders a toxicity card as a CMS list item. create reads the name's CMS tags, picks the most
 * severe label it finds and the matching section's text, and returns null when no known tag is
 * present. render then fills in the icon, the label colour and the markdown description, and
 * reports back through OnItemCallback. The description starts hidden behind a learn-more link, and
 * the expanded flag keeps it open across later renders of the same item.
 */
package com.zaldanor.android.picturexx.entity

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.cms.common.CmsMarkdown
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.R
import com.zaldanor.android.picturexx.enum_.ToxicLabel
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.CmsTagValueType
import com.zaldanor.data.abtest.AbTestUtil
import io.noties.markwon.Markwon

/**
 * The toxicity card: how dangerous the species is, and behind "learn more" the CMS text on its
 * toxicity or edibility.
 */
class CustomNewToxicLabelItem(
    private val toxicLabel: ToxicLabel,
    private val description: String,
    private val markdown: Markwon?,
    private val onItemCallback: OnItemCallback?,
    from: String
) : BaseItem(from) {

    /**
     * The host page implements this. onShow runs at the end of every render, and onLearnMoreClick
     * runs before the card opens. onFeedbackClick gets the feedback icon's bounds in window
     * coordinates.
     */
    interface OnItemCallback {
        fun onShow(toxicLabel: ToxicLabel, learnMoreVisible: Boolean)
        fun onLearnMoreClick(toxicLabel: ToxicLabel)
        fun onFeedbackClick(rect: Rect, name: String)
    }

    /**
     * The flag lives on the item, so each render restores whether the text was opened.
     */
    private var expanded = false

    override fun getLayoutId(): Int = R.layout.cms_custom_toxic_label_item

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        // ToxicLabel.None, like any value not listed, takes the edible look; create never builds a
        // None card.
        val (text, icon, color) = when (toxicLabel) {
            ToxicLabel.Lethal -> Triple(R.string.cms_label_lethal, R.drawable.icon_mushroom_lethal_label_icon, "#B71C1C")
            ToxicLabel.Toxic -> Triple(R.string.cms_label_toxic, R.drawable.icon_mushroom_toxic_label_icon, "#E65100")
            ToxicLabel.Suspicious -> Triple(R.string.cms_label_suspicious, R.drawable.icon_mushroom_suspicious_toxic_label_icon, "#F9A825")
            else -> Triple(R.string.cms_label_edible, R.drawable.icon_mushroom_edible_label_icon, "#2E7D32")
        }
        helper.getView<ImageView>(R.id.iv_toxic_icon).setImageResource(icon)
        helper.getView<TextView>(R.id.tv_toxic_label).apply {
            setText(text)
            // Color.parseColor accepts the "#RRGGBB" form that these literals use.
            setTextColor(Color.parseColor(color))
        }
        val tvDesc = helper.getView<TextView>(R.id.tv_toxic_desc)
        // The text is set even while it is hidden, so opening it needs only a visibility change.
        CmsMarkdown.setText(markdown, tvDesc, description)
        tvDesc.isVisible = expanded
        // An empty description leaves nothing to open, so the link stays hidden. For example, an
        // Edible card whose Edibility section has no string value shows no link.
        val learnMoreVisible = description.isNotEmpty() && !expanded
        val tvLearnMore = helper.getView<View>(R.id.tv_learn_more)
        tvLearnMore.isVisible = learnMoreVisible
        // The click changes the views in place rather than re-rendering, so onShow is not called
        // again.
        tvLearnMore.setSingleClickListener {
            onItemCallback?.onLearnMoreClick(toxicLabel)
            expanded = true
            tvDesc.isVisible = true
            tvLearnMore.isVisible = false
        }
        val ivFeedback = helper.getView<View>(R.id.iv_cms_feedback)
        // The click listener below is set either way, but a hidden icon gets no taps.
        ivFeedback.isVisible = AbTestUtil.enableCmsContentFeedback()
        ivFeedback.setOnClickListener { view ->
            val location = IntArray(2)
            // getLocationInWindow fills in the top-left [x, y], and the view's width and height
            // extend it into the Rect. For example, a 48×48 icon at (40, 900) gives Rect(40, 900,
            // 88, 948).
            view.getLocationInWindow(location)
            onItemCallback?.onFeedbackClick(
                Rect(location[0], location[1], location[0] + view.width, location[1] + view.height), "cms_toxicity"
            )
        }
        // This runs on every render and says whether the learn-more link was shown this time.
        onItemCallback?.onShow(toxicLabel, learnMoreVisible)
    }

    companion object {
        /**
         * The card of [cmsName], from its "Tags" (Toxicity:Lethal, Toxicity:Toxicupdate,
         * Toxicity:SuspiciousToxic, Edibility:Edible, most severe first); null when it has none.
         */
        fun create(cmsName: CmsName, markdown: Markwon?, onItemCallback: OnItemCallback?, from: String): CustomNewToxicLabelItem? {
            // Each value of the first "Tags" group is a map, and its "tag_name" entry is the tag.
            // A missing group gives an empty list, and the when below then returns null.
            val tags = cmsName.tags.firstOrNull { it.tagName == "Tags" }?.tagValues.orEmpty().map { it["tag_name"] }
            // The order of the branches settles ties: a name tagged with both Toxicity:Toxicupdate
            // and Edibility:Edible gets Toxic.
            val toxicLabel = when {
                "Toxicity:Lethal" in tags -> ToxicLabel.Lethal
                "Toxicity:Toxicupdate" in tags -> ToxicLabel.Toxic
                "Toxicity:SuspiciousToxic" in tags -> ToxicLabel.Suspicious
                "Edibility:Edible" in tags -> ToxicLabel.Edible
                else -> return null
            }
            val sectionName = if (toxicLabel == ToxicLabel.Edible) "Edibility" else "Toxicity"
            // Takes the first value whose type is the CMS string type. A missing section, no such
            // entry, or a value that isn't a String all end up as "".
            val description = cmsName.tags.firstOrNull { it.tagName == sectionName }?.tagValues
                ?.firstOrNull { it["type"] == CmsTagValueType.CmsTagValueString.value }?.get("value") as? String
            return CustomNewToxicLabelItem(toxicLabel, description ?: "", markdown, onItemCallback, from)
        }
    }
}
