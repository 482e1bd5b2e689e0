package com.zaldanor.android.chatbot

import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.component.generatedAPI.kotlinAPI.user.LoginOrCreateMessage
import com.zaldanor.android.chatbot.data.repository.ChatBotRepository
import com.zaldanor.android.chatbot.view.ChatBotActivity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.chatbot.R
import com.zaldanor.network.ApiServer
import com.zaldanor.network.exception.NetworkException
import com.zaldanor.network.model.Status
import java.net.ServerSocket
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The customer-service chat bot against the app server's stand-in (stubs/app-server).
 */
@RunWith(RobolectricTestRunner::class)
class ChatBotTest {

    private val userId = UUID.randomUUID().toString()

    @Before
    fun logIn() {
        val host = AppServerStub.start()
        val login = ApiServer.Builder().host(host).build()
            .sendMessageBlocking(LoginOrCreateMessage("chat-bot-test", null, null)).data!!
        AppViewModel.getInstance().updateUserAndToken(login.user, login.accessToken, null)
    }

    private fun open(): ActivityController<ChatBotActivity> {
        var intent: Intent? = null
        val settings = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(started: Intent) {
                intent = started
            }
        }
        ChatBotActivity.open(settings, "settings", "Contact us", "%#open_customer_service_bot", userId, "customer_service")
        return Robolectric.buildActivity(ChatBotActivity::class.java, intent).setup()
    }

    /** Runs the main looper (and its clock) until [done] holds; replies come from other threads. */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shows(activity: ChatBotActivity, text: String) =
        texts(activity.findViewById<View>(R.id.rv)!!).any { it.contains(text) }

    private fun actionButton(activity: ChatBotActivity, text: String): View? {
        val row = activity.findViewById<ViewGroup>(R.id.action_bt_container)!!
        return (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { (it as TextView).text == text }
    }

    @Test
    fun openingGreetsAndSendingShowsReplyAndButtons() {
        val activity = open().get()
        waitFor("the greeting") { shows(activity, "I am the customer service assistant") }
        waitFor("the topic buttons") { actionButton(activity, "Subscription and billing") != null }
        actionButton(activity, "Subscription and billing")!!.performClick()
        waitFor("the user's message") { shows(activity, "Subscription and billing") }
        waitFor("the reply") { shows(activity, "cancel your subscription in Google Play") }
        waitFor("the reply's card") { shows(activity, "Cancel a subscription") }
        val exit = activity.findViewById<TextView>(R.id.exit_bt)!!
        waitFor("the exit button") { exit.text == "End chat" && exit.visibility == View.VISIBLE }
        waitFor("the rating bar") { activity.findViewById<View>(R.id.rating_container)!!.visibility == View.VISIBLE }
    }

    @Test
    fun closingEndsSession() {
        val controller = open()
        val activity = controller.get()
        waitFor("the greeting") { shows(activity, "I am the customer service assistant") }
        activity.findViewById<View>(R.id.icon_close)!!.performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        waitFor("the session to end") {
            val result = ChatBotRepository.recognizeTextBlocking(userId, "en_US", "hello", null, "customer_service")
            result.status == Status.ERROR && (result.exception as? NetworkException)?.code == 404
        }
    }

    @Test
    fun rotatingKeepsTheSession() {
        val controller = open()
        waitFor("the greeting") { shows(controller.get(), "I am the customer service assistant") }
        controller.recreate()
        // a new session would greet again within this time
        val settled = System.currentTimeMillis() + 3000
        waitFor("a new session's greeting, if any") { System.currentTimeMillis() > settled }
        val greetings = texts(controller.get().findViewById<View>(R.id.rv)!!).count { it.contains("I am the customer service assistant") }
        assertEquals(1, greetings)
    }

    @Test
    fun failedSessionStartShowsNoConnection() {
        val closedPort = ServerSocket(0).use { it.localPort }
        AppContext.setConfig("APP_SERVER_HOST", "http://127.0.0.1:$closedPort/")
        val activity = open().get()
        val noConnection = activity.getString(R.string.chat_bot_text_no_connection)
        waitFor("the no-connection message") { ShadowToast.getTextOfLatestToast() == noConnection }
        val list = activity.findViewById<View>(R.id.rv)!!
        waitFor("the loading row to go") { list.findViewById<View>(R.id.head_icon) == null }
    }
}
