/*
 * Holds a list of HeatMapItem read from a JSON object and turns it back into plain maps and lists.
 * The JSON constructor requires an items array and builds each entry with HeatMapItem's own JSON
 * constructor. getJsonMap reverses this through HeatMapItem's list helper. clone creates a bare
 * instance and hands it to cloneTo, which copies base state first and then items.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import com.zaldanor.android.core.definition.ParameterCheckFailException
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class HeatMapResult(private var unused: Int = 0) : APIModelBase<HeatMapResult>(), Serializable, Cloneable {

    /**
     * Set only by the JSON constructor or by cloneTo. On an instance from the plain constructor,
     * any read of items throws UninitializedPropertyAccessException, and that includes equals and
     * hashCode.
     */
    lateinit var items: MutableList<HeatMapItem>

    constructor(obj: JSONObject) : this() {
        if (!obj.has("items") || obj.isNull("items")) {
            throw ParameterCheckFailException("items is missing in model HeatMapResult")
        }
        val itemsArr = obj.getJSONArray("items")
        val itemsList = ArrayList<HeatMapItem>()
        for (i in 0 until itemsArr.length()) {
            // An element that is an empty JSON array is read as an empty object. Any other element
            // that is not an object fails the cast with ClassCastException.
            itemsList.add(HeatMapItem((itemsArr.get(i).let { if (it is JSONArray && it.length() == 0) JSONObject() else it } as JSONObject)))
        }
        items = itemsList
    }

    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = HashMap<String, Any?>()
        map["items"] = HeatMapItem.getHeatMapItemJsonArrayMap(items)
        return map
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    override fun equals(other: Any?): Boolean {
        if (other !is HeatMapResult) return false
        if (items != other.items) return false
        return true
    }

    override fun hashCode(): Int {
        var result = javaClass.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = HeatMapResult()
        cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as HeatMapResult
        super.cloneTo(cloned)
        cloned.items = cloneField(items)
    }

    companion object {
        /**
         * A null list yields a new empty list, never null.
         */
        fun getHeatMapResultJsonArrayMap(array: List<HeatMapResult>?): List<Map<String, Any?>> =
            array?.map { it.getJsonMap() } ?: ArrayList()

        /**
         * Maps each list field name to its element class, here items to HeatMapItem.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val types = HashMap<String, Class<*>>()
            types["items"] = HeatMapItem::class.java
            return types
        }
    }
}
