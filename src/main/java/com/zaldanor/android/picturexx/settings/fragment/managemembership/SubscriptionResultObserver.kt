/*
 * Turns the result of the support-ticket request into feedback on the email-input fragment. Every
 * path hides the progress indicator first. It then shows either the got-it dialog or an error
 * toast and logs success or failure through the fragment's host. The observer depends on the
 * fragment exposing parentActivity, hideProgress and popupErrorToast.
 */
package com.zaldanor.android.picturexx.settings.fragment.managemembership

import androidx.lifecycle.Observer

import com.component.generatedAPI.kotlinAPI.support.SendSupportTicketMessage
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.android.picturexx.settings.dialog.MembershipGotItDialog
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.network.exception.NetworkException
import com.zaldanor.network.model.Resource
import com.zaldanor.utils.app.ResUtils

class SubscriptionResultObserver(private val fragment: MembershipManageEmailInputFragment) : Observer<Resource<SendSupportTicketMessage>> {

    override fun onChanged(resource: Resource<SendSupportTicketMessage>) {
        ResponseUtil.handleResult(resource, object : DefaultResponseHandler<SendSupportTicketMessage>() {
            override fun success(data: SendSupportTicketMessage?) {
                fragment.hideProgress()
                // A success that carries null data counts as a failure: it logs send_email_failure
                // and shows the generic cancel-failed message.
                if (data != null) {
                    fragment.parentActivity?.logMembershipEvent("send_email_succeed")
                    // run on a nullable activity skips the dialog when the fragment has no
                    // activity.
                    fragment.activity?.run {
                        MembershipGotItDialog()
                            .show(this.supportFragmentManager, "membership_manage_got_it_dialog")
                    }
                } else {
                    fragment.parentActivity?.logMembershipEvent("send_email_failure")
                    fragment.popupErrorToast(ResUtils.getString(R.string.membership_manage_text_cancel_request_failed))
                }
            }

            override fun error(e: Throwable) {
                fragment.hideProgress()
                fragment.parentActivity?.logMembershipEvent("send_email_failure")
                // Only NetworkException gets the no-connection message. Any other throwable shows
                // the same message as a null success.
                if (e is NetworkException) {
                    fragment.popupErrorToast(ResUtils.getString(R.string.text_no_connection_tip))
                } else {
                    fragment.popupErrorToast(ResUtils.getString(R.string.membership_manage_text_cancel_request_failed))
                }
            }
        })
    }
}
