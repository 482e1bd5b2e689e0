/*
 * Immutable result of an open-action route, holding a context map, image URLs, an optional value
 * and a cache.
 */
package com.zaldanor.android.chatbot.router

class ChatBotRouterResponse(
    val contextMap: Map<String,Any?>,
    val imageList: List<String>,
    val value: String?,
    val cache: Map<String, Any?>
)
