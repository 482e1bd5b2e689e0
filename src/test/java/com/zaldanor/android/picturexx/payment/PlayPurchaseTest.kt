package com.zaldanor.android.picturexx.payment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo25758.activity.Vip25758AActivity
import com.zaldanor.android.picturexx.payment.fragment.PremiumFragment
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.android.ui.base.FragmentHelper
import com.zaldanor.android.ui.base.FragmentHostActivity
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Jobs 14 and 15 with a purchase that succeeds: only here, in the tests, is there a Play that takes the
 * payment ([FakePlayBilling]), and only the test's server knows its licence key. The server verifies
 * the signed purchase, the user is VIP and the premium page opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBillingClientBuilder::class])
class PlayPurchaseTest {

    @Before
    fun setUp() {
        PlayTestServer.start()
        // nanoTime makes the device name differ on every run, so each test signs in as its own
        // guest user.
        signIn("play-purchase-test-" + System.nanoTime())
    }

    @After
    fun tearDown() {
        // Clears the VIP info held locally after each test, so the next test starts from a non-VIP
        // local state.
        AppViewModel.getInstance().updateUserVipInfo(null)
    }

    private fun assertPremiumPageOpened(next: Intent?) {
        assertEquals(FragmentHostActivity::class.java.name, next!!.component!!.className)
        assertEquals(PremiumFragment::class.java.name, next.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val premium = Robolectric.buildActivity(FragmentHostActivity::class.java, next).setup().get()
        assertEquals(premium.getString(R.string.vip_premium_title), premium.findViewById<TextView>(R.id.tv_premium_title).text.toString())
        assertTrue(AppViewModel.isVip())
        // This check asks the server rather than local state, so it shows the server itself
        // recorded the purchase.
        assertTrue(await(UserRepository.getInstance().getVipInfoMethod()).data!!.vipInfo!!.isVip)
    }

    @Test
    fun billingPagePurchaseVerifiedByTheServerShowsThePremiumPage() {
        val intent = BillingActivity.getBillingIntent(Robolectric.buildActivity(MainActivity::class.java).get(), "home_go_premium", "TurningPage_A", null)
        val billing = Robolectric.buildActivity(BillingActivity::class.java, intent).setup().get()
        val price = billing.findViewById<TextView>(R.id.tv_price)
        // The yearly price appears only after the fake's posted SKU answer runs on the looper, and
        // 59_990_000 micros shows as 59.99.
        idleUntil { price.text.contains("59.99") }
        assertEquals("then $59.99/year", price.text.toString())

        billing.findViewById<View>(R.id.tv_start).performClick()
        // Waits, up to the default ten seconds, for the page to finish before looking at what it
        // started.
        idleUntil { billing.isFinishing }
        assertPremiumPageOpened(shadowOf(billing).nextStartedActivity)
    }

    @Test
    fun guidePageShowsPlayPricesAndBuysTheTappedPlan() {
        val intent = Intent().putExtra(BasePurchaseActivity.EXTRA_FROM, "home_go_premium").putExtra(BasePurchaseActivity.EXTRA_PAGE_ID, "257581")
        val guide = Robolectric.buildActivity(Vip25758AActivity::class.java, intent).setup().get()
        val weekly = guide.findViewById<TextView>(R.id.tv_weekly_price)
        idleUntil { weekly.text.isNotEmpty() }
        // 4_990_000 and 9_990_000 micros come out as $4.99 and $9.99 through the fake's price
        // formula.
        assertEquals("$4.99", weekly.text.toString())
        assertEquals("$9.99", guide.findViewById<TextView>(R.id.tv_monthly_price).text.toString())
        assertTrue(guide.findViewById<TextView>(R.id.tv_then_s_year).text.contains("$59.99"))

        // The expected SKU afterwards is the yearly_7dt product, priced at 59_990_000 micros by
        // the fake.
        guide.findViewById<View>(R.id.ll_7_day_free).performClick()
        idleUntil { guide.isFinishing }
        assertEquals("mushroom_sub_yearly_7dt", AppViewModel.getInstance().vipInfo.value!!.sku)
        assertPremiumPageOpened(shadowOf(guide).nextStartedActivity)
    }
}
