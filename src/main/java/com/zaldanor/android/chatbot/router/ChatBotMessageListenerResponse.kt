/*
 * Result of a message-listener route, holding a context map that stays empty until assigned.
 */
package com.zaldanor.android.chatbot.router

class ChatBotMessageListenerResponse {
    var contextMap: Map<String, Any?> = mapOf()
}
