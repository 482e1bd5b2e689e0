/*
 * Adds the navigation bar insets as extra left, right and bottom padding on top of the padding the
 * layout had when it was built, and passes insets to children with the navigation bar part set to
 * zero. The insets listener stores each dispatched value and applies it, and attaching to a window
 * asks for a new dispatch. On API level 37 and above, every layout pass works the padding out
 * again from the root window insets, minus this view's distance from the root view's edges. The
 * top inset is never added.
 */
package com.zaldanor.base.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * Root layout that keeps app content inside the visible area when the navigation bar occupies
 * space. Navigation bar insets are applied as padding and consumed for the children.
 */
class NavigationBarInsetLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * These values are taken once at construction and serve as the base for every padding update,
     * so insets sent again replace the extra padding instead of adding to it.
     */
    private val initialPaddingLeft = paddingLeft
    private val initialPaddingTop = paddingTop
    private val initialPaddingRight = paddingRight
    private val initialPaddingBottom = paddingBottom
    /**
     * Stays Insets.NONE until the first dispatch; the API 37 fallback uses it for any side where
     * the root reports no navigation bar.
     */
    private var dispatchedInsets = Insets.NONE

    init {
        setClipToPadding(true)
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, windowInsets ->
            dispatchedInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            applySystemBarPadding(dispatchedInsets)
            // Children get the insets with the navigation bar part removed, so nested views do not
            // pad for it a second time.
            WindowInsetsCompat.Builder(windowInsets)
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.NONE)
                .build()
        }
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                // The listener only runs when insets are dispatched, so this request makes sure
                // padding is applied once the view is in a window.
                ViewCompat.requestApplyInsets(view)
            }

            override fun onViewDetachedFromWindow(view: View) = Unit
        })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after the children are laid out; any padding change made here starts another
        // layout pass.
        if (Build.VERSION.SDK_INT >= ANDROID_17_API_LEVEL) {
            applyAndroid17NavigationBarFallback()
        }
    }

    private fun applyAndroid17NavigationBarFallback() {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(this) ?: return
        val navigationInsets = rootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

        val root = rootView ?: return
        val viewLocation = intArrayOf(0, 0)
        val rootLocation = intArrayOf(0, 0)
        getLocationInWindow(viewLocation)
        root.getLocationInWindow(rootLocation)
        // Example: the root is 1080 wide and this view starts at x 0 and is 1000 wide, so
        // endOffset is 80; a right inset of 120 then becomes 40 of right padding.
        val startOffset = max(0, viewLocation[0] - rootLocation[0])
        val endOffset = max(0, (rootLocation[0] + root.width) - (viewLocation[0] + width))
        val bottomOffset = max(0, (rootLocation[1] + root.height) - (viewLocation[1] + height))

        // Use the root insets only to detect whether content reaches the system navigation bar,
        // then subtract this view's actual window-edge offset.
        val nextInsets = Insets.of(
            if (navigationInsets.left > 0) max(0, navigationInsets.left - startOffset) else dispatchedInsets.left,
            dispatchedInsets.top,
            if (navigationInsets.right > 0) max(0, navigationInsets.right - endOffset) else dispatchedInsets.right,
            if (navigationInsets.bottom > 0) max(0, navigationInsets.bottom - bottomOffset) else dispatchedInsets.bottom
        )

        applySystemBarPadding(nextInsets)
    }

    private fun applySystemBarPadding(insets: Insets) {
        val left = initialPaddingLeft + insets.left
        val top = initialPaddingTop
        val right = initialPaddingRight + insets.right
        val bottom = initialPaddingBottom + insets.bottom
        // Returning when nothing changed stops each onLayout call from starting yet another layout
        // through setPadding.
        if (paddingLeft == left && paddingTop == top && paddingRight == right && paddingBottom == bottom) {
            return
        }
        setPadding(left, top, right, bottom)
    }

    private companion object {
        const val ANDROID_17_API_LEVEL = 37
    }
}
