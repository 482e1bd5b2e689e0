/*
 * Decides whether to invite the user to a web survey and shows the invitation as an alert that the
 * back key cannot cancel. The link is read when the alert is built and passed to onTakeSurvey.
 * Either button wraps the tapped DialogInterface in a WebSurveyDialog, so the listener can close
 * it through dismiss. showDialog does not check the link itself, so callers check needShow first.
 */
package com.zaldanor.android.survey

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.abtest.AbtestGetStringVariableRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.recognize.R

/**
 * An invitation to a survey on the web, whose link the A/B variable "web_survey_link" assigns;
 * with none assigned, or for a sample identification, there is nothing to invite to.
 */
class WebSurveyDialog private constructor(private val dialog: DialogInterface) {

    /**
     * Each callback gets a wrapper around the dialog whose button was tapped, so calling dismiss
     * on it acts on that same alert.
     */
    interface WebSurveyListener {
        fun onDismiss(dialog: WebSurveyDialog)

        fun onTakeSurvey(dialog: WebSurveyDialog, surveyLink: String)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    companion object {
        /**
         * When the variable is not assigned, the null result becomes the empty string, and
         * needShow reads that as no survey.
         */
        private fun surveyLink(): String = AbtestGetStringVariableRequest("web_survey_link").toResult() ?: ""

        /**
         * isVip is accepted but has no effect on the answer; only a sample identification or an
         * empty link rules the survey out.
         */
        @JvmStatic
        fun needShow(isVip: Boolean, isSample: Boolean): Boolean = !isSample && surveyLink().isNotEmpty()

        @JvmStatic
        fun showDialog(activity: Activity, isVip: Boolean, listener: WebSurveyListener, from: String) {
            // This link is captured before the alert is shown, so onTakeSurvey receives the value
            // that was in force when the alert appeared.
            val link = surveyLink()
            LogEventRequest("web_survey_show", logEventBundleOf("vip" to isVip, "from" to from)).post()
            AlertDialog.Builder(activity)
                .setTitle(R.string.survey_text_web_title)
                .setPositiveButton(R.string.survey_text_web_take) { d, _ -> listener.onTakeSurvey(WebSurveyDialog(d), link) }
                .setNegativeButton(R.string.text_cancel) { d, _ -> listener.onDismiss(WebSurveyDialog(d)) }
                .setCancelable(false)
                .show()
        }
    }
}
