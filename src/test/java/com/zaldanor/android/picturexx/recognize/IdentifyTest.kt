/*
 * Walks the identify flow on CoreActivity under Robolectric with native graphics, so drawing, PNG
 * encoding and decoding produce real pixels. setUp waits for the splash page to start its next
 * page before each test. openCore posts the route request and builds CoreActivity; the primary
 * fragment of its nav host is the current page that page() and click act on. Pictures come from an
 * album result or from a file the shutter is configured to read. Captures build up in
 * CoreViewModel.captureDataList, and recognize waits for the CmsInfoFragment result page. Waits
 * poll for up to 15 seconds, so one that never succeeds only lets the next assertion fail.
 */
package com.zaldanor.android.picturexx.recognize

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.navigation.fragment.NavHostFragment
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.recognize.fragment.CaptureFragment
import com.zaldanor.android.picturexx.recognize.entity.CustomInfoHeaderItem
import com.zaldanor.android.picturexx.recognize.fragment.CmsInfoFragment
import com.zaldanor.android.picturexx.recognize.fragment.CompareFragment
import com.zaldanor.android.picturexx.recognize.fragment.CropFragment
import com.zaldanor.android.picturexx.recognize.fragment.ResultFragment
import com.zaldanor.android.picturexx.recognize.vm.BaseCmsViewModel
import com.zaldanor.android.picturexx.recognize.vm.CoreViewModel
import com.zaldanor.android.picturexx.splash.SplashActivity
import com.zaldanor.base.routers.OpenCoreActivityRequest
import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentifyTest {
    /**
     * Set by openCore; a test that touches it before calling openCore fails with an
     * uninitialized-property error.
     */
    private lateinit var core: CoreActivity

    @Before
    fun setUp() {
        AppServerStub.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { shadowOf(splash).nextStartedActivity != null }
    }

    /** Home's identify button: the route request opens the identify page. */
    private fun openCore() {
        OpenCoreActivityRequest("take_a_picture").post()
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CoreActivity::class.java.name, open.component!!.className)
        core = Robolectric.buildActivity(CoreActivity::class.java, open).setup().get()
        idle()
    }

    /**
     * Advances the paused main looper by 50 ms of virtual time and runs everything due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Keeps the latest emission and waits until it is no longer LOADING; the returned data may be
     * null.
     */
    private fun <T> await(data: LiveData<Resource<T>>): T? {
        var result: Resource<T>? = null
        data.observeForever { result = it }
        idleUntil { result != null && result!!.status != Status.LOADING }
        return result!!.data
    }

    /**
     * The current page is the primary navigation fragment of the nav host's child manager. It
     * changes with every navigation, so callers read it again each time instead of caching it.
     */
    private fun page(): Fragment? =
        (core.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun click(id: Int) = page()!!.requireView().findViewById<View>(id)!!.performClick()

    /**
     * Writes a 640x480 single-colour PNG to the activity's cache dir; a second call with the same
     * name overwrites the file.
     */
    private fun picture(name: String, colour: Int): File {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(colour)
        return File(core.cacheDir, name).also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    private fun shotsTaken() = ViewModelOf(core).captureDataList.size

    /** Done on the capture page: recognition on the server, then its result page. */
    private fun recognize(): CmsInfoFragment {
        click(R.id.tv_camera_done)
        // Waits for the view as well as the type so that requireView works for the caller.
        idleUntil { page() is CmsInfoFragment && page()!!.view != null }
        return page() as CmsInfoFragment
    }

    /** The album button, the photo picker answering with a picture, and the crop page's crop. */
    private fun pickFromAlbum() {
        click(R.id.ll_album)
        val pick = shadowOf(core).nextStartedActivityForResult
        // Answers the picker's pending request with RESULT_OK and a file Uri to a generated PNG,
        // as if the user had chosen it.
        shadowOf(core).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("album.png", Color.rgb(150, 90, 40)))))
        // The crop button is pressed only once the crop image has a drawable. Afterwards exactly
        // one capture is expected back on the capture page.
        idleUntil { (page() as? CropFragment)?.binding?.ivImage?.drawable != null }
        click(R.id.iv_crop)
        idleUntil { page() is CaptureFragment && shotsTaken() == 1 }
    }

    @Test
    fun albumPictureIsCroppedRecognizedAndSavedToTheCollection() {
        openCore()
        pickFromAlbum()
        // the crop page's square window, not the whole 640x480 picture, is what gets recognized
        val sent = BitmapFactory.decodeFile(ViewModelOf(core).captureDataList.first().rawImageUri.path)
        assertEquals(sent.width, sent.height)

        val result = recognize()
        val candidates = ViewModelOf(core).cmsNameList.map { it.name.preferredName }
        // Three candidates are expected, and the first one must title the result page.
        assertEquals(3, candidates.size)
        assertEquals(candidates[0], result.requireView().findViewById<TextView>(R.id.tv_menu_title)!!.text.toString())

        click(R.id.ll_save)
        // Saving shows an alert dialog. Dismissing it lets the page finish, and the top candidate
        // must then be the name of the first item in the collection.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        idleUntil { core.isFinishing }
        val saved = await(ItemRepository.getInstance().getAllCollectionsMethod())!!.items
        assertEquals(candidates[0], saved.first().name)
    }

    @Test
    fun cameraShotThroughTheStandInReachesTheResult() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openCore()
        // Sets the config value the shutter takes its picture from, so each shot yields this PNG.
        AppContext.setConfig("CAMERA_STAND_IN_PICTURE", picture("shot.png", Color.rgb(200, 180, 120)).path)
        click(R.id.iv_shot)
        idleUntil { shotsTaken() == 1 }
        recognize()
        assertEquals(3, ViewModelOf(core).cmsNameList.size)
    }

    @Test
    fun deletingTheTopShotOfThreeKeepsOnlyTheSideShot() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        openCore()
        AppContext.setConfig("CAMERA_STAND_IN_PICTURE", picture("shot.png", Color.rgb(200, 180, 120)).path)
        for (shots in 1..3) {
            // Advances 1.5 s of looper time before each press to get past the shutter's
            // double-press guard; otherwise a press could be ignored and shotsTaken would never
            // reach shots.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // the shutter's double-press guard
            click(R.id.iv_shot)
            idleUntil { shotsTaken() == shots }
        }
        assertEquals(3, shotsTaken())
        // Deleting the top shot of three leaves one capture, and the bottom thumbnail becomes
        // GONE.
        click(R.id.iv_multi_top_delete)
        assertEquals(1, shotsTaken())
        assertEquals(View.GONE, page()!!.requireView().findViewById<View>(R.id.iv_multi_bottom)!!.visibility)
    }

    @Test
    fun compareOpensFromTheResultWithTheUsersPhoto() {
        openCore()
        pickFromAlbum()
        // single() fails unless exactly one display image exists after a single album pick.
        val photo = ViewModelOf(core).displayImageUri.single().toString()
        val result = recognize()
        // Item type 0 is the header row; its image click handler is called directly with position
        // 0.
        val header = result.binding.rv.getItemByType(0).item as CustomInfoHeaderItem
        header.imageClick!!.onClick(result.requireView(), 0)
        idleUntil { page() is CompareFragment && page()!!.view != null }
        // The compare data is read from the BaseCmsViewModel scoped to the activity.
        val compare = ViewModelProvider(core)[BaseCmsViewModel::class.java]
        assertEquals(listOf(photo), compare.compareRawImageUrl.map { it.imageUrl })
        assertTrue(compare.compareSimilarImages.isNotEmpty())
        assertEquals(1, page()!!.requireView().findViewById<ViewPager2>(R.id.vp_raw)!!.adapter!!.itemCount)
    }

    @Test
    fun failedRecognitionShowsRetryWhichRecognizesAgain() {
        openCore()
        pickFromAlbum()
        val server = AppContext.getConfig("APP_SERVER_HOST")
        // Adding a path to the server host makes recognition fail, which shows ResultFragment with
        // its retry button. The host is restored before retry, so the second attempt must produce
        // three candidates.
        AppContext.setConfig("APP_SERVER_HOST", server + "unreachable/")
        click(R.id.tv_camera_done)
        idleUntil { page() is ResultFragment && page()!!.view?.findViewById<View>(R.id.btn) != null }
        AppContext.setConfig("APP_SERVER_HOST", server)
        page()!!.requireView().findViewById<View>(R.id.btn)!!.performClick()
        idleUntil { page() is CmsInfoFragment }
        assertEquals(3, ViewModelOf(core).cmsNameList.size)
    }

    /**
     * Returns the CoreViewModel scoped to the activity, so every call within a test sees the same
     * captures and candidates.
     */
    private fun ViewModelOf(activity: CoreActivity) =
        ViewModelProvider(activity)[CoreViewModel::class.java]
}
