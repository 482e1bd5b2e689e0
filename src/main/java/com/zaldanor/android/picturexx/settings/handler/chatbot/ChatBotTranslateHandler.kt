package com.zaldanor.android.picturexx.settings.handler.chatbot

import com.zaldanor.android.chatbot.router.ChatBotRouterUrl
import com.zaldanor.android.chatbot.router.ChatBotTranslateRequest
import com.zaldanor.android.chatbot.router.ChatBotTranslateResponse
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest

/**
 * Answers the chat bot's translate route. The app has no translation service, so the bot's reply
 * comes back as it is.
 */
class ChatBotTranslateHandler : RouteHandler<ChatBotTranslateResponse> {

    override fun getUrl(): String {
        return ChatBotRouterUrl.TRANSLATER
    }

    override fun execute(request: RouteRequest<ChatBotTranslateResponse>): ChatBotTranslateResponse? {
        return (request as? ChatBotTranslateRequest)?.let { ChatBotTranslateResponse(it.content) }
    }
}
