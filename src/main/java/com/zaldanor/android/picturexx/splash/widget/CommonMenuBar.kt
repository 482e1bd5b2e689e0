package com.zaldanor.android.picturexx.splash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zaldanor.android.picturexx.splash.R

/**
 * The bottom menu bar of MainActivity: Home (menu 0), Me (menu 3) and the camera button (menu 4).
 * A tap reports its menu to the OnClickView; showMenu marks the tab of the given menu as selected.
 */
class CommonMenuBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnClickView {
        fun onMenuClick(menu: Int)
    }

    private var onClickView: OnClickView? = null
    private val tabs = mapOf(MENU_HOME to R.id.tab_home, MENU_ME to R.id.tab_me)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_common_menu_bar, this, true)
        tabs.forEach { (menu, id) -> findViewById<View>(id)!!.setOnClickListener { onClickView?.onMenuClick(menu) } }
        findViewById<View>(R.id.camera)!!.setOnClickListener { onClickView?.onMenuClick(MENU_CAMERA) }
    }

    fun setOnClickView(onClickView: OnClickView) {
        this.onClickView = onClickView
    }

    fun showMenu(menu: Int) {
        tabs.forEach { (tab, id) -> findViewById<View>(id)!!.isSelected = tab == menu }
    }

    companion object {
        const val MENU_HOME = 0
        const val MENU_ME = 3
        const val MENU_CAMERA = 4
    }
}
