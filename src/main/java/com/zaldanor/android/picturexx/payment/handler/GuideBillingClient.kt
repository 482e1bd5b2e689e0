package com.zaldanor.android.picturexx.payment.handler

import agent.MyBillingAgent
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.component.generatedAPI.kotlinAPI.ErrorCodes
import com.component.generatedAPI.kotlinAPI.vip.RestoreResult
import com.component.generatedAPI.kotlinAPI.vip.VerifyResult
import com.purchase.generatedAPI.kotlinAPI.enums.RestorePolicy
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.picturexx.payment.R
import com.zaldanor.android.picturexx.payment.fragment.PremiumFragment
import com.zaldanor.android.picturexx.payment.util.BillingUtil
import com.zaldanor.android.retain.base.activity.BaseRetainActivity
import com.zaldanor.android.ui.base.FragmentHelper
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.storage.PersistKey
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.network.model.Status
import com.zaldanor.utils.ui.ToastUtils
import org.json.JSONObject

/**
 * Sells the plans of the purchase guide, retain and membership pages through the same billing agent
 * as the billing page: one agent for the page in front, made when the page first asks for it and
 * ended with the page. A purchase or restore that the server confirms makes the user VIP, shows the
 * premium page and closes the page.
 */
class GuideBillingClient private constructor(private val activity: ComponentActivity) :
    MyBillingAgent.MyBillingAgentListener {

    private var skuDetailsList: List<SkuDetails> = emptyList()
    private val agent = MyBillingAgent(activity, BillingClient.SkuType.SUBS, BillingUtil.getSkus(), this)

    fun skuDetails(sku: String): SkuDetails? = skuDetailsList.firstOrNull { it.sku == sku }

    fun purchase(sku: String) {
        val skuDetails = skuDetails(sku)
        val userId = AppViewModel.getInstance().user.value?.userId
        if (skuDetails == null || userId == null) {
            ToastUtils.showShort(R.string.text_failed)
            return
        }
        agent.purchase(activity, skuDetails, AppViewModel.getInstance().vipInfo.value?.sku, 2, userId.toString())
    }

    fun restore() {
        agent.restore(RestorePolicy.Default)
    }

    override fun myBillingSetupFinished(success: Boolean, billingResult: BillingResult?, skuDetailsList: List<SkuDetails>?) {
        if (!skuDetailsList.isNullOrEmpty()) {
            this.skuDetailsList = skuDetailsList
            // after the page's own first look-up of the prices, which may be what made this client
            activity.window.decorView.post {
                (activity as? BasePurchaseActivity)?.changePrice()
                (activity as? BaseRetainActivity)?.changePrice()
            }
        }
    }

    override fun myPurchaseSuccess(purchase: Purchase?, restore: Boolean, status: Status?, appData: String?) {
        val response = appData?.let { decode(it).optJSONObject("response") }
        if (status == Status.SUCCESS && response != null) {
            AppViewModel.getInstance().updateUserVipInfo(VerifyResult(response).vipInfo)
        } else {
            // paid at Play but not confirmed by the server yet: the VIP card is read again
            AppViewModel.getInstance().updateUserPendingVipInfo()
        }
        showPremium()
    }

    override fun myPurchaseError(errorCode: Int, message: String?, restore: Boolean) {
        when {
            errorCode == BillingClient.BillingResponseCode.USER_CANCELED -> {}
            restore -> ToastUtils.showShort(R.string.text_retore_empty)
            else -> ToastUtils.showShort(R.string.text_failed)
        }
    }

    override fun myRestoreOrderSuccess(purchase: Purchase?, restore: Boolean, status: Status?, appData: String?, restorePolicy: RestorePolicy?) {
        val json = appData?.let { decode(it) }
        val response = json?.optJSONObject("response")
        if (status != Status.SUCCESS || json?.optInt("result") != ErrorCodes.SUCCESS.value || response == null) {
            ToastUtils.showShort(R.string.text_failed)
            return
        }
        val result = RestoreResult(response)
        val loginSecret = result.loginSecret
        if (result.vipInfo.userId == AppViewModel.getInstance().user.value?.userId || loginSecret == null) {
            AppViewModel.getInstance().updateUserVipInfo(result.vipInfo)
            showPremium()
            return
        }
        // the purchase belongs to another user of this account: that user is logged in again
        val deviceId: String = PersistData.get(PersistKey.KEY_DEVICE_ID, "")
        val login = UserRepository.getInstance().loginOrCreateMethod(deviceId, result.vipInfo.userId.toString(), loginSecret)
        login.observe(activity, Observer { resource ->
            val data = resource.data
            if (resource.status == Status.SUCCESS && data != null) {
                AppViewModel.getInstance().updateUserAndToken(data.user, data.accessToken, data.userAdditionalData)
                AppViewModel.getInstance().updateUserVipInfo(result.vipInfo)
                showPremium()
            } else if (resource.status == Status.ERROR) {
                ToastUtils.showShort(R.string.text_failed)
            }
        })
    }

    private fun decode(appData: String): JSONObject = JSONObject(String(android.util.Base64.decode(appData, android.util.Base64.DEFAULT)))

    private fun showPremium() {
        FragmentHelper.open(PremiumFragment::class.java).launch(activity)
        activity.finish()
    }

    companion object {
        private val clients = HashMap<Activity, GuideBillingClient>()

        /**
         * The client of the guide, retain or membership page in front; null when no such page is.
         */
        fun ofFrontPage(): GuideBillingClient? {
            val activity = (AppContext.peekContext() as? ComponentActivity)
                ?.takeIf { it is BasePurchaseActivity || it is BaseRetainActivity } ?: return null
            return clients.getOrPut(activity) {
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) clients.remove(activity)?.agent?.destroy()
                })
                GuideBillingClient(activity)
            }
        }
    }
}
