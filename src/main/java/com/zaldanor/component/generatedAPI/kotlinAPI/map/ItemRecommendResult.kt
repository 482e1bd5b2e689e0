/*
 * Builds a recommendation result from a JSON object holding five string arrays of ids, one plain
 * list and four grouped as lethal, toxic, suspicious and edible, and turns it back into a map with
 * the same snake_case keys. An instance is usable only after the JSON constructor or cloneTo has
 * filled its lists, because the no-arg form leaves all five lateinit lists unset and reading any
 * of them then throws. equals and hashCode go over the five lists in the same order, and clone
 * makes a blank instance and fills it with fresh lists through cloneTo.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

/**
 * The primary-constructor value is not read by equals, hashCode, getJsonMap or cloneTo; the no-arg
 * form it allows is what clone starts from.
 */
data class ItemRecommendResult(private var unused: Int = 0) : APIModelBase<ItemRecommendResult>(), Serializable, Cloneable {
    lateinit var uids: MutableList<String>
    lateinit var lethalUids: MutableList<String>
    lateinit var toxicUids: MutableList<String>
    lateinit var suspiciousUids: MutableList<String>
    lateinit var edibleUids: MutableList<String>

    @Throws(Exception::class)
    constructor(obj: JSONObject) : this() {
        // Each of the five blocks throws ParameterCheckFailException when its key is absent or
        // JSON null, and an empty array gives an empty list; for example {"uids": ["a", "b"], ...}
        // yields uids = [a, b] in array order.
        uids = ArrayList<String>().also {
            if (!obj.has("uids") || obj.isNull("uids"))
                throw ParameterCheckFailException("uids is missing in model ItemRecommendResult")
            val arr = obj.getJSONArray("uids")
            for (i in 0 until arr.length()) {
                it.add(arr.getString(i))
            }
        }
        lethalUids = ArrayList<String>().also {
            if (!obj.has("lethal_uids") || obj.isNull("lethal_uids"))
                throw ParameterCheckFailException("lethalUids is missing in model ItemRecommendResult")
            val arr = obj.getJSONArray("lethal_uids")
            for (i in 0 until arr.length()) {
                it.add(arr.getString(i))
            }
        }
        toxicUids = ArrayList<String>().also {
            if (!obj.has("toxic_uids") || obj.isNull("toxic_uids"))
                throw ParameterCheckFailException("toxicUids is missing in model ItemRecommendResult")
            val arr = obj.getJSONArray("toxic_uids")
            for (i in 0 until arr.length()) {
                it.add(arr.getString(i))
            }
        }
        suspiciousUids = ArrayList<String>().also {
            if (!obj.has("suspicious_uids") || obj.isNull("suspicious_uids"))
                throw ParameterCheckFailException("suspiciousUids is missing in model ItemRecommendResult")
            val arr = obj.getJSONArray("suspicious_uids")
            for (i in 0 until arr.length()) {
                it.add(arr.getString(i))
            }
        }
        edibleUids = ArrayList<String>().also {
            if (!obj.has("edible_uids") || obj.isNull("edible_uids"))
                throw ParameterCheckFailException("edibleUids is missing in model ItemRecommendResult")
            val arr = obj.getJSONArray("edible_uids")
            for (i in 0 until arr.length()) {
                it.add(arr.getString(i))
            }
        }
    }

    /**
     * Keys are the JSON names, not the property names, so the map has the shape of the parsed
     * input; the lists are put as they are, so changing a list taken from this map changes this
     * object.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any> = HashMap<String, Any>().apply {
        put("uids", uids)
        put("lethal_uids", lethalUids)
        put("toxic_uids", toxicUids)
        put("suspicious_uids", suspiciousUids)
        put("edible_uids", edibleUids)
    }

    override fun getJsonMap(): Map<String, Any> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other is ItemRecommendResult) {
            // Lists compare element by element in order, so the same ids in a different order make
            // the objects unequal.
            if (uids != other.uids) return false
            if (lethalUids != other.lethalUids) return false
            if (toxicUids != other.toxicUids) return false
            if (suspiciousUids != other.suspiciousUids) return false
            if (edibleUids != other.edibleUids) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Starting from the class hash and folding each list in with 31 keeps the hash in step
        // with equals, which checks the same five lists.
        var result = javaClass.hashCode()
        result = 31 * result + uids.hashCode()
        result = 31 * result + lethalUids.hashCode()
        result = 31 * result + toxicUids.hashCode()
        result = 31 * result + suspiciousUids.hashCode()
        result = 31 * result + edibleUids.hashCode()
        return result
    }

    companion object {
        /**
         * Unlike getJsonMap, these keys are the camelCase property names, each paired with String
         * as the element type of that list.
         */
        fun getComponentTypes(): Map<String, Class<*>> = HashMap<String, Class<*>>().apply {
            put("uids", String::class.java)
            put("lethalUids", String::class.java)
            put("toxicUids", String::class.java)
            put("suspiciousUids", String::class.java)
            put("edibleUids", String::class.java)
        }

        /**
         * A null list gives an empty list rather than null.
         */
        fun getItemRecommendResultJsonArrayMap(array: List<ItemRecommendResult>?): List<Map<String, Any>> =
            array?.map { it.getJsonMap() } ?: ArrayList<Map<String, Any>>()
    }

    override fun clone(): Any {
        val result = ItemRecommendResult()
        cloneTo(result)
        return result
    }

    /**
     * o must be an ItemRecommendResult or the cast throws ClassCastException, and this object's
     * lists must already be set.
     */
    override fun cloneTo(o: Any?) {
        val result = o as ItemRecommendResult
        super.cloneTo(result)
        // Each target list is a new ArrayList, so adding to or removing from the copy's lists
        // leaves this object's lists untouched.
        result.uids = ArrayList()
        for (s in uids) {
            result.uids.add(cloneField(s))
        }
        result.lethalUids = ArrayList()
        for (s in lethalUids) {
            result.lethalUids.add(cloneField(s))
        }
        result.toxicUids = ArrayList()
        for (s in toxicUids) {
            result.toxicUids.add(cloneField(s))
        }
        result.suspiciousUids = ArrayList()
        for (s in suspiciousUids) {
            result.suspiciousUids.add(cloneField(s))
        }
        result.edibleUids = ArrayList()
        for (s in edibleUids) {
            result.edibleUids.add(cloneField(s))
        }
    }
}
