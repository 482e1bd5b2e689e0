/*
 * Sends a GET with no parameters and no files, then parses a required user object from the reply
 * into a User. Since the request has no fields, any two instances satisfy requestEquals and share
 * one hashCode derived from the class alone. equals tells them apart only by the parsed user, and
 * it checks isInitialized first so that unanswered messages compare equal.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIBase
import com.zaldanor.android.core.definition.APIDefinition
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.File
import java.io.Serializable
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * @api v3/user/get_user
 * @method get
 */
data class GetUserMessage(private var unused: Int = 0) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/user/get_user"
    }

    /**
     * Set only by updateWithJson, and reading it before a reply throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("user") || obj.isNull("user")) {
            throw ParameterCheckFailException("user is missing in api GetUser")
        }
        // A user value that is an empty JSON array is read as an empty object. Any other value
        // that is not an object fails the cast with ClassCastException.
        user = User((obj.get("user").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = HashMap<String, File>()
        return files
    }

    /**
     * Compares the request fields only, so it can be called before a response arrives.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is GetUserMessage) return false
        return true
    }

    override fun api(): String = Companion.api

    /**
     * The only message in this set that declares get rather than post.
     */
    override fun methods(): Array<String> = arrayOf("get")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as GetUserMessage
        if (this::user.isInitialized != other::user.isInitialized) return false
        if (this::user.isInitialized && user != other.user) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        // With no request fields to mix in, the result is the class hash alone, so every instance
        // hashes the same.
        var result = javaClass.hashCode()
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
