/*
 * Wraps a MyBillingAgent set up for one-time "inapp" products and relays its setup and purchase
 * events to a Callback. init must run first. It creates the agent with every SKU from
 * ProductType.productTypeSkuMap and registers this object as the listener. The setup-finished
 * event stores the returned SkuDetails, which startPurchase and the price and currency lookups
 * search by SKU. startPurchase records the chosen ProductType and result listener, and the later
 * success or error event passes them back to the Callback.
 */
package com.zaldanor.android.picturexx.payment.billingUI

import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.zaldanor.android.core.route.guide.IsJapaneseRequest
import com.zaldanor.android.picturexx.ProductType
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.billing.agent.MyBillingAgent
import com.zaldanor.network.model.Status
import java.math.BigDecimal

class InAppBillingGuideClient(private val activity: ComponentActivity) : MyBillingAgent.MyBillingAgentListener {

    private var billingAgent: MyBillingAgent? = null
    /**
     * Null until setup finishes. If setup delivers no list, every lookup below yields null and
     * startPurchase fails.
     */
    private var skuDetailsList: List<SkuDetails>? = null
    private var callback: Callback? = null
    /**
     * Each startPurchase call sets this, even one that then fails. While it is null, purchase
     * events reach no Callback.
     */
    private var productType: ProductType? = null
    private var onInAppPurchaseResult: OnInAppPurchaseResult? = null

    interface Callback {
        fun onInitSuccess(inAppBillingPay: InAppBillingGuideClient)
        fun onInitFailed()
        fun purchaseFinish(productType: ProductType, success: Boolean, onInAppPurchaseResult: OnInAppPurchaseResult?)
        fun purchaseFail(errorCode: Int, productType: ProductType, onInAppPurchaseResult: OnInAppPurchaseResult?)
    }

    interface OnInAppPurchaseResult {
        fun onSuccess()
        fun onFailure()
        fun onCancel()
    }

    fun init(callback: Callback) {
        this.callback = callback
        billingAgent = MyBillingAgent(
            activity,
            "inapp",
            ProductType.productTypeSkuMap.values.toList(),
            activity.lifecycle,
            this
        )
    }

    fun destroy() {
        billingAgent?.destroy()
    }

    fun startPurchase(paymentProductType: ProductType, onInAppPurchaseResult: OnInAppPurchaseResult?) {
        // A ProductType with no SKU mapping returns here without notifying the Callback.
        val productDetails = ProductType.productTypeSkuMap[paymentProductType]
            ?: return
        val productSkuDetails = skuDetailsList?.firstOrNull { it.sku == productDetails }
        val userData = AppViewModel.getInstance().user.value
        this.productType = paymentProductType
        // Code -1 is reported when SkuDetails are missing (setup unfinished or SKU not returned)
        // or when no user is loaded.
        if (productSkuDetails == null || userData == null) {
            callback?.let {
                it.purchaseFail(-1, paymentProductType, onInAppPurchaseResult)
            }
            return
        }
        // The listener is stored only on this path, so a failed attempt leaves the previous
        // listener in place.
        this.onInAppPurchaseResult = onInAppPurchaseResult
        billingAgent?.purchase(activity, productSkuDetails, null, 2, userData.userId.toString())
    }

    override fun myBillingSetupFinished(success: Boolean, billingResult: BillingResult?, skuDetailsList: List<SkuDetails>?) {
        // The list is stored before the callbacks fire, so onInitSuccess can already query prices.
        this.skuDetailsList = skuDetailsList
        if (success) {
            callback?.onInitSuccess(this)
        } else {
            callback?.onInitFailed()
        }
        super.myBillingSetupFinished(success, billingResult, skuDetailsList)
    }

    override fun myPurchaseSuccess(purchase: Purchase?, restore: Boolean, status: Status, appData: String?) {
        callback?.let {
            // Because let is inline, this return leaves myPurchaseSuccess itself, so a null
            // productType also skips the super call.
            it.purchaseFinish(productType ?: return, true, onInAppPurchaseResult)
        }
        super.myPurchaseSuccess(purchase, restore, status, appData)
    }

    override fun myPurchaseError(errorCode: Int, message: String?, restore: Boolean) {
        callback?.let {
            // Same non-local return as in myPurchaseSuccess: with no productType, neither the
            // Callback nor super runs.
            it.purchaseFail(errorCode, productType ?: return, onInAppPurchaseResult)
        }
        super.myPurchaseError(errorCode, message, restore)
    }

    override fun myGetSkuType(): String = "inapp"

    fun getCurrencyCodeBySku(paymentProductType: ProductType): String? {
        val productDetails = ProductType.productTypeSkuMap[paymentProductType]
        val productSkuDetails = skuDetailsList?.firstOrNull { it.sku == productDetails }
        return productSkuDetails?.priceCurrencyCode
    }

    fun getPriceBySku(paymentProductType: ProductType): String? {
        // The !! throws for an unmapped ProductType, whereas getCurrencyCodeBySku returns null.
        val productDetails = ProductType.productTypeSkuMap[paymentProductType]!!
        val productSkuDetails = skuDetailsList?.firstOrNull { it.sku == productDetails }
        return productSkuDetails?.let {
            formatPrice(it.priceAmountMicros)
        }
    }

    private fun formatPrice(priceAmountMicros: Long): String {
        // For example, 1,500,000,000 micros gives 1500.0, formatted as "1500" on the Japanese path
        // and as "1500.0" otherwise.
        val price = priceAmountMicros / 1000000.0
        return if (IsJapaneseRequest().toResult()) {
            BigDecimal.valueOf(price).stripTrailingZeros().toPlainString()
        } else {
            price.toString()
        }
    }

}
