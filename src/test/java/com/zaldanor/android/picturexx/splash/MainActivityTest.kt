/*
 * Drives MainActivity through Robolectric and checks what it starts or shows on launch and on back
 * press, with AppServerStub answering network calls and the AppViewModel singleton holding the
 * client config. Each test builds fresh activities with setup(), which runs create, start and
 * resume. It then reads the results from Robolectric shadows: started intents, fragments, toasts
 * and the counter kept by BillingActivityUtils.
 */
package com.zaldanor.android.picturexx.splash

import android.app.Activity
import android.view.View
import com.component.generatedAPI.kotlinAPI.user.AutoUpdate
import com.component.generatedAPI.kotlinAPI.user.ClientConfig
import com.zaldanor.android.guide.memo25758.activity.Vip25758AActivity
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.recognize.CoreActivity
import com.zaldanor.android.picturexx.splash.dialog.ForceUpdateDialog
import com.zaldanor.base.utils.BillingActivityUtils
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import android.os.SystemClock
import java.time.Duration

/**
 * Job 1's rules on MainActivity: force update, the billing page at most twice a day, the
 * questionnaire once after the billing page, the camera after the first one only, and the first back press.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        // The stub server is started before each test, so every MainActivity built below talks to
        // it.
        AppServerStub.start()
        // The view model is a process-wide singleton, so the config set by the force-update test
        // is cleared here to keep it from reaching later tests.
        AppViewModel.getInstance().clientConfig = null
    }

    @Test
    fun forcedUpdateShowsTheUpdateDialog() {
        AppViewModel.getInstance().clientConfig = ClientConfig().apply { autoUpdate = AutoUpdate().apply { forceUpdate = true } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast throws if no fragment has that tag, so a missing dialog fails the test at this
        // line.
        val dialog = main.supportFragmentManager.findFragmentByTag("force_update_dialog") as ForceUpdateDialog
        assertTrue(!dialog.isCancelable)
    }

    @Test
    fun billingPageOpensAtMostTwiceADay() {
        // the app stamps the real time; the framework's DateUtils.isToday reads Robolectric's clock
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.currentThreadTimeMillis()))
        // Runs three full launch-and-destroy cycles on the same day. The counter must stay at 2,
        // so the third launch has to skip the billing page.
        repeat(3) { Robolectric.buildActivity(MainActivity::class.java).setup().destroy() }
        assertEquals(2, BillingActivityUtils.getBillingOpenedTimesToday())
    }

    @Test
    fun questionnaireOpensOnceAfterTheBillingPage() {
        // Runs two launches in a row. Each time, the page started for result is answered with
        // RESULT_CANCELED, and every page started after it is drained into one list of class
        // names.
        val started = (1..2).flatMap {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val billing = shadowOf(main).nextStartedActivityForResult
            assertEquals(20, billing.requestCode)
            shadowOf(main).receiveResult(billing.intent, Activity.RESULT_CANCELED, null)
            // nextStartedActivity pops one recorded intent per call and returns null when none
            // remain, which ends the sequence.
            generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList()
        }
        // Across both launches the questionnaire must appear exactly once, for example in the
        // first round only.
        assertEquals(1, started.count { it == UserGroupingQuestionnaireActivity::class.java.name })
    }

    @Test
    fun cameraOpensAfterTheFirstStartConversionPageOnly() {
        val cameras = (1..2).map {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup()
            // The guide page is built from the intent MainActivity started for result, so it sees
            // the same extras it would on a device.
            val guide = Robolectric.buildActivity(Vip25758AActivity::class.java, shadowOf(main.get()).nextStartedActivityForResult.intent).setup()
            guide.get().findViewById<View>(R.id.iv_close)!!.performClick()
            guide.destroy()
            main.destroy()
            // Camera starts are counted on the application shadow, which records starts from every
            // context, including MainActivities left by earlier tests.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.count { it.component!!.className == CoreActivity::class.java.name }
        }
        // (MainActivities left by other tests answer the event too, so the first count may be more than 1)
        assertTrue(cameras[0] > 0)
        // Once the guide page has been closed one time, closing it again must not open the camera.
        assertEquals(0, cameras[1])
    }

    @Test
    fun firstBackPressAsksToTapAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The back press goes through the dispatcher, so the activity's registered callback is the
        // one that handles it.
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(main.getString(R.string.text_continue_tap_to_close_app), ShadowToast.getTextOfLatestToast())
    }
}
