/*
 * Route request that hands the chat message list and its context map to the message-listener URL.
 * The reply comes back as a ChatBotMessageListenerResponse.
 */
package com.zaldanor.android.chatbot.router

import com.zaldanor.android.chatbot.entity.BaseChatEntity
import com.zaldanor.android.core.route.RouteRequest

class ChatBotMessageListenerRequest(
    val messageData: List<BaseChatEntity>,
    val msgContext: Map<String,Any?>
) : RouteRequest<ChatBotMessageListenerResponse> (
    url = ChatBotRouterUrl.MESSAGE_LISTENER
)
