package com.zaldanor.android.chatbot.data.repository

import com.zaldanor.base.repository.BaseRepository
import com.zaldanor.component.lex.DeleteSessionMessage
import com.zaldanor.component.lex.PutSessionMessage
import com.zaldanor.component.lex.RecognizeTextMessage
import com.zaldanor.network.model.Resource

/**
 * The chat bot's session on the app server (v1/lex): start it, send the user's text (with the
 * request context as JSON) and end it. The blocking calls must not run on the main thread.
 */
object ChatBotRepository : BaseRepository() {

    fun putSessionBlocking(userId: String, localeId: String, chatBotName: String?): Resource<PutSessionMessage> {
        return appServer.sendMessageBlocking(PutSessionMessage(userId, localeId, chatBotName))
    }

    fun recognizeTextBlocking(
        userId: String,
        localeId: String,
        text: String,
        requestContext: String?,
        chatBotName: String?
    ): Resource<RecognizeTextMessage> {
        return appServer.sendMessageBlocking(RecognizeTextMessage(userId, localeId, text, requestContext, chatBotName))
    }

    /**
     * Sent in the background; nothing waits for the answer.
     */
    fun deleteSession(userId: String, localeId: String, chatBotName: String?) {
        appServer.sendMessage(DeleteSessionMessage(userId, localeId, chatBotName))
    }
}
