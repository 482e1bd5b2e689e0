package com.zaldanor.base.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/**
 * Bottom margin: [margin] plus the height of the navigation bar.
 */
fun View.applyNavigationBarMargin(margin: Int = 0) {
    onNavigationBarInset { inset ->
        updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = margin + inset }
    }
}

/**
 * Bottom padding: the view's own bottom padding plus the height of the navigation bar.
 */
fun View.applyNavigationBarPadding() {
    val padding = paddingBottom
    onNavigationBarInset { inset -> updatePadding(bottom = padding + inset) }
}

/**
 * Height: [height] plus the height of the navigation bar.
 */
fun View.applyNavigationBarHeight(height: Int) {
    onNavigationBarInset { inset -> updateLayoutParams<ViewGroup.LayoutParams> { this.height = height + inset } }
}

/**
 * Top margin: [margin] plus the height of the status bar.
 */
fun View.applyStatusBarMargin(margin: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val inset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = margin + inset }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

private fun View.onNavigationBarInset(apply: View.(Int) -> Unit) {
    apply(0)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.apply(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/**
 * 1 for true, 0 for false.
 */
fun Boolean.toInteger(): Int = if (this) 1 else 0
