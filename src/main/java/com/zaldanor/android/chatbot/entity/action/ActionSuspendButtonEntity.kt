/*
 * Suspend action button with no data of its own, reporting item type 2.
 */
package com.zaldanor.android.chatbot.entity.action

class ActionSuspendButtonEntity : BaseActionButtonEntity() {

    override fun getItemType(): Int = 2

}
