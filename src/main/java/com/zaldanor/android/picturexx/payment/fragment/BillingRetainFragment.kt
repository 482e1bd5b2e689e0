/*
 * Shows a retention screen inside the billing flow with three actions: restore, close, and
 * continue to purchase. Each action is logged through the host BillingActivity. doCreateView casts
 * the host, fetches the BillingViewModel, tags the page name and logs the open event. It then
 * builds the view and wires the listeners, so vm is set before any click can read it. If the host
 * is not a BillingActivity, parentActivity stays null and every log, restore and purchase call is
 * skipped.
 */
package com.zaldanor.android.picturexx.payment.fragment

import android.os.Bundle
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.payment.BillingActivity
import com.zaldanor.android.picturexx.payment.R
import com.zaldanor.android.picturexx.payment.billing.BillingViewModel
import com.zaldanor.android.picturexx.payment.databinding.FragmentBillingRetainBinding
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.PolicyViewUtil

class BillingRetainFragment : BaseFragment<FragmentBillingRetainBinding>() {

    override fun getLayoutId() = R.layout.fragment_billing_retain

    private var parentActivity: BillingActivity? = null

    /**
     * Assigned in doCreateView before initListener runs, because the continue click reads
     * vm.productType.
     */
    private lateinit var vm: BillingViewModel

    override fun doCreateView(savedInstanceState: Bundle?) {
        parentActivity = activity as? BillingActivity
        vm = getSharedViewModel(BillingViewModel::class.java)
        vm.currentPageName = "vip_detain_page"
        parentActivity?.logBillingEvent("vip_detain_pop_open")
        initView()
        initListener()
    }

    private fun initView() {
        // Position the policy text once the layout has been measured
        view!!.findViewById<ConstraintLayout>(R.id.cl).post {
            PolicyViewUtil.setPolicyPosition(
                view!!.findViewById<TextView>(R.id.tv_svc_pvc),
                view!!.findViewById<ScrollView>(R.id.sv_billing_retain)
            )
        }

        // The style is applied right away, while positioning waits for the posted runnable, so
        // positioning runs on text that already carries this style.
        PolicyViewUtil.setPrivacyStyleLong(binding.tvSvcPvc, R.string.vip_bottom_tip_content_google)
    }

    private fun initListener() {
        // The value 600 is passed to the single-click helper here, whereas the continue button
        // uses its default. The event is logged before the restore dialog is shown.
        view!!.findViewById<TextView>(R.id.tv_restore).setSingleClickListener(600) {
            parentActivity?.logBillingEvent("vip_detain_restore")
            parentActivity?.showRestoreDialog()
        }
        view!!.findViewById<TextView>(R.id.iv_close).setOnClickListener {
            finish()
        }

        // vm.productType is read when the button is clicked, not when the listener is set, so the
        // type current at that moment is purchased.
        view!!.findViewById<Button>(R.id.tv_retain_continue).setSingleClickListener {
            parentActivity?.logBillingEvent("vip_detain_continue")
            parentActivity?.startPurchase(vm.productType)
        }
    }

    /**
     * The close event is logged here rather than in the close button's handler, so it also fires
     * when the fragment goes away by any other route.
     */
    override fun onDestroy() {
        super.onDestroy()
        parentActivity?.logBillingEvent("vip_detain_pop_close")
    }
}
