/*
 * Validates the typed address, then sends the cancel request for the current plan and hands the
 * resulting LiveData to a SubscriptionResultObserver built with this fragment. The progress and
 * error helpers pass through to the host activity and ToastUtils.
 */
package com.zaldanor.android.picturexx.settings.fragment.managemembership

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.settings.MembershipManageActivity
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.ui.ToastUtils

/**
 * The e-mail step of ending the plan: the user's address goes with a cancel request to customer
 * service as a support ticket; [SubscriptionResultObserver] shows the outcome.
 */
class MembershipManageEmailInputFragment : Fragment(R.layout.fragment_membership_manage_email_input) {

    /**
     * Null when the host is not MembershipManageActivity; logging and progress calls are then
     * skipped.
     */
    var parentActivity: MembershipManageActivity? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        parentActivity = activity as? MembershipManageActivity
        parentActivity?.logMembershipEvent("manage_membership_email_page")
        val etEmail = view.findViewById<EditText>(R.id.et_email)
        // Starts with the signed-in user's e-mail when one is known.
        etEmail.setText(AppViewModel.getInstance().user.value?.email)
        view.findViewById<View>(R.id.tv_send_btn).setSingleClickListener {
            val email = etEmail.text.toString().trim()
            // An address that fails the platform's e-mail pattern stops here, before any progress
            // is shown or any request is sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                popupErrorToast(getString(R.string.membership_manage_text_email_invalid))
                return@setSingleClickListener
            }
            parentActivity?.logMembershipEvent("send_email")
            parentActivity?.showProgress()
            // With no plan info, the SKU part of the message is empty.
            val content = getString(R.string.membership_manage_text_cancel_request_content, AppViewModel.getInstance().vipInfo.value?.sku ?: "")
            // Observed with the view's lifecycle, so a result arriving after the view is destroyed
            // is not delivered.
            UserRepository.getInstance().sendSupportTicketMethod(email, content)
                .observe(viewLifecycleOwner, SubscriptionResultObserver(this))
        }
    }

    fun hideProgress() {
        parentActivity?.hideProgress()
    }

    fun popupErrorToast(message: String) {
        ToastUtils.showShort(message)
    }
}
