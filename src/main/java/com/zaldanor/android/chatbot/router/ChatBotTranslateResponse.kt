package com.zaldanor.android.chatbot.router

/**
 * The answer of the TRANSLATER route: the request's content in the user's language.
 */
class ChatBotTranslateResponse(val content: String)
