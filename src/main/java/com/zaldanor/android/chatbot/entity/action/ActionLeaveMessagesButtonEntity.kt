/*
 * Leave-messages action button whose label Gson fills from button_text and which reports item type
 * 5.
 */
package com.zaldanor.android.chatbot.entity.action

import com.google.gson.annotations.SerializedName

class ActionLeaveMessagesButtonEntity : BaseActionButtonEntity() {
    @SerializedName("button_text")
    var buttonText: String? = null
        /**
         * The setter is private, so only Gson's reflective field writes set the label.
         */
        private set

    override fun getItemType(): Int {
        return 5
    }
}
