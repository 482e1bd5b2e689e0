/*
 * Image-list entity of item type 8 that passes both constructor values to BaseImageChatEntity,
 * with jsonType defaulting to userSendImage1.
 */
package com.zaldanor.android.chatbot.entity

data class ChatRightImage1Entity(
    override val showHeadIcon: Boolean,
    override val imageList: List<String>
) : BaseImageChatEntity(showHeadIcon, imageList) {
    override fun getItemType(): Int = 8
    override var jsonType: String? = "userSendImage1"
}
