/*
 * Exercises the item detail screen end to end under Robolectric against the stub app server. The
 * 3000dp-tall screen qualifier lets the RecyclerView lay out more rows at once, so the views
 * looked up by id inside it exist. Each test signs in, then either saves a new item through
 * ItemRepository or names a species, opens DetailActivity by posting a route request, and waits
 * for the detail fragment's list to fill. idleUntil and await turn asynchronous LiveData answers
 * into plain values by pumping the main looper. started pops the next intent the application
 * started, so tests must consume started intents in order.
 */
package com.zaldanor.android.picturexx.recognize

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.webview.JsInterfaceRequest
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.R
import com.zaldanor.android.picturexx.recognize.fragment.CmsDetailFragment
import com.zaldanor.android.picturexx.recognize.fragment.GalleryDetailFragment
import com.zaldanor.android.picturexx.ui.SwiperImagesActivity
import com.zaldanor.android.ui.base.FragmentHostActivity
import com.zaldanor.base.fragment.WebViewFragment
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.base.widget.ImageViewerFragment
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.PhotoFrom
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class DetailTest {

    @Before
    fun setUp() {
        AppServerStub.start()
        // A page left open by an earlier test must not be the context that pages start from.
        (AppContext.peekContext() as? Activity)?.finish()
        // await loops until a non-LOADING answer arrives, so the login is complete before its user
        // and token go to AppViewModel and before any item call runs.
        val login = await(UserRepository.getInstance().loginOrCreateMethod("detail-test"))
        AppViewModel.getInstance().updateUserAndToken(login.user, login.accessToken, login.userAdditionalData)
    }

    /**
     * Polls condition, advancing the paused main looper by 50 ms per round and sleeping 20 ms of
     * real time so background threads can post results. After 10 seconds of wall time it gives up
     * silently and leaves the failure to the caller's assertion.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Keeps the first non-LOADING emission and returns its data. A timeout, or an answer whose
     * data is null, throws a NullPointerException at the !! rather than returning null.
     */
    private fun <T> await(live: LiveData<Resource<T>>): T {
        var result: Resource<T>? = null
        live.observeForever { if (it.status != Status.LOADING) result = it }
        idleUntil { result != null }
        return result!!.data!!
    }

    private fun saveItem(): Long {
        // The file holds the current date's text rather than image data; only the upload path is
        // exercised.
        val photo = File.createTempFile("mushroom", ".jpg").apply { writeBytes(Date().toString().toByteArray()) }
        return await(
            ItemRepository.getInstance().uploadItemToSaveMethod(photo, null, null, listOf(PhotoFrom.ALBUM), true, null, null, Date())
        ).itemId
    }

    /**
     * Depth-first in child order, collects the text of every TextView in the tree; leaf views of
     * other kinds add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Asserts that the very next start is of type and removes it from the queue, so a second call
     * sees the start after it.
     */
    private fun <A : Activity> started(type: Class<A>): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * The detail fragment is the first child of the activity's primary navigation fragment. It
     * stays null until the nav host has attached it, which lets idleUntil poll this without
     * throwing.
     */
    private fun detailOf(activity: DetailActivity): CmsDetailFragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.firstOrNull() as? CmsDetailFragment

    private fun openDetail(itemId: Long): DetailActivity {
        OpenDetailActivityRequest(itemId).post()
        val detail = started(DetailActivity::class.java)
        // Elvis binds tighter than >, so this reads (childCount ?: 0) > 2: it waits for more than
        // two rows, and a missing fragment counts as zero.
        idleUntil { detailOf(detail)?.binding?.rv?.childCount ?: 0 > 2 }
        return detail
    }

    @Test
    fun savedItemShowsNameDateAndNoteAndKeepsTheEditedNote() {
        val itemId = saveItem()
        // The note is set on the server before the page opens, so the first render must already
        // show it.
        await(ItemRepository.getInstance().updateCustomNoteMethod(itemId, "Found under an oak"))
        val item = await(ItemRepository.getInstance().getItemDetailMethod(itemId)).item
        val detail = openDetail(itemId)
        val rv = detailOf(detail)!!.binding.rv
        val shown = texts(rv)
        assertTrue(shown.toString(), shown.any { it.contains(item.name!!) })
        assertTrue(shown.contains("Found under an oak"))
        // Only the day of month, formatted with the default locale, is looked for inside the
        // post-time text, so the row's full date pattern doesn't matter.
        val day = java.text.SimpleDateFormat("d").format(item.shootAt)
        assertTrue(rv.findViewById<TextView>(R.id.tv_post_time).text.contains(day))
        rv.findViewById<View>(R.id.iv_raw_item).performClick()
        // The raw-image tap starts a FragmentHostActivity; only its fragment class extra is
        // checked, and reading the intent consumes it from the queue.
        val viewer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ImageViewerFragment::class.java.name, viewer.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))

        rv.findViewById<View>(R.id.tv_note_edit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_note_input).setText("Found under a beech")
        dialog.findViewById<View>(R.id.tv_edit_note_save).performClick()
        // Once the dialog has closed, the new note must be on the server and already re-rendered
        // in the same list.
        idleUntil { !dialog.isShowing }
        assertEquals("Found under a beech", await(ItemRepository.getInstance().getItemDetailMethod(itemId)).item.customNote)
        assertTrue(texts(rv).contains("Found under a beech"))
    }

    @Test
    fun speciesOpensByUidAndComparesItsPictures() {
        // Opens by species uid instead of item id, so no saved item is needed.
        DetailActivity.startByCmsNameId(RuntimeEnvironment.getApplication(), "cantharellus-cibarius")
        val detail = started(DetailActivity::class.java)
        idleUntil { detailOf(detail)?.binding?.rv?.childCount ?: 0 > 2 }
        val shown = texts(detailOf(detail)!!.binding.rv)
        assertTrue(shown.toString(), shown.any { it.contains("Golden chanterelle") })
        assertTrue(shown.contains(RuntimeEnvironment.getApplication().getString(R.string.cms_label_edible)))

        val navHost = detail.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // Tapping the first chip of flow_layout navigates inside the same nav host, so the wait
        // polls the controller's current destination.
        detailOf(detail)!!.binding.rv.findViewById<ViewGroup>(R.id.flow_layout).getChildAt(0).performClick()
        idleUntil { navHost.navController.currentDestination!!.id == R.id.compare_fragment }
        assertEquals(R.id.compare_fragment, navHost.navController.currentDestination!!.id)
    }

    @Test
    fun changeResultFromTheNameCardRenamesTheItemAndClosesTheCaller() {
        val itemId = saveItem()
        // Picks a keyword that differs from the item's current name so the rename shows: when the
        // name is Turkey tail it uses Porcini, otherwise Turkey tail.
        val keyword = if (await(ItemRepository.getInstance().getItemDetailMethod(itemId)).item.name == "Turkey tail") "Porcini" else "Turkey tail"
        val detail = openDetail(itemId)
        detailOf(detail)!!.binding.rv.findViewById<View>(R.id.iv_change_result).performClick()
        val change = started(ResultChangeActivity::class.java)
        change.findViewById<EditText>(R.id.et_keyword).setText(keyword)
        // Candidate rows appear only after the keyword search answers, so this waits for the first
        // one to exist before tapping it.
        idleUntil { change.window.decorView.findViewById<View>(R.id.ll_result_candidate) != null }
        change.findViewById<View>(R.id.ll_result_candidate).performClick()
        // The positive button of the confirm dialog commits the change; after that both the change
        // page and the detail page that opened it must finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { detail.isFinishing }

        assertTrue(change.isFinishing)
        assertTrue(detail.isFinishing)
        // The rename is checked through the collection list, not through the detail call.
        val renamed = await(ItemRepository.getInstance().getAllCollectionsMethod()).items.first { it.itemId == itemId }
        assertEquals(keyword, renamed.name)
    }

    @Test
    fun webImagesOpenTheSwiperAtTheIndexAndTheGallery() {
        openDetail(saveItem())
        // Posts the web page's JS bridge call directly. idx 1 selects the second of three urls,
        // and the description shown is part_name, a colon, then desc, which gives Gills:White
        // gills.
        JsInterfaceRequest("viewSwiperImages", """{"idx":1,"extra":{"desc":"White gills","part_name":"Gills"},"urls":["a.png","b.png","c.png"]}""").post()
        val swiper = started(SwiperImagesActivity::class.java)
        assertEquals(1, swiper.findViewById<ViewPager2>(R.id.vp_images).currentItem)
        assertEquals("Gills:White gills", swiper.findViewById<TextView>(R.id.tv_desc).text.toString())

        // A jumpImage call starts the gallery detail fragment inside a FragmentHostActivity.
        JsInterfaceRequest("jumpImage", """{"url":"d.png","author":"Ann"}""").post()
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, intent.component!!.className)
        assertEquals(GalleryDetailFragment::class.java.name, intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun linkInTheSpeciesTextOpensTheWebPage() {
        val detail = openDetail(saveItem())
        // Calls the list's link listener directly, as a tap on a link in the species text would.
        detailOf(detail)!!.binding.rv.cmsLinkClickListener!!.click("https://example.org/wiki")
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewFragment::class.java.name, web.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
    }

    @Test
    fun detailOfAnUnknownItemCloses() {
        // No saved item has this id; the page has to finish on its own instead of staying open.
        OpenDetailActivityRequest(987654L).post()
        val detail = started(DetailActivity::class.java)
        idleUntil { detail.isFinishing }
        assertTrue(detail.isFinishing)
    }
}
