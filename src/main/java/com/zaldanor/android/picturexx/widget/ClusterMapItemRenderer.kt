/*
 * Supplies marker icons to the Google Maps clustering utility for ClusterMapData items. Grouping
 * by the library is turned off, so every item gets its own marker. An item that is itself an
 * aggregate is drawn as a bitmap of a count layout, and any other item is drawn as a red or orange
 * dot in one of two sizes. Library clusters would get a plain red dot.
 */
package com.zaldanor.android.picturexx.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.R
import com.zaldanor.data.map.ClusterMapData
import com.zaldanor.utils.stability.LogUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ClusterMapItemRenderer(private val context: Context, map: GoogleMap?,
                             clusterManager: ClusterManager<ClusterMapData>?) : DefaultClusterRenderer<ClusterMapData>(context, map, clusterManager) {
    override fun onBeforeClusterItemRendered(item: ClusterMapData, markerOptions: MarkerOptions) {
        // The super call runs first so that the icon set on the next line is the one that takes
        // effect.
        super.onBeforeClusterItemRendered(item, markerOptions)
        markerOptions.icon(genClusterIcon(item))
    }

    override fun onClusterItemUpdated(item: ClusterMapData, marker: Marker) {
        super.onClusterItemUpdated(item, marker)
        marker.setIcon(genClusterIcon(item))
    }

    override fun onBeforeClusterRendered(cluster: Cluster<ClusterMapData>, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot_red))
    }

    override fun onClusterUpdated(cluster: Cluster<ClusterMapData>, marker: Marker) {
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot_red))
    }

    /**
     * Returns null if building the count bitmap throws. Otherwise it returns one of five icons,
     * chosen from the flags on mapItemCluster.
     */
    private fun genClusterIcon(cluster: ClusterMapData): BitmapDescriptor? {
        if (cluster.mapItemCluster.isCluster) {
            try {
                // Render the count layout into a bitmap to use as the marker icon
                val iconView = LayoutInflater.from(context).inflate(R.layout.item_cluster_icon, null, false)
                // Writes the aggregate's count into the layout's text view before the view is
                // measured, so the measured size fits the text.
                iconView?.findViewById<TextView?>(R.id.tv_cluster_count)?.text = cluster.mapItemCluster.count.toString()
                val widthSpec = View.MeasureSpec.makeMeasureSpec(context.resources.getDimensionPixelSize(R.dimen.x64), View.MeasureSpec.EXACTLY)
                // The same EXACTLY spec is used for width and height, so the icon is square. For
                // example, if the dimension resolves to 128 px, the bitmap is 128×128.
                iconView!!.measure(widthSpec, widthSpec)
                val width: Int = iconView!!.measuredWidth
                val measuredHeight = iconView!!.measuredHeight
                // The view must be laid out before it is drawn. Without bounds, the draw on the
                // canvas would produce nothing.
                iconView!!.layout(0, 0, width, measuredHeight)
                val bitmap = Bitmap.createBitmap(width, measuredHeight, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.TRANSPARENT)
                iconView!!.draw(Canvas(bitmap))
                return BitmapDescriptorFactory.fromBitmap(bitmap)
            } catch (e: Exception) {
                // Any failure is logged only in debug mode, and the caller then gets a null icon.
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                return null
            }
        } else {
            // Size is chosen from showBigIcon and colour from toxic. For example, showBigIcon true
            // and toxic false gives the big orange dot.
            return if (cluster.mapItemCluster.showBigIcon) {
                if (cluster.mapItemCluster.toxic) {
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot_red_big)
                } else {
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot_orange_big)
                }
            } else {
                if (cluster.mapItemCluster.toxic) {
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot_red)
                } else {
                    BitmapDescriptorFactory.fromResource(R.drawable.icon_map_dot_orange)
                }
            }
        }
    }

    override fun shouldRenderAsCluster(cluster: Cluster<ClusterMapData>): Boolean {
        // Returning false stops the library from merging items into clusters.
        return false
    }
}
