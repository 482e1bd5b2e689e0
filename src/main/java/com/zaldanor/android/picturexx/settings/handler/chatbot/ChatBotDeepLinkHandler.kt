/*
 * Dispatches chat bot action links by the path of their URL, and looks at no other part of the
 * URL. One path opens the store subscriptions page. Another logs a click and opens the
 * delete-account page. A third logs a click, opens the feedback screen and answers the router with
 * an empty `ChatBotRouterResponse`. Any other path does nothing, and only the contact path ever
 * calls `Router.onResponse` for the request id. Exceptions are caught and printed only in debug
 * mode.
 */
package com.zaldanor.android.picturexx.settings.handler.chatbot

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.zaldanor.android.chatbot.router.ChatBotRouterRequest
import com.zaldanor.android.chatbot.router.ChatBotRouterResponse
import com.zaldanor.android.chatbot.router.ChatBotRouterUrl
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.agreement.OpenDeleteAccountPageRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.base.routers.OpenFeedbackFragmentRequest
import com.zaldanor.utils.stability.LogUtils

class ChatBotDeepLinkHandler : RouteHandler<ChatBotRouterResponse> {
    override fun getUrl(): String {
        return ChatBotRouterUrl.OPEN_ACTION
    }

    override fun post(request: RouteRequest<ChatBotRouterResponse>) {
        if (request is ChatBotRouterRequest) {
            val uri = Uri.parse(request.actionUrl)
            try {
                // Matching is exact, so a trailing slash or a different letter case falls into the
                // empty else branch.
                when (uri.path) {
                    "/cancelsubscription" -> {
                        toGoogleSubscriptionsPage(AppContext.peekContext())
                    }

                    "/deleteaccount" -> {
                        LogEventRequest("chatbot_deleteaccount_click").post()
                        OpenDeleteAccountPageRequest().post()
                    }

                    "/contactus" -> {
                        LogEventRequest("chatbot_email_click").post()
                        OpenFeedbackFragmentRequest("").post()
                        // The empty maps, empty list and null fill the response's four fields so
                        // that whoever waits on this request id is still answered.
                        Router.onResponse(
                            request.id,
                            ChatBotRouterResponse(emptyMap(), emptyList(), null, emptyMap())
                        )
                    }

                    else -> {

                    }
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
    }

    /**
     * The intent is pinned to the store package, so `startActivity` throws if that app is missing.
     * That exception is caught here.
     */
    private fun toGoogleSubscriptionsPage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data =
            Uri.parse("https://play.google.com/store/account/subscriptions")
        intent.setPackage("com.android.vending")
        try {
            context.startActivity(intent)
            // The click event is logged only after the activity started without throwing.
            LogEventRequest("chatbot_subscriptions_click").post()
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

}
