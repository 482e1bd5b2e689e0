/*
 * First page of the membership-management flow. It shows a title picked from the global
 * membershipManageType and offers two choices: keep the plan, which closes the activity, or end
 * it, which moves on to the email-input screen. The open event is logged in doCreateView and the
 * close event in onDestroy, both through the host's logMembershipEvent. When the host is not a
 * MembershipManageActivity, logging is skipped but finishing and navigation still happen.
 */
package com.zaldanor.android.picturexx.settings.fragment.managemembership

import android.os.Bundle

import com.zaldanor.android.core.ext.navigate
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.settings.MembershipManageActivity
import com.zaldanor.android.picturexx.settings.R
import com.zaldanor.android.picturexx.settings.databinding.FragmentMembershipManagePrivilegePageBinding
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.mirivex.generatedAPI.api.enums.ManagerSubscriptionPageType

class MembershipManagePrivilegeFragment : BaseFragment<FragmentMembershipManagePrivilegePageBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_membership_manage_privilege_page
    }

    private var parentActivity: MembershipManageActivity? = null

    override fun doCreateView(savedInstanceState: Bundle?) {
        parentActivity = activity as? MembershipManageActivity
        parentActivity?.logMembershipEvent("manage_membership_page")
        initToolbar()
        initView()
        initListener()
    }

    /**
     * The back arrow finishes the whole activity rather than popping this fragment.
     */
    private fun initToolbar() {
        val toolbar = binding.naviBar.toolbar
        toolbar.title = ResUtils.getString(R.string.vip_customer_service_title)
        toolbar.setNavigationIcon(R.drawable.arrow_back_black)
        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }

    private fun initView() {
        LogUtils.d("Manager Subscription Page Type:", AppViewModel.membershipManageType)
        // PAGE1 and NONE share the trial title, and PAGE2 gets the other title. Any other value
        // leaves the title text from the layout unchanged.
        when (AppViewModel.membershipManageType) {
            ManagerSubscriptionPageType.PAGE1, ManagerSubscriptionPageType.NONE -> {
                binding.tvPrivilegeTitle.setText(R.string.text_manage_membership_trial_title)
            }

            ManagerSubscriptionPageType.PAGE2 -> {
                binding.tvPrivilegeTitle.setText(R.string.text_manage_membership_no_title)
            }

            else -> {}
        }
    }

    private fun initListener() {
        // The event is logged before finishing, while the host is still available.
        binding.tvKeepPlanBtn.setSingleClickListener() {
            parentActivity?.logMembershipEvent("keep_my_plan")
            activity?.finish()
        }
        binding.tvEndPlanBtn.setSingleClickListener() {
            parentActivity?.logMembershipEvent("end_my_plan")
            // Navigation uses the action id, so the destination and its transition are set by the
            // navigation graph.
            navigate(
                R.id.action_membership_manage_privilege_to_email_input,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        parentActivity?.logMembershipEvent("manage_membership_page_close")
    }
}
