/*
 * Listens for chat bot conversation updates and logs a rating event when a customer-service
 * conversation ends with a rating entry. post drops entries of item type 5 and picks the
 * conversation type from the first remaining entry's value through ChatBotType.fromAction. For the
 * customer-service type, it passes the list to rateClick if the last entry is a
 * ChatRightRatingEntity. A matching request always gets a newly built
 * ChatBotMessageListenerResponse, with nothing set on it, through onResult.
 */
package com.zaldanor.android.picturexx.settings.handler.chatbot

import androidx.core.os.bundleOf
import com.zaldanor.android.chatbot.entity.BaseChatEntity
import com.zaldanor.android.chatbot.entity.ChatRightRatingEntity
import com.zaldanor.android.chatbot.entity.ChatRightTextEntity
import com.zaldanor.android.chatbot.router.ChatBotMessageListenerRequest
import com.zaldanor.android.chatbot.router.ChatBotMessageListenerResponse
import com.zaldanor.android.chatbot.router.ChatBotRouterUrl
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.settings.logevents.SettingsLogEvents

class ChatBotMessageListenerHandler: RouteHandler<ChatBotMessageListenerResponse> {

    override fun getUrl(): String {
        return ChatBotRouterUrl.MESSAGE_LISTENER
    }

    override fun post(request: RouteRequest<ChatBotMessageListenerResponse>) {
        // A request of any other type never gets an onResult call, so its caller is not answered.
        if (request is ChatBotMessageListenerRequest) {
            val messageData = request.messageData
            // Item type 5 entries are left out before looking at the conversation
            val data = messageData.filter {
                it.itemType != 5
            }

            val response = ChatBotMessageListenerResponse()
            // If filtering leaves the list empty, the action is null and fromAction gives UNKNOWN,
            // so nothing is logged.
            val firstItemActionFragment = ChatBotType.fromAction(data.firstOrNull()?.value)
            when (firstItemActionFragment) {
                ChatBotType.CUSTOMER_SERVICE -> {
                    // Only the final entry is checked, so a rating entry earlier in the list is
                    // not logged.
                    val lastItem = data.lastOrNull()
                    lastItem?.let { lastItemSafe ->
                        if (lastItemSafe is ChatRightRatingEntity) rateClick(data, lastItemSafe)
                    }
                }

                else -> {
                }
            }
            request.onResult(response)

        }
    }

    /**
     * Logs the rating value together with the first ChatRightTextEntity in the list, in list order
     * rather than the latest one; a missing value on either falls back to an empty string.
     */
    private fun rateClick(data: List<BaseChatEntity>, chatRightRatingEntity: ChatRightRatingEntity) {
        val value = chatRightRatingEntity.value ?: ""
        val userInput =
            data.firstOrNull { it is ChatRightTextEntity }?.value ?: ""
        LogEventRequest(
            SettingsLogEvents.CUSTOMERSERVICES_CHATBOT_RATE,
            bundleOf(
                "value" to value,
                "string1" to userInput
            )
        ).post()
    }
}
