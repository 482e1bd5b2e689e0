/*
 * Route request that sends text content and a cache map to the translate URL, expecting a
 * ChatBotTranslateResponse.
 */
package com.zaldanor.android.chatbot.router

import com.zaldanor.android.core.route.RouteRequest

class ChatBotTranslateRequest(
    val content: String,
    val cache: Map<String, Any?>
) : RouteRequest<ChatBotTranslateResponse>(
    url = ChatBotRouterUrl.TRANSLATER
)
