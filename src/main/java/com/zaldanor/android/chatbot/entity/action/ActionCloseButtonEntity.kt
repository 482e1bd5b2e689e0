/*
 * Close action button that carries no data and reports item type 3.
 */
package com.zaldanor.android.chatbot.entity.action

class ActionCloseButtonEntity : BaseActionButtonEntity() {

    override fun getItemType(): Int = 3
}
