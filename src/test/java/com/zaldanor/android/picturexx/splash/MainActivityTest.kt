package com.zaldanor.android.picturexx.splash

import android.app.Activity
import com.component.generatedAPI.kotlinAPI.user.AutoUpdate
import com.component.generatedAPI.kotlinAPI.user.ClientConfig
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.splash.dialog.ForceUpdateDialog
import com.zaldanor.base.utils.BillingActivityUtils
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import android.os.SystemClock
import java.time.Duration

/**
 * Job 1's rules on MainActivity: force update, the billing page at most twice a day, the
 * questionnaire once after the billing page, and the first back press.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        AppServerStub.start()
        AppViewModel.getInstance().clientConfig = null
    }

    @Test
    fun forcedUpdateShowsTheUpdateDialog() {
        AppViewModel.getInstance().clientConfig = ClientConfig().apply { autoUpdate = AutoUpdate().apply { forceUpdate = true } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = main.supportFragmentManager.findFragmentByTag("force_update_dialog") as ForceUpdateDialog
        assertTrue(!dialog.isCancelable)
    }

    @Test
    fun billingPageOpensAtMostTwiceADay() {
        // the app stamps the real time; the framework's DateUtils.isToday reads Robolectric's clock
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.currentThreadTimeMillis()))
        repeat(3) { Robolectric.buildActivity(MainActivity::class.java).setup().destroy() }
        assertEquals(2, BillingActivityUtils.getBillingOpenedTimesToday())
    }

    @Test
    fun questionnaireOpensOnceAfterTheBillingPage() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        shadowOf(main).nextStartedActivity
        repeat(2) { shadowOf(main).receiveResult(billingIntent(main), Activity.RESULT_CANCELED, null) }
        assertEquals(UserGroupingQuestionnaireActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun firstBackPressAsksToTapAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.text_continue_tap_to_close_app), ShadowToast.getTextOfLatestToast())
    }

    private fun billingIntent(main: MainActivity) = android.content.Intent().setClassName(main, "billing")
}
