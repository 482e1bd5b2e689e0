package agent

import android.app.Activity
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.purchase.generatedAPI.kotlinAPI.enums.RestorePolicy
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.network.ApiServer
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import org.json.JSONObject
import java.io.File

/**
 * Stands in for the maker's billing agent module (package agent), which the tree lacks.
 * Sells the subscriptions (or in-app products, by [skuType]) [skus] through Google Play billing and has
 * each purchase verified by the app server, which grants the VIP. Play answers: the setup with the
 * products' details, purchases, and the purchases owned for a restore. The server's answer reaches the
 * [listener] as appData, its JSON body in Base64.
 */
class MyBillingAgent(
    activity: Activity,
    private val skuType: String,
    private val skus: List<String>,
    private val listener: MyBillingAgentListener
) : PurchasesUpdatedListener {

    /**
     * The billing results. Each has an empty default, so a listener overrides only what it handles.
     */
    interface MyBillingAgentListener {
        /**
         * Play is connected (success) with [skuDetailsList] of the products, or is not available.
         */
        fun myBillingSetupFinished(success: Boolean, billingResult: BillingResult?, skuDetailsList: List<SkuDetails>?) {}

        /**
         * Play has taken the payment. [status] is SUCCESS when the server verified it (its answer in
         * [appData]), ERROR when the server did not, LOADING while Play has it pending.
         */
        fun myPurchaseSuccess(purchase: Purchase?, restore: Boolean, status: Status?, appData: String?) {}

        /**
         * Play gave no purchase: [errorCode] is a BillingResponseCode, e.g. USER_CANCELED, or
         * ITEM_NOT_OWNED when there is nothing to restore.
         */
        fun myPurchaseError(errorCode: Int, message: String?, restore: Boolean) {}

        /**
         * The server has answered a restore of [purchase] (its answer in [appData]).
         */
        fun myRestoreOrderSuccess(purchase: Purchase?, restore: Boolean, status: Status?, appData: String?, restorePolicy: RestorePolicy?) {}
    }

    private val billingClient: BillingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    listener.myBillingSetupFinished(false, billingResult, null)
                    return
                }
                val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build()
                billingClient.querySkuDetailsAsync(params) { result, list ->
                    listener.myBillingSetupFinished(result.responseCode == BillingClient.BillingResponseCode.OK, result, list)
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * Buys [skuDetails] for the user [userId]. A subscriber of another product [oldSku] has it
     * replaced, with [prorationMode] (a BillingFlowParams.ProrationMode).
     */
    fun purchase(activity: Activity, skuDetails: SkuDetails, oldSku: String?, prorationMode: Int, userId: String) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setObfuscatedAccountId(userId)
        if (oldSku == null || oldSku == skuDetails.sku) {
            launch(activity, params)
            return
        }
        billingClient.queryPurchasesAsync(skuType) { _, owned ->
            owned.firstOrNull { oldSku in it.skus }?.let {
                params.setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldSkuPurchaseToken(it.purchaseToken).setReplaceSkusProrationMode(prorationMode).build()
                )
            }
            launch(activity, params)
        }
    }

    private fun launch(activity: Activity, params: BillingFlowParams.Builder) {
        val result = billingClient.launchBillingFlow(activity, params.build())
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            listener.myPurchaseError(result.responseCode, result.debugMessage, false)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) {
            listener.myPurchaseError(billingResult.responseCode, billingResult.debugMessage, false)
            return
        }
        purchases.forEach { purchase ->
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                listener.myPurchaseSuccess(purchase, false, Status.LOADING, null)
                return@forEach
            }
            val params = mapOf("sku" to purchase.skus.firstOrNull(), "purchase_data" to purchase.originalJson, "signature" to purchase.signature)
            send(VerifyMessage(VERIFY_API, params)) { status, appData ->
                if (status == Status.SUCCESS) acknowledge(purchase)
                listener.myPurchaseSuccess(purchase, false, status, appData)
            }
        }
    }

    /**
     * Has the server restore the purchases that Play holds for this account.
     */
    fun restore(restorePolicy: RestorePolicy) {
        billingClient.queryPurchasesAsync(skuType) { result, owned ->
            val purchases = owned.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases.isEmpty()) {
                val code = if (result.responseCode == BillingClient.BillingResponseCode.OK) BillingClient.BillingResponseCode.ITEM_NOT_OWNED else result.responseCode
                listener.myPurchaseError(code, result.debugMessage, true)
                return@queryPurchasesAsync
            }
            val list = purchases.map { mapOf("purchase_data" to it.originalJson, "signature" to it.signature) }
            send(VerifyMessage(RESTORE_API, mapOf("purchases" to list, "restore_policy" to restorePolicy.value))) { status, appData ->
                listener.myRestoreOrderSuccess(purchases.first(), true, status, appData, restorePolicy)
            }
        }
    }

    private fun acknowledge(purchase: Purchase) {
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) {}
        }
    }

    private fun send(message: VerifyMessage, done: (Status, String?) -> Unit) {
        val result: LiveData<Resource<VerifyMessage>> =
            ApiServer.Builder().host(AppContext.getConfig("APP_SERVER_HOST")).build().sendMessage(message)
        result.observeForever(object : Observer<Resource<VerifyMessage>> {
            override fun onChanged(resource: Resource<VerifyMessage>) {
                result.removeObserver(this)
                val body = resource.data?.body
                if (resource.status == Status.SUCCESS && body != null) {
                    done(Status.SUCCESS, Base64.encodeToString(body.toString().toByteArray(), Base64.NO_WRAP))
                } else {
                    done(Status.ERROR, null)
                }
            }
        })
    }

    fun destroy() {
        billingClient.endConnection()
    }

    /**
     * A purchase check on the app server; the answer is kept whole as [body].
     */
    private class VerifyMessage(private val api: String, private val params: Map<String, Any?>) : APIBase(), APIDefinition {
        var body: JSONObject? = null

        override fun api(): String = api
        override fun methods(): Array<String> = arrayOf("post")
        override fun getParams(): Map<String, Any?> = params
        override fun getFiles(): Map<String, File> = emptyMap()
        override fun updateWithJson(obj: JSONObject) {
            body = obj
        }

        override fun updateWithBinary(response: ByteArray) {}
        override fun requestEquals(other: Any?): Boolean = other is VerifyMessage && other.api == api && other.params == params
        override fun binaryResponse(): Boolean = false
        override fun forceHttps(): Boolean = true
        override fun mustAuth(): Boolean = true
        override fun needAuth(): Boolean = true
    }

    companion object {
        private const val VERIFY_API = "v3/vip/verify_purchase"
        private const val RESTORE_API = "v3/vip/restore_purchase"
    }
}
