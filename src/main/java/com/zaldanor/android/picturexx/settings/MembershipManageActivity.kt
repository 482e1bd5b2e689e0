/*
 * Hosts the membership-management screens and gives their fragments one logging call. That call
 * adds the launch origin and the active management page type to every event. start stores the
 * origin in a companion field rather than in the intent, so each later log call reads whatever
 * value was stored last.
 */
package com.zaldanor.android.picturexx.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf

import com.zaldanor.base.activity.CommonActivity
import com.zaldanor.base.viewmodel.AppViewModel
import com.mirivex.generatedAPI.api.enums.ManagerSubscriptionPageType

class MembershipManageActivity : CommonActivity() {
    companion object {
        var arg_from: String = ""
        fun start(context: Context?, from: String = "") {
            context ?: return
            arg_from = from
            val intent = Intent(context, MembershipManageActivity::class.java)
            // If an instance already sits in the task, the activities above it are cleared instead
            // of another instance being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_membership_manage
    }

    /**
     * The caller's bundle is merged last, so its "from" or "type" keys override the defaults. For
     * example, PAGE2 plus a bundle with type=x logs type=x. Page types other than PAGE1 and PAGE2
     * add no "type" key.
     */
    fun logMembershipEvent(event: String, bundle: Bundle? = null) {
        val params = bundleOf("from" to arg_from)
        if (AppViewModel.membershipManageType == ManagerSubscriptionPageType.PAGE1) {
            params.putString("type", "six")
        } else if (AppViewModel.membershipManageType == ManagerSubscriptionPageType.PAGE2) {
            params.putString("type", "seven")
        }
        bundle?.let { params.putAll(it) }
        logEvent(event, params)
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
    }
}
