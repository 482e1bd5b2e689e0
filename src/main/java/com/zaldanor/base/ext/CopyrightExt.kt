package com.zaldanor.base.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.Copyright

/**
 * The credit line of a picture: "© author, license", each part linked to its page when it has one;
 * null when the picture names neither.
 */
fun Copyright.getCopyrightSSB(activity: Activity?): SpannableStringBuilder? {
    val parts = listOfNotNull(
        author?.takeIf { it.isNotBlank() }?.let { it to authorlink },
        license?.takeIf { it.isNotBlank() }?.let { it to certUrl }
    )
    if (parts.isEmpty()) return null
    val text = SpannableStringBuilder("© ")
    parts.forEachIndexed { index, (label, link) ->
        if (index > 0) text.append(", ")
        val start = text.length
        text.append(label)
        if (!link.isNullOrBlank()) {
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    } catch (e: ActivityNotFoundException) {
                        // no app on the device can open this link
                    }
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return text
}
