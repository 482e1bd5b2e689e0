package com.zaldanor.android.core.route

import com.zaldanor.base.routers.OpenAccountActivityRequest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A request whose screen is not in the app has no handler: the Router drops it.
 */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    @Test
    fun requestWithoutHandlerIsDropped() {
        val request = OpenAccountActivityRequest()
        request.post()
        assertNull(request.toResult())
        var error: Throwable? = null
        request.subscribe({ }, { error = it })
        assertTrue(error is IllegalStateException)
    }
}
