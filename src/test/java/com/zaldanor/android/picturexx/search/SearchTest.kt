/*
 * Runs the search page end to end against the stub server. The splash page leads to MainActivity,
 * whose search box opens SearchActivity; keyword results, highlighting, history order, category
 * browsing and history deletion are then checked. A RouteHandler registered for the detail URL
 * records the uid a result tap posts, so no detail page is built. next filters started intents by
 * class. rows sorts RecyclerView children by adapter position.
 */
package com.zaldanor.android.picturexx.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.android.picturexx.splash.SplashActivity
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.routers.UrlRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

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
     * Pops started intents until one names type, dropping all others, then builds that activity
     * from it.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        // other pages opened on the way (the billing page) are passed over
        idleUntil { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }?.also { intent = it } != null }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Sorted by adapter position because a child's index in a RecyclerView need not follow item
     * order.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }.sortedBy { getChildAdapterPosition(it) }

    /**
     * Rows without a result-name view are of another row type and are left out.
     */
    private fun SearchActivity.results(): List<View> =
        findViewById<RecyclerView>(R.id.rv_search_result)!!.rows().filter { it.findViewById<View>(R.id.tv_search_result_name) != null }

    private fun SearchActivity.history() =
        findViewById<RecyclerView>(R.id.rv_history)!!.rows().map { (it as TextView).text.toString() }

    private fun SearchActivity.search(keyword: String): List<View> {
        findViewById<EditText>(R.id.et_keyword)!!.setText(keyword)
        // Waits until results exist and every item in the view model has a name containing the
        // keyword, ignoring case, so rows left from the previous keyword are not read.
        idleUntil { results().isNotEmpty() && vm.dataList.all { it.name.any { n -> n.contains(keyword, true) } } }
        return results()
    }

    @Test
    fun keywordResultsOpenTheDetailAndFillTheHistoryCategoriesListSpecies() {
        val opened = mutableListOf<String?>()
        // Registers a handler for the detail route that records each posted uid.
        Router.register(object : RouteHandler<String> {
            override fun getUrl() = UrlRouter.URL_OPEN_DETAIL_ACTIVITY
            override fun post(request: RouteRequest<String>) {
                opened += (request as OpenDetailActivityRequest).cmsItemUid
            }
        })
        val main = next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), MainActivity::class.java)
        idleUntil { main.supportFragmentManager.fragments.any { it.isResumed } }
        main.findViewById<View>(R.id.cl_search_container)!!.performClick()
        val search = next(main, SearchActivity::class.java)

        // the server's matches, keyword highlighted; a tap opens the detail and keeps the keyword
        val rows = search.search("morel")
        val names = rows.map { it.findViewById<TextView>(R.id.tv_search_result_name)!!.text }
        assertEquals(listOf("Yellow morel (Common morel)", "False morel (Brain mushroom)"), names.map { it.toString() })
        val span = (names[1] as Spanned).let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).single() }
        // The single highlight span starts at index 6 of False morel (Brain mushroom), which is
        // where morel begins after the 6 characters of False plus a space.
        assertEquals(6, (names[1] as Spanned).getSpanStart(span))
        rows[1].performClick()
        assertEquals(listOf("gyromitra-esculenta"), opened)

        // history: newest first, no duplicates
        search.search("death")[0].performClick()
        search.search("morel")[0].performClick()
        idleUntil { search.history() == listOf("morel", "death") }
        assertEquals(listOf("morel", "death"), search.history())

        // back leaves the results, then a category lists its species
        search.onBackPressedDispatcher.onBackPressed()
        val grid = search.findViewById<RecyclerView>(R.id.rv_category)!!
        idleUntil { grid.childCount == 6 }
        // The fifth category must list only Porcini and put Boletes in the keyword hint while the
        // results container is visible.
        grid.getChildAt(4).performClick()
        val shown = { search.results().map { it.findViewById<TextView>(R.id.tv_search_result_name)!!.text.toString() } }
        idleUntil { shown() == listOf("Porcini") }
        assertEquals(listOf("Porcini"), shown())
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.ll_search_result_container)!!.visibility)
        assertEquals("Boletes", search.findViewById<EditText>(R.id.et_keyword)!!.hint.toString())

        // Clearing history hides the whole history section.
        search.findViewById<View>(R.id.iv_delete_history)!!.performClick()
        assertEquals(View.GONE, search.findViewById<View>(R.id.cl_history)!!.visibility)
    }
}
