/*
 * Builds both feedback pages in code. The home view shows a title and one tappable row per option,
 * and reports the chosen option with its index. The submit view shows the chosen option's text
 * with an input, and its submit listener receives the trimmed input.
 */
package com.zaldanor.android.feedback

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldanor.android.core.ext.setSingleClickListener

/**
 * The first page of the feedback pop-up: the options to choose from.
 */
class FeedbackHomeView(context: Context) : LinearLayout(context) {

    private var itemClick: ((ItemData, Int) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setItemClick(listener: (ItemData, Int) -> Unit) {
        itemClick = listener
    }

    fun setData(data: List<ItemData>) {
        // Clearing first makes a repeated setData replace the rows rather than append. The title
        // is child 0, so index counts options, not child positions.
        removeAllViews()
        addView(TextView(context).apply { setText(R.string.feedback_title); textSize = 16f })
        data.forEachIndexed { index, item ->
            addView(TextView(context).apply {
                setText(item.text)
                setPadding(0, 24, 0, 24)
                // itemClick is read at tap time, so setItemClick works whether it is called before
                // or after setData.
                setSingleClickListener { itemClick?.invoke(item, index) }
            })
        }
    }
}

/**
 * The second page of the feedback pop-up: the chosen option and a text to write more.
 */
class FeedbackSubmitView(context: Context) : LinearLayout(context) {

    private val title = TextView(context).apply { textSize = 16f }
    private val input = EditText(context).apply { setHint(R.string.feedback_input_hint); minLines = 3; gravity = Gravity.TOP }
    private val back = Button(context).apply { setText(R.string.feedback_back) }
    private val submit = Button(context).apply { setText(R.string.feedback_submit) }

    init {
        orientation = VERTICAL
        addView(title)
        addView(input)
        addView(LinearLayout(context).apply {
            gravity = Gravity.END
            addView(back)
            addView(submit)
        })
    }

    fun setData(data: ItemData) {
        title.setText(data.text)
    }

    fun setOnBackClick(listener: () -> Unit) {
        back.setSingleClickListener { listener() }
    }

    fun setSubmitClick(listener: (String) -> Unit) {
        submit.setSingleClickListener { listener(getContent()) }
    }

    /**
     * Null text, or text of only spaces, gives an empty string, never null.
     */
    fun getContent(): String = input.text?.toString()?.trim().orEmpty()
}
