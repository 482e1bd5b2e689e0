/*
 * Implements the billing Callback by logging init results and turning purchase outcomes into calls
 * on the per-purchase OnInAppPurchaseResult. A successful purchase stamps the current time under
 * the product's name in the growsPriceLabel JSON. That JSON is written into AppViewModel's
 * additionalData and then uploaded through UserRepository. The listener hears success or failure
 * only when the upload's LiveData, observed on the given lifecycle owner, reports SUCCESS or
 * ERROR.
 */
package com.zaldanor.android.picturexx.payment.billingUI

import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.zaldanor.android.picturexx.ProductType
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils
import org.json.JSONObject

class InAppPurchaseCallback(private val lifecycleOwner: LifecycleOwner) : InAppBillingGuideClient.Callback {

    override fun onInitSuccess(inAppBillingPay: InAppBillingGuideClient) {
        LogUtils.e("In-App client inited Successfully.")
    }

    override fun onInitFailed() {
        LogUtils.e("Fail to init In-App client.")
    }

    override fun purchaseFinish(productType: ProductType, success: Boolean, onInAppPurchaseResult: InAppBillingGuideClient.OnInAppPurchaseResult?) {
        if (success) {
            val currentData = AppViewModel.getInstance().additionalData
            val additionalData = currentData?.growsPriceLabel ?: ""
            val nowMillis = System.currentTimeMillis()
            // Missing or unparseable stored text falls into the catch, which starts a fresh object
            // and drops whatever was stored.
            val priceLabelJson = try {
                JSONObject(additionalData)
            } catch (t: Throwable) {
                JSONObject()
            }.apply { put(productType.name, nowMillis) }
            // If additionalData is null, apply changes nothing and null is assigned back, but the
            // upload below still sends the JSON.
            val updatedData = (AppViewModel.getInstance().additionalData).apply {
                this?.growsPriceLabel = priceLabelJson.toString()
            }
            AppViewModel.getInstance().additionalData = updatedData
            UserRepository.getInstance().updateUserAdditionalDataMethod(false, priceLabelJson.toString())
                .observe(lifecycleOwner) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            LogUtils.e("Update User Additional Data Successfully.")
                            onInAppPurchaseResult?.onSuccess()
                        }
                        Status.ERROR -> {
                            LogUtils.e("Fail to update User Additional Data")
                            onInAppPurchaseResult?.onFailure()
                        }
                        else -> {
                        }
                    }
                }
        } else {
            LogUtils.e("Fail to purchase In-App skip-ad package")
            onInAppPurchaseResult?.onFailure()
        }
    }

    override fun purchaseFail(errorCode: Int, productType: ProductType, onInAppPurchaseResult: InAppBillingGuideClient.OnInAppPurchaseResult?) {
        when (errorCode) {
            // Only a user cancel maps to onCancel. The -1 from startPurchase and every other code
            // map to onFailure.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                onInAppPurchaseResult?.onCancel()
            }
            else -> {
                onInAppPurchaseResult?.onFailure()
            }
        }
    }
}
