/*
 * Maps an action string to a bot type: only the exact customer-service action matches; any other
 * string, or null, gives UNKNOWN.
 */
package com.zaldanor.android.picturexx.settings.handler.chatbot

enum class ChatBotType(val value: Int) {
    UNKNOWN(-1),
    CUSTOMER_SERVICE(0);

    companion object {
        fun fromAction(action: String?): ChatBotType {
            return when (action) {
                "%#open_customer_service_bot" -> CUSTOMER_SERVICE
                else -> UNKNOWN
            }
        }
    }
}
