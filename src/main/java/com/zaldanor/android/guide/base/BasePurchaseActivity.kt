package com.zaldanor.android.guide.base

import androidx.core.os.bundleOf
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.ui.base.ThemedActivity
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.data.events.OpenCoreActivityEvent
import org.greenrobot.eventbus.EventBus

/**
 * A purchase guide page: its plans are sold through the guide route requests (prices, purchase,
 * restore), whose handler calls [changePrice] again once the prices have come from Play. The page
 * was opened for [EXTRA_FROM] as page [EXTRA_PAGE_ID], with the request code [EXTRA_REQUEST_CODE].
 */
abstract class BasePurchaseActivity : ThemedActivity() {

    private val from: String get() = intent.getStringExtra(EXTRA_FROM) ?: ""
    private val pageId: String get() = intent.getStringExtra(EXTRA_PAGE_ID) ?: ""
    private val requestCode: Int get() = intent.getIntExtra(EXTRA_REQUEST_CODE, -1)
    private var retainShown = false

    /**
     * Shows the plans' prices; those not known yet are left as they are.
     */
    abstract fun changePrice()

    /**
     * Whether leaving the page by Back shows the retain page.
     */
    open fun showBackPressedCloseRetain(): Boolean = false

    fun trackClose() {
        LogEventRequest("vip_close", bundleOf("from" to from, "source" to pageId)).post()
    }

    /**
     * Closes the page.
     */
    fun postUiCloseRequest() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (showBackPressedCloseRetain() && !AppViewModel.isVip()) {
            retainShown = true
            AbTestUtil.toConvertRetain(RETAIN_SKU, from, pageId, requestCode)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // As on the billing page: leaving the page opened at start (request code 20) without VIP lets
        // the app go on to the camera; a retain page shown on leaving does that in its place.
        if (requestCode == 20 && !retainShown && !AppViewModel.isVip()) {
            EventBus.getDefault().post(OpenCoreActivityEvent())
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_FROM = "arg_page_from"
        const val EXTRA_PAGE_ID = "arg_page_id"
        const val EXTRA_REQUEST_CODE = "arg_request_code"

        /**
         * The plan the retain page offers: the yearly one with the free trial.
         */
        private const val RETAIN_SKU = "mushroom_sub_yearly_7dt"
    }
}
