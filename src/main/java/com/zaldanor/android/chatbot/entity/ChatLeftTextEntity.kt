/*
 * Holds one text message and a head-icon flag, and reports item type 0.
 */
package com.zaldanor.android.chatbot.entity

data class ChatLeftTextEntity(
    override val showHeadIcon: Boolean,
    val text: String
) : BaseChatEntity() {
    override fun getItemType(): Int = 0
}
