package com.zaldanor.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldanor.android.core.route.analysis.LogEventRequest

/**
 * A sheet at the bottom of the screen, drawn entirely by its own layout.
 */
abstract class BaseBottomDialog : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        // the sheet's own white frame would show around the layout's rounded corners
        (view?.parent as? View)?.background = ColorDrawable(Color.TRANSPARENT)
    }

    fun logEvent(name: String, params: Bundle? = null) {
        LogEventRequest(name, params).post()
    }
}
