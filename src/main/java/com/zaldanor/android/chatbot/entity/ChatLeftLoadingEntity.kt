/*
 * Placeholder chat item that starts with isLoading true, item type 5.
 */
package com.zaldanor.android.chatbot.entity

data class ChatLeftLoadingEntity(
  override val showHeadIcon: Boolean

) : BaseChatEntity() {

  override var isLoading = true
  override fun getItemType(): Int {
    return 5
  }
}
