package com.zaldanor.android.feedback

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.annotation.StringRes

enum class ItemType {
    /** An option that leads to the page where the user can write more. */
    COMMON,

    /** An option that runs [ItemData.outListener] and closes the pop-up. */
    SIMPLE
}

/**
 * An option of the feedback pop-up: its text, the name logged for it, and what it does.
 */
class ItemData(
    val type: ItemType,
    @StringRes val text: Int,
    val eventName: String,
    val outListener: (() -> Unit)? = null
)

/**
 * The options of the feedback pop-up on each kind of page.
 */
object DataUtil {

    private fun common(@StringRes text: Int, eventName: String) = ItemData(ItemType.COMMON, text, eventName)

    fun getResultData(): List<ItemData> = listOf(
        common(R.string.feedback_wrong_name, "WrongName"),
        common(R.string.feedback_wrong_info, "WrongInfo"),
        common(R.string.feedback_missing_info, "MissingInfo"),
        common(R.string.feedback_other, "Other")
    )

    fun getHomeArticleData(shareListener: () -> Unit): List<ItemData> = listOf(
        common(R.string.feedback_wrong_info, "WrongInfo"),
        common(R.string.feedback_hard_to_read, "HardToRead"),
        ItemData(ItemType.SIMPLE, R.string.feedback_share, "Share", shareListener),
        common(R.string.feedback_other, "Other")
    )

    fun getDiagnoseResultData(): List<ItemData> = listOf(
        common(R.string.feedback_wrong_name, "WrongName"),
        common(R.string.feedback_wrong_info, "WrongInfo"),
        common(R.string.feedback_other, "Other")
    )

    fun getDiagnoseArticleData(): List<ItemData> = listOf(
        common(R.string.feedback_wrong_info, "WrongInfo"),
        common(R.string.feedback_hard_to_read, "HardToRead"),
        common(R.string.feedback_other, "Other")
    )
}

object FeedbackUtil {

    /**
     * The rect of [view] in the window of [activity].
     */
    fun getViewRect(activity: Activity, view: View): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
