/*
 * Shows a dialog after location permission is granted. The static show builds it only for a
 * non-null activity, attaches the caller's dismiss listener and displays it. initView logs a show
 * event and wires the OK button to the caller's click listener.
 */
package com.zaldanor.android.picturexx.splash.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.ui.base.BaseDialog

class MePermissionEnabledDialog(
        activity: Activity,
        private val onOkClickListener: OnMePermissionEnabledDialogClickListener?
) : BaseDialog(activity) {

    interface OnMePermissionEnabledDialogClickListener {
        fun onOkClick(dialog: DialogInterface)
    }

    override fun getLayoutId(): Int = R.layout.dialog_me_location_permission_enabled

    override fun getLogPageName(): String = "me_location_permission_enabled_dialog"

    override fun initView() {
        logEvent("collection_locationgrantdialog_show")

        initListener()
    }

    private fun initListener() {
        findViewById<View>(R.id.tv_me_permission_dialog_ok).setSingleClickListener {
            // The dialog does not close itself here. The listener receives this dialog as a
            // DialogInterface and must dismiss it, and with a null listener the button does
            // nothing.
            onOkClickListener?.onOkClick(this)
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?, listener: OnMePermissionEnabledDialogClickListener?, onDismissListener: DialogInterface.OnDismissListener?) {
            // A null activity means no dialog appears, and neither listener is ever called.
            if (activity == null) return

            val dialog = MePermissionEnabledDialog(activity, listener)
            dialog.setOnDismissListener(onDismissListener)
            dialog.show()
        }
    }
}
