package com.zaldanor.android.picturexx.payment.handler

import android.app.Activity
import android.content.Intent
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.picturexx.payment.BillingActivity
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.routers.UrlRouter
import com.zaldanor.data.abtest.AbTestUtil

/**
 * Opens the conversion page that [AbTestUtil.getConversionPageId] chooses, or [BillingActivity] where
 * it names no page of the app. With a request code the page is started for a result, which the
 * opening page receives when it closes.
 */
class OpenBillingActivityHandler : RouteHandler<String> {

    override fun getUrl(): String = UrlRouter.URL_OPEN_BILLING_ACTIVITY

    override fun post(request: RouteRequest<String>) {
        val openRequest = request as OpenBillingActivityRequest
        val activity = AppContext.peekContext() as? Activity ?: return
        val pageId = AbTestUtil.getConversionPageId().toString()
        val page = conversionPage(pageId)
        val intent = if (page != null) {
            // counted as BillingActivity counts itself: MainActivity opens the camera after the first one only
            PersistData.set("key_billing_page_count", PersistData.get("key_billing_page_count", 0) + 1)
            Intent(activity, page)
                .putExtra(BasePurchaseActivity.EXTRA_FROM, openRequest.from)
                .putExtra(BasePurchaseActivity.EXTRA_PAGE_ID, pageId)
                .putExtra(BasePurchaseActivity.EXTRA_REQUEST_CODE, openRequest.requestCode ?: -1)
        } else {
            BillingActivity.getBillingIntent(activity, openRequest.from, openRequest.pageType ?: "TurningPage_A", openRequest.requestCode)
        }
        if (openRequest.requestCode != null) {
            activity.startActivityForResult(intent, openRequest.requestCode)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * The page of [pageId], a memo followed by an index, as AbTestUtil maps the detain pages: the
     * index 1, 2, ... is the letter A, B, ... of a guide page (257581: Vip25758AActivity); a membership
     * memo keeps the number (165812: ManageMemberShip16581A2Activity). Null when the app has no such page.
     */
    private fun conversionPage(pageId: String): Class<*>? {
        if (pageId.length < 5) return null
        val memo = pageId.dropLast(1)
        val index = pageId.last()
        return listOf(
            "com.zaldanor.android.guide.memo$memo.activity.Vip$memo${index + 16}Activity",
            "com.zaldanor.android.membership.memo$memo.activity.ManageMemberShip${memo}A${index}Activity"
        ).firstNotNullOfOrNull {
            try {
                Class.forName(it)
            } catch (e: ClassNotFoundException) {
                null
            }
        }
    }
}
