/*
 * Hosts the app's main tabs in a ViewPager2 that the user cannot swipe, driven by a custom bottom
 * menu bar, and handles the startup sequence, back presses, deep links and EventBus events. On
 * create it registers the back callback, fits the bars to the navigation insets, wires the pager
 * and event bus, and then may stop at a forced-update dialog. Otherwise it may show a one-time
 * loading cover and launch the billing page with request code 20, and that result hides the cover
 * and may open a questionnaire. Menu clicks, the back callback and events all change tabs through
 * switchFragment, which keeps currentFragmentIndex in step with the pager.
 */
package com.zaldanor.android.picturexx.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.splash.dialog.ForceUpdateDialog
import com.zaldanor.android.picturexx.splash.tabs.HomeFragment
import com.zaldanor.android.picturexx.splash.tabs.MeFragment
import com.zaldanor.android.picturexx.splash.widget.CommonMenuBar
import com.zaldanor.base.activity.CommonActivity
import com.zaldanor.base.fragment.WebViewFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.routers.OpenCoreActivityRequest
import com.zaldanor.base.utils.BillingActivityUtils
import com.zaldanor.base.utils.applyNavigationBarMargin
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.data.events.ChangeLanguageEvent
import com.zaldanor.data.events.IdentifyItemEvent
import com.zaldanor.data.events.OpenCoreActivityEvent
import com.zaldanor.data.events.ResultChangeEvent
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URI
import kotlin.system.exitProcess

class MainActivity : CommonActivity(), CommonMenuBar.OnClickView {

    internal val fragmentList: List<Fragment> by lazy {
        listOf(HomeFragment(), MeFragment())
    }
    private var currentFragmentIndex = 0
    private val menuBar by lazy { findViewById<CommonMenuBar>(R.id.menuBar) }
    private val viewPager by lazy { findViewById<ViewPager2>(R.id.viewPager) }
    private val progressBarContainer by lazy { findViewById<ViewGroup>(R.id.progress_bar_container) }
    private var firstClickBackTs = 0L

    private val exitOnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The callback disables itself first so hasEnabledCallbacks sees only other callbacks,
            // such as a fragment's, and so forwarding onBackPressed does not re-enter this
            // handler; it is re-enabled at the end.
            isEnabled = false
            if (onBackPressedDispatcher.hasEnabledCallbacks()) {
                firstClickBackTs = 0
                onBackPressedDispatcher.onBackPressed()
            } else if (currentFragmentIndex == 0) {
                val currentTime = System.currentTimeMillis()
                val offset = currentTime - firstClickBackTs
                // With firstClickBackTs at 0 the offset is the whole epoch time, so the first
                // press only toasts. A press at 10,000 ms followed by one at 11,500 ms (offset
                // 1,500) exits, but a second press at 12,500 ms (offset 2,500) toasts again and
                // restarts the window.
                if (offset <= 2000) {
                    finish()
                    exitProcess(0)
                } else {
                    ToastUtils.showShort(R.string.text_continue_tap_to_close_app)
                    firstClickBackTs = currentTime
                }
            } else {
                firstClickBackTs = 0L
                // Back from any non-home tab returns to tab 0 instead of counting toward exit.
                switchFragment(0)
            }
            isEnabled = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        AppViewModel.setMainActivityRunning(true)
        onBackPressedDispatcher.addCallback(this, exitOnBackPressedCallback)
        applyBottomSystemBarInsets()
        selectMenu(0)
        menuBar.setOnClickView(this@MainActivity)
        initViewPager()
        registerEventBus()
        // Only an explicit true stops setup here; false or a missing config (null) continues.
        if (checkUpdate() == true) return

        val isLanguageChanged = intent.getBooleanExtra(EXTRA_LANGUAGE_CHANGED, false)
        // The flag is saved before the cover is shown, so the cover appears at most on the first
        // launch.
        if (!PersistData.get(KEY_HAS_SHOW_LOADING_COVER, false)) {
            PersistData.set(KEY_HAS_SHOW_LOADING_COVER, true)
            progressBarContainer.isVisible = true
        }

        // checkToBillingPage runs first and may open the billing page; in that case the cover
        // stays until onActivityResult handles request code 20.
        if (!checkToBillingPage() && !isLanguageChanged) {
            progressBarContainer.isGone = true
            LogUtils.e("doCreateView", "checkToBillingPage")
        }

        // Deep links in the launching intent are handled here, while links arriving at an already
        // running instance come through onNewIntent.
        intent?.data?.let {
            dispatchDeepLinkUri(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.data?.let {
            dispatchDeepLinkUri(it)
        }
    }

    private fun dispatchDeepLinkUri(uri: Uri) {
        // Only the last path segment is checked, and the target page comes from the "url" query
        // parameter.
        if (uri.pathSegments.lastOrNull() == "openwebview") {
            val linkUrl = uri.getQueryParameter("url")
            if (!linkUrl.isNullOrEmpty() && isAppServerPage(linkUrl)) {
                WebViewFragment.open(this, linkUrl, "")
            }
        }
    }

    /** Only http(s) pages on the host of the app's own servers (APP_SERVER_HOST, CMS_SEARCH_HOST) open from a link. */
    private fun isAppServerPage(url: String): Boolean {
        // A string that URI cannot parse yields null and is rejected.
        val page = runCatching { URI(url) }.getOrNull() ?: return false
        // Host comparison ignores case, and each config value is itself parsed as a URI to take
        // its host.
        return page.scheme in listOf("http", "https") && page.host != null &&
            listOf("APP_SERVER_HOST", "CMS_SEARCH_HOST").any { page.host.equals(URI(AppContext.getConfig(it)).host, true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeLanguageEvent(event: ChangeLanguageEvent) {
        // The same intent is reused with the flag set, so after finish and startActivity the new
        // instance is rebuilt under the new language.
        intent.putExtra(EXTRA_LANGUAGE_CHANGED, true)
        finish()
        startActivity(intent)
    }

    override fun onMenuClick(menu: Int) {
        // Indices 0 to 3 map to analytics names, index 4 logs its own name and opens the camera
        // instead of switching pages, and any other index logs nothing.
        val value = when (menu) {
            0 -> "tabbar_home"
            1 -> "tabbar_explore"
            2 -> "tabbar_community"
            3 -> "tabbar_me"
            else -> null
        }

        if (value != null) {
            logEvent(value)
        }

        if (menu == 4) {
            logEvent("tabbar_camera")
            OpenCoreActivityRequest("camera_tab").post()
        } else {
            switchFragment(menu)
        }
    }

    private fun switchFragment(index: Int) {
        // setCurrentItem is skipped when the tab is unchanged, but the menu highlight is always
        // refreshed.
        if (index != currentFragmentIndex) {
            viewPager.setCurrentItem(index, false)
            currentFragmentIndex = index
        }
        selectMenu(index)
    }

    private fun selectMenu(menuIndex: Int) {
        menuBar.showMenu(menuIndex)
    }

    private fun applyBottomSystemBarInsets() {
        val menuBarHeight = resources.getDimensionPixelSize(com.zaldanor.base.R.dimen.common_menu_bar_base_height)
        // Ten density-independent pixels are converted to pixels, for example 30 px at density
        // 3.0.
        val dp10 = (resources.displayMetrics.density * 10).toInt()
        viewPager.applyNavigationBarMargin(menuBarHeight)
        menuBar.findViewById<View>(R.id.tab_bar_sheet)?.applyNavigationBarPadding()
        menuBar.findViewById<View>(R.id.camera)?.applyNavigationBarMargin(dp10)
    }

    private fun initViewPager() {
        // Swiping is off, so pages change only through switchFragment.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size

            // The adapter returns the prebuilt instances from fragmentList instead of creating new
            // fragments for each position.
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        // One page on each side stays attached, so switching between the tabs does not rebuild
        // them.
        viewPager.offscreenPageLimit = 1
    }

    private fun checkUpdate(): Boolean? {
        val forceUpdateValue =
            AppViewModel.getInstance().clientConfig?.autoUpdate?.forceUpdate.also {
                LogUtils.d(TAG, "forceUpdate: ${it}")
            }
        if (forceUpdateValue == true) {
            ForceUpdateDialog().setForced(forceUpdateValue)
                .show(supportFragmentManager, "force_update_dialog")
        }
        return forceUpdateValue
    }

    // Non-VIP users see the billing page at most twice per day
    private fun checkToBillingPage(): Boolean {
        // For example, if the last opening was yesterday the count is reset to 0 and then stored
        // as 1. If it was today with a count of 1, it becomes 2. A count of 2 today returns false
        // without opening the page.
        if (!AppViewModel.isVip()) {
            val lastBillingOpeningTime = BillingActivityUtils.getLastBillingOpeningTime()
            val billingOpenedTimesToday = BillingActivityUtils.getBillingOpenedTimesToday()
            var openedTimes = 0
            if (DateUtils.isToday(lastBillingOpeningTime)) {
                if (billingOpenedTimesToday >= 2) {
                    return false
                }
                openedTimes = billingOpenedTimesToday
            } else {
                BillingActivityUtils.setBillingOpenedTimesToday(0)
            }

            BillingActivityUtils.setLatestBillingOpeningTime(System.currentTimeMillis())
            BillingActivityUtils.setBillingOpenedTimesToday(openedTimes + 1)
            // Request code 20 is the code onActivityResult waits for to hide the loading cover.
            OpenBillingActivityRequest("start", "TurningPage_A", 20).toResult()
            return true
        }

        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20) {
            progressBarContainer.isGone = true

            // The questionnaire opens at most once, and only when the A/B flag allows it; the flag
            // is saved before it starts.
            if (!PersistData.get("key_has_shown_user_grouping_questionnaire", false) && AbTestUtil.enableUserGroupingSurvey()) {
                PersistData.set("key_has_shown_user_grouping_questionnaire", true)
                UserGroupingQuestionnaireActivity.start(this)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIdentifyItemEvent(identifyItemEvent: IdentifyItemEvent) {
        switchFragment(3)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenCoreActivityEvent(event: OpenCoreActivityEvent) {
        // A missing key reads as 1, so the core activity request is posted unless a different
        // count has been stored.
        val count = PersistData.get("key_billing_page_count", 1)
        if (count == 1) {
            OpenCoreActivityRequest("first_launch").post()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultChangeEvent(resultChangeEvent: ResultChangeEvent) {
        switchFragment(3)
    }

    companion object {
        private const val TAG = "MainActivity"
        /**
         * The key is stored through PersistData, so the loading cover is not shown again after the
         * first launch.
         */
        private const val KEY_HAS_SHOW_LOADING_COVER = "key_has_show_loading_cover"
        private const val EXTRA_LANGUAGE_CHANGED = "extra_language_changed"
    }
}
