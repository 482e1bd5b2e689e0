/*
 * Gson maps a bottom action bar payload here: optional title, image URL and action button list;
 * any key missing from the JSON leaves its field null.
 */
package com.zaldanor.android.chatbot.entity.action

import com.google.gson.annotations.SerializedName

data class ActionBottomButtonEntity(
    @SerializedName("buttons") val buttons: List<BaseActionButtonEntity>?,
    @SerializedName("title") val title: String?,
    @SerializedName("imageurl") val imageUrl: String?,
)
