package com.zaldanor.android.feedback

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A feedback pop-up over the whole window of [activity]: a dimmed root layout holding a stack of
 * tip pages ([tipsContainer]). A tap outside the pages cancels it; [dismiss] closes it when the
 * user is done. [onDismissListener] hears either, with true for a cancel.
 */
abstract class BaseFeedbackManager(private val activity: Activity) {

    protected val decorView: ViewGroup? = activity.window?.decorView as? ViewGroup

    val rootView: View by lazy {
        LayoutInflater.from(activity).inflate(getRootViewLayoutId(), decorView, false)
    }

    val tipsContainer: FrameLayout by lazy { rootView.findViewById(R.id.tips_container) }

    var onDismissListener: ((Boolean) -> Unit)? = null

    private var dismissed = false

    init {
        rootView.setOnClickListener { close(true) }
        decorView?.addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun getActivity(): Activity = activity

    fun getWindowHeight(): Int = decorView?.height?.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels

    fun getWindowWidth(): Int = decorView?.width?.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels

    /**
     * Closes the pop-up when the user is done with it.
     */
    fun dismiss() {
        close(false)
    }

    private fun close(cancelled: Boolean) {
        if (dismissed) return
        dismissed = true
        onDismissListener?.invoke(cancelled)
        exitAnimation()
    }

    abstract fun getTipsView(): View?

    abstract fun getRootViewLayoutId(): Int

    /**
     * Places the tip pages next to the view they are about.
     */
    abstract fun fixedTipsPosition()

    /**
     * Shows [contentView] as the first page.
     */
    abstract fun show(contentView: View)

    /**
     * Shows [contentView] as the next page, over the current one.
     */
    abstract fun goNext(contentView: View)

    /**
     * Goes back to the page before the current one.
     */
    abstract fun back()

    abstract fun openAnimation(currentView: View)

    /**
     * Animates the pop-up away and then removes it from the window.
     */
    abstract fun exitAnimation()
}
