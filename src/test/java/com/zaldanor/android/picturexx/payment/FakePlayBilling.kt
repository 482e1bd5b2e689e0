/*
 * Replaces Play billing in tests. When installed as a Robolectric shadow,
 * ShadowBillingClientBuilder captures the listener given to the builder and makes build return a
 * FakePlayBilling wrapped around it. The fake answers connection, product, acknowledge and
 * purchase queries with OK, posted to the main looper. It prices each product by the first PRICES
 * key its id contains. On launchBillingFlow it records a signed purchase in owned and reports it
 * to the captured listener. Consume, price-change and history calls throw
 * UnsupportedOperationException.
 */
package com.zaldanor.android.picturexx.payment

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test only: a Google Play that sells every product asked for and takes the payment at once; it signs
 * each purchase with the test's licence key ([PlayTestServer]). The app's real billing client is
 * built by the library's builder; [ShadowBillingClientBuilder] makes that builder give this one.
 */
class FakePlayBilling(private val listener: PurchasesUpdatedListener) : BillingClient() {

    /**
     * Callbacks are posted rather than called directly, so they run only when the test idles the
     * main looper.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Purchases made through this client. The query methods hand out copies of this list.
     */
    private val owned = ArrayList<Purchase>()

    private fun ok(): BillingResult = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

    override fun startConnection(listener: BillingClientStateListener) {
        main.post { listener.onBillingSetupFinished(ok()) }
    }

    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.map { sku ->
            val micros = PRICES.entries.first { sku.contains(it.key) }.value
            // The price text comes from micros using integer division. 59_990_000 / 10_000 = 5999,
            // then / 100.0 = 59.99, giving "$59.99". A whole amount such as 10_000_000 would show
            // as "$10.0".
            SkuDetails(JSONObject(mapOf("productId" to sku, "type" to params.skuType, "price" to "$" + micros / 10_000 / 100.0,
                "price_amount_micros" to micros, "price_currency_code" to "USD", "title" to sku, "description" to sku)).toString())
        }
        main.post { listener.onSkuDetailsResponse(ok(), details) }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // The SKU list is read by reflection from the first declared field of type ArrayList.
        // first throws if there is no such field, and the first SkuDetails in the list is the
        // product bought.
        val field = BillingFlowParams::class.java.declaredFields.first { it.type == ArrayList::class.java }.apply { isAccessible = true }
        val sku = (field.get(params) as List<*>).filterIsInstance<SkuDetails>().first().sku
        // The order id counts purchases in this client, starting at GPA.test-0. The token adds
        // nanoTime so repeated buys of one SKU differ, and acknowledged false leaves the
        // acknowledge step to the app.
        val data = JSONObject(mapOf("orderId" to "GPA.test-${owned.size}", "packageName" to activity.packageName, "productId" to sku,
            "purchaseTime" to System.currentTimeMillis(), "purchaseState" to 0, "purchaseToken" to "token-$sku-${System.nanoTime()}",
            "autoRenewing" to true, "acknowledged" to false)).toString()
        // The signature is made with PlayTestServer's private key over this exact JSON text. Any
        // change to data after signing would no longer match the signature.
        val purchase = Purchase(data, PlayTestServer.sign(data))
        owned.add(purchase)
        main.post { listener.onPurchasesUpdated(ok(), mutableListOf(purchase)) }
        // The flow returns OK at once, and the purchase reaches the listener only after the main
        // looper runs the posted update.
        return ok()
    }

    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        main.post { listener.onQueryPurchasesResponse(ok(), ArrayList(owned)) }
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post { listener.onAcknowledgePurchaseResponse(ok()) }
    }

    /**
     * Reports the client as ready and connected, and every feature as supported, whatever is
     * asked.
     */
    override fun endConnection() {}
    override fun isReady(): Boolean = true
    override fun getConnectionState(): Int = ConnectionState.CONNECTED
    override fun isFeatureSupported(feature: String): BillingResult = ok()
    /**
     * The synchronous query also returns a copy of the owned purchases with an OK result.
     */
    override fun queryPurchases(skuType: String): Purchase.PurchasesResult = Purchase.PurchasesResult(ok(), ArrayList(owned))
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) = throw UnsupportedOperationException()
    override fun launchPriceChangeConfirmationFlow(activity: Activity, params: PriceChangeFlowParams, listener: PriceChangeConfirmationListener) =
        throw UnsupportedOperationException()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = throw UnsupportedOperationException()

    companion object {
        // Prices in micros: 4_990_000 is 4.99 dollars.
        private val PRICES = linkedMapOf("week" to 4_990_000L, "month" to 9_990_000L, "yearly_7dt" to 59_990_000L, "yearly" to 39_990_000L)
    }
}

@Implements(BillingClient.Builder::class)
class ShadowBillingClientBuilder {
    /**
     * The builder this shadow stands in for. setListener returns it so chained builder calls keep
     * working.
     */
    @RealObject
    private lateinit var builder: BillingClient.Builder
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return builder
    }

    /**
     * If setListener was never called, the !! throws NullPointerException here.
     */
    @Implementation
    fun build(): BillingClient = FakePlayBilling(listener!!)
}
