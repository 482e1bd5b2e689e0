package com.zaldanor.android.picturexx.splash.map

import android.os.Looper
import android.view.View
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.internal.StandInMap
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.ShadowPlayServices
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.base.routers.OpenMapActivityRequest
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServices::class])
class MapTest {

    @Before
    fun setUp() {
        AppServerStub.start()
        org.robolectric.shadows.ShadowLog.stream = System.out
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun mapShowsTheSightingsOfTheVisibleBox() {
        val home = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        OpenMapActivityRequest("home", "", "").post()
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        val mapView = activity.findViewById<MapView>(R.id.map_view)!!
        idleUntil { mapView.childCount > 0 && (mapView.getChildAt(0) as? StandInMap)?.markers?.isNotEmpty() == true }
        val map = mapView.getChildAt(0) as StandInMap
        println("markers: " + map.markers.map { it.position })
        assertTrue(map.markers.isNotEmpty())
    }
}
