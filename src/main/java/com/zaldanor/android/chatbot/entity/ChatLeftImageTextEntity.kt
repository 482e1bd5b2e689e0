/*
 * Gson-mapped chat item with image, title, link, description text and buttons, reported as item
 * type 1.
 */
package com.zaldanor.android.chatbot.entity

import com.google.gson.annotations.SerializedName

data class ChatLeftImageTextEntity(
  override var showHeadIcon: Boolean,
  @SerializedName("imageurl")
  val imageUrl: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("link")
  val link: String?,
  @SerializedName("description")
  val msg: String?,

  @SerializedName("buttons")
  val buttons: List<Button>?,
) : BaseChatEntity() {

  /**
   * Filled by Gson from type_value; it sits outside the data-class constructor, so equals and copy
   * ignore it.
   */
  @SerializedName("type_value")
  var typeValue: String? = null
  override fun getItemType(): Int {
    return 1
  }

  data class Button(
    @SerializedName("text")
    val text: String?,

    @SerializedName("value")
    val value: String?,

    @SerializedName("link")
    val link: String?,
  )
}
