package com.zaldanor.android.chatbot.entity.action

import com.zaldanor.android.adapterhelper.entity.MultiItemEntity

/**
 * A button of the bot's bottom panels, filled by Gson from a payload (or one entry of a
 * bottom_button payload's buttons). Not abstract, so that Gson can make the plain buttons of a
 * bottom_button payload: those are item type 1, the normal buttons; the subclasses give the other
 * panels' types.
 */
open class BaseActionButtonEntity : MultiItemEntity {
    /** The payload type the button came from, set by RecognizeResultParser. */
    var jsonType: String? = null
    var text: String? = null
    /** What is sent to the bot when the button is tapped. */
    var value: String? = null
    var link: String? = null

    override fun getItemType(): Int = 1
}
