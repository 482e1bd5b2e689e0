package com.zaldanor.android.picturexx.payment

import android.os.Looper
import androidx.lifecycle.LiveData
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.network.model.Resource
import org.robolectric.Shadows.shadowOf
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.Duration
import java.util.Base64
import java.util.Collections

/**
 * Runs the main looper (and the network's threads) until [condition] holds, at most [millis].
 */
fun idleUntil(millis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

fun <T> await(data: LiveData<Resource<T>>): Resource<T> {
    var result: Resource<T>? = null
    data.observeForever { result = it }
    idleUntil { result != null }
    return result!!
}

/**
 * Signs in the guest user of [device] on the app server, as the start does.
 */
fun signIn(device: String) {
    val login = await(UserRepository.getInstance().loginOrCreateMethod(device)).data!!
    AppViewModel.getInstance().updateUserAndToken(login.user, login.accessToken, login.userAdditionalData)
}

/**
 * The test's own app server stand-in: it knows the licence key of the test's Play ([FakePlayBilling]
 * signs with its private half, which only this test code holds) and its log shows the requests it got.
 */
object PlayTestServer {
    val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    val log: MutableList<String> = Collections.synchronizedList(ArrayList())
    private var baseUrl: String? = null

    fun sign(data: String): String = Base64.getEncoder().encodeToString(
        Signature.getInstance("SHA1withRSA").apply { initSign(keys.private); update(data.toByteArray()) }.sign()
    )

    @Synchronized
    fun start(): String {
        if (baseUrl == null) {
            val script = File(System.getProperty("stubs.dir", "stubs"), "app-server/server.py")
            val key = Base64.getEncoder().encodeToString(keys.public.encoded)
            val process = ProcessBuilder("python3", script.absolutePath, "--port", "0", "--play-public-key", key).start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            Thread { BufferedReader(InputStreamReader(process.errorStream)).forEachLine { log.add(it) } }.apply { isDaemon = true }.start()
            val line = BufferedReader(InputStreamReader(process.inputStream)).readLine()
            baseUrl = "http://127.0.0.1:" + line.removePrefix("LISTENING ").trim() + "/"
        }
        AppContext.setConfig("APP_SERVER_HOST", baseUrl!!)
        return baseUrl!!
    }
}
