/*
 * Walks through the map feature against the server stub. The map preview on Home opens
 * MapActivity, whose markers must all lie inside the visible box, change with the type filter,
 * become selected on tap, and drive the info card, directions and species search. The map is
 * reached through MapView's first child, a StandInMap whose markers and icons the test reads
 * directly. The GoogleMap from getMapAsync supplies the projection and the map type. The helper
 * next drains started intents until one targets the wanted class, so pages opened on the way are
 * skipped.
 */
package com.zaldanor.android.picturexx.splash.map

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.internal.StandInMap
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.search.SearchActivity
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The map runs on the real Maps SDK; its map host is the stand-in in stubs/maps-host (see robolectric.properties). */
@RunWith(RobolectricTestRunner::class)
class MapTest {

    @Before
    fun setUp() {
        AppServerStub.start()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Intents for other classes are popped and dropped until one names the wanted class.
     */
    private fun <T : android.app.Activity> next(from: android.app.Activity, type: Class<T>): T {
        var intent: Intent? = null
        // other pages opened on the way (the billing page) are passed over
        idleUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }?.also { intent = it } != null }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * getMapAsync delivers the map through a callback, so the call idles until that callback has
     * run.
     */
    private fun MapView.googleMap(): GoogleMap {
        var map: GoogleMap? = null
        getMapAsync { map = it }
        idleUntil { map != null }
        return map!!
    }

    /**
     * Icons are either drawable IDs or Bitmaps, and the assertions below compare them in both
     * forms.
     */
    private fun StandInMap.icons() = markers.map { getIcon(it) }

    @Test
    fun homeMapOpensTheMapOfTheVisibleBoxWithFilterCardAndDirections() {
        val main = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainActivity::class.java)
        val preview = main.findViewById<MapView>(R.id.map_view)!!
        // Sightings load from the stub, so the preview is polled until markers appear.
        idleUntil { (preview.getChildAt(0) as? StandInMap)?.markers?.isNotEmpty() == true }
        assertTrue("Home's preview shows sightings", (preview.getChildAt(0) as StandInMap).markers.isNotEmpty())
        main.findViewById<View>(R.id.v_map_mask)!!.performClick()

        val activity = next(main, MapActivity::class.java)
        val mapView = activity.findViewById<MapView>(R.id.map_view)!!
        idleUntil { (mapView.getChildAt(0) as? StandInMap)?.markers?.isNotEmpty() == true }
        val map = mapView.getChildAt(0) as StandInMap
        val googleMap = mapView.googleMap()
        // These are the LatLngBounds of the current camera, and every marker shown must fall
        // inside them.
        val box = googleMap.projection.visibleRegion.latLngBounds
        assertTrue(map.markers.isNotEmpty() && map.markers.all { box.contains(it.position) })
        // The big orange dot is the icon the test expects for edible sightings before any filter
        // is applied.
        assertTrue("edible sightings show", map.icons().contains(R.drawable.icon_map_dot_orange_big))

        // filter: poisonous only
        activity.findViewById<View>(R.id.iv_map_filter)!!.performClick()
        // mfi_type2 is the option for poisonous sightings only.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.mfi_type2).performClick()
        // Waits until the markers have been redrawn with no orange dot left.
        idleUntil { map.icons().let { it.isNotEmpty() && R.drawable.icon_map_dot_orange_big !in it } }
        // Markers with a Bitmap icon are left out, and every remaining marker must use the red
        // dot.
        val singles = map.markers.filter { map.getIcon(it) !is Bitmap }
        assertTrue(singles.isNotEmpty() && singles.all { map.getIcon(it) == R.drawable.icon_map_dot_red_big })

        // map type
        activity.findViewById<View>(R.id.iv_map_type)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.iv_map_type_satellite).performClick()
        // The map type change is checked at once, without idling.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, googleMap.mapType)

        // a tap on a sighting shows its card
        val tapped = singles.first()
        // The screen point of the marker; the touch below lands 4 pixels above it.
        val at = googleMap.projection.toScreenLocation(tapped.position)
        // A single ACTION_UP with down time 0 is dispatched straight to the StandInMap view to act
        // as a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x.toFloat(), at.y - 4f, 0))
        val card = activity.findViewById<View>(R.id.cl_map_card_info_container)!!
        idleUntil { card.visibility == View.VISIBLE }
        // The tapped marker must switch to the selected red icon while the card shows.
        assertEquals(R.drawable.icon_map_dot_red_big_selected, map.getIcon(tapped))
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.tv_item_name)!!.text.isNotEmpty())

        // directions go to the Google Maps app
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.apps.maps" })
        // Registering the Google Maps package lets the directions intent target it. The click is
        // expected to start a geo URI built from the tapped marker's coordinates.
        activity.findViewById<View>(R.id.cl_item_direction)!!.performClick()
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals("geo:0,0?q=${tapped.position.latitude},${tapped.position.longitude}", directions.data.toString())

        // the search bar opens the species search without its category grid
        activity.findViewById<View>(R.id.cl_search_container)!!.performClick()
        // The search page is expected to receive "map" as its EXTRA_FROM value.
        assertEquals("map", shadowOf(activity).nextStartedActivity.getStringExtra(SearchActivity.EXTRA_FROM))
    }
}
