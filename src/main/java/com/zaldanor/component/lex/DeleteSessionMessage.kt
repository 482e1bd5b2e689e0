/*
 * Describes a POST request that deletes a chat session for a user and locale, with an optional
 * chatbot name. getParams builds the request body from the constructor fields, and updateWithJson
 * reads the session id from the JSON reply and records the response time. The request requires
 * HTTPS and authentication, and it has no file uploads or binary reply. requestEquals compares
 * only the request fields, while equals and hashCode also read the lateinit sessionId, so they
 * need a parsed reply first.
 */
package com.zaldanor.component.lex

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import org.json.JSONObject

data class DeleteSessionMessage(
    /**
     * The user id.
     */
    var userId: String,

    /**
     * The chatbot's locale id.
     */
    var localeId: String,

    /**
     * The chatbot's name.
     */
    var chatBotName: String?,
) : APIBase(), APIDefinition, Serializable {

    /**
     * The session id returned by the server.
     */
    lateinit var sessionId: String

    override fun binaryResponse(): Boolean {
        return false
    }

    /**
     * A missing or JSON-null session_id throws before _response_at is set, so a failed parse
     * leaves the response time as it was.
     */
    override fun updateWithJson(obj: JSONObject) {
        if (obj.has("session_id") && !obj.isNull("session_id")) {
            sessionId = obj.getString("session_id")
        } else {
            throw ParameterCheckFailException("session_id is missing in api DeleteSession")
        }
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun forceHttps(): Boolean {
        return true
    }

    override fun mustAuth(): Boolean {
        return true
    }

    override fun api(): String {
        return Companion.api
    }

    override fun methods(): Array<String> {
        return arrayOf("post")
    }

    override fun needAuth(): Boolean {
        return true
    }

    override fun getParams(): Map<String, Any> {
        val res = HashMap<String, Any>()
        res.put("user_id", userId)
        res.put("locale_id", localeId)
        // When chatBotName is null, chat_bot_name is left out of the map rather than sent as null.
        chatBotName?.let {
            res.put("chat_bot_name", it)
        }
        return res
    }

    override fun getFiles(): Map<String, File> {
        return HashMap()
    }

    companion object {
        val api: String
            get() = "v1/lex/delete_session"
    }

    /**
     * Ignores sessionId, so two requests built from the same fields match whether or not either
     * has a reply yet.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is DeleteSessionMessage) return false
        if (userId != other.userId) return false
        if (localeId != other.localeId) return false
        if (chatBotName != other.chatBotName) return false
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (other !is DeleteSessionMessage) return false
        if (userId != other.userId) return false
        if (localeId != other.localeId) return false
        if (chatBotName != other.chatBotName) return false
        if (sessionId != other.sessionId) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeding with the class hash brings the concrete type into the result before the fields
        // are folded in with the factor 31.
        var result = javaClass.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + localeId.hashCode()
        result = 31 * result + (chatBotName?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        return result
    }
}
