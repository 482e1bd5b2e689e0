/*
 * Runs the subscription purchase and restore flow for one screen. On create it builds a billing
 * agent for the subscription SKUs, reads the launch extras and registers observers on the view
 * model. The agent reports back through the listener callbacks, which parse server data, update
 * the shared user and VIP state, and show toasts or dialogs. A restore for a different account
 * starts a relogin chain through the view model's observables: login, then VIP info, then client
 * config. Every success path ends in onSuccess, which logs an event, may open the premium page and
 * finishes the activity.
 */
package com.zaldanor.android.picturexx.payment

import agent.MyBillingAgent
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.NavOptions
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.component.generatedAPI.kotlinAPI.ErrorCodes
import com.component.generatedAPI.kotlinAPI.user.GetConfigMessage
import com.component.generatedAPI.kotlinAPI.user.LoginOrCreateMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User
import com.component.generatedAPI.kotlinAPI.vip.GetVipCardMessage
import com.component.generatedAPI.kotlinAPI.vip.RestoreResult
import com.component.generatedAPI.kotlinAPI.vip.VerifyResult
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.fileupload.InitFileUploadRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.payment.billing.BillingViewModel
import com.zaldanor.android.picturexx.payment.billing.ProductType
import com.zaldanor.android.picturexx.payment.fragment.PremiumFragment
import com.zaldanor.android.picturexx.payment.util.BillingUtil
import com.zaldanor.android.ui.base.FragmentHelper
import com.zaldanor.base.activity.CommonActivity
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.data.events.OpenCoreActivityEvent
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import com.google.android.gms.common.util.Base64Utils
import com.purchase.generatedAPI.kotlinAPI.enums.RestorePolicy
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Implements the agent's listener, so the agent created in doCreateView delivers query, purchase,
 * error and restore results to the overrides below.
 */
class BillingActivity : CommonActivity(), MyBillingAgent.MyBillingAgentListener {

    companion object {



        private val TAG = BillingActivity::class.java.simpleName

        private const val EXTRA_BILLING_PAGE = "extra_billing_page"
        private const val EXTRA_FROM = "extra_from"
        private const val EXTRA_SHOW_PREMIUM_PAGE = "extra_show_premium"
        private const val EXTRA_REQUEST_CODE = "extra_request_code"


        /**
         * Does nothing when activity is null. The page defaults to "TurningPage_A" and the premium
         * page is shown unless false is passed.
         */
        fun start(activity: Activity?, from: String?, page: String? = "TurningPage_A", requestCode: Int? = null , showPremiumPage: Boolean? = true) {
            activity?.let {
                it.startActivity(getBillingIntent(it, from, page, requestCode , showPremiumPage))
            }
        }

        /**
         * Packs the four values under the keys that doCreateView reads back. Callers that want a
         * result can use this intent directly instead of start.
         */
        fun getBillingIntent(activity: Activity, from: String?, page:String? = "TurningPage_A", requestCode: Int? , showPremiumPage: Boolean? = true): Intent {
            val intent = Intent(activity, BillingActivity::class.java)
            intent.putExtra(EXTRA_FROM, from)
            intent.putExtra(EXTRA_BILLING_PAGE, page)
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode)
            intent.putExtra(EXTRA_SHOW_PREMIUM_PAGE, showPremiumPage)
            return intent
        }
    }

    /**
     * Set in doCreateView. startPurchase, restore and onDestroy dereference it with !!, so they
     * rely on doCreateView having run first.
     */
    private var billingAgent: MyBillingAgent? = null

    // made on first use: the billing fragments ask for it while the layout inflates
    val vm: BillingViewModel by lazy { getViewModel(BillingViewModel::class.java) }

    private var querySKUStartTime = 0L

    /**
     * Replaced by the launch extra in doCreateView. Only "TurningPage_B_Wallpaper" changes which
     * fragment is shown.
     */
    private var page = "TurningPage_A"

    /**
     * Sent as "from" with every analytics event through logBillingEvent.
     */
    private var from = ""

    /**
     * Checked in onDestroy. The value 20 triggers an event when the user is still not VIP.
     */
    private var requestCode : Int? = null

    /**
     * When false, onSuccess finishes without opening PremiumFragment.
     */
    private var showPremiumPage = true


    override fun getLayoutId(): Int {
        return R.layout.activity_billing
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // Counts how many times this screen has been created, stored across launches. A first
        // visit stores 1.
        val count : Int = PersistData.get("key_billing_page_count", 0)
        PersistData.set("key_billing_page_count", count+1)
        // The spinner stays up until myBillingSetupFinished hides it, on success or failure.
        showProgress()
        billingAgent = MyBillingAgent(this,
            BillingClient.SkuType.SUBS, BillingUtil.getSkus() , this)
        logBillingEvent("vip_start_query")
        // Missing string extras fall back to the same defaults the fields start with.
        page = intent.getStringExtra(EXTRA_BILLING_PAGE)?: "TurningPage_A"
        from = intent.getStringExtra(EXTRA_FROM)?: ""
        // When no int is found, Integer.MIN_VALUE is used. It never equals 20, so onDestroy posts
        // nothing.
        requestCode = intent.getIntExtra(EXTRA_REQUEST_CODE, Integer.MIN_VALUE)
        showPremiumPage = intent.getBooleanExtra(EXTRA_SHOW_PREMIUM_PAGE,true)

        // Any other page value leaves the nav host showing what it inflated.
        when (page) {
            "TurningPage_B_Wallpaper" -> {
                // Popping up to billing_a_fragment inclusively removes it from the back stack, so
                // Back from page B does not return to page A.
                val navOptions: NavOptions =
                    NavOptions.Builder().setPopUpTo(R.id.billing_a_fragment, true)
                        .build()
                findNavController(R.id.billing_nav_host_fragment).navigate(
                    R.id.billing_b_fragment,
                    null,
                    navOptions
                )
            }
        }
        // Observers are tied to this activity's lifecycle, so responses that arrive after
        // destruction are not handled.
        addSubscriptions()
    }



    /**
     * [MediatorLiveData] to react to different API responses.
     *
     *
     * Can be used to listen different responses and to show error messages.
     */
    private fun addSubscriptions() {
        // This is the relogin chain after a restore: login, then getVipInfo, then getClientConfig,
        // then the restore ends as a success. Each step starts the next only on success. Any failure
        // hides the progress indicator.
        vm.getObservable(LoginOrCreateMessage::class.java)
            .observe(this, Observer { resource: Resource<LoginOrCreateMessage> ->
                ResponseUtil.handleResult(
                    resource,
                    object : DefaultResponseHandler<LoginOrCreateMessage?>() {
                        override fun success(data: LoginOrCreateMessage?) {
                            super.success(data)
                            LogUtils.d(LoginOrCreateMessage::class.java.simpleName + " Requested Successfully!")
                            data?.apply {
                                    val user = data.user
                                    val accessToken = data.accessToken
                                    val additionalData = data.userAdditionalData
                                    // The new user and token are stored before the VIP info
                                    // request, which is the next step of the chain.
                                    AppViewModel.instance.updateUserAndToken(
                                        user,
                                        accessToken,
                                        additionalData
                                    )
                                    InitFileUploadRequest().post()
                                vm.getVipInfo()
                            }
                        }

                        override fun error(e: Throwable?) {
                            super.error(e)
                            LogUtils.e(
                                LoginOrCreateMessage::class.java.simpleName + " Requested Failed!",
                                e?.message
                            )
                            hideProgress()
                        }
                    })
            })

        vm.getObservable(GetVipCardMessage::class.java)
            .observe(this, Observer { resource: Resource<GetVipCardMessage> ->
                ResponseUtil.handleResult(
                    resource,
                    object : DefaultResponseHandler<GetVipCardMessage?>() {
                        override fun success(data: GetVipCardMessage?) {
                            super.success(data)
                            LogUtils.d(GetVipCardMessage::class.java.simpleName + " Requested Successfully!")
                            data?.apply {
                                    val vipInfo = data.vipInfo
                                    AppViewModel.instance.updateUserVipInfo(vipInfo)
                                    vm.getClientConfig()
                            }
                        }

                        override fun error(e: Throwable?) {
                            super.error(e)
                            LogUtils.e(
                                GetVipCardMessage::class.java.simpleName + " Requested Failed!",
                                e?.message
                            )
                            hideProgress()
                        }
                    })
            })
        vm!!.getObservable(GetConfigMessage::class.java).observe(this, Observer { resource: Resource<GetConfigMessage> ->
            ResponseUtil.handleResult(
                resource,
                object : DefaultResponseHandler<GetConfigMessage?>() {
                    override fun success(data: GetConfigMessage?) {
                        super.success(data)
                        LogUtils.d(GetConfigMessage::class.java.simpleName + " Requested Successfully!")
                        // Reaching the config step means the relogin after a restore completed, so
                        // this counts as a restore success.
                        onSuccess(true)
                    }

                    override fun error(e: Throwable?) {
                        super.error(e)
                        LogUtils.e(
                            GetConfigMessage::class.java.simpleName + " Requested Failed!",
                            e?.message
                        )
                        hideProgress()
                    }
                })
        })

    }


    override fun myBillingSetupFinished(
        success: Boolean,
        billingResult: BillingResult?,
        skuDetailsList: List<SkuDetails>?
    ) {
        super.myBillingSetupFinished(success, billingResult, skuDetailsList)
        hideProgress()
        if (success) {
            logBillingEvent("vip_query_success")
            // An empty or null list leaves skuDetailsList untouched, so startPurchase later finds
            // no details and returns without action.
            if (skuDetailsList.isNullOrEmpty()) {
                LogUtils.e(TAG, "onSkuDetailsResponse empty SkuDetails.")
            } else {
                vm.skuDetailsList.setValue(skuDetailsList)
            }
        } else {
            logBillingEvent("vip_query_failure")
            LogUtils.e(TAG, "Unsuccessful query for type: " + BillingClient.SkuType.SUBS)
            // A failed query shows a connection toast but leaves the screen open.
            ToastUtils.showLong(R.string.text_no_connection)
        }

    }

    override fun myPurchaseSuccess(
        purchase: Purchase?,
        restore: Boolean,
        status: Status?,
        appData: String?
    ) {
        super.myPurchaseSuccess(purchase, restore, status, appData)
        hideProgress()
        // For a success status, appData is Base64 JSON. Only a "response" object is parsed into
        // VerifyResult. Without one, the screen stays open with no message.
        if (status === Status.SUCCESS) {
            appData?.apply {
                val decodeString = String(Base64Utils.decode(this))
                try {

                    var jsonObject = JSONObject(decodeString)
                    if (jsonObject?.has("response") == true) {
                        val responseObject = jsonObject.optJSONObject("response")
                        responseObject?.apply {
                            val result = VerifyResult(this)
                            AppViewModel.instance.updateUserVipInfo(result.vipInfo)
                            LogUtils.d(TAG, "verifyPurchase success.")
                            onSuccess(false)
                        }
                    }
                }catch (e:java.lang.Exception){
                    if (AppContext.isDebugMode()){
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }

            }
        } else {
            // Any non-success status still ends the screen as a purchase success. onSuccess calls
            // finish, but the pending VIP update on the next line still runs.
            onSuccess(false)
            AppViewModel.instance.updateUserPendingVipInfo()
        }
    }

    override fun myPurchaseError(errorCode: Int, message: String?, restore: Boolean) {
        super.myPurchaseError(errorCode, message, restore)
        LogUtils.e(message)
        hideProgress()
        // A cancel logs no failure event and shows no toast. The view model is told only when a
        // free trial is offered.
        if (errorCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            LogUtils.d("User has cancelled payment")

            if (vm.freeTrialEnabled.value == true) {
                vm!!.billingCancelled.setValue(true)
            }
        } else {
            // The restore flag picks both the analytics event and the toast text.
            if (restore) {
                logBillingEvent("vip_restore_failure")
                ToastUtils.showShort(R.string.text_retore_empty)
            } else {
                logBillingEvent("vip_buy_failure")
                ToastUtils.showShort(R.string.text_failed)
            }

        }
    }

    override fun myRestoreOrderSuccess(
        purchase: Purchase?,
        restore: Boolean,
        status: Status?,
        appData: String?,
        restorePolicy: RestorePolicy?
    ) {
        super.myRestoreOrderSuccess(purchase, restore, status, appData, restorePolicy)
        hideProgress()
        // A null appData or non-success status ends with only the spinner hidden, and no message
        // is shown.
        if (status === Status.SUCCESS && appData != null) {
            val decodeString = String(Base64Utils.decode(appData))
            // the decoded data carries the login secret, so only its size is logged
            LogUtils.d("appData decoded, length: ${decodeString.length}")
            try {
                var jsonObject = JSONObject(decodeString)
                // getInt throws when "result" is missing or not a number. The catch below absorbs
                // that.
                val result = jsonObject.getInt("result")
                if (result == ErrorCodes.SUCCESS.value) {
                    if (jsonObject.has("response")) {
                        val responseObject: JSONObject? = jsonObject.optJSONObject("response")
                        if (responseObject != null) {
                            val restoreResult =
                                RestoreResult(responseObject)
                            val user: User? = AppViewModel.instance.user.value
                            // No signed-in user, or a restored VIP record owned by another user
                            // id, means the purchase belongs to a different account. The app logs
                            // into that account through the view model, and the observer chain in
                            // addSubscriptions takes over.
                            if (user == null || user.userId != restoreResult.vipInfo
                                    .userId
                            ) {
                                //do relogin
                                val loginSecret = restoreResult.loginSecret
                                // Without a login secret no relogin starts. The spinner is already
                                // hidden, so the screen simply stays open.
                                loginSecret?.let {
                                    vm.loginWithRestore(restoreResult.vipInfo.userId.toString(), it)
                                }
                            } else {
                                // Same user: the VIP info is applied directly and the restore
                                // finishes at once.
                                AppViewModel.instance.updateUserVipInfo(restoreResult.vipInfo)
                                onSuccess(true)
                            }
                        }
                    } else {
                        LogUtils.e("appData eer")
                    }
                } else if (result == ErrorCodes.TRANSACTION_BELONG_TO_OTHER_USER.value) {
                    // The purchase is tied to another user. Confirming runs restore again with the
                    // default policy, and Cancel just closes the dialog.
                    AlertDialog.Builder(this)
                        .setMessage(R.string.restore_text_membership_desc)
                        .setNegativeButton(
                            R.string.text_cancel
                        ) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(
                            R.string.text_confirm
                        ) { dialog: DialogInterface, _: Int ->
                            restore()
                            dialog.dismiss()
                        }
                        .show()
                } else {

                    ToastUtils.showShort(R.string.text_failed)
                    LogUtils.e("appData eer")
                }
            }catch (e:java.lang.Exception){
                if (AppContext.isDebugMode()){
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }



        }
    }

    fun startPurchase(productType: ProductType) {
        // Each guard in this method returns before showing progress, so a missing mapping,
        // unloaded SKU details or no signed-in user leaves the screen unchanged.
        if (productType == ProductType.None) {
            return
        }

        val vipInfo = AppViewModel.instance.vipInfo.value
        val userSku = vipInfo?.sku

        // The SKU must be present both in the static map and in the details returned by the query
        // in myBillingSetupFinished.
        val ski: String = BillingUtil.productTypeSkuMap[productType] ?: return
        val skuDetails: SkuDetails? = vm.skuDetailsList.value?.find {
            it.sku == ski
        }
        if (skuDetails == null) {
            return
        }

        val userId = AppViewModel.instance.user.value?.userId ?: return

        showProgress()
        // The current subscription SKU is passed along with the new details, and the user id goes
        // in as a string. Results return through myPurchaseSuccess or myPurchaseError.
        billingAgent!!.purchase(this, skuDetails, userSku, 2, userId.toString())
    }

    fun showRestoreDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.restore_text_tip)
            .setPositiveButton(
                R.string.text_confirm
            ) { dialog: DialogInterface, which: Int ->
                restore()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.text_cancel) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Shows progress, marks the view model as restoring and asks the agent to restore. Results
     * arrive in myRestoreOrderSuccess or myPurchaseError.
     */
    fun restore(restorePolicy: RestorePolicy = RestorePolicy.Default) {
        showProgress()
        vm.restore = true
        billingAgent!!.restore(restorePolicy)
    }

    override fun onDestroy() {
        // The agent is destroyed before the event check and before super.onDestroy.
        billingAgent!!.destroy()
        // Only a launch with request code 20 that ends without VIP posts OpenCoreActivityEvent.
        if (requestCode != null && requestCode == 20) {
            if (!AppViewModel.isVip()) {
                EventBus.getDefault().post(OpenCoreActivityEvent())
            }
        }
        super.onDestroy()
    }

    fun onSuccess(restore: Boolean) {
        // Read after the callers have stored new VIP info, so the event carries the SKU just
        // bought or restored.
        val sku = AppViewModel.instance.vipInfo.value?.sku
        if (restore) {
            logBillingEvent("vip_restore_success", bundleOf("type" to sku))
        } else {
            logBillingEvent("vip_buy_success",  bundleOf("type" to sku))
        }
        // finish runs whether or not the premium page was opened, so this screen never stays under
        // it.
        if (showPremiumPage) {
            FragmentHelper.open(PremiumFragment::class.java).launch(this)
        }
        finish()
    }

    fun logBillingEvent(event: String, args: Bundle? = null){
        // Every event carries "from" and the view model's current page name. putAll runs
        // afterwards, so same-named keys in args replace them.
        val extra = bundleOf("from" to from,"source" to vm.currentPageName)
        args?.let {
            extra.putAll(it)
        }
        logEvent(event, extra)
    }
}
