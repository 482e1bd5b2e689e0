/*
 * Records event fields for one feedback popup and opens a FeedbackPopManager anchored at a screen
 * rectangle, with a home list from DataUtil. A COMMON item pushes a submit page, while a SIMPLE
 * item runs its callback and dismisses. The dismiss listener fills content, logs a submit event
 * when the data is valid, and then logs a close event. The openBy methods differ only in the ids,
 * group tag and item list they pass to show.
 */
package com.zaldanor.android.feedback

import android.app.Activity
import android.graphics.Rect
import android.view.View

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.ui.ToastUtils

class FeedbackPopDialog {

    /**
     * Read from AppContext when this object is created, not when a popup opens. It is null when
     * that context is not an Activity, and then every entry point does nothing.
     */
    private val activity: Activity? = AppContext.peekContext() as? Activity
    /**
     * One instance is shared by every popup this object opens. show overwrites id, code, name,
     * type, from and group, but string1 and content are written only by clicks and by the dismiss
     * listener.
     */
    private val logEventData = LogEventData()
    var submitView: FeedbackSubmitView? = null

    fun show(
        rect: Rect,
        id: String,
        code: String,
        type: String,
        name: String,
        from: String,
        group: String,
        uiData: List<ItemData>
    ) {
        activity ?: return
        logEventData
            .setId(id)
            .setCode(code)
            .setName(name)
            .setType(type)
            .setFrom(from)
            .setGroup(group)

        logEventData.logEvent("feedbackcontent_open")

        val feedbackManager = FeedbackPopManager(activity, rect)

        feedbackManager.fixedTipsPosition()

        // When hasContent is true, the submit page text replaces any content saved by the submit
        // click, or becomes empty if no submit page is open. When it is false, a thank-you toast
        // appears unless the last chosen item's event name was Share.
        feedbackManager.onDismissListener = { hasContent ->
            if (hasContent) {
                logEventData.content = submitView?.getContent() ?: ""
            } else {
                if (logEventData.string1 != "Share") {
                    ToastUtils.showShort(ResUtils.getString(R.string.survey_thank_you_for_sharing_your_feedback))
                }
            }
            if (logEventData.isValid()) {
                logEventData.logEvent("feedbackcontent_submit_click")
            }
            logEventData.logEvent("feedbackcontent_close")
        }

        feedbackManager.show(getFeedbackHomeView(activity, feedbackManager).apply {
            setData(uiData)
        })
    }

    fun openByArticle(anchorView: View, diseaseId: String, name: String, from: String, shareListener: () -> Unit) {
        // Article feedback has no item id or type. The disease id goes into code, and the share
        // callback is handed to the item list.
        activity?.run {
            show(
                rect = FeedbackUtil.getViewRect(this, anchorView),
                id = "",
                code = diseaseId,
                type = "",
                name = name,
                from = from,
                group = "article",
                uiData = DataUtil.getHomeArticleData(shareListener)
            )
        }
    }

    fun openByResult(anchorView: View, itemId: String, uid: String, name: String, from: String) {
        activity?.run {
            openByResult(FeedbackUtil.getViewRect(this, anchorView), itemId, uid, name, from)
        }
    }

    /**
     * Recognition results put the item id in id and the uid in type, leaving code empty.
     */
    fun openByResult(rect: Rect, itemId: String, uid: String, name: String, from: String) {
        show(
            rect = rect,
            id = itemId,
            code = "",
            type = uid,
            name = name,
            from = from,
            group = "recognized",
            uiData = DataUtil.getResultData()
        )
    }

    fun openByDiagnoseResult(anchorView: View, diseaseId: String, name: String, from: String) {
        activity?.run {
            show(
                rect = FeedbackUtil.getViewRect(this, anchorView),
                id = "",
                code = diseaseId,
                type = "",
                name = name,
                from = from,
                group = "diseaseResult",
                uiData = DataUtil.getDiagnoseResultData()
            )
        }
    }

    fun openByDiagnoseArticle(anchorView: View, diseaseId: String, name: String, from: String) {
        activity?.run {
            show(
                rect = FeedbackUtil.getViewRect(this, anchorView),
                id = "",
                code = diseaseId,
                type = "",
                name = name,
                from = from,
                group = "diseaseArticle",
                uiData = DataUtil.getDiagnoseArticleData()
            )
        }
    }

    private fun getFeedbackHomeView(
        activity: Activity,
        feedbackManager: BaseFeedbackManager
    ): FeedbackHomeView {
        return FeedbackHomeView(activity).apply {
            setItemClick { data, _ ->
                when (data.type) {
                    ItemType.COMMON -> {
                        logEventData.setString1(data.eventName)
                        getFeedbackSubmitView(activity, feedbackManager).apply {
                            setData(data)
                            submitView = this
                        }.also {
                            feedbackManager.goNext(it)
                        }
                    }
                    // Records the item's event name, runs its optional outside action, then closes
                    // the popup without a submit page.
                    ItemType.SIMPLE -> {
                        logEventData.setString1(data.eventName)
                        data.outListener?.invoke()
                        feedbackManager.dismiss()
                    }
                }
            }
        }
    }

    private fun getFeedbackSubmitView(
        activity: Activity,
        feedbackManager: BaseFeedbackManager
    ): FeedbackSubmitView {
        return FeedbackSubmitView(activity).apply {
            // Logs the back event and pops this page from the manager. It also drops the
            // reference, so a later dismiss does not read text from a removed page.
            setOnBackClick {
                logEventData.logEvent("feedbackcontent_back_click")
                feedbackManager.back()
                submitView = null
            }
            setSubmitClick {
                logEventData.setContent(it)
                feedbackManager.dismiss()
            }
        }
    }

}
