/*
 * Holds the fields of one card item built on BaseItem, with a click listener that callers may set
 * and a callback that receives the card's tags and title. As written, getLayoutId returns 0,
 * render draws nothing, and create returns null for every input, so the factory yields no
 * instance.
 */
package com.zaldanor.android.picturexx.entity

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsTag
import io.noties.markwon.Markwon

class CustomHarmCardItem(
    private val name: String,
    private val title: String,
    private val summary: String,
    private val iconUrl: String?,
    val tags: List<CmsTag>,
    private val isDangerous: Boolean,
    private val markwon: Markwon?,
    pageFrom: String
): BaseItem(pageFrom) {
    var clickListener: OnHarmCardClickListener? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun render(
        context: Context,
        helper: BaseViewHolder,
        data: ExtraData,
    ) {
    }

    companion object {
        fun create(cmsName: CmsName?, markwon: Markwon?, pageFrom: String): CustomHarmCardItem? {
            return null
        }
    }

    /**
     * A click callback receives the public tags list together with the card's title.
     */
    interface OnHarmCardClickListener {
        fun onCardClick(tags: List<CmsTag>, title: String)
    }
}
