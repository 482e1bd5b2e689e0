/*
 * Rating action button with item type 0 and a Gson-filled list of rating option strings.
 */
package com.zaldanor.android.chatbot.entity.action

import com.google.gson.annotations.SerializedName

class ActionRateButtonEntity : BaseActionButtonEntity() {

    override fun getItemType(): Int = 0

    /**
     * Null when the JSON has no values key.
     */
    @SerializedName("values")
    var values: List<String>? = null
        private set

}
