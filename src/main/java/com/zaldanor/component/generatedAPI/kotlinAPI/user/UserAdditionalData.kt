/*
 * Holds two extra per-user values and converts them to and from the server's keys today_user and
 * grows_price_label. The boolean goes out as 1 or 0, and equality, hashing and cloning cover both
 * properties.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.user

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONObject

data class UserAdditionalData(private var unused: Int = 0) : APIModelBase<UserAdditionalData>(), Serializable, Cloneable {

    var todayUser: Boolean = false
    var growsPriceLabel: String? = null

    /**
     * today_user must be present and not JSON null, or ParameterCheckFailException is thrown. A
     * missing or null grows_price_label just leaves the label null.
     */
    constructor(obj: JSONObject) : this() {
        if (!obj.has("today_user") || obj.isNull("today_user")) {
            throw ParameterCheckFailException("todayUser is missing in model UserAdditionalData")
        }
        todayUser = parseBoolean(obj, "today_user")
        growsPriceLabel = if (obj.has("grows_price_label") && !obj.isNull("grows_price_label")) obj.getString("grows_price_label") else null
    }

    /**
     * With keepNull false, a null label leaves out its key, so the map then holds only today_user.
     * With true, grows_price_label is mapped to null.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["today_user"] = if (todayUser) 1 else 0
        if (growsPriceLabel != null) {
            map["grows_price_label"] = growsPriceLabel!!
        } else if (keepNull) {
            map["grows_price_label"] = null
        }
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is UserAdditionalData) return false
        if (todayUser != other.todayUser) return false
        if (growsPriceLabel != other.growsPriceLabel) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from the class hash and mixes in both properties, matching what equals compares.
        var result = javaClass.hashCode()
        result = 31 * result + todayUser.hashCode()
        result = 31 * result + (growsPriceLabel?.hashCode() ?: 0)
        return result
    }

    override fun clone(): Any {
        val cloned = UserAdditionalData()
        cloneTo(cloned)
        return cloned
    }

    /**
     * Any other type fails the cast with ClassCastException. Base-class state is copied before the
     * two properties.
     */
    override fun cloneTo(o: Any?) {
        val cloned = o as UserAdditionalData
        super.cloneTo(cloned)
        cloned.todayUser = cloneField(todayUser)
        cloned.growsPriceLabel = cloneField(growsPriceLabel)
    }

    companion object {
        /**
         * A null list gives an empty list, and each element is written with keepNull false.
         */
        fun getUserAdditionalDataJsonArrayMap(array: List<UserAdditionalData>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            return types
        }
    }
}
