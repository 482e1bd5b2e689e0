/*
 * Holds a rating count and a head-icon flag, with item type 11 and jsonType defaulting to
 * userSend.
 */
package com.zaldanor.android.chatbot.entity

data class ChatRightRatingEntity(
    override val showHeadIcon: Boolean,
    val ratingCount: Int
) : BaseChatEntity() {
    override fun getItemType(): Int = 11
    override var jsonType: String? = "userSend"
}
