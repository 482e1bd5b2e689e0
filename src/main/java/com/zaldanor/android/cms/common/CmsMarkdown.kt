package com.zaldanor.android.cms.common

import android.widget.TextView
import io.noties.markwon.Markwon

/**
 * Shows markdown text in a TextView.
 */
object CmsMarkdown {

    /**
     * Renders [markdown] into [textView] with [markwon], or with a plain one when it is null.
     */
    @JvmStatic
    fun setText(markwon: Markwon?, textView: TextView, markdown: String) {
        (markwon ?: Markwon.create(textView.context)).setMarkdown(textView, markdown)
    }
}
