/*
 * Checks route dispatch under Robolectric. A request with a registered handler answers three ways:
 * synchronously through toResult, asynchronously through subscribe, and by starting an activity
 * through post. A request with no handler gets null from toResult and an IllegalStateException in
 * subscribe's error callback. Each test sets up its own state, either a stored user or a resumed
 * front activity, before it dispatches.
 */
package com.zaldanor.android.core.route

import com.zaldanor.android.core.route.network.UrlNetwork
import com.zaldanor.base.routers.OpenAccountActivityRequest
import com.zaldanor.base.storage.PersistKey
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.zaldanor.android.picturexx.splash.map.MapActivity
import com.zaldanor.base.routers.OpenMapActivityRequest
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Route dispatch through the handlers the app registers at start.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun registeredHandlerAnswersToResultAndSubscribe() {
        // Stores a user with id 42, and both requests below are expected to answer with that id.
        PersistData[PersistKey.KEY_USER] = User().apply { userId = 42L }
        var subscribed: Long? = null
        // join() makes the test thread wait for this thread, so any value subscribe delivered on
        // it is set before the check below.
        Thread {
            assertEquals(42L, RouteRequest<Long>(UrlNetwork.URL_GET_USER_ID).toResult())
            RouteRequest<Long>(UrlNetwork.URL_GET_USER_ID).subscribe({ subscribed = it }, { throw it })
        }.apply { start(); join() }
        assertEquals(42L, subscribed)
    }

    @Test
    fun registeredHandlerAnswersPost() {
        // A set-up activity is needed so that the activity the posted request starts can be read
        // back from its shadow.
        val front = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        OpenMapActivityRequest("home", "", "").post()
        val started = shadowOf(front).nextStartedActivity
        assertEquals(MapActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun requestWithoutHandlerIsDropped() {
        val request = OpenAccountActivityRequest()
        request.post()
        // With no handler, post above returns without throwing and toResult gives null.
        assertNull(request.toResult())
        var error: Throwable? = null
        request.subscribe({ }, { error = it })
        assertTrue(error is IllegalStateException)
    }
}
