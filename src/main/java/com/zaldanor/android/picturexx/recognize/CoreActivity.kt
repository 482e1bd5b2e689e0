package com.zaldanor.android.picturexx.recognize

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaldanor.android.picturexx.recognize.databinding.ActivityCoreBinding
import com.zaldanor.base.activity.BaseBindingActivity

/**
 * The identify page: its navigation graph (nav_core) runs capture, crop, result and the result's
 * cards, with the compare page; [ARG_FROM] says where it was opened from.
 */
class CoreActivity : BaseBindingActivity<ActivityCoreBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_core

    override fun getLogPageName(): String = "identify"

    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("identify_open", Bundle().apply { putString("from", intent.getStringExtra(ARG_FROM)) })
    }

    companion object {
        const val ARG_FROM = "from"

        fun start(context: Context, from: String) {
            val intent = Intent(context, CoreActivity::class.java).putExtra(ARG_FROM, from)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
