/*
 * Gson-mapped chat item holding a list of cards from the multi_card key, reported as item type 6.
 */
package com.zaldanor.android.chatbot.entity

import com.google.gson.annotations.SerializedName

data class ChatLeftMultiCardEntity(
  override var showHeadIcon: Boolean,
  @SerializedName("multi_card")
  val cards: List<Card>?
) : BaseChatEntity() {
  override fun getItemType(): Int {
    return 6
  }

  /**
   * Card fields are mutable vars, and each may be null.
   */
  data class Card(
    @SerializedName("imageurl")
    var imageUrl: String?,

    @SerializedName("title")
    var title: String?,

    @SerializedName("description")
    var description: String?,

    @SerializedName("link")
    var link: String?,

    @SerializedName("value")
    var value: String?,
  )
}
