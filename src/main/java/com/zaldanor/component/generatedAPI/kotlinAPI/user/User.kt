/*
 * Holds one user account as the server sends it and converts it both ways. The JSONObject
 * constructor reads the snake_case keys into the properties, and getJsonMap writes them back under
 * the same keys. Equality, hashing and cloning all work over the same five properties: userId,
 * nickname, avatarUrl, email and guestUser.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class User(private var unused: Int = 0) : APIModelBase<User>(), Serializable, Cloneable {

    var userId: Long = 0L
    var nickname: String? = null
    var avatarUrl: String? = null
    var email: String? = null
    var guestUser: Boolean = false

    /**
     * Throws ParameterCheckFailException when user_id or guest_user is absent or JSON null. The
     * three string fields just become null in either case. user_id is checked first, so an object
     * that lacks both keys reports userId.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("user_id") || obj.isNull("user_id")) {
            throw ParameterCheckFailException("userId is missing in model User")
        }
        userId = obj.getLong("user_id")
        nickname = if (obj.has("nickname") && !obj.isNull("nickname")) obj.getString("nickname") else null
        avatarUrl = if (obj.has("avatar_url") && !obj.isNull("avatar_url")) obj.getString("avatar_url") else null
        email = if (obj.has("email") && !obj.isNull("email")) obj.getString("email") else null
        if (!obj.has("guest_user") || obj.isNull("guest_user")) {
            throw ParameterCheckFailException("guestUser is missing in model User")
        }
        guestUser = parseBoolean(obj, "guest_user")
    }

    /**
     * keepNull decides whether null strings appear in the map. With nickname null, false leaves
     * out the "nickname" key and true maps it to null. user_id and guest_user are written in every
     * case.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["user_id"] = userId
        if (nickname != null) {
            map["nickname"] = nickname!!
        } else if (keepNull) {
            map["nickname"] = null
        }
        if (avatarUrl != null) {
            map["avatar_url"] = avatarUrl!!
        } else if (keepNull) {
            map["avatar_url"] = null
        }
        if (email != null) {
            map["email"] = email!!
        } else if (keepNull) {
            map["email"] = null
        }
        // Goes out as 1 or 0 rather than as a boolean.
        map["guest_user"] = if (guestUser) 1 else 0
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is User) return false
        if (userId != other.userId) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (email != other.email) return false
        if (guestUser != other.guestUser) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeded with the class hash, then folds in the same five properties that equals compares,
        // so equal users hash alike.
        var result = javaClass.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + guestUser.hashCode()
        return result
    }

    /**
     * Builds a fresh User and lets cloneTo fill it property by property.
     */
    override fun clone(): Any {
        val cloned = User()
        cloneTo(cloned)
        return cloned
    }

    /**
     * The cast makes any argument other than a User throw ClassCastException. The base class
     * copies its own state first, and then each property goes through cloneField.
     */
    override fun cloneTo(o: Any?) {
        val cloned = o as User
        super.cloneTo(cloned)
        cloned.userId = cloneField(userId)
        cloned.nickname = cloneField(nickname)
        cloned.avatarUrl = cloneField(avatarUrl)
        cloned.email = cloneField(email)
        cloned.guestUser = cloneField(guestUser)
    }

    companion object {
        /**
         * A null list yields an empty list, and each user is written with keepNull false.
         */
        fun getUserJsonArrayMap(array: List<User>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
