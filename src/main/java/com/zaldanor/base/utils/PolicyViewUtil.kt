package com.zaldanor.base.utils

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import androidx.core.view.updateLayoutParams

/**
 * The subscription terms under the billing pages.
 */
object PolicyViewUtil {

    /**
     * Shows the terms [resId] (HTML, with the links to the policies) in [textView], links clickable.
     */
    @JvmStatic
    fun setPrivacyStyleLong(textView: TextView, @StringRes resId: Int) {
        textView.text = HtmlCompat.fromHtml(textView.context.getString(resId), HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * When the page is shorter than [scrollView], moves [textView] down to the bottom of the screen;
     * nothing when either view is missing.
     */
    @JvmStatic
    fun setPolicyPosition(textView: TextView?, scrollView: ScrollView?) {
        if (textView == null || scrollView == null) return
        val content = scrollView.getChildAt(0) ?: return
        val space = scrollView.height - scrollView.paddingTop - scrollView.paddingBottom - content.height
        if (space > 0) {
            textView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin += space }
        }
    }
}
