/*
 * Runs the start-up chain in order: device id, guest sign-in, client configuration, then
 * MainActivity. Each network step waits past its LOADING state. A failed step is skipped rather
 * than stopping the launch, so MainActivity opens once both replies have a final status.
 */
package com.zaldanor.android.picturexx.splash

import android.content.Intent
import android.os.Bundle
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.splash.databinding.ActivitySplashBinding
import com.zaldanor.base.activity.BaseBindingActivity
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.storage.PersistKey
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.network.model.Status
import java.util.UUID

/**
 * The launcher: signs this device's guest user in (created on the first start), reads the
 * client configuration, then opens MainActivity with the link that it was given, if any.
 */
class SplashActivity : BaseBindingActivity<ActivitySplashBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getLogPageName(): String = "splash"

    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("splash")
        // The first start finds no stored id and saves a new random UUID; later starts reuse it,
        // so the same guest is signed in each time.
        val deviceId = PersistData.get(PersistKey.KEY_DEVICE_ID, "").ifEmpty {
            UUID.randomUUID().toString().also { PersistData.set(PersistKey.KEY_DEVICE_ID, it) }
        }
        UserRepository.getInstance().loginOrCreateMethod(deviceId).observe(this) { login ->
            if (login.status == Status.LOADING) return@observe
            login.data?.takeIf { login.status == Status.SUCCESS }?.let {
                AppViewModel.getInstance().updateUserAndToken(it.user, it.accessToken, it.userAdditionalData)
            }
            // Requested only after sign-in has settled, whether it succeeded or not.
            UserRepository.getInstance().getClientConfigMethod().observe(this) { config ->
                if (config.status == Status.LOADING) return@observe
                config.data?.takeIf { config.status == Status.SUCCESS }?.let {
                    AppViewModel.getInstance().clientConfig = it.clientConfig
                }
                // intent.data carries a deep link passed on by DeeplinkHandlerActivity, or is null
                // on a plain launch.
                startActivity(Intent(this, MainActivity::class.java).setData(intent.data))
                // Finished so that Back from MainActivity does not return to the splash.
                finish()
            }
        }
    }
}
