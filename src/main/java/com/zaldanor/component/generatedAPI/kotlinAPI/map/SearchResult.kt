/*
 * Holds the parsed reply of a map item search: an optional list of map items and an optional list
 * of item clusters. The JSON constructor builds each list element by element through the MapItem
 * and MapItemCluster constructors, getJsonMap reverses this through those classes' array helpers,
 * and cloneTo rebuilds both lists for a copy. Each list keeps a distinction between absent (null)
 * and present but empty.
 */
package com.zaldanor.component.generatedAPI.kotlinAPI.map

import com.zaldanor.android.core.definition.APIModelBase
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

data class SearchResult(private var unused: Int = 0): APIModelBase<SearchResult>(), Serializable, Cloneable {
    companion object{
        fun getSearchResultJsonArrayMap(array: List<SearchResult>?): List<Map<String, Any?>> {
            return array?.map { item -> item.getJsonMap() } ?: ArrayList()
        }

        /**
         * Names the element class for each list-valued key, one entry per list field.
         */
        fun getComponentTypes(): Map<String, Class<*>> {
            val modelMap: MutableMap<String, Class<*>> = HashMap()
            modelMap["items"] = MapItem::class.java
            modelMap["clusters"] = MapItemCluster::class.java
            return modelMap
        }
    }

    var items: MutableList<MapItem>? = null
    var clusters: MutableList<MapItemCluster>? = null

    constructor(obj: JSONObject): this() {
        // A missing or JSON-null key leaves the list null; a present array, even an empty one,
        // yields a non-null list.
        if (obj.has("items") && !obj.isNull("items")) {
            val itemsArr = obj.getJSONArray("items")
            this.items = ArrayList()


            // For an empty array the range is 0..-1, which runs no iterations, so items stays an
            // empty list.
            for (index in 0..(itemsArr.length() - 1)) {
                val arrItem = itemsArr.get(index)
                // An empty nested array is read as an empty object before being handed to the
                // MapItem constructor.
                val arrObj = when (arrItem) {
                    is JSONArray -> when (arrItem.length() == 0) {
                        true -> JSONObject()
                        false -> arrItem
                    }
                    else -> arrItem
                } as JSONObject
                val tempValue = MapItem(arrObj)
                this.items!!.add(tempValue)
            }
        } else {this.items = null}

        if (obj.has("clusters") && !obj.isNull("clusters")) {
            val clustersArr = obj.getJSONArray("clusters")
            this.clusters = ArrayList()


            // Same element handling as items, with each entry built by the MapItemCluster
            // constructor.
            for (index in 0..(clustersArr.length() - 1)) {
                val arrItem = clustersArr.get(index)
                val arrObj = when (arrItem) {
                    is JSONArray -> when (arrItem.length() == 0) {
                        true -> JSONObject()
                        false -> arrItem
                    }
                    else -> arrItem
                } as JSONObject
                val tempValue = MapItemCluster(arrObj)
                this.clusters!!.add(tempValue)
            }
        } else {this.clusters = null}
    }

    fun getJsonMap(keepNull: Boolean): Map<String,Any?>{
        val map: MutableMap<String, Any?> = HashMap()

        // With keepNull false a null list drops its key from the map; with true the key is written
        // with a null value.
        if (this.items != null) {
            map["items"] = MapItem.getMapItemJsonArrayMap(this.items!!)
        }else if (keepNull) {
            map["items"] = null
        }

        if (this.clusters != null) {
            map["clusters"] = MapItemCluster.getMapItemClusterJsonArrayMap(this.clusters!!)
        }else if (keepNull) {
            map["clusters"] = null
        }


        return map
    }

    override fun getJsonMap(): Map<String,Any?>{
        return getJsonMap(false)
    }

    override fun equals(other: Any?): Boolean {
        if (other is SearchResult) {
            // List inequality compares contents through the elements' own equals, not list
            // identity.
            if (this.items != other.items) {

                return false

            }
            if (this.clusters != other.clusters) {

                return false

            }

            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        var result = this.javaClass.hashCode()
        // A null list contributes 0 through Kotlin's nullable hashCode.
        result = result * 31 + this.items.hashCode()
        result = result * 31 + this.clusters.hashCode()
        return result
    }

    override fun clone(): Any {
        val cloned = SearchResult()
        this.cloneTo(cloned)
        return cloned
    }

    override fun cloneTo(o: Any?) {
        val cloned = o as SearchResult
        super.cloneTo(cloned)
        // Null stays null, and otherwise each element goes through cloneField into a fresh list,
        // so the copy never shares the list object with the original.
        if (this.items == null) {
            cloned.items = null
        } else {
            cloned.items = ArrayList()
            for (item in this.items!!) {
                cloned.items!!.add((this.cloneField(item)))
            }
        }
        if (this.clusters == null) {
            cloned.clusters = null
        } else {
            cloned.clusters = ArrayList()
            for (item in this.clusters!!) {
                cloned.clusters!!.add((this.cloneField(item)))
            }
        }
    }
}
