/*
 * Follows a cold start from the launcher: SplashActivity signs in a guest user against the server
 * stub and then starts MainActivity. MainActivity must open on the Home tab and move its
 * ViewPager2 to the Me tab when that tab is clicked. idleUntil polls the main looper for up to 10
 * seconds, which gives both the background sign-in and the fragment transactions time to finish.
 */
package com.zaldanor.android.picturexx.splash

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.splash.tabs.HomeFragment
import com.zaldanor.android.picturexx.splash.tabs.MeFragment
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.storage.PersistKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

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

    @Test
    fun launcherSignsInAndOpensMainWithHomeThenMe() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Keeps the first intent the splash starts; the assertion below checks that it targets
        // MainActivity.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next -> startedMain = next } != null }
        // Sign-in is expected to store the user under KEY_USER in PersistData.
        assertNotNull("guest user signed in", PersistData[PersistKey.KEY_USER])
        assertEquals(MainActivity::class.java.name, startedMain!!.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, startedMain).setup().get()
        // Fragments resume only after pending transactions have run, so the check waits for them.
        idleUntil { main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed } }
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        assertEquals(0, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is HomeFragment && it.isResumed })

        main.findViewById<View>(R.id.tab_me)!!.performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed } }
        // Page index 1 holds the Me tab, and index 0 holds Home.
        assertEquals(1, pager.currentItem)
        assertTrue(main.findViewById<View>(R.id.tab_me)!!.isSelected)
    }

    /**
     * JUnit creates a new test instance for each test, so this field starts as null every time.
     */
    private var startedMain: android.content.Intent? = null
}
