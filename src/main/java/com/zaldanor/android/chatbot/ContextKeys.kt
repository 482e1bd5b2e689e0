/*
 * Shared constants for the chatbot: context keys, the default bot name, close-reason codes and the
 * deep link that closes the chat.
 */
package com.zaldanor.android.chatbot

object ContextKeys {

    const val LANGUAGE_CODE = "language_code"
    const val COUNTRY_CODE = "country_code"
    const val NEXT_VALUE = "next_value"
    const val DEFAULT_CHATBOT_NAME = "customer_service"
    const val CLOSE_TYPE_CLOSE_BUTTON: Int = 1 //点击关闭按钮
    const val CLOSE_TYPE_OTHER: Int = 2 //其他

    const val LINK_CLOSE: String = "picturethis://chatbot/close"

}
