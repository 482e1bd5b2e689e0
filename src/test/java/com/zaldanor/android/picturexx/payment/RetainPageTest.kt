/*
 * Opens a purchase guide page under Robolectric for a signed-in user, with a source, a page id and
 * a request code in its intent, then presses Back. It checks that the guide finishes and that the
 * next activity it starts is the retain page, carrying the yearly SKU. Built from that same
 * intent, the retain page must show its own prompt text and the shared continue label.
 */
package com.zaldanor.android.picturexx.payment

import android.content.Intent
import android.widget.TextView
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.guide.memo25758.activity.Vip25758AActivity
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.retain.base.activity.BaseRetainActivity
import com.zaldanor.android.retain.memo25731.activity.Retain25731AActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 15: leaving a purchase guide page by Back opens the retain page that AbTestUtil.toConvertRetain
 * chooses (the configured default, 257311), offering the yearly plan again.
 */
@RunWith(RobolectricTestRunner::class)
class RetainPageTest {

    @Before
    fun setUp() {
        AppServerStub.start()
        signIn("retain-page-test")
    }

    @Test
    fun leavingTheGuidePageOpensTheRetainPage() {
        val intent = Intent().putExtra(BasePurchaseActivity.EXTRA_FROM, "start").putExtra(BasePurchaseActivity.EXTRA_PAGE_ID, "257581")
            .putExtra(BasePurchaseActivity.EXTRA_REQUEST_CODE, 20)
        val guide = Robolectric.buildActivity(Vip25758AActivity::class.java, intent).setup().get()
        // onBackPressed is deprecated in the framework, so the suppression lets the test call it
        // directly and trigger the guide's leave handling.
        @Suppress("DEPRECATION") guide.onBackPressed()
        assertTrue(guide.isFinishing)

        // nextStartedActivity removes and returns the oldest recorded start, so this is the first
        // page the guide opened.
        val next = shadowOf(guide).nextStartedActivity
        assertEquals(Retain25731AActivity::class.java.name, next.component!!.className)
        assertEquals("mushroom_sub_yearly_7dt", next.getStringExtra(BaseRetainActivity.EXTRA_SKU))
        // Building the retain page from the captured intent hands it the same extras, the SKU
        // included, that the guide sent.
        val retain = Robolectric.buildActivity(Retain25731AActivity::class.java, next).setup().get()
        assertEquals(retain.getString(R.string.retain_memo25731_text_why_not_have_a_try), retain.findViewById<TextView>(R.id.tv_why_not).text.toString())
        assertEquals(retain.getString(R.string.bui_guide_continue), retain.findViewById<TextView>(R.id.tv_continue).text.toString())
    }
}
