/*
 * Center dialog that asks the user either to watch an ad or to go back to the camera. onCreateView
 * inflates the layout, then onViewCreated makes the dialog non-cancelable and wires both buttons
 * to the listener, passing this dialog so the listener can dismiss it. Each onResume resizes the
 * window to 85% of the screen width. setListener can replace the listener at any time before a
 * click.
 */
package com.zaldanor.android.picturexx.recognize.dialog

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.base.dialog.BaseCenterDialog
import com.zaldanor.utils.stability.LogUtils

class WatchAdConfirmDialog(private var listener: OnAdConfirmClickListener? = null): BaseCenterDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_watch_ad_confirm_layout, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, after the dialog's window exists, so the width applies once
        // the dialog is shown; the height stays wrap-content.
        setWidthPercent(85)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches cannot dismiss the dialog, so the user has to pick one
        // of the two buttons.
        setCancelable(false)
        initListener()
    }

    private fun initListener() {
        view!!.findViewById<View>(R.id.tv_watch_ad)
            .setSingleClickListener {
                listener?.onWatchAdClick(this)
            }
        view!!.findViewById<View>(R.id.tv_back_to_camera)
            .setSingleClickListener {
                listener?.onBackToCamera(this)
            }
    }

    private fun setWidthPercent(percentage: Int) {
        // For example, 85 becomes 0.85, and on a 1080-pixel-wide screen the window becomes 918
        // pixels wide.
        val percent = percentage.toFloat() / 100
        try {
            // The width comes from the system-wide display, not from the activity's window size.
            val dm = Resources.getSystem().displayMetrics
            val rect = Rect(0, 0, dm.widthPixels, dm.heightPixels)
            val percentX = rect.width() * percent
            dialog?.window?.setLayout(percentX.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    fun setListener(listener: OnAdConfirmClickListener?) {
        this.listener = listener
    }

    /**
     * This only works once the view exists; before that, casting the null result throws.
     */
    fun setPrice(price: String) {
        (view?.findViewById<View>(R.id.tv_pay_to_skip_ad) as TextView).text = price
    }

    interface OnAdConfirmClickListener {
        fun onWatchAdClick(dialog: DialogFragment)
        fun onBackToCamera(dialog: DialogFragment)
    }
}
