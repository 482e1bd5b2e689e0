/*
 * Handles the chat bot close route by turning the chat's message list into an analytics event.
 * `post` first works out the chat type from the messages. Only for customer service chats does it
 * build three values: a JSON array of "jsonType : content" strings from `getChatHistoryJson`, a
 * title, and a solved flag. It then sends them through `logEvent`. Other chat types and other
 * request classes produce nothing. Every exception is swallowed, and its stack trace is printed
 * only in debug mode.
 */
package com.zaldanor.android.picturexx.settings.handler.chatbot

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import com.zaldanor.android.chatbot.entity.BaseChatEntity
import com.zaldanor.android.chatbot.entity.BaseImageChatEntity
import com.zaldanor.android.chatbot.entity.ChatLeftImage1Entity
import com.zaldanor.android.chatbot.entity.ChatLeftImage2Entity
import com.zaldanor.android.chatbot.entity.ChatLeftImage3Entity
import com.zaldanor.android.chatbot.entity.ChatLeftImageTextEntity
import com.zaldanor.android.chatbot.entity.ChatLeftMultiCardEntity
import com.zaldanor.android.chatbot.entity.ChatLeftTextEntity
import com.zaldanor.android.chatbot.entity.ChatRightImage1Entity
import com.zaldanor.android.chatbot.entity.ChatRightImage2Entity
import com.zaldanor.android.chatbot.entity.ChatRightImage3Entity
import com.zaldanor.android.chatbot.entity.ChatRightOnlyValueEntity
import com.zaldanor.android.chatbot.entity.ChatRightTextEntity
import com.zaldanor.android.chatbot.router.ChatBotCloseRequest
import com.zaldanor.android.chatbot.router.ChatBotRouterUrl
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.utils.stability.LogUtils
import com.google.gson.GsonBuilder

class ChatBotCloseHandler: RouteHandler<Any> {
    override fun getUrl(): String {
        return ChatBotRouterUrl.CLOSE
    }

    override fun post(request: RouteRequest<Any>) {
        // Requests that are not a `ChatBotCloseRequest` are silently ignored, so the handler never
        // fails on a mismatched request type.
        if (request is ChatBotCloseRequest) {
            // the chat type comes from the first message that is not of item type 5
            val chatBotType = ChatBotType.fromAction(request.message.filterNot {
                it.itemType == 5
            }.firstOrNull()?.value)
            try {
                when (chatBotType) {
                    ChatBotType.CUSTOMER_SERVICE -> {
                        val chatHistory = getChatHistoryJson(request.message)
                        // The title is the value of the first `ChatRightTextEntity` in list order.
                        // If there is none, the title falls back to an empty string.
                        val chatRight =
                            request.message.firstOrNull { it is ChatRightTextEntity } as? BaseChatEntity
                        val chatTitle = chatRight?.value ?: ""
                        // This gives a three-way result. It is "true" if any right text message
                        // contains "Problem Solved", checked case-sensitively. Otherwise it is
                        // "false" if any right value-only message's value contains
                        // "no_solved_rate". Otherwise it is "". For example, [right text "Problem
                        // Solved"] gives "true", and a list holding neither marker gives "".
                        val problemSolvedMessage =
                            request.message.filterIsInstance<ChatRightTextEntity>()
                                .firstOrNull { it.text.contains("Problem Solved") }
                                ?.let { "true" }
                                ?: request.message.filterIsInstance<ChatRightOnlyValueEntity>()
                                    .firstOrNull { it.value?.contains("no_solved_rate") == true }
                                    ?.let { "false" }
                                ?: ""
                        // The keys `content`, `string1` and `mode` carry the history JSON, the
                        // title and the solved flag, in that order.
                        logEvent(
                            "chatbot_session_close",
                            bundleOf(
                                "content" to chatHistory,
                                "string1" to chatTitle,
                                "mode" to problemSolvedMessage
                            )
                        )
                    }

                    else -> {

                    }
                }
            } catch (e: Exception) {
                // The event is not posted when an exception is thrown before `logEvent` is
                // reached.
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
    }
    /**
     * Each entity is mapped to "jsonType : content" by the first branch it matches. Types with no
     * branch map to "" and are filtered out. For example, a list with one left text entity ("Hi")
     * and one unsupported entity yields a JSON array with a single string ending in " : Hi".
     */
    private fun getChatHistoryJson(
        entities: List<BaseChatEntity>,
        chatRightImageId: String? = null
    ): String {
        return try {
            val chatHistory = entities.map {
                when {
                    it is ChatLeftImageTextEntity ->
                        "${it.jsonType} : ${it.typeValue}"

                    it is ChatLeftMultiCardEntity -> {
                        // If `cards` is null, `str` is null and the entry ends with the text
                        // "null".
                        val str = it.cards?.joinToString(",") { "${it.value}" }
                        "${it.jsonType} : $str"
                    }

                    it is ChatLeftImage1Entity || it is ChatLeftImage2Entity || it is ChatLeftImage3Entity -> {
                        "${(it as BaseImageChatEntity).jsonType} : ${it.imageList.joinToString(",")}"
                    }

                    it is ChatLeftTextEntity ->
                        "${it.jsonType} : ${it.text}"

                    // Right-image entries never include their images, only `chatRightImageId`. The
                    // only caller here passes no id, so these entries end with "null".
                    it is ChatRightImage1Entity || it is ChatRightImage2Entity || it is ChatRightImage3Entity -> {
                        "${it.jsonType} : $chatRightImageId"
                    }

                    it is ChatRightTextEntity ->
                        "${it.jsonType} : ${it.text}"

                    it is ChatRightOnlyValueEntity ->
                        "${it.jsonType} : ${it.value}"

                    else -> {
                        ""
                    }
                }
            }.filter {
                // Dropping empty strings keeps unsupported message types out of the array. A
                // supported entry is never empty, because it always contains " : ".
                it.isNotEmpty()
            }
            val gson = GsonBuilder().disableHtmlEscaping().create()
            gson.toJson(chatHistory)
        } catch (e: Exception) {
            // On failure the method returns "", so the close event is still posted with empty
            // content.
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            ""
        }
    }

    private fun logEvent(eventName: String, params: Bundle) {
        LogEventRequest(eventName, params).post()
    }

}
