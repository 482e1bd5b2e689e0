package com.zaldanor.android.picturexx.payment

import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.zaldanor.android.picturexx.settings.MembershipManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 16: manage membership from Settings: privileges, "end my plan", the e-mail step; the ticket
 * reaches the server and the got-it dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class ManageMembershipTest {

    @Before
    fun setUp() {
        PlayTestServer.start()
        signIn("manage-membership-test")
    }

    @Test
    fun endingThePlanSendsATicketAndShowsTheGotItDialog() {
        val settings = Robolectric.setupActivity(AppCompatActivity::class.java)
        MembershipManageActivity.start(settings, "settings")
        // start only records an intent on the plain activity, and the page is then built from that
        // intent so it gets its extras.
        val started = shadowOf(settings).nextStartedActivity
        val page = Robolectric.buildActivity(MembershipManageActivity::class.java, started).setup().get()
        assertEquals(page.getString(R.string.text_manage_membership_trial_title), page.findViewById<TextView>(R.id.tv_privilege_title).text.toString())

        page.findViewById<TextView>(R.id.tv_end_plan_btn).performClick()
        // The e-mail field is looked up from the window's decor view and waited for, because it
        // appears only after the end-plan tap is handled.
        idleUntil { page.window.decorView.findViewById<EditText>(R.id.et_email) != null }
        page.findViewById<EditText>(R.id.et_email).setText("forager@example.com")
        page.findViewById<TextView>(R.id.tv_send_btn).performClick()

        idleUntil { page.supportFragmentManager.findFragmentByTag("membership_manage_got_it_dialog") != null }
        val dialog = page.supportFragmentManager.findFragmentByTag("membership_manage_got_it_dialog") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(PlayTestServer.log.any { "POST /v3/support/send_support_ticket" in it && "\" 200" in it })
    }
}
