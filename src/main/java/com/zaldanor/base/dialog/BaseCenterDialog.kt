/*
 * A base for dialog fragments shown centered with no title and a transparent window, so only the
 * subclass's layout is visible. logEvent posts an analytics request with a name and optional
 * params.
 */
package com.zaldanor.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.zaldanor.android.core.route.analysis.LogEventRequest

/**
 * A dialog in the middle of the screen, drawn entirely by its own layout.
 */
abstract class BaseCenterDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog exists, so no title bar is built; theme 0 keeps
        // the default theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        // The window exists once the dialog is created; the null checks skip a fragment that has
        // no dialog.
        dialog?.window?.let { window: Window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
        }
    }

    fun logEvent(name: String, params: Bundle? = null) {
        LogEventRequest(name, params).post()
    }
}
