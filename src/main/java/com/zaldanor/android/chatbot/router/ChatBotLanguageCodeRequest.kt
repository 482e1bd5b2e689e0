/*
 * Route request with no parameters to the language-code URL, typed to yield an Int.
 */
package com.zaldanor.android.chatbot.router

import com.zaldanor.android.core.route.RouteRequest

class ChatBotLanguageCodeRequest : RouteRequest<Int> (
    url = ChatBotRouterUrl.LANGUAGE_CODE
)
