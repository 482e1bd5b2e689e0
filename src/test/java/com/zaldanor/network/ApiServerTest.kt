/*
 * Exercises ApiServer end to end over HTTP. Before each test it signs in against the server stub
 * and stores the token in the shared ApiServer.accessToken. The tests then check that failures
 * come back as ERROR resources rather than thrown exceptions. One case drops the token and expects
 * a NetworkException with code 401. The other points a second ApiServer at a local server that
 * answers every request with an empty JSON object, and expects a ParameterCheckFailException.
 */
package com.zaldanor.network

import com.component.generatedAPI.kotlinAPI.user.LoginOrCreateMessage
import com.sun.net.httpserver.HttpServer
import com.zaldanor.android.core.definition.ParameterCheckFailException
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.component.generatedAPI.kotlinAPI.article.GetArticleListMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.network.exception.NetworkException
import com.zaldanor.network.model.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiServerTest {
    private lateinit var server: ApiServer

    @Before
    fun signIn() {
        // AppServerStub.start() returns the host that the built ApiServer sends to.
        server = ApiServer.Builder().host(AppServerStub.start()).build()
        val login = server.sendMessageBlocking(LoginOrCreateMessage("api-test-device", null, null))
        assertEquals(Status.SUCCESS, login.status)
        // The token is set on the class, not on one instance. Setting it here before each test
        // also restores it after the test that clears it.
        ApiServer.accessToken = login.data!!.accessToken
    }

    @Test
    fun missingTokenIsAnErrorResource() {
        ApiServer.accessToken = null
        val resource = server.sendMessageBlocking(GetArticleListMessage(LanguageCode.English))
        assertEquals(Status.ERROR, resource.status)
        assertEquals(401, (resource.exception as NetworkException).code)
    }

    @Test
    fun responseWithoutARequiredFieldIsAnErrorResource() {
        // Port 0 lets the system pick a free port, which is read back through empty.address.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path gets status 200 with the body "{}", so the request succeeds but the response
        // lacks required fields.
        empty.createContext("/") { exchange ->
            val body = "{}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        empty.start()
        try {
            val other = ApiServer.Builder().host("http://127.0.0.1:${empty.address.port}/").build()
            val resource = other.sendMessageBlocking(GetArticleListMessage(LanguageCode.English))
            assertEquals(Status.ERROR, resource.status)
            assertTrue(resource.exception is ParameterCheckFailException)
        } finally {
            // Stops the server at once, even when an assertion has failed.
            empty.stop(0)
        }
    }
}
