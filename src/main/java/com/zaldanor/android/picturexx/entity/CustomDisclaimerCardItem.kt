package com.zaldanor.android.picturexx.entity

import android.content.Context
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.picturexx.R

/**
 * The card that warns not to eat a mushroom on the app's word alone.
 */
class CustomDisclaimerCardItem(from: String) : BaseItem(from) {

    override fun getLayoutId(): Int = R.layout.cms_custom_disclaimer_card

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
    }
}
