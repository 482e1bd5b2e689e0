/*
 * Places a bubble popup beside an anchor rectangle inside a root layout and pages between views
 * within it. The bubble goes above the anchor when the anchor's centre is in the lower half of the
 * window, and below it otherwise. tipsContainer acts as a stack: show adds the first page, goNext
 * covers the top page with a new one, back removes the top page, and exitAnimation detaches the
 * whole root view. fixedTipsPosition must run before show. arrowView is set only by
 * adjustTopAndBottom, which both animations rely on.
 */
package com.zaldanor.android.feedback

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.ui.ViewUtils

class FeedbackPopManager(
    activity: Activity,
    private val viewRect: Rect
) : BaseFeedbackManager(activity) {

    private val paddingStart by lazy {
        ResUtils.getDimension(R.dimen.x24).toInt()
    }

    /**
     * 垂直方向对齐
     */
    private val verticalAlignment by lazy {
        // Lazy, so the window height is read once. TOP means the bubble sits above the anchor: in
        // a 2000 px window, a centre at y 1500 gives TOP and one at y 400 gives BOTTOM.
        if (viewRect.centerY() > getWindowHeight() / 2) Gravity.TOP else Gravity.BOTTOM
    }

    /**
     * 水平方向对齐
     */
    private val horizontalAlignment by lazy {
        if (viewRect.centerX() < getWindowWidth() / 2) Gravity.START else Gravity.END
    }

    /**
     * Holds the arrow of the page adjusted last. The animations read it with !!, so they throw if
     * no page has been adjusted.
     */
    private var arrowView: View? = null

    override fun getTipsView(): View? {
        return if (tipsContainer.childCount < 1) {
            null
        } else {
            tipsContainer.getChildAt(tipsContainer.childCount - 1)?.findViewById(R.id.container)
        }
    }

    override fun getRootViewLayoutId(): Int = R.layout.feedback_root_view

    /**
     * Pins a guideline at the anchor's top edge (bubble above) or bottom edge (bubble below) and
     * ties the container's matching side to it. For example, a top of 1200 in a 2000 px window
     * gives 0.6. The opposite constraint is unset so a side from an earlier call does not remain.
     */
    override fun fixedTipsPosition() {
        val guideline = rootView.findViewById<Guideline>(R.id.guideline)
        val tipsPosition = if (verticalAlignment == Gravity.TOP) {
            viewRect.top
        } else {
            viewRect.bottom
        }
        guideline.setGuidelinePercent(
            tipsPosition.toFloat() / getWindowHeight()
        )

        (tipsContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            if (verticalAlignment == Gravity.TOP) {
                bottomToTop = guideline.id
                topToBottom = ConstraintLayout.LayoutParams.UNSET
            } else {
                topToBottom = guideline.id
                bottomToTop = ConstraintLayout.LayoutParams.UNSET
            }
            tipsContainer.layoutParams = this
        }
    }

    private fun createTipsView(contentView: View): View {
        // Inflating without a parent leaves the page root's own layout params unused. The content
        // is centred in the page's container at its natural size.
        return LayoutInflater.from(getActivity()).inflate(R.layout.feedback_tips_view, null).apply {

            val container = this.findViewById<ViewGroup>(R.id.container)

            val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams.gravity = Gravity.CENTER
            container?.addView(contentView, layoutParams)
        }
    }

    override fun show(contentView: View) {
        val tipsView = createTipsView(contentView).apply {
            visibility = View.INVISIBLE
        }

        // This gravity pushes the page toward the anchor: to the container's bottom when the
        // bubble is above, to its top when below.
        tipsContainer.addView(tipsView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = if (verticalAlignment == Gravity.TOP) {
                Gravity.BOTTOM or horizontalAlignment
            } else {
                Gravity.TOP or horizontalAlignment
            }
        })

        // The page stays invisible until its first layout pass. The arrow is then placed and the
        // listener removed so this runs once. The open animation is posted so it starts after the
        // new margins apply.
        tipsView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                adjustTopAndBottom(tipsView)
                tipsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                tipsView.post {
                    openAnimation(tipsView)
                }
            }
        })
    }

    override fun goNext(contentView: View) {
        if (tipsContainer.childCount < 1) {
            return
        }

        // The old top page is kept and only set GONE after its exit animation, so back can reveal
        // it again.
        val currentView = tipsContainer.getChildAt(tipsContainer.childCount - 1)

        val tipsView = createTipsView(contentView).apply {
            visibility = View.INVISIBLE
        }

        tipsContainer.addView(tipsView, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = if (verticalAlignment == Gravity.TOP) {
                Gravity.BOTTOM or horizontalAlignment
            } else {
                Gravity.TOP or horizontalAlignment
            }
        })

        // Runs at once rather than after layout, and repoints arrowView to the new page's arrow.
        adjustTopAndBottom(tipsView)

        tipsView.post {

            currentView.startAnimation(FeedbackAnimationUtil.r2lExitAnimation {
                currentView.visibility = View.GONE
            })

            tipsView.visibility = View.VISIBLE
            tipsView.startAnimation(FeedbackAnimationUtil.r2lEnterAnimation())
        }
    }

    override fun back() {
        if (tipsContainer.childCount < 2) {
            return
        }

        val currentView = tipsContainer.getChildAt(tipsContainer.childCount - 1)
        val tipsView = tipsContainer.getChildAt(tipsContainer.childCount - 2)

        tipsView.visibility = View.GONE
        tipsView.post {

            currentView.startAnimation(FeedbackAnimationUtil.l2rExitAnimation {
                tipsContainer.removeView(currentView)
            })

            tipsView.visibility = View.VISIBLE
            tipsView.startAnimation(FeedbackAnimationUtil.l2rEnterAnimation())
        }
    }

    override fun openAnimation(currentView: View) {
        FeedbackAnimationUtil.startFadeInAnimation(rootView)
        val flyInAnimation = FeedbackAnimationUtil.flyInAnimation(arrowView!!)
        currentView.startAnimation(flyInAnimation)
        currentView.visibility = View.VISIBLE
    }

    override fun exitAnimation() {
        if (tipsContainer.childCount < 1) {
            return
        }

        tipsContainer.getChildAt(tipsContainer.childCount - 1)?.also {

            FeedbackAnimationUtil.startFadeOutAnimation(rootView)
            // The root view is detached from decorView only when the fly-out ends, and any
            // Throwable from that removal is ignored.
            it.startAnimation(FeedbackAnimationUtil.flyOutAnimation(arrowView!!) {
                try {
                    decorView?.removeView(rootView)
                } catch (exception: Throwable) {
                }
            })
        }
    }


    private fun adjustTopAndBottom(tipsView: View) {
        val centerX = viewRect.centerX()
        val windowCenterX = getWindowWidth() / 2
        val isLeft = centerX < windowCenterX

        val archerImg1 = tipsView.findViewById<View>(R.id.archer_1)
        val archerImg2 = tipsView.findViewById<View>(R.id.archer_2)
        // archer_1 shows when the bubble is below the anchor, archer_2 when it is above. Only the
        // shown arrow is moved and stored.
        archerImg1.visibility = if (verticalAlignment != Gravity.TOP) View.VISIBLE else View.GONE
        archerImg2.visibility = if (verticalAlignment != Gravity.TOP) View.GONE else View.VISIBLE

        val arrowWidth = ResUtils.getDimension(R.dimen.x24).toInt()

        if (verticalAlignment == Gravity.TOP) {
            val layoutParams = archerImg2.layoutParams as LinearLayout.LayoutParams
            if (isLeft) {
                layoutParams.gravity = Gravity.START
                // Centres the arrow on the anchor's x: with a 24 px arrow and centre x 300,
                // marginStart is 300 - 12 = 288.
                layoutParams.marginStart = viewRect.centerX() - arrowWidth / 2
            } else {
                layoutParams.gravity = Gravity.END
                // Measured from the right using the screen width: on a 1080 px screen with centre
                // x 900 and a 24 px arrow, marginEnd is 1080 - 900 - 12 = 168.
                layoutParams.marginEnd = ViewUtils.getScreenWidth() - viewRect.centerX() - arrowWidth / 2
            }
            archerImg2.layoutParams = layoutParams
            arrowView = archerImg2
        } else {
            val layoutParams = archerImg1.layoutParams as LinearLayout.LayoutParams
            if (isLeft) {
                layoutParams.gravity = Gravity.START
                layoutParams.marginStart = viewRect.centerX() - arrowWidth / 2
            } else {
                layoutParams.gravity = Gravity.END
                layoutParams.marginEnd = ViewUtils.getScreenWidth() - viewRect.centerX() - arrowWidth / 2
            }

            archerImg1.layoutParams = layoutParams

            arrowView = archerImg1
        }

        // The page's content box keeps the x24 margin on the side of the half the anchor is in.
        val tipsContainer = tipsView.findViewById<FrameLayout>(R.id.container)
        val layoutParams = tipsContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        if (isLeft) {
            layoutParams.gravity = Gravity.START
            layoutParams.marginStart = paddingStart
        } else {
            layoutParams.gravity = Gravity.END
            layoutParams.marginEnd = paddingStart
        }
        tipsContainer.layoutParams = layoutParams
    }
}
