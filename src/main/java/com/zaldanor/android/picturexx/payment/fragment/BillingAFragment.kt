/*
 * Drives one variant of the subscription paywall using a BillingViewModel from getSharedViewModel
 * and callbacks on the host BillingActivity. Setup runs in a fixed order: the switch is checked
 * before listeners attach, then observers render the price text and the views that depend on the
 * free-trial flag. Buy, restore, switch and close actions log an event and hand off to the host
 * activity, and a cancelled purchase moves to the retain screen. The page logs vip_open when its
 * view is created and vip_close when it is destroyed.
 */
package com.zaldanor.android.picturexx.payment.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.navigate
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.payment.BillingActivity
import com.zaldanor.android.picturexx.payment.R
import com.zaldanor.android.picturexx.payment.billing.BillingViewModel
import com.zaldanor.android.picturexx.payment.databinding.FragmentBillingABinding
import com.zaldanor.android.picturexx.payment.util.BillingUtil
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.PolicyViewUtil
import com.zaldanor.utils.app.ResUtils

class BillingAFragment : BaseFragment<FragmentBillingABinding>() {

    /**
     * Null when the host is not a BillingActivity, and every use goes through ?. so logging,
     * purchase and restore are then skipped.
     */
    private var parentActivity: BillingActivity? = null
    private lateinit var vm: BillingViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_billing_a
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        parentActivity = activity as? BillingActivity
        vm = getSharedViewModel(BillingViewModel::class.java)
        vm.currentPageName = "vip_a_page"
        parentActivity?.logBillingEvent("vip_open")
        // initView runs before initListener, so checking the switch there logs no vip_switch
        // event, and addSubscription runs last so its observers read the flag already set to true.
        initView()
        initListener()
        initData()
        addSubscription()
    }

    private fun initData() {

    }

    private fun initView() {
        requireView().findViewById<SwitchCompat>(R.id.v_checked).isChecked = true
        // No checked-change listener exists yet, so the flag is set by hand to match the checked
        // switch.
        vm.freeTrialEnabled.value = true

        PolicyViewUtil.setPrivacyStyleLong(binding.tvSvcPvc, R.string.vip_bottom_tip_content_google)
    }

    private fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_start).setSingleClickListener {
            parentActivity?.logBillingEvent("vip_buy")
            parentActivity?.startPurchase(vm.productType)
        }
        requireView().findViewById<TextView>(R.id.tv_restore).setSingleClickListener {
            parentActivity?.logBillingEvent("vip_restore")
            parentActivity?.showRestoreDialog()
        }
        requireView().findViewById<TextView>(R.id.iv_close).setOnClickListener {
            finish()
        }
        requireView().findViewById<SwitchCompat>(R.id.v_checked)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                parentActivity?.logBillingEvent("vip_switch", bundleOf("status" to isChecked))
                vm.freeTrialEnabled.value = isChecked
            }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Positions the policy text against the scroll view sv_billing_a from a runnable posted on
        // the root layout cl with a fixed 1000 ms delay.
        requireView().findViewById<ConstraintLayout>(R.id.cl).postDelayed({
            PolicyViewUtil.setPolicyPosition(
                requireView().findViewById(R.id.tv_svc_pvc),
                requireView().findViewById(R.id.sv_billing_a)
            )
        }, 1000)
    }

    private fun addSubscription() {
        // Only a true value navigates to the retain screen, once: it is reset so that coming back
        // from the retain screen stays here. False leaves the page as is.
        vm.billingCancelled.observe(this, {
            if (it) {
                vm.billingCancelled.value = false
                navigate(R.id.action_billing_to_retain)
            }
        })
        vm.skuDetailsList.observe(this, { skuList ->
            skuList.firstOrNull { it.sku == BillingUtil.productTypeSkuMap[vm.productType] }?.let {
                val priceText =
                    ResUtils.getString(R.string.vip_buy_money_text_subscribe_year, it.price)
                // A null flag counts as disabled; the price is first put into the yearly template,
                // then wrapped in the then-price text when the trial is on or the just-price text
                // when it is off.
                if (vm.freeTrialEnabled.value == true) {
                    requireView().findViewById<TextView>(R.id.tv_price).text =
                        ResUtils.getString(R.string.vip_text_then_price, priceText)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_price).text =
                        ResUtils.getString(R.string.vip_text_just_price, priceText)
                }
            }
        })
        // Builds tv_price by the same rule as the skuDetailsList observer, so the text agrees
        // whichever fires last, and with no details loaded only the views below change.
        vm.freeTrialEnabled.observe(this, { enabled ->
            val sku = BillingUtil.productTypeSkuMap[vm.productType]
            val skuDetails = vm.skuDetailsList.value?.firstOrNull { it.sku == sku }
            skuDetails?.let {
                val priceText =
                    ResUtils.getString(R.string.vip_buy_money_text_subscribe_year, it.price)
                requireView().findViewById<TextView>(R.id.tv_price).text =
                    ResUtils.getString(
                        if (enabled) R.string.vip_text_then_price else R.string.vip_text_just_price,
                        priceText
                    )
            }
            // INVISIBLE rather than GONE keeps the title's space when the trial is off.
            requireView().findViewById<TextView>(R.id.free_trial_title).visibility =
                if (enabled) View.VISIBLE else View.INVISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_trail_enabled)
                .setBackgroundResource(
                    if (enabled) R.drawable.shape_solid_theme33_stroke_theme_g_4 else R.drawable.shape_stroke_ff687a_g_4
                )
            // When enabled, tv_free_trial_enabled and tv_dont_like_dont_pay show while
            // tv_not_sure_yet and tv_enable_free_trial are gone; disabled is the reverse, with the
            // stroke background and the start-now button text.
            requireView().findViewById<TextView>(R.id.tv_free_trial_enabled).visibility =
                if (enabled) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tv_not_sure_yet).visibility =
                if (enabled) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_dont_like_dont_pay).visibility =
                if (enabled) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tv_enable_free_trial).visibility =
                if (enabled) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_start)
                .setText(if (enabled) R.string.vip_text_start_free_trial else R.string.vip_text_start_now)
        }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the vip_open event logged in doCreateView.
        parentActivity?.logBillingEvent("vip_close")
    }
}
