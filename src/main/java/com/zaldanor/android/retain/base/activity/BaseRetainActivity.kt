package com.zaldanor.android.retain.base.activity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.zaldanor.android.core.route.guide.GuideRestoreRequest
import com.zaldanor.android.ui.base.BaseActivity
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.data.events.OpenCoreActivityEvent
import org.greenrobot.eventbus.EventBus

/**
 * A retain page, shown when the user leaves a purchase page: it offers the plan [getCurrentSku] once
 * more. It is sold through the guide route requests, whose handler calls [changePrice] again once the
 * prices have come from Play.
 */
abstract class BaseRetainActivity : BaseActivity() {

    private val from: String get() = intent.getStringExtra(EXTRA_FROM) ?: ""
    private val pageType: String get() = intent.getStringExtra(EXTRA_PAGE_TYPE) ?: ""

    abstract override fun getLogPageName(): String

    override fun doCreateView(savedInstanceState: Bundle?) {
        track("open")
    }

    /**
     * Shows the plan's price; left as it is while not known.
     */
    open fun changePrice() {
    }

    fun getCurrentSku(): String = intent.getStringExtra(EXTRA_SKU) ?: ""

    fun restoreClick() {
        track("restore")
        GuideRestoreRequest().post()
    }

    fun closeClick() {
        track("close")
        finish()
    }

    fun trackContinue() {
        track("continue")
    }

    fun trackBackPressed() {
        track("back")
    }

    private fun track(action: String) {
        logEvent(getLogPageName() + "_" + action, bundleOf("from" to from, "type" to pageType, "sku" to getCurrentSku()))
    }

    override fun onDestroy() {
        // The retain page stands in for the page it follows: leaving the one opened at start
        // (request code 20) without VIP lets the app go on to the camera.
        if (intent.getIntExtra(EXTRA_REQUEST_CODE, -1) == 20 && !AppViewModel.isVip()) {
            EventBus.getDefault().post(OpenCoreActivityEvent())
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SKU = "arg_sku"
        const val EXTRA_FROM = "arg_page_from"
        const val EXTRA_PAGE_TYPE = "arg_page_type"
        const val EXTRA_REQUEST_CODE = "arg_request_code"
    }
}
