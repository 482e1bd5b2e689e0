/*
 * Checks the Me tab's collection list against the server stub: sorting, deleting, renaming through
 * the change-result page, archive search highlighting, the location banner and items added by
 * identification events. setUp signs in through SplashActivity, uploads three sample items through
 * ItemRepository, then opens MainActivity with the intent the splash started and switches to the
 * Me tab. The idleUntil helper polls the main looper, advancing Robolectric's paused clock while
 * giving background network threads real time. The names helper reads item names straight from the
 * adapter behind the tab's RecyclerView.
 */
package com.zaldanor.android.picturexx.splash

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.zaldanor.android.core.utils.data.PersistData
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.recognize.ResultChangeActivity
import com.zaldanor.android.picturexx.splash.tabs.MeFragment
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ItemImage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem
import com.zaldanor.data.events.IdentifyItemEvent
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeTest {
    /**
     * The MainActivity under test, built anew in setUp before each test.
     */
    private lateinit var main: Activity

    @Before
    fun setUp() {
        AppServerStub.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // The splash signs in asynchronously, so the loop stops only once it has started its next
        // page. That intent is kept so MainActivity can be built the way the splash would launch
        // it.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        listOf("boletus-edulis", "amanita-phalloides", "amanita-muscaria").forEach {
            // Each upload is awaited, so the three items exist on the server in this order before
            // the list loads.
            await(ItemRepository.getInstance().uploadSampleItemToSaveMethod(it))
        }
        // without location permission, and after the result page's location dialog: the banner heads the list
        PersistData.set("key_has_shown_cms_location_permission_dialog", true)
        // Built from the splash's intent rather than a bare one, so any extras the splash adds
        // reach MainActivity.
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.findViewById<View>(R.id.tab_me).performClick()
        // Waits until all three items are listed and the list holds more than one row, that is,
        // the banner plus at least one item.
        idleUntil { names().size == 3 && rv()!!.childCount > 1 }
    }

    /**
     * Observes the LiveData until its Resource leaves LOADING, then returns its data, which can be
     * null on an error result.
     */
    private fun <T> await(data: LiveData<Resource<T>>): T? {
        var result: Resource<T>? = null
        data.observeForever { result = it }
        idleUntil { result != null && result!!.status != Status.LOADING }
        return result!!.data
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Gives up after 10 seconds of real time without failing; the test's next assertion then
        // reports the problem.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs main-looper tasks due in the next 50 ms of Robolectric time, and the short real
            // sleep lets network threads answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /**
     * Null until the Me tab's fragment has been added, so callers use safe calls or poll.
     */
    private fun me(): MeFragment? = (main as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()

    private fun rv(): RecyclerView? = me()?.view?.findViewById(R.id.rv)

    private fun names(): List<String> {
        // Returns an empty list while the adapter is not yet set, which keeps idleUntil conditions
        // from throwing.
        val adapter = rv()?.adapter as? SplashExtraHelper.Adapter ?: return emptyList()
        // Rows whose item isn't a SimpleItem, such as the location banner at position 0, are left
        // out. As a result, name index 0 matches adapter position 1.
        return adapter.data.mapNotNull { (it.item as? SimpleItem)?.name }
    }

    @Test
    fun collectionShowsServerItemsAndSortsByName() {
        // The samples were uploaded as boletus, then death cap, then fly agaric, so newest first
        // reverses that order.
        val byDate = listOf("Fly agaric", "Death cap", "Porcini") // newest first, as identified items join the list
        assertEquals(byDate, names())
        fun sortBy(id: Int) {
            main.findViewById<View>(R.id.iv_me_sort).performClick()
            // The sort menu is a popup window, reached through the application shadow's latest
            // one.
            shadowOf(main.application).latestPopupWindow.contentView.findViewById<View>(id).performClick()
        }
        sortBy(R.id.ll_sort_by_name)
        // Waits for the re-sorted list, which by name reads Death cap, Fly agaric, Porcini.
        idleUntil { names().first() == "Death cap" }
        assertEquals(listOf("Death cap", "Fly agaric", "Porcini"), names())
        sortBy(R.id.ll_sort_by_date)
        // Switching back to date order must restore the newest-first list.
        idleUntil { names().first() != "Death cap" }
        assertEquals(byDate, names())
    }

    @Test
    fun deleteRemovesItemFromServerAndList() {
        // Position 1 holds the first named item, since position 0 is the banner. Dropping the
        // first name therefore leaves the two items that should remain.
        val kept = names().drop(1)
        rv()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_me_collection_more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup menu's listener is called directly with the delete item, as a click on the
        // shown menu would do.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_item_delete))
        // Deletion asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { names().size == 2 }
        assertEquals(kept, names())
        // Reads the collection back from the server to check that the delete reached it, not just
        // the list.
        val onServer = await(ItemRepository.getInstance().getAllCollectionsMethod())!!.items.map { it.name }
        assertEquals(kept.toSet(), onServer.toSet())
    }

    @Test
    fun changeResultFromTheItemMenuRenamesTheItemInTheList() {
        // The name of the item at adapter position 1, which is the one the menu below acts on.
        val old = names()[0]
        rv()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_me_collection_more).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.menu_item_change_result))
        val intent = shadowOf(main.application).nextStartedActivity
        val change = Robolectric.buildActivity(ResultChangeActivity::class.java, intent).setup().get()
        change.findViewById<EditText>(R.id.et_keyword).setText("Turkey tail")
        // Candidates load from the server after the keyword is set, so the test waits for them.
        // The view ID comes from the recognize module's R class.
        idleUntil { change.window.decorView.findViewById<View>(com.zaldanor.android.picturexx.recognize.R.id.ll_result_candidate) != null }
        change.findViewById<View>(com.zaldanor.android.picturexx.recognize.R.id.ll_result_candidate).performClick()
        // The rename is confirmed in a dialog before the list is updated.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { "Turkey tail" in names() }
        // For example, if the renamed item was Fly agaric, the list must hold Porcini, Death cap
        // and Turkey tail.
        assertEquals(setOf("Porcini", "Death cap", "Fly agaric") - old + "Turkey tail", names().toSet())
    }

    @Test
    fun archiveSearchHighlightsMatch() {
        main.findViewById<View>(R.id.tv_me_search).performClick()
        val search = Robolectric.buildActivity(SearchArchiveActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // An upper-case query is matched against the lower-case "cap", so the search is expected
        // to ignore case.
        search.findViewById<EditText>(R.id.et_keyword).setText("CAP")
        val row = { search.findViewById<RecyclerView>(R.id.rv).getChildAt(0)?.findViewById<TextView>(R.id.tv_me_collection_name) }
        idleUntil { row() != null }
        val name = row()!!.text as Spanned
        assertEquals("Death cap", name.toString())
        // The single colour span must start at index 6, right after "Death " in "Death cap".
        assertEquals(6, name.getSpanStart(name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()))

        search.findViewById<EditText>(R.id.et_keyword).setText("qqqq")
        // A query with no match shows the empty-state container, whose first child holds the
        // no-results text.
        idleUntil { search.window.decorView.findViewById<View?>(R.id.ll_root_container)?.isShown == true }
        val empty = search.findViewById<ViewGroup>(R.id.ll_root_container).getChildAt(0) as TextView
        assertEquals(search.getString(R.string.recognize_label_no_results), empty.text.toString())
    }

    @Test
    fun locationGrantedInSettingsShowsDialogAndDropsBanner() {
        main.findViewById<View>(R.id.btn_enable_location).performClick()
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The settings screen isn't shown under Robolectric, so the result is delivered by hand
        // after the permissions are granted. The result code is RESULT_CANCELED, so the fragment
        // is expected to check the permissions themselves rather than the code.
        me()!!.onActivityResult(1, Activity.RESULT_CANCELED, null)
        // Confirming the dialog must dismiss it and remove the banner from the list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_me_permission_dialog_ok).performClick()
        idleUntil { me()!!.requireView().findViewById<View?>(R.id.btn_enable_location) == null }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun identifiedItemJoinsTheList() {
        // An identification posted on the default EventBus is expected to reach the Me tab without
        // a reload.
        EventBus.getDefault().post(IdentifyItemEvent(SimpleItem().apply { itemId = 99; name = "Shaggy parasol"; itemImage = ItemImage() }))
        idleUntil { names().size == 4 }
        // The new item goes to the top, matching the newest-first order.
        assertEquals("Shaggy parasol", names().first())
    }
}
