/*
 * Chat item carrying only the head-icon flag, reported as item type 13.
 */
package com.zaldanor.android.chatbot.entity

data class ChatLastEntity(
  override val showHeadIcon: Boolean

) : BaseChatEntity() {

  override fun getItemType(): Int {
    return 13
  }
}
