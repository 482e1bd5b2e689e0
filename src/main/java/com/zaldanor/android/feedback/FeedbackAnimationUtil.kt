/*
 * Builds the pop-up's animations, all lasting DURATION. Slides move a view by fractions of its own
 * width. Fly-in and fly-out scale and fade a page around the centre of an arrow view. Fades change
 * the alpha of a view and start at once. Exit and fly-out animations take an end callback, which
 * is attached as the animation's listener.
 */
package com.zaldanor.android.feedback

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/**
 * The animations of the feedback pop-up: pages slide in and out sideways, the pop-up grows out of
 * (and back into) its arrow, and the dimmed root fades.
 */
object FeedbackAnimationUtil {

    private const val DURATION = 250L

    /**
     * from and to are fractions of the view's own width along x, with y held at 0; for example,
     * slide(1f, 0f) starts one full width to the right and ends in place.
     */
    private fun slide(from: Float, to: Float, onEnd: (() -> Unit)? = null): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f
        ).also { it.duration = DURATION; onEnd?.let { end -> it.onEnd(end) } }

    fun r2lEnterAnimation(): Animation = slide(1f, 0f)

    fun r2lExitAnimation(onEnd: () -> Unit): Animation = slide(0f, -1f, onEnd)

    fun l2rEnterAnimation(): Animation = slide(-1f, 0f)

    fun l2rExitAnimation(onEnd: () -> Unit): Animation = slide(0f, 1f, onEnd)

    fun startFadeInAnimation(view: View) {
        view.startAnimation(AlphaAnimation(0f, 1f).also { it.duration = DURATION })
    }

    fun startFadeOutAnimation(view: View) {
        // fillAfter keeps alpha at 0 after the end, so the view stays invisible instead of
        // reappearing.
        view.startAnimation(AlphaAnimation(1f, 0f).also { it.duration = DURATION; it.fillAfter = true })
    }

    /**
     * The page grows out of the centre of [arrowView].
     */
    fun flyInAnimation(arrowView: View): Animation = fly(arrowView, 0f, 1f, null)

    /**
     * The page shrinks into the centre of [arrowView]; [onEnd] runs after.
     */
    fun flyOutAnimation(arrowView: View, onEnd: () -> Unit): Animation = fly(arrowView, 1f, 0f, onEnd)

    private fun fly(arrowView: View, from: Float, to: Float, onEnd: (() -> Unit)?): Animation {
        // The centre is taken from left and top, which are relative to the arrow's parent, then
        // used as absolute pixels in the animated view. For example, left 100 and width 40 give
        // pivotX 120.
        val pivotX = arrowView.left + arrowView.width / 2f
        val pivotY = arrowView.top + arrowView.height / 2f
        // true makes the scale and the fade share the set's interpolator.
        return AnimationSet(true).apply {
            addAnimation(ScaleAnimation(from, to, from, to, Animation.ABSOLUTE, pivotX, Animation.ABSOLUTE, pivotY))
            addAnimation(AlphaAnimation(from, to))
            duration = DURATION
            // Only the shrinking fly-out, with to equal to 0, holds its end state, so the page
            // stays at scale and alpha 0 rather than snapping back to full size.
            fillAfter = to == 0f
            onEnd?.let { onEnd(it) }
        }
    }

    /**
     * setAnimationListener replaces any earlier listener, so each animation carries one end
     * callback, run from onAnimationEnd.
     */
    private fun Animation.onEnd(end: () -> Unit) {
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) = end()
        })
    }
}
