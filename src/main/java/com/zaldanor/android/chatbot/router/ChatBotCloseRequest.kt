/*
 * Route request to the chatbot close URL that carries the conversation messages, an optional
 * origin and the request context. closeType defaults to 2 when callers omit it.
 */
package com.zaldanor.android.chatbot.router

import com.zaldanor.android.chatbot.entity.BaseChatEntity
import com.zaldanor.android.core.route.RouteRequest

class ChatBotCloseRequest(
    val message: List<BaseChatEntity>,
    val from: String?,
    val requestContextMap: Map<String, Any?>,
    val closeType: Int = 2

) : RouteRequest<Any>(
    url = ChatBotRouterUrl.CLOSE
)
