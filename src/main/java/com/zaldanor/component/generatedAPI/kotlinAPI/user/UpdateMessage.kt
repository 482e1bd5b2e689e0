/*
 * Sends optional nickname, email and avatar values as a POST and parses the returned user object
 * into a User. getParams carries the two text fields and getFiles the avatar, and each leaves out
 * any null value, so only the inputs that are set reach the server. equals is requestEquals plus
 * the parsed user, compared only once both sides have one.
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
 * Multipart when an avatar file is sent.
 *
 * @api v3/user/update
 * @method post
 */
data class UpdateMessage(
    var nickname: String?,
    var avatar: File?,
    var email: String?
) : APIBase(), APIDefinition, Serializable {

    companion object {
        val api: String
            get() = "v3/user/update"
    }

    /**
     * Set only by updateWithJson, and reading it before a reply throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: User

    override fun updateWithJson(obj: JSONObject) {
        if (!obj.has("user") || obj.isNull("user")) {
            throw ParameterCheckFailException("user is missing in api Update")
        }
        // An empty JSON array is accepted as an empty user object, while other values that are not
        // objects fail the cast.
        user = User((obj.get("user").let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject))
        _response_at = Date()
    }

    override fun updateWithBinary(response: ByteArray) {
        throw ParameterCheckFailException("this message does not have binary response")
    }

    override fun getParams(): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        // Null leaves the key out, but an empty string is still sent. If all three inputs are
        // null, the request has no form fields and no files.
        if (nickname != null) params["nickname"] = nickname!!
        if (email != null) params["email"] = email!!
        return params
    }

    override fun getFiles(): Map<String, File> {
        val files = HashMap<String, File>()
        // When avatar is null, the returned map is empty.
        if (avatar != null) files["avatar"] = avatar!!
        return files
    }

    /**
     * Compares the request fields only, so it can be called before a response arrives.
     */
    override fun requestEquals(other: Any?): Boolean {
        if (other !is UpdateMessage) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (email != other.email) return false
        return true
    }

    override fun api(): String = Companion.api

    override fun methods(): Array<String> = arrayOf("post")

    override fun equals(other: Any?): Boolean {
        if (!requestEquals(other)) return false
        other as UpdateMessage
        // Initialization state is compared before the values, so two messages without a reply are
        // equal here and reading an unset user is avoided.
        if (this::user.isInitialized != other::user.isInitialized) return false
        if (this::user.isInitialized && user != other.user) return false
        return true
    }

    /**
     * Hashes the request fields only, so it is stable before and after the response.
     */
    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        // Each null input adds 0, which matches requestEquals treating two nulls as equal.
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }

    override fun binaryResponse(): Boolean = false

    override fun forceHttps(): Boolean = true

    override fun mustAuth(): Boolean = true

    override fun needAuth(): Boolean = true
}
