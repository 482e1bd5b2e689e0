/*
 * Tests the home page and the pages reached from it: server articles, deep links from outside, the
 * month near-you pages with their toxicity badges and location handling, and the learn-more topic
 * lists. mainIntent runs the splash page to obtain the intent it starts for MainActivity. started
 * drains an activity's recorded start queue until it finds a given class, so intents of other
 * classes are lost. Waits poll the main looper with a 10-second wall-clock limit. idleFor keeps
 * the looper running for a fixed time when there is no condition to check. Detail opens are caught
 * by registering a route handler rather than by building pages.
 */
package com.zaldanor.android.picturexx.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.splash.utils.MonthUtils
import com.zaldanor.android.ui.base.FragmentHostActivity
import com.zaldanor.base.fragment.WebViewFragment
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.routers.UrlRouter
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        AppServerStub.start()
    }

    /**
     * Fragment tag of the near-you page's declaration dialog; looking it up shows whether the
     * dialog is present.
     */
    private val DECLARATION = "__mushroom_declaration_dialog__"

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Gives idleUntil a clock-only condition, so the looper keeps advancing for the full millis of
     * wall time.
     */
    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        idleUntil { System.currentTimeMillis() > end }
    }

    /** Signs the guest in through the launcher and returns MainActivity's intent. */
    private fun mainIntent(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * Discards started intents of other classes and returns null once the queue is empty; null
     * means no such page was started since the queue was last read.
     */
    private fun started(from: Activity, cls: Class<*>): Intent? {
        while (true) {
            val next = shadowOf(from).nextStartedActivity ?: return null
            if (next.component?.className == cls.name) return next
        }
    }

    /**
     * Collects the text of view id from each laid-out row and skips rows that lack it, so the size
     * counts only rows having that view.
     */
    private fun texts(rv: RecyclerView, id: Int): List<String> =
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun homeListsServerArticlesAndOpensOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent()).setup().get()
        val rv = main.findViewById<RecyclerView>(R.id.rv_home)!!
        idleUntil { texts(rv, R.id.tv_home_article_title).size == 3 }
        assertEquals(listOf("Five deadly look-alikes", "Taking photos that identify well", "Mushroom season by month"), texts(rv, R.id.tv_home_article_title))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.ll_articles_container)!!.visibility)

        rv.getChildAt(1).findViewById<View>(R.id.ll_home_article_card).performClick()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, started(main, FragmentHostActivity::class.java)).setup().get()
        assertEquals("Taking photos that identify well", page.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val web = page.findViewById<WebView>(R.id.web_view)!!
        // The page must have loaded the second article's HTML; the match is on the url's ending,
        // since the host is the stub server's.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/articles/a2.html"))
    }

    @Test
    fun linkFromOutsideOpensTheWebPage() {
        // With MainActivity marked as not running, the link handler's intent is expected to go
        // through the launcher.
        AppViewModel.setMainActivityRunning(false) // the app is not running yet
        val app = RuntimeEnvironment.getApplication()
        // Builds a browsable VIEW link carrying the page url, encoded, as its url query parameter.
        // It checks that the package manager resolves the link to DeeplinkHandlerActivity, runs
        // that handler, which must finish at once, and returns the intent the handler started.
        fun handOn(url: String): Intent {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("consumer://app/openwebview?url=" + Uri.encode(url)))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            val resolved = app.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)!!.activityInfo
            assertEquals(DeeplinkHandlerActivity::class.java.name, resolved.name)
            val handler = Robolectric.buildActivity(DeeplinkHandlerActivity::class.java, link).setup().get()
            assertTrue(handler.isFinishing)
            return shadowOf(handler).nextStartedActivity
        }
        // Through the launcher's sign-in on to MainActivity, which opens the page of the app's server.
        val site = AppServerStub.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, handOn(site + "articles/a1.html")).setup().get()
        var next: Intent? = null
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        val page = Robolectric.buildActivity(FragmentHostActivity::class.java, started(main, FragmentHostActivity::class.java)).setup().get()
        // The article page's WebView is found by walking the content view, and it must have loaded
        // exactly the url given in the link.
        assertEquals(site + "articles/a1.html", shadowOf(findWeb(page.findViewById(android.R.id.content)!!)!!).lastLoadedUrl)

        // With MainActivity running, the link goes straight to it; an empty url or another site opens nothing.
        controller.newIntent(handOn("").also { assertEquals(MainActivity::class.java.name, it.component!!.className) })
        controller.newIntent(handOn("https://example.org/more"))
        // Neither the empty url nor the other site started a web page, so draining the queue finds
        // no FragmentHostActivity.
        assertNull(started(main, FragmentHostActivity::class.java))
        controller.newIntent(handOn(site + "articles/a2.html"))
        // Only a link to the app's own server opens WebViewFragment.
        assertEquals(WebViewFragment::class.java.name, started(main, FragmentHostActivity::class.java)!!.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
    }

    /** Opens the near-you page at [monthIndex] (0-based) from Home's month cards. */
    private fun nearPage(monthIndex: Int): ActivityController<MushroomNearActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent()).setup().get()
        main.findViewById<View>(R.id.cv_next_month)!!.performClick()
        // Each month card starts the near page with its own index in the __arg_index__ extra:
        // MonthUtils.nextMonthIndex for the next-month card, MonthUtils.monthIndex for the current
        // one.
        assertEquals(MonthUtils.nextMonthIndex, started(main, MushroomNearActivity::class.java)!!.getIntExtra("__arg_index__", -1))
        main.findViewById<View>(R.id.cv_current_month)!!.performClick()
        val intent = started(main, MushroomNearActivity::class.java)!!
        assertEquals(MonthUtils.monthIndex, intent.getIntExtra("__arg_index__", -1))
        // The current-month intent is reused with the index overwritten, so the page opens at a
        // fixed month whatever today is; the tests pass 9 and expect October.
        return Robolectric.buildActivity(MushroomNearActivity::class.java, intent.putExtra("__arg_index__", monthIndex)).setup()
    }

    /** The list of the month page shown. */
    private fun shownList(page: MushroomNearActivity): RecyclerView {
        // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>, so
        // the shown page is found from the current item; that fragment's view is the RecyclerView
        // itself.
        val position = page.findViewById<ViewPager>(R.id.vp2)!!.currentItem
        return page.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vp2}:$position")!!.requireView() as RecyclerView
    }

    /**
     * Maps each card's name to the resource its badge drawable was created from, or 0 when the
     * badge is not visible. Rows without a name view are skipped, and for duplicate names
     * associate keeps the last card.
     */
    private fun cards(rv: RecyclerView): Map<String, Int> = (0 until rv.childCount).map { rv.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.tv_name) != null }
        .associate { card ->
            val badge = card.findViewById<ImageView>(R.id.iv_toxic_label)
            card.findViewById<TextView>(R.id.tv_name).text.toString() to
                if (badge.visibility == View.VISIBLE) shadowOf(badge.drawable).createdFromResId else 0
        }

    @Test
    fun nearYouListsTheMonthsSpeciesWithBadges() {
        val app = RuntimeEnvironment.getApplication()
        // Permission and a GPS last-known location are set before the page opens, so the location
        // banner stays GONE and the list is for that place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 37.87; longitude = -122.26
        })
        val controller = nearPage(9)
        var page = controller.get()
        assertEquals("October", page.findViewById<TextView>(R.id.tv_month)!!.text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_location_request_container)!!.visibility)
        val october = mapOf("Death cap" to R.drawable.icon_mushroom_lethal_label_icon, "Porcini" to R.drawable.icon_mushroom_edible_label_icon,
            "Shaggy parasol" to R.drawable.icon_mushroom_suspicious_toxic_label_icon)
        idleUntil { cards(shownList(page)).size == 3 }
        assertEquals(october, cards(shownList(page)))

        // Recreating the activity must put each pager page back at its month, so the same three
        // cards and badges return.
        page = controller.recreate().get() // e.g. turned: the pages keep their months
        idleUntil { cards(shownList(page)) == october }
        assertEquals(october, cards(shownList(page)))

        // the declaration: ticked and confirmed, it stays away on the next visit
        val dialog = page.supportFragmentManager.findFragmentByTag(DECLARATION) as DialogFragment
        // Ticking the box and confirming removes the dialog once the looper runs. A fresh page
        // built from the same intent must not show it, so the choice outlasts the page.
        dialog.requireView().findViewById<View>(R.id.iv_checked).performClick()
        dialog.requireView().findViewById<View>(R.id.tv_declaration_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(page.supportFragmentManager.findFragmentByTag(DECLARATION))
        val again = Robolectric.buildActivity(MushroomNearActivity::class.java, page.intent).setup().get()
        assertNull(again.supportFragmentManager.findFragmentByTag(DECLARATION))
    }

    @Test
    fun nearYouWithoutPermissionShowsTheBannerThenUsesTheGrantedLocation() {
        val app = RuntimeEnvironment.getApplication()
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val page = nearPage(9).get()
        val banner = page.findViewById<View>(R.id.ll_location_request_container)!!
        assertEquals(View.VISIBLE, banner.visibility)
        val pager = page.findViewById<ViewPager>(R.id.vp2)!!
        val adapter = { shownList(page).adapter as MushroomAdapter }
        // Without a location the page lists ten species for October.
        idleUntil { adapter().data.size == 10 } // the country's October species, with no location
        assertEquals(10, adapter().data.size)
        // Jumping to page 11 moves October's page two positions away, so the pager may drop its
        // view; when the pager comes back, the list must be filled again.
        pager.setCurrentItem(11, false) // October's page view goes (two pages away) and comes back
        idleFor(500)
        pager.setCurrentItem(9, false)
        idleUntil { adapter().data.size == 10 }

        banner.performClick()
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app).grantPermissions(*perms)
        // Delivers the grant through the activity's permission callback with the request code the
        // page is expected to use; 0 is PERMISSION_GRANTED for both permissions.
        page.onRequestPermissionsResult(65283, perms, intArrayOf(0, 0))
        assertEquals(View.GONE, banner.visibility)
        // A location update then makes the page load the list for that place.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 37.87; longitude = -122.26 })
        idleUntil { adapter().data.size >= 3 }
        // Waits a further 1.5 s so that any later answer can replace the first list before the
        // exact three names are checked.
        idleFor(1500) // every answer is in
        assertEquals(listOf("Death cap", "Porcini", "Shaggy parasol"), adapter().data.map { it.commonName })
    }

    @Test
    fun learnMoreCardListsTheTopicAndOpensAnItemsDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent()).setup().get()
        val cards = main.findViewById<RecyclerView>(R.id.rv_home_learn_more)!!
        val deadly = (0 until cards.childCount).map { cards.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name)?.text == "Deadly mushrooms to avoid" }
        deadly.findViewById<View>(R.id.cv_card).performClick()
        val list = Robolectric.buildActivity(MoreMushroomListActivity::class.java, started(main, MoreMushroomListActivity::class.java)).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv)!!
        // Waits on the activity's adapter data so that rows are not read before the server
        // answers.
        idleUntil { list.adapter.data.isNotEmpty() }
        assertEquals(listOf("Death cap", "False morel", "Funeral bell"), list.adapter.data.map { it.commonName })
        assertEquals("Deadly mushrooms to avoid", (rv.getChildAt(0).findViewById<TextView>(R.id.tv))!!.text.toString())

        val posted = mutableListOf<OpenDetailActivityRequest>()
        Router.register(object : RouteHandler<String> {
            override fun getUrl() = UrlRouter.URL_OPEN_DETAIL_ACTIVITY
            override fun post(request: RouteRequest<String>) { posted += request as OpenDetailActivityRequest }
        })
        // Row 0 is the topic title row, so species rows start at 1: row 2 is the second species,
        // False morel, whose uid the handler must record.
        rv.getChildAt(2).performClick()
        assertEquals(listOf("gyromitra-esculenta"), posted.map { it.cmsItemUid })
    }

    /**
     * Depth-first search for the first WebView in a view tree; null when there is none.
     */
    private fun findWeb(v: View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }
}
