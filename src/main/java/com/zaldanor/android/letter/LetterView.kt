package com.zaldanor.android.letter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zaldanor.android.picturexx.R
import com.zaldanor.base.routers.OpenBillingActivityRequest

/**
 * The letter card on Home that invites users without a subscription to premium: tapping the
 * letter (its ll_container) opens the billing page.
 */
class LetterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_letter_view, this, true)
        findViewById<android.view.View>(R.id.ll_container)!!.setOnClickListener {
            OpenBillingActivityRequest("home_letter").post()
        }
    }
}
