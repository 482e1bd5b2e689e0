/*
 * Holds the chatbot route URLs, each built from the consumer scheme plus the chatbot module path.
 */
package com.zaldanor.android.chatbot.router

import com.zaldanor.android.core.modules.Consts

object ChatBotRouterUrl {

    private val MODULE: String =
        Consts.SCHEME_CONSUMER + "chatbot"

    /**
     * These are var, and each request reads its URL when it is constructed, so reassigning a URL
     * only affects requests created afterwards.
     */
    var OPEN_ACTION = "$MODULE/openaction"

    var TRANSLATER = "$MODULE/translate"

    var LANGUAGE_CODE = "$MODULE/languageCode"

    var MESSAGE_LISTENER = "$MODULE/messageListener"

    var CLOSE = "$MODULE/close"
}
