package com.zaldanor.android.picturexx.payment

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.guide.memo25758.activity.Vip25758AActivity
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 14: the start's OpenBillingActivityRequest opens the conversion page AbTestUtil chooses (or the
 * billing page); on the billing page, with Play billing that has no Play Store behind it, a purchase
 * attempt and a restore leave the user unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class BillingPageTest {

    @Before
    fun setUp() {
        AppServerStub.start()
        signIn("billing-page-test")
    }

    @Test
    fun startOpensTheChosenConversionPageForResultElseTheBillingPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(Vip25758AActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(20, opened.requestCode)

        // The setting is changed only around this post and is put back to 25758 in finally, so a
        // throwing post cannot leave 12345 behind for later tests.
        AppContext.setConfig("BUI_DEFAULT_MEMO", "12345")
        try {
            OpenBillingActivityRequest("home_go_premium", "TurningPage_A").post()
        } finally {
            AppContext.setConfig("BUI_DEFAULT_MEMO", "25758")
        }
        assertEquals(BillingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun billingPageShowsThePlanAndPurchaseOrRestoreWithoutPlayLeaveTheUserUnpaid() {
        val intent = BillingActivity.getBillingIntent(Robolectric.buildActivity(MainActivity::class.java).get(), "home_go_premium", "TurningPage_A", null)
        val billing = Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get()
        // Waits up to the default ten seconds for any toast, which the billing setup is expected
        // to produce as the no-connection message.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(billing.getString(R.string.text_no_connection), ShadowToast.getTextOfLatestToast())
        assertEquals(billing.getString(R.string.vip_text_start_free_trial), billing.findViewById<TextView>(R.id.tv_start).text.toString())
        assertEquals(View.VISIBLE, billing.findViewById<View>(R.id.free_trial_title).visibility)

        billing.findViewById<View>(R.id.tv_start).performClick()
        // A condition that is never true turns this into a plain 1000 ms run of the looper, giving
        // the purchase attempt time to settle before the checks.
        idleUntil(1000) { false }
        assertFalse(AppViewModel.isVip())
        // No next activity, and a page that is not finishing, show the purchase attempt led
        // nowhere.
        assertNull(shadowOf(billing).nextStartedActivity)
        assertFalse(billing.isFinishing)

        billing.findViewById<View>(R.id.tv_restore).performClick()
        // Restore asks for confirmation first, and the positive button of the latest alert dialog
        // gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == billing.getString(R.string.text_retore_empty) }
        assertEquals(billing.getString(R.string.text_retore_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(AppViewModel.isVip())
    }
}
