package com.zaldanor.android.picturexx.settings.handler.chatbot

import com.zaldanor.android.chatbot.router.ChatBotRouterUrl
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.base.viewmodel.AppViewModel

/**
 * Answers the chat bot's language route with the app's LanguageCode value, which the bot's
 * request context carries as language_code.
 */
class ChatBotLanguageCodeHandler : RouteHandler<Int> {

    override fun getUrl(): String {
        return ChatBotRouterUrl.LANGUAGE_CODE
    }

    override fun execute(request: RouteRequest<Int>): Int? {
        return AppViewModel.getInstance().languageCode.value
    }
}
