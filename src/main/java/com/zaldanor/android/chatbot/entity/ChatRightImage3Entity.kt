/*
 * Image-list entity of item type 10 that passes both constructor values to BaseImageChatEntity,
 * with jsonType defaulting to userSendImage3.
 */
package com.zaldanor.android.chatbot.entity

data class ChatRightImage3Entity(
    override val showHeadIcon: Boolean,
    override val imageList: List<String>
) : BaseImageChatEntity(showHeadIcon, imageList) {
    override fun getItemType(): Int = 10
    override var jsonType: String? = "userSendImage3"
}
