package com.zaldanor.android.survey

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.utils.ui.ToastUtils

/**
 * The satisfaction survey after an identification of the user's own photo: which of the
 * reasons went wrong. The answer is logged with the item; a sample identification gets no survey.
 */
object SurveyDialog {

    interface SurveyListener {
        /**
         * true when answered, false when dismissed, null when not shown.
         */
        fun complete(status: Boolean?)
    }

    @JvmStatic
    fun checkAndShow(
        activity: Activity,
        reasons: List<Int>,
        itemId: Long,
        isSample: Boolean,
        ownCount: Int,
        isVip: Boolean,
        from: String,
        listener: SurveyListener
    ) {
        if (isSample || activity.isFinishing) {
            listener.complete(null)
            return
        }
        var answered = false
        AlertDialog.Builder(activity)
            .setTitle(R.string.survey_text_title)
            .setItems(reasons.map { activity.getString(it) }.toTypedArray()) { _, which ->
                answered = true
                LogEventRequest(
                    "survey_result", logEventBundleOf(
                        "id" to itemId, "reason" to activity.resources.getResourceEntryName(reasons[which]),
                        "count" to ownCount, "vip" to isVip, "from" to from
                    )
                ).post()
                ToastUtils.showShort(R.string.survey_thank_you_for_sharing_your_feedback)
            }
            .setOnDismissListener { listener.complete(answered) }
            .show()
    }
}
