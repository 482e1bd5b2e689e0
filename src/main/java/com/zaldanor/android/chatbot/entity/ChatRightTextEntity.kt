/*
 * Holds text and a head-icon flag, with item type 7 and jsonType defaulting to userSend.
 */
package com.zaldanor.android.chatbot.entity

data class ChatRightTextEntity(
    override val showHeadIcon: Boolean,
    val text: String
) : BaseChatEntity() {
    override fun getItemType(): Int = 7
    override var jsonType: String? = "userSend"
}
