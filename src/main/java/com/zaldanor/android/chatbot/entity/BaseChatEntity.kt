/*
 * Shared base for chat list items; each instance gets a fresh random UUID string, and subclasses
 * must supply showHeadIcon.
 */
package com.zaldanor.android.chatbot.entity

import com.zaldanor.android.adapterhelper.entity.MultiItemEntity
import java.util.UUID

abstract class BaseChatEntity : MultiItemEntity {
  var userInput = false
  open var jsonType: String? = null

  abstract val showHeadIcon : Boolean

  var uuid: String = UUID.randomUUID().toString()
  open var isLoading = false
  var value : String? = null
}
