/*
 * Turns a batch of recognition results into two separate outputs: chat bubbles to display, from
 * parseMessage, and action buttons, from parseAction. Both methods walk the same list in order,
 * parse each custom payload as JSON, pick a branch by the payload's "type" string and deserialize
 * the whole payload with Gson into the matching entity, stamping jsonType with that type string. A
 * bottom_button payload feeds both methods, giving text or image bubbles in one and its buttons in
 * the other. A payload that fails to parse is logged and skipped, so one bad entry does not stop
 * the rest of the batch.
 */
package com.zaldanor.android.chatbot

import android.util.Log
import com.zaldanor.android.chatbot.entity.BaseChatEntity
import com.zaldanor.android.chatbot.entity.ChatLeftImage1Entity
import com.zaldanor.android.chatbot.entity.ChatLeftImageTextEntity
import com.zaldanor.android.chatbot.entity.ChatLeftMultiCardEntity
import com.zaldanor.android.chatbot.entity.ChatLeftTextEntity
import com.zaldanor.android.chatbot.entity.action.ActionBottomButtonEntity
import com.zaldanor.android.chatbot.entity.action.ActionCloseButtonEntity
import com.zaldanor.android.chatbot.entity.action.ActionLeaveMessagesButtonEntity
import com.zaldanor.android.chatbot.entity.action.ActionRateButtonEntity
import com.zaldanor.android.chatbot.entity.action.ActionSuspendButtonEntity
import com.zaldanor.android.chatbot.entity.action.BaseActionButtonEntity
import com.zaldanor.component.lex.ContentType
import com.zaldanor.component.lex.RecognizeTextResult
import com.google.gson.Gson
import org.json.JSONObject

object RecognizeResultParser {

    /**
     * Payload type values that parseAction maps to action button entities.
     */
    const val close_chat = "close_chat" //关闭会话
    const val rate = "rate" //评分
    const val leave_messages = "leave_messages" //留言
    const val suspend_button = "suspend_button" //挂起按钮

    //消息块
    const val type_text = "chatbot_text" //消息内容
    /**
     * Payload type values that parseMessage turns into bubbles; bottom_button is also read by
     * parseAction.
     */
    const val article_card = "article_card" //猜你想看
    const val article_multi_card = "article_multi_card" //猜你想看
    const val bottom_button = "bottom_button" //自动回复

    private val TAG = RecognizeResultParser::class.java.simpleName

    /**
     * Output follows input order; a result with null content, no "type", an unrecognised type or
     * any other content type adds nothing.
     */
    fun parseMessage(data: List<RecognizeTextResult>): List<BaseChatEntity> {
        val messageList = mutableListOf<BaseChatEntity>()

        // Only the result at index 0 gets the head icon; if that first result yields no bubble,
        // for example an unknown payload type, no bubble in the batch shows one.
        data.forEachIndexed { index, recognizeTextResult ->
            val showHeadIcon = index == 0
            when (recognizeTextResult.contentType) {
                // Plain text becomes a text bubble unchanged, tagged as chatbot_text.
                ContentType.PLAIN_TEXT -> {
                    recognizeTextResult.content?.also {
                        messageList.add(ChatLeftTextEntity(showHeadIcon, it).apply {
                            jsonType = type_text
                        })
                    }
                }
                ContentType.CUSTOM_PAYLOAD -> {
                    recognizeTextResult.content?.also { jsonStr ->
                        try {
                            // Building a JSONObject first checks that the content is valid JSON
                            // and reads its type; malformed content throws here and goes to the
                            // catch below.
                            JSONObject(jsonStr).also {
                                // The has check comes first because JSONObject.getString throws
                                // when the key is missing.
                                if (it.has("type")) {
                                    when (it.getString("type")) {
                                        article_card -> {
                                            // Gson fills the entity from all fields of the
                                            // payload, so the head icon flag is set afterwards
                                            // rather than read from JSON.
                                            messageList.add(Gson().fromJson(jsonStr,
                                                ChatLeftImageTextEntity::class.java).apply {
                                                jsonType = article_card
                                                this.showHeadIcon = showHeadIcon
                                            })
                                        }
                                        article_multi_card -> {
                                            messageList.add(Gson().fromJson(jsonStr,
                                                ChatLeftMultiCardEntity::class.java).apply {
                                                jsonType = article_multi_card
                                                this.showHeadIcon = showHeadIcon
                                            })
                                        }
                                        bottom_button -> {
                                            // A bottom_button title becomes a text bubble; a
                                            // missing title adds nothing.
                                            Gson().fromJson(jsonStr,
                                                ActionBottomButtonEntity::class.java)
                                                ?.title?.also { title ->
                                                    messageList.add(ChatLeftTextEntity(showHeadIcon,
                                                        title).apply {
                                                        jsonType = bottom_button
                                                    })
                                                }
                                            // A bottom_button imageUrl becomes a single-image
                                            // bubble, so a payload with both fields gives two
                                            // bubbles, text first, and with index 0 both show the
                                            // head icon.
                                            Gson().fromJson(jsonStr,
                                                ActionBottomButtonEntity::class.java)
                                                ?.imageUrl?.also { imageUrl ->
                                                    messageList.add(ChatLeftImage1Entity(showHeadIcon,
                                                        listOf(imageUrl)).apply {
                                                        jsonType = bottom_button
                                                    })
                                                }
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // Catching Throwable covers both JSON and Gson failures; bubbles
                            // already added from this payload stay, and the loop moves on to the
                            // next result.
                            Log.e(TAG, "parseMessage: $e")
                        }
                    }
                }
                else -> {}
            }
        }
        // May be empty, but is never null.
        return messageList
    }


    /**
     * Only custom payloads produce actions; plain text results are ignored here, so parseMessage
     * and parseAction can be called on the same list without duplicating bubbles.
     */
    fun parseAction(data: List<RecognizeTextResult>): List<BaseActionButtonEntity> {
        val actionList = mutableListOf<BaseActionButtonEntity>()
        data.forEachIndexed { index, recognizeTextResult ->
            when (recognizeTextResult.contentType) {
                ContentType.CUSTOM_PAYLOAD -> {
                    recognizeTextResult.content?.also { jsonStr ->
                        try {
                            JSONObject(jsonStr).also {
                                if (it.has("type")) {
                                    when (it.getString("type")) {
                                        // Close, rate, suspend and leave-message payloads each
                                        // become one button deserialized from the full payload.
                                        close_chat -> {
                                            actionList.add(Gson().fromJson(jsonStr,
                                                ActionCloseButtonEntity::class.java).apply {
                                                jsonType = close_chat
                                            })
                                        }
                                        bottom_button -> {
                                            // A bottom_button payload contributes its nested
                                            // buttons rather than itself; a null or empty buttons
                                            // list adds nothing.
                                            Gson().fromJson(jsonStr,
                                                ActionBottomButtonEntity::class.java).buttons?.also { buttons ->
                                                actionList.addAll(buttons.map {
                                                    // apply changes and returns the same button objects,
                                                    // so the entities Gson built are the ones added,
                                                    // each tagged bottom_button.
                                                    it.apply {
                                                        jsonType = bottom_button
                                                    }
                                                })
                                            }
                                        }
                                        rate -> {
                                            actionList.add(Gson().fromJson(jsonStr,
                                                ActionRateButtonEntity::class.java).apply {
                                                jsonType = rate
                                            })
                                        }
                                        suspend_button -> {
                                            actionList.add(Gson().fromJson(jsonStr,
                                                ActionSuspendButtonEntity::class.java).apply {
                                                jsonType = suspend_button
                                            })
                                        }
                                        leave_messages -> {
                                            actionList.add(Gson().fromJson(jsonStr,
                                                ActionLeaveMessagesButtonEntity::class.java).apply {
                                                jsonType = leave_messages
                                            })
                                        }
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // A failure is logged and only this result is dropped; actions from
                            // other results are kept.
                            Log.e(TAG, "parseAction: $e")
                        }
                    }
                }
                else -> {}
            }
        }
        // Buttons appear in the order of the results, with each bottom_button list kept in its own
        // order.
        return actionList
    }

    private fun JSONObject.getString(key: String): String? {
        try {
            return this.getString(key)
        } catch (e: Throwable) {
            Log.e(TAG, "getString: $e")
        }
        return null
    }

}
