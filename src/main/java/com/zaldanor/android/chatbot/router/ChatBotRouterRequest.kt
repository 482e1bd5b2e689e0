/*
 * Route request for the open-action URL. It carries the action URL, the hosting ChatBotActivity
 * and an optional click origin.
 */
package com.zaldanor.android.chatbot.router

import com.zaldanor.android.chatbot.view.ChatBotActivity
import com.zaldanor.android.core.route.RouteRequest

class ChatBotRouterRequest (
    val actionUrl : String,
    val context: ChatBotActivity,
    val clickFrom : String?
) : RouteRequest<ChatBotRouterResponse>(
    url = ChatBotRouterUrl.OPEN_ACTION
) {

}
