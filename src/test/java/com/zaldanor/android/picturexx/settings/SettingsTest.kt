/*
 * Tests the settings screens. setUp reaches them by running the splash page, building MainActivity
 * from the intent it starts, opening the Me tab and tapping the settings icon. The profile test
 * edits the nickname and feeds a picked image straight into ProfileFragment, saves through the
 * toolbar menu, and reads the profile back from both the server and AppViewModel. The language
 * test picks an item in the language dialog and expects both pages to finish and MainActivity to
 * be started again.
 */
package com.zaldanor.android.picturexx.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import com.zaldanor.android.picturexx.AppServerStub
import com.zaldanor.android.picturexx.settings.fragment.setting.ProfileFragment
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.android.picturexx.splash.SplashActivity
import com.zaldanor.android.ui.base.FragmentHostActivity
import com.zaldanor.base.repository.UserRepository
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.network.model.Resource
import com.zaldanor.network.model.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var main: Activity
    private lateinit var settings: Activity

    @Before
    fun setUp() {
        AppServerStub.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // Captures the splash page's first started intent as soon as one is recorded.
        idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.findViewById<View>(com.zaldanor.android.picturexx.splash.R.id.tab_me).performClick()
        // The settings icon sits in the Me tab's content, so it can be tapped only once the tab is
        // shown.
        idleUntil { main.findViewById<View?>(R.id.iv_me_settings)?.isShown == true }
        main.findViewById<View>(R.id.iv_me_settings).performClick()
        settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun <T> await(data: LiveData<Resource<T>>): T? {
        var result: Resource<T>? = null
        data.observeForever { result = it }
        idleUntil { result != null && result!!.status != Status.LOADING }
        return result!!.data
    }

    @Test
    fun editProfileSavesNicknameAndAvatarOnServer() {
        settings.findViewById<View>(R.id.tv_setting_edit_profile).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ProfileFragment::class.java.name, intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))
        val profile = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        val name = profile.findViewById<EditText>(R.id.et_name)
        // Waits for the profile to load; the signed-in guest's nickname is expected to start with
        // Guest.
        idleUntil { name.text.startsWith("Guest") }
        name.setText("Morel Hunter")
        // Three bytes suffice because afterwards the test only checks that an avatar url was set.
        val picture = File(profile.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().onImageSelected(Uri.fromFile(picture))
        // Triggers the toolbar's save item directly; the page finishing marks the save as done.
        profile.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_save, 0)
        idleUntil { profile.isFinishing }
        val user = await(UserRepository.getInstance().getUserProfileMethod())!!.user
        assertEquals("Morel Hunter", user.nickname)
        assertNotNull(user.avatarUrl)
        // Besides the server copy, the user held in AppViewModel must carry the new nickname.
        assertEquals("Morel Hunter", AppViewModel.getInstance().user.value!!.nickname)
    }

    @Test
    fun setLanguageRestartsMainInIt() {
        settings.findViewById<View>(R.id.tv_setting_set_language).performClick()
        // Item 5 of the dialog's list must set German; choosing it finishes settings and main, and
        // main starts MainActivity again.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5)
        assertEquals(LanguageCode.German, AppViewModel.getInstance().languageCode)
        assertTrue(settings.isFinishing && main.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
