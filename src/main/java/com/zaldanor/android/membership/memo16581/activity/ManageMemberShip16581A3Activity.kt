package com.zaldanor.android.membership.memo16581.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.zaldanor.android.ui.base.ThemedActivity

/**
 * Cancelling the membership: a Play subscription is cancelled on Google Play's subscriptions page,
 * which this page opens before it closes.
 */
class ManageMemberShip16581A3Activity : ThemedActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        finish()
    }
}
