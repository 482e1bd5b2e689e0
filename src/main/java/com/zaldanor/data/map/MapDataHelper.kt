/*
 * Turns map search results into clustering items and looks up country coordinates from a bundled
 * JSON asset. getMapData merges single items and server-side clusters into one ClusterMapData
 * list, with items first. getCountryData parses the asset into a shared cached field, and
 * getCountryDataByCode searches that list, falling back to fixed United States coordinates.
 */
package com.zaldanor.data.map

import android.content.Context
import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.component.generatedAPI.kotlinAPI.map.SearchResult
import com.zaldanor.utils.stability.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MapDataHelper {

    private const val showBigIconSize = 10

    val defaultUSACoordinateData = CountryCoordinateData("US", 37.09024, -95.712891, "United States")

    fun getMapData(data: SearchResult): List<ClusterMapData> {
        val result = mutableListOf<ClusterMapData>()
        // Either list may be null and then adds nothing, so an empty result means no items and no
        // clusters.
        data.items?.let { mushroomMapSimpleItems ->
            val mapItem = mushroomMapSimpleItems.map {
                ClusterMapData(
                    MushroomMapData(
                        isCluster = false,
                        location = it.location,
                        uid = it.uid,
                        appearingTime = it.appearingTime,
                        toxic = it.toxic,
                        edible = it.edible,
                        count = 0,
                        showBigIcon = true
                    )
                )
            }
            result.addAll(mapItem)
        }
        data.clusters?.let { mushroomMapClusters ->
            val mapItem = mushroomMapClusters.map {
                // Clusters have no uid, time or edibility of their own, so those fields get
                // neutral values and only location and count carry meaning.
                ClusterMapData(
                    MushroomMapData(
                        isCluster = true,
                        location = it.location,
                        uid = "",
                        appearingTime = 0,
                        toxic = false,
                        edible = false,
                        count = it.count,
                        showBigIcon = false
                    )
                )
            }
            result.addAll(mapItem)
        }
        return result
    }

    private var countryData: List<CountryCoordinateData>? = null
    fun getCountryData(context: Context): List<CountryCoordinateData>? {
        // A null or empty cache triggers a reload, so a failed or empty parse is retried on the
        // next call instead of being kept.
        if (countryData.isNullOrEmpty()) {
            val jsonStr = try {
                context.assets.open("country.json")
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                // On a read failure Gson receives null text and returns null, so the method
                // returns null.
                null
            }
            try {
                val type = object : TypeToken<List<CountryCoordinateData>>() {}.type
                countryData = Gson().fromJson(jsonStr, type)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
        return countryData
    }

    fun getCountryDataByCode(context: Context, code: String): CountryCoordinateData {
        getCountryData(context)?.let {
            // Codes match ignoring case, so "us" finds "US". If codes repeat, the first match
            // wins.
            val countryData = it.firstOrNull { countryData -> countryData.countryCode.equals(code, true) }
            countryData?.let {
                return it
            }
        }
        return defaultUSACoordinateData
    }
}
