package com.zaldanor.android.picturexx.splash

import android.content.Intent
import android.os.Bundle
import com.zaldanor.android.picturexx.splash.databinding.ActivityDeeplinkHandlerBinding
import com.zaldanor.base.activity.BaseBindingActivity
import com.zaldanor.base.viewmodel.AppViewModel

/**
 * Takes a link from outside the app (consumer://…/openwebview?url=…) and hands it on to MainActivity,
 * through the launcher's sign-in when the app is not running yet.
 */
class DeeplinkHandlerActivity : BaseBindingActivity<ActivityDeeplinkHandlerBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_deeplink_handler

    override fun doCreateView(savedInstanceState: Bundle?) {
        val next = if (AppViewModel.isMainActivityRunning()) MainActivity::class.java else SplashActivity::class.java
        startActivity(Intent(this, next).setData(intent.data))
        finish()
    }
}
