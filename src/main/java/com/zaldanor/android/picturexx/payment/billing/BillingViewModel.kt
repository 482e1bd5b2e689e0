package com.zaldanor.android.picturexx.payment.billing

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.SkuDetails
import com.component.generatedAPI.kotlinAPI.user.GetConfigMessage
import com.component.generatedAPI.kotlinAPI.user.LoginOrCreateMessage
import com.component.generatedAPI.kotlinAPI.vip.GetVipCardMessage
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.storage.PersistKey
import com.zaldanor.base.viewmodel.BaseViewModel

/**
 * The billing page's state, shared by its fragments: the plans' details from Play, the free-trial
 * switch, whether the user cancelled a purchase, and the calls after a restore.
 */
class BillingViewModel : BaseViewModel() {

    val skuDetailsList = MutableLiveData<List<SkuDetails>>()
    val freeTrialEnabled = MutableLiveData<Boolean>()
    val billingCancelled = MutableLiveData<Boolean>()

    var productType = ProductType.Year19_7DT
    var currentPageName = ""
    var restore = false

    /**
     * Logs in the user [userId] that a restored purchase belongs to.
     */
    fun loginWithRestore(userId: String, loginSecret: String) {
        val deviceId: String = PersistData.get(PersistKey.KEY_DEVICE_ID, "")
        request(LoginOrCreateMessage::class.java, UserRepository.getInstance().loginOrCreateMethod(deviceId, userId, loginSecret))
    }

    fun getVipInfo() {
        request(GetVipCardMessage::class.java, UserRepository.getInstance().getVipInfoMethod())
    }

    fun getClientConfig() {
        request(GetConfigMessage::class.java, UserRepository.getInstance().getClientConfigMethod())
    }
}
