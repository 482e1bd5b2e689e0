package com.zaldanor.android.chatbot.entity

abstract class BaseImageChatEntity : BaseChatEntity {
  /**
   * Subclasses override both properties, so these assignments fill only the base backing fields.
   */
  constructor(showHeadIcon: Boolean, imageList : List<String>) : super() {
    this.showHeadIcon = showHeadIcon
    this.imageList = imageList
  }

  override val showHeadIcon : Boolean

  open val imageList : List<String>

}
