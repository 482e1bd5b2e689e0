/*
 * Image chat item overriding the base image properties, reported as item type 2.
 */
package com.zaldanor.android.chatbot.entity

data class ChatLeftImage1Entity(
  override val showHeadIcon: Boolean,
  override val imageList: List<String>,
) : BaseImageChatEntity(showHeadIcon, imageList) {

  override fun getItemType(): Int {
    return 2
  }
}
