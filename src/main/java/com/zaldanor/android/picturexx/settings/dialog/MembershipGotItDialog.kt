package com.zaldanor.android.picturexx.settings.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zaldanor.android.picturexx.settings.R

/**
 * Tells the user that customer service has the cancel request; "Got it" closes the page.
 */
class MembershipGotItDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.membership_manage_text_request_sent)
            .setMessage(R.string.membership_manage_text_request_sent_desc)
            .setPositiveButton(R.string.membership_manage_text_got_it) { _, _ -> activity?.finish() }
            .create()
    }
}
