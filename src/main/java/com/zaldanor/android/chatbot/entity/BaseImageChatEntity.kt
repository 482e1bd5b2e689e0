package com.zaldanor.android.chatbot.entity

abstract class BaseImageChatEntity(showHeadIcon: Boolean, imageList : List<String>) : BaseChatEntity() {
  /**
   * Subclasses override both properties, so these initializers fill only the base backing fields.
   */
  override val showHeadIcon : Boolean = showHeadIcon

  open val imageList : List<String> = imageList

}
