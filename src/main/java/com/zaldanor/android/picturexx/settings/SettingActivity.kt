/*
 * Builds the settings screen: each row logs its own event and then opens profile editing through
 * the router, the membership screen, the customer-service chat, a language picker or ShareUtil's
 * app share. The language picker sets LocaleManager's locale, posts ChangeLanguageEvent on the
 * default EventBus and closes this screen. Opening and closing the screen are logged in
 * doCreateView and onDestroy.
 */
package com.zaldanor.android.picturexx.settings

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.zaldanor.android.chatbot.view.ChatBotActivity
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.settings.logevents.SettingsLogEvents
import com.zaldanor.android.ui.base.BaseActivity
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.base.routers.OpenProfileFragmentRequest
import com.zaldanor.base.share.ShareUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.data.events.ChangeLanguageEvent
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Settings: edit profile, manage membership, contact us, set language and share to friends.
 */
class SettingActivity : BaseActivity() {

    companion object {
        /**
         * The app's languages, in the order of LanguageCode.
         */
        private val LANGUAGES = listOf("en", "zh-CN", "zh-TW", "ja", "ko", "de", "fr", "es", "pt", "it", "ru", "ar")
            .map { Locale.forLanguageTag(it) }

        /**
         * JvmStatic lets Java callers write SettingActivity.start(context).
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getLogPageName(): String = SettingsLogEvents.Settings

    override fun doCreateView(savedInstanceState: Bundle?) {
        // Logged once per creation of the view.
        logEvent(SettingsLogEvents.Settings)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.settings_text_title)
        toolbar.setNavigationIcon(R.drawable.arrow_back_black)
        // The back arrow only finishes this activity.
        toolbar.setNavigationOnClickListener { finish() }
        findViewById<View>(R.id.tv_setting_edit_profile).setSingleClickListener {
            logEvent(SettingsLogEvents.Settings_Edit_Profile)
            // The request is posted to the router, and the handler registered for its URL opens
            // the profile page.
            OpenProfileFragmentRequest().post()
        }
        findViewById<View>(R.id.tv_setting_manage_membership).setSingleClickListener {
            logEvent(SettingsLogEvents.Settings_Manage_Membership)
            // "settings" is passed as the source of the visit.
            MembershipManageActivity.start(this, "settings")
        }
        findViewById<View>(R.id.tv_setting_contact_us).setSingleClickListener {
            logEvent(SettingsLogEvents.Settings_Contact_us)
            // The user id is sent as a string, or as "" when no user is loaded.
            ChatBotActivity.open(this, "settings", getString(R.string.settings_text_contact_us), "%#open_customer_service_bot",
                AppViewModel.getInstance().user.value?.userId?.toString() ?: "", "customer_service")
        }
        findViewById<View>(R.id.tv_setting_set_language).setSingleClickListener {
            logEvent(SettingsLogEvents.Settings_Set_Language)
            showLanguageDialog()
        }
        findViewById<View>(R.id.tv_setting_share).setSingleClickListener {
            logEvent(SettingsLogEvents.Settings_Share_To_Friends)
            // ShareUtil receives this activity as its context.
            ShareUtil.shareAPP(this)
        }
    }

    /**
     * Lists the languages by their own names; picking another one makes it the app's language and
     * restarts the main page in it.
     */
    private fun showLanguageDialog() {
        // The locale currently set in LocaleManager; the dialog pre-checks the language that
        // matches it.
        val current = LocaleManager.getInstance().currentLocale
        // A match needs the same language, plus the same country when the entry has one. For
        // example, "en-US" matches "en" at index 0, and "zh-TW" matches index 2 rather than
        // "zh-CN". With no match the result is -1, and the dialog opens with nothing checked.
        val checked = LANGUAGES.indexOfFirst { it.language == current.language && (it.country.isEmpty() || it.country == current.country) }
        AlertDialog.Builder(this)
            .setTitle(R.string.settings_text_set_language)
            .setSingleChoiceItems(LANGUAGES.map { it.getDisplayName(it) }.toTypedArray(), checked) { dialog, which ->
                dialog.dismiss()
                // Picking the language already in use only dismisses the dialog.
                if (which == checked) return@setSingleChoiceItems
                // The logged value is the chosen locale's tag, for example "zh-TW".
                logEvent(SettingsLogEvents.Set_Language_Choose, bundleOf("language" to LANGUAGES[which].toLanguageTag()))
                // The locale is set before the event is posted, so listeners of
                // ChangeLanguageEvent already see the new locale.
                LocaleManager.getInstance().setCurrentLocale(LANGUAGES[which])
                EventBus.getDefault().post(ChangeLanguageEvent())
                // Closes settings after the change.
                finish()
            }
            .show()
    }

    override fun onDestroy() {
        // The close event is logged before the superclass tears the activity down.
        logEvent(SettingsLogEvents.Settings_Close)
        super.onDestroy()
    }
}
