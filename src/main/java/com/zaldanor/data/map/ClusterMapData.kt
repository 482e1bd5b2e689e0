/*
 * Adapts a MushroomMapData entry to the map clustering library's ClusterItem, taking its position
 * from the stored latitude and longitude.
 */
package com.zaldanor.data.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class ClusterMapData(val mapItemCluster: MushroomMapData): ClusterItem {
    override fun getPosition(): LatLng {
        return LatLng(mapItemCluster.location.latitude, mapItemCluster.location.longitude)
    }

    override fun getTitle(): String {
        // Cluster entries use their member count as both title and snippet, so a count of 12 gives
        // "12".
        return if (mapItemCluster.isCluster) {
            mapItemCluster.count.toString()
        } else {
            "title"
        }
    }

    override fun getSnippet(): String {
        return if (mapItemCluster.isCluster) {
            mapItemCluster.count.toString()
        } else {
            "snippet"
        }
    }
}
