/*
 * Image-list entity of item type 9 that passes both constructor values to BaseImageChatEntity,
 * with jsonType defaulting to userSendImage2.
 */
package com.zaldanor.android.chatbot.entity

data class ChatRightImage2Entity(
    override val showHeadIcon: Boolean,
    override val imageList: List<String>
) : BaseImageChatEntity(showHeadIcon, imageList) {
    override fun getItemType(): Int = 9
    override var jsonType: String? = "userSendImage2"
}
