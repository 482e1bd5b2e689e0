/*
 * Drives another paywall variant on the same shared BillingViewModel and BillingActivity calls as
 * BillingAFragment, but shows the price inside the trial title instead of a then-price line. Setup
 * checks the switch and sets the free-trial flag to true before any listener is attached.
 * Observers then fill the title from the Year19_7DT product details and switch between the trial
 * views and the plain price as the flag changes. Buy, restore, switch and close actions log an
 * event and hand off to the host activity.
 */
package com.zaldanor.android.picturexx.payment.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.payment.BillingActivity
import com.zaldanor.android.picturexx.payment.R
import com.zaldanor.android.picturexx.payment.billing.BillingViewModel
import com.zaldanor.android.picturexx.payment.billing.ProductType
import com.zaldanor.android.picturexx.payment.databinding.FragmentBillingBBinding
import com.zaldanor.android.picturexx.payment.util.BillingUtil
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.PolicyViewUtil
import com.zaldanor.utils.app.ResUtils

class BillingBFragment : BaseFragment<FragmentBillingBBinding>() {

    /**
     * Null when the host is not a BillingActivity, and all calls go through ?. so they are then
     * skipped.
     */
    private var parentActivity: BillingActivity? = null
    private lateinit var vm: BillingViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_billing_b
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        parentActivity = activity as? BillingActivity
        vm = getSharedViewModel(BillingViewModel::class.java)
        vm.currentPageName = "vip_b_page"
        parentActivity?.logBillingEvent("vip_open")
        initView()
        initData()
        // initView and initData both run before initListener, so checking the switch and setting
        // the flag log no vip_switch event.
        initListener()
        addSubscription()
    }

    private fun initData() {
        vm.freeTrialEnabled.value = true
    }

    private fun initView() {
        requireView().findViewById<SwitchCompat>(R.id.v_checked).isChecked = true

        PolicyViewUtil.setPrivacyStyleLong(binding.tvSvcPvc, R.string.vip_bottom_tip_content_google)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // post runs the positioning once the scroll view's queued work is done, not after a fixed
        // delay as on the A page.
        requireView().findViewById<ScrollView>(R.id.sv_billing_b).post {
            PolicyViewUtil.setPolicyPosition(
                requireView().findViewById(R.id.tv_svc_pvc),
                requireView().findViewById(R.id.sv_billing_b)
            )
        }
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

    private fun addSubscription() {
        // Always looks up the Year19_7DT product, whatever vm.productType holds, and with no match
        // the title keeps its current text.
        vm.skuDetailsList.observe(this, { skuList ->
            skuList.firstOrNull {
                it.sku == BillingUtil.productTypeSkuMap[ProductType.Year19_7DT]
            }?.let {
                val priceText =
                    ResUtils.getString(R.string.vip_buy_money_text_subscribe_year, it.price)
                requireView().findViewById<TextView>(R.id.free_trial_title).text =
                    ResUtils.getString(R.string.vip_a_text_try_for_free_comma, priceText)
            }
        })

        vm.freeTrialEnabled.observe(this, { enabled ->
            val sku = BillingUtil.productTypeSkuMap[vm.productType]
            val skuDetails = vm.skuDetailsList.value?.firstOrNull { it.sku == sku }
            // The title text, title visibility and tv_price change only when matching details are
            // already loaded; otherwise they keep their current state while the views below still
            // toggle.
            skuDetails?.let {
                val priceText =
                    ResUtils.getString(R.string.vip_buy_money_text_subscribe_year, it.price)
                requireView().findViewById<TextView>(R.id.free_trial_title).text =
                    ResUtils.getString(R.string.vip_a_text_try_for_free_comma, priceText)
                // Only one of the title and tv_price is visible: enabled shows the title, disabled
                // shows tv_price with the just-price text.
                requireView().findViewById<TextView>(R.id.free_trial_title).visibility =
                    if (enabled) View.VISIBLE else View.GONE
                requireView().findViewById<TextView>(R.id.tv_price).visibility =
                    if (enabled) View.GONE else View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_price).text =
                    ResUtils.getString(R.string.vip_text_just_price, priceText)
            }
            requireView().findViewById<LinearLayout>(R.id.ll_trail_enabled)
                .setBackgroundResource(
                    if (enabled) R.drawable.shape_solid_theme33_stroke_theme_g_4 else R.drawable.shape_stroke_ff687a_g_4
                )
            // When enabled, tv_free_trial_enabled and tv_dont_like_dont_pay show and the button
            // reads start-free-trial; disabled shows tv_not_sure_yet and tv_enable_free_trial and
            // the button reads start-now.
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
