/*
 * Renders a CMS item that hands its stored URL to a callback when the ll_join_us view is clicked.
 * Before each render the callback's beforeRender is invoked, and then the click listener is set.
 * With a null callback, neither step has any effect. The no-argument constructor builds an item
 * with an empty URL, an empty source and no callback.
 */
package com.zaldanor.android.picturexx.recognize.entity

import android.content.Context
import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.R

class CustomDiscordItem(
    private val discordUrl: String,
    private val discordItemCallback: DiscordItemCallback?,
    source: String,
) : BaseItem(source) {

    constructor() : this("", null, "")

    override fun getLayoutId(): Int {
        return R.layout.cms_custom_discord_forum_item
    }

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        discordItemCallback?.beforeRender()
        val root = helper.getView<View>(R.id.ll_join_us)
        root.setSingleClickListener {
            discordItemCallback?.onClick(it, discordUrl)
        }
    }

    interface DiscordItemCallback {
        fun beforeRender()
        fun onClick(view: View, discordUrl: String)
    }

    companion object {
        /**
         * JvmStatic lets Java callers call create on the class itself instead of through
         * Companion.
         */
        @JvmStatic
        fun create(
            discordUrl: String,
            discordItemCallback: DiscordItemCallback?,
            source: String,
        ): CustomDiscordItem {
            return CustomDiscordItem(
                discordUrl,
                discordItemCallback,
                source,
            )
        }
    }
}
