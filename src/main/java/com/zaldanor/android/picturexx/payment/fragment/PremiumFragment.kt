package com.zaldanor.android.picturexx.payment.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.payment.R

/**
 * The page shown after a purchase or restore: the user is Premium now.
 */
class PremiumFragment : Fragment(R.layout.fragment_premium) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_premium_got_it).setSingleClickListener { finish() }
    }
}
