/*
 * Shows a twelve-page pager of MushroomNearSubFragment pages, with a toolbar, month label and
 * prev/next arrows, and feeds a device location into MushroomNearViewModel.locationUpdate.
 * doCreateView reads a 0-based month from the launching intent and seeds the location from the
 * last known fix when PermissionUtils reports code 65283 granted. It then builds the views and
 * selects the starting page. One page-change listener keeps currentMonthIndex, the month text and
 * the arrow states in step. Tapping the permission bar asks for that code and, on a grant,
 * registers locationUpdateListener, which onDestroy also unregisters.
 */
package com.zaldanor.android.picturexx.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.splash.databinding.ActivityMushroomNearBinding
import com.zaldanor.android.picturexx.splash.dialog.MushroomDeclarationDialog
import com.zaldanor.android.picturexx.splash.fragment.MushroomNearSubFragment
import com.zaldanor.android.picturexx.splash.utils.toJson
import com.zaldanor.android.picturexx.splash.utils.MonthUtils
import com.zaldanor.android.picturexx.splash.vm.MushroomNearViewModel
import com.zaldanor.base.activity.BaseBindingActivity
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.permission.callback.PermissionResultCallback
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils

/**
 * 附近的蘑菇 页面
 */
class MushroomNearActivity : BaseBindingActivity<ActivityMushroomNearBinding>() {
    override fun getLogPageName(): String = "mushroom_near_activity"
    /**
     * Null when the service is missing or is not a LocationManager; every use goes through ?. so
     * the location steps are then skipped.
     */
    private val locationManager: LocationManager? by lazy {
        getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }
    /**
     * Set at the start of doCreateView and read in onDestroy to log the time spent on the page.
     */
    private var startTime = 0L

    private val adapter : Adapter by lazy {
        Adapter()
    }

    /**
     * Pages in pager order: position p holds MushroomNearSubFragment(p + 1). The list size of 12
     * bounds the pager, the range check in initViewPager and the last-page test in
     * updateIndicatorStatus.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(
            MushroomNearSubFragment(1),
            MushroomNearSubFragment(2),
            MushroomNearSubFragment(3),
            MushroomNearSubFragment(4),
            MushroomNearSubFragment(5),
            MushroomNearSubFragment(6),
            MushroomNearSubFragment(7),
            MushroomNearSubFragment(8),
            MushroomNearSubFragment(9),
            MushroomNearSubFragment(10),
            MushroomNearSubFragment(11),
            MushroomNearSubFragment(12)
        )
    }

    private val vm: MushroomNearViewModel by lazy {
        getViewModel(MushroomNearViewModel::class.java)
    }

    /**
     * 1-based index of the selected page (position + 1), set from the intent in initData and on
     * every onPageSelected.
     */
    private var currentMonthIndex : Int = 1

    /**
     * Created once so that the same instance is passed to requestLocationUpdates and to both
     * removeUpdates calls; removal only matches the registered instance.
     */
    private val locationUpdateListener: LocationListener by lazy {
        object : LocationListener {
            override fun onLocationChanged(location: android.location.Location) {
                try {
                    if (AppViewModel.isDebugMode()) {
                        ToastUtils.showShort("location update listener: ${location.longitude}, ${location.latitude}")
                    }
                    // A fix is stored only while locationUpdate is empty. If initLocationData
                    // already stored a last-known fix, later fixes are ignored and the listener
                    // stays registered until onDestroy.
                    if (vm.locationUpdate.value == null) {
                        vm.locationUpdate.value = Location().apply {
                            this.latitude = location.latitude
                            this.longitude = location.longitude
                        }
                        vm.hasUpdatedLocation = true
                        // Stops further updates once a fix has been stored here.
                        locationManager?.removeUpdates(this)
                    }
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {

            }

            override fun onProviderEnabled(provider: String) {

            }

            override fun onProviderDisabled(provider: String) {

            }

        }
    }

    override fun getLayoutId(): Int = R.layout.activity_mushroom_near

    /**
     * Order matters: initData sets currentMonthIndex before initView and initViewPager read it.
     * initView fills the label and arrows for the starting page because onPageSelected does not
     * fire when the selected page does not change.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        initData()
        initToolbar()
        initLocationData()
        initView()
        initViewPager()
        initListener()

        // The dialog shows only when the A/B flag is on and the persisted key is unset. The key is
        // written only when OK is pressed with selected true, so pressing OK with selected false
        // lets it show again next time.
        if (AbTestUtil.enableNewMushroomLabel() && !PersistData.get("key_has_shown_mushroom_declaration_dialog", false)) {
            logEvent("mushroomattentiondialog_show")
            // A failure reading supportFragmentManager is logged in debug builds, and null is
            // passed to show instead.
            val manager: FragmentManager? = try {
                supportFragmentManager
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                null
            }
            MushroomDeclarationDialog.show(manager, object : MushroomDeclarationDialog.OnClickListener {
                override fun onOkClick(dialogFragment: DialogFragment, selected: Boolean) {
                    logEvent("mushroomattentiondialog_ok_click", logEventBundleOf("status" to selected))
                    if (selected) {
                        PersistData.set("key_has_shown_mushroom_declaration_dialog", true)
                    }
                    logEvent("mushroomattentiondialog_close")
                    dialogFragment.dismiss()
                }
            })
        }
    }

    private fun initData() {
        // The extra is 0-based (see start); adding 1 makes it 1-based, e.g. extra 4 gives 5, later
        // shown as page 4. A missing extra gives 1, the first page.
        currentMonthIndex = intent.getIntExtra(ARG_INDEX, 0) + 1
    }

    private fun initLocationData() {
        try {
            // Without permission code 65283 no location is read, and locationUpdate is cleared to
            // null.
            if (!PermissionUtils.hasPermissions(this, 65283)) {
                vm.locationUpdate.value = null
            } else {
                // Yields null when no enabled provider matches, the name is empty, there is no
                // last known fix or locationManager is null; that null is stored as is.
                val location = getBestProviderString()?.takeIf { it.isNotEmpty() }
                    ?.let {
                        locationManager?.getLastKnownLocation(it)
                    }?.let {
                        Location().also { l ->
                            l.longitude = it.longitude
                            l.latitude = it.latitude
                        }
                    }
                vm.locationUpdate.value = location
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    private fun initToolbar() {
        mBinding.naviBar.toolbar.apply {
            setTitle(R.string.mushroomhome_nearmushroom_title)
            setNavigationIcon(R.drawable.arrow_back_24)
            setNavigationOnClickListener {
                finish()
            }
        }
    }

    private fun initView() {
        mBinding.llLocationRequestContainer.isVisible = !PermissionUtils.hasPermissions(this, 65283)
        // Keeps one page on each side of the current page alive.
        mBinding.vp2.offscreenPageLimit = 1
        // The label takes the 0-based position, e.g. currentMonthIndex 5 gives position 4.
        mBinding.tvMonth.setText(MonthUtils.getMonthText(currentMonthIndex - 1))
        updateIndicatorStatus(currentMonthIndex - 1)
    }

    /**
     * Runs only after onGetAllPermissions reports the grant, and requests nothing when no enabled
     * provider matches. 10 and 1.0f are the minimum time in milliseconds and the minimum distance
     * in metres between updates.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocation() {
        getBestProviderString()?.let {
            locationManager?.requestLocationUpdates(
                it,
                10,
                1.0f,
                locationUpdateListener
            )
        }
    }

    private fun getBestProviderString(): String? {
        // Anonymous function invoked at once. It returns the best enabled provider for fine
        // accuracy and high power, or null on no match, a null manager or any exception, which is
        // logged in debug builds.
        return fun(): String? {
            return try {
                locationManager?.getBestProvider(Criteria().apply {
                    // 高精度定位
                    accuracy = Criteria.ACCURACY_FINE
                    // 高功耗
                    powerRequirement = Criteria.POWER_HIGH
                }, true)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                null
            }
        }()
    }

    private fun initListener() {
        mBinding.llLocationRequestContainer.setSingleClickListener { requestLocationPermission() }
        // Each arrow logs before moving the pager. ViewPager clamps the target to 0..11, and
        // updateIndicatorStatus also makes the arrow at either end unclickable.
        mBinding.ivPrevMonth.setSingleClickListener {
            logEvent("recommendlist_prev_click", logEventBundleOf("index" to mBinding.vp2.currentItem, "count" to (vm.monthUidCountMap[currentMonthIndex - 1] ?: -1)))
            mBinding.vp2.setCurrentItem(mBinding.vp2.currentItem - 1)
        }
        mBinding.ivNextMonth.setSingleClickListener {
            logEvent("recommendlist_next_click", logEventBundleOf("index" to mBinding.vp2.currentItem + 1 + 1, "count" to (vm.monthUidCountMap[currentMonthIndex + 1] ?: -1)))
            mBinding.vp2.setCurrentItem(mBinding.vp2.currentItem + 1)
        }
    }

    private fun initViewPager() {
        mBinding.vp2.adapter = adapter
        mBinding.vp2.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Converts the 0-based position to the 1-based index, e.g. position 0 gives 1,
                // while the label and arrows use the position itself.
                val index = position + 1
                logEvent("recommendlist_show", logEventBundleOf("index" to index, "count" to (vm.monthUidCountMap[index] ?: -1),
                    "content" to (vm.locationUpdate.value?.toJson() ?: "")))
                currentMonthIndex = index
                mBinding.tvMonth.setText(MonthUtils.getMonthText(position))
                updateIndicatorStatus(position)
            }
        })
        // Only an in-range index is applied; otherwise the pager stays on page 0.
        if (currentMonthIndex - 1 in 0 until fragments.size) {
            mBinding.vp2.setCurrentItem(currentMonthIndex - 1)
        }
    }

    /**
     * Asks for permission code 65283. A grant hides the request bar and starts location updates,
     * while a denial is only logged. Both denial callbacks return false.
     */
    private fun requestLocationPermission() {
        PermissionUtils.checkPermission(this,
            65283,
            object : PermissionResultCallback {

                override fun onGetAllPermissions() {
                    logEvent("recommendlist_locationgrant_click", logEventBundleOf("status" to true))
                    mBinding.llLocationRequestContainer.isVisible = false
                    requestLocation()
                }

                override fun onPermissionNotGranted(vararg permissions: String): Boolean {
                    logEvent("recommendlist_locationgrant_click", logEventBundleOf("status" to false))
                    return false
                }

                override fun showPermissionsRationale(vararg permissions: String): Boolean {
                    return false
                }


            })
    }

    /**
     * Enables both arrows, then disables Prev on page 0 and Next on the last page, e.g. position
     * 11 of 12 disables Next only.
     */
    private fun updateIndicatorStatus(position: Int) {
        enableClickView(mBinding.ivPrevMonth, true)
        enableClickView(mBinding.ivNextMonth, true)

        if (position == 0) {
            enableClickView(mBinding.ivPrevMonth, false)
        }

        if (position == fragments.size - 1) {
            enableClickView(mBinding.ivNextMonth, false)
        }
    }

    /**
     * A disabled arrow stays visible at 30% opacity, with clicks turned off.
     */
    private fun enableClickView(view: View, enable: Boolean) {
        view.isClickable = enable
        view.alpha = if (enable) 1f else 0.3f;
    }

    companion object {

        private const val ARG_INDEX = "__arg_index__"

        @JvmStatic
        fun start(context: Context?, monthIndex: Int) {
            if (context == null) return
            context.startActivity(
                Intent(context, MushroomNearActivity::class.java).apply {
                    putExtra(ARG_INDEX, monthIndex)
                }
            )
        }

    }

    /**
     * Serves the prebuilt fragments list; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
     * visible page reach RESUMED.
     */
    private inner class Adapter : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // An out-of-range position gets the first page instead of throwing.
            return fragments.getOrNull(position) ?: fragments.first()
        }
    }

    /**
     * Unregisters the listener on every destroy, since it can still be registered when an earlier
     * fix kept it from removing itself. Then logs the milliseconds elapsed since doCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationManager?.removeUpdates(locationUpdateListener)
        logEvent("recommendlist_back_click", logEventBundleOf("time" to (System.currentTimeMillis() - startTime)))
    }
}
