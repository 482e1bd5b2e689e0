/*
 * Holds only a head-icon flag, with item type 12 and jsonType defaulting to userSend.
 */
package com.zaldanor.android.chatbot.entity

data class ChatRightOnlyValueEntity(override val showHeadIcon: Boolean) : BaseChatEntity() {
    override fun getItemType(): Int = 12
    override var jsonType: String? = "userSend"
}
