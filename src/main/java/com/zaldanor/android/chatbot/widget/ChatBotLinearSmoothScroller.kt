package com.zaldanor.android.chatbot.widget

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls the chat list until the target row's bottom meets the list's bottom, so that the newest
 * message shows above the spacer row that follows it.
 */
class ChatBotLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_END
}
