/*
 * Holds map search results as two optional lists, items and clusters, built from reply JSON and
 * turned back into maps. The JSONObject constructor fills each list from its key, and getJsonMap
 * writes the lists back through the element types' own array helpers. cloneTo copies the lists
 * element by element through cloneField, and getComponentTypes tells which element class each JSON
 * key holds.
 */
package com.zaldanor.picturemushroom.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class SearchResult(private val unused: Int = 0): APIModelBase<SearchResult>(), Serializable, Cloneable {
    companion object {
        fun getComponentTypes(): Map<String, Class<*>> {
            val componentTypes = hashMapOf<String, Class<*>>()

            // Maps each JSON array key to the class of its elements.
            componentTypes["items"] = MapItem::class.java
            componentTypes["clusters"] = MapItemCluster::class.java

            return componentTypes
        }

        /**
         * A null list gives an empty list rather than null.
         */
        fun getSearchResultJsonArrayMap(array: List<SearchResult>?): List<Map<String, Any?>> {
            val map = mutableListOf<Map<String, Any?>>()
            if (array != null) {
                array.forEach {
                    map.add(it.getJsonMap())
                }
            }
            return map
        }

    }

    var items: List<MapItem>? = null
    var clusters: List<MapItemCluster>? = null


    /**
     * A missing or null key leaves the list null, while a present but empty array gives an empty
     * list: with length 0, size is -1 and the range 0..-1 runs no times. With length 3 the loop
     * reads indices 0, 1 and 2.
     */
    constructor(obj: JSONObject) : this() {

        if (obj.has("items") && !obj.isNull("items")) {
            val array = obj.getJSONArray("items")
            val itemsArray = mutableListOf<MapItem>()
            val size = array.length() - 1
            for (index in 0..size) {
                val jsonObj = array[index]
                // Elements that are empty JSON arrays are read as empty objects; any other
                // non-object element makes the cast throw ClassCastException. Clusters below
                // follow the same rule.
                val itemValue = if (jsonObj is JSONArray && jsonObj.length() == 0) {
                    JSONObject()
                }
                else jsonObj as JSONObject
                val item = MapItem(itemValue)
                itemsArray.add(item)
            }
            items = itemsArray
        } else {
            items = null
        }

        if (obj.has("clusters") && !obj.isNull("clusters")) {
            val array = obj.getJSONArray("clusters")
            val clustersArray = mutableListOf<MapItemCluster>()
            val size = array.length() - 1
            for (index in 0..size) {
                val jsonObj = array[index]
                val clusterValue = if (jsonObj is JSONArray && jsonObj.length() == 0) {
                    JSONObject()
                }
                else jsonObj as JSONObject
                val cluster = MapItemCluster(clusterValue)
                clustersArray.add(cluster)
            }
            clusters = clustersArray
        } else {
            clusters = null
        }
    }

    override fun getJsonMap(): Map<String, Any?> = getJsonMap(false)

    /**
     * Null lists are left out unless keepNull is true, in which case the key is written with a
     * null value; the no-argument overload passes false.
     */
    fun getJsonMap(keepNull: Boolean): Map<String, Any?> {
        val map = hashMapOf<String, Any?>()
        items?.let{
            map["items"] = MapItem.getMapItemJsonArrayMap(it)
        }
        ?: kotlin.run {
            if (keepNull)
                map["items"] = null
        }

        clusters?.let{
            map["clusters"] = MapItemCluster.getMapItemClusterJsonArrayMap(it)
        }
        ?: kotlin.run {
            if (keepNull)
                map["clusters"] = null
        }

        return map
    }

    override fun clone(): Any {
        val c = SearchResult()
        cloneTo(c)
        return c
    }

    /**
     * The target must be a SearchResult or the cast throws. super.cloneTo runs first. Each list is
     * then rebuilt as a new list of cloneField results, so the copy shares no list object with the
     * source, and a null list stays null.
     */
    override fun cloneTo(o: Any) {
        o as SearchResult
        super.cloneTo(o)
        with (o) {
            items = if (this@SearchResult.items == null) {
                null
            }
            else {
                val list = mutableListOf<MapItem>()
                this@SearchResult.items!!.forEach { list.add(cloneField(it)) }
                list
            }
        }
        with (o) {
            clusters = if (this@SearchResult.clusters == null) {
                null
            }
            else {
                val list = mutableListOf<MapItemCluster>()
                this@SearchResult.clusters!!.forEach { list.add(cloneField(it)) }
                list
            }
        }
    }

    /**
     * Lists are compared by list equality, so element order and each element's equals matter;
     * hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is SearchResult) {
            if (this.items != other.items) return false
            if (this.clusters != other.clusters) return false
            return true
        }
        else return false
    }

    override fun hashCode(): Int {
        var h = this::class.java.hashCode() * 31
        h += items?.hashCode() ?: 0
        h *= 31
        h += clusters?.hashCode() ?: 0
        return h
    }

    /**
     * The text shows only the constructor parameter, not items or clusters.
     */
    override fun toString(): String {
        return "SearchResult(unused=$unused)"
    }


}
