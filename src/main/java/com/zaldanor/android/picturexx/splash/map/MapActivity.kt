/*
 * Shows map items in clusters on a map and lets the user inspect one of them. The "from" extra
 * picks one of two layouts: a home layout with search and a filter, or a detail layout titled with
 * an item name that limits results to one uid. Once getMapAsync delivers the map, onMapReady
 * configures it, builds the cluster manager and moves the camera to the user's country. After
 * that, each camera change asks the view model, after a debounce, for the items inside the visible
 * region, and the SearchMapItemsMessage observer replaces the clustered items with the reply.
 * Tapping a large marker highlights it and requests its name, and the GetCmsNameMessage observer
 * fills the info card from that reply and from curClickItem.
 */
package com.zaldanor.android.picturexx.splash.map

import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.ActivityMapBinding
import com.zaldanor.android.picturexx.splash.vm.main.HomeViewModel
import com.zaldanor.android.picturexx.splash.widget.MapTypePopWindow
import com.zaldanor.android.picturexx.splash.widget.SearchFilterPopWindow
import com.zaldanor.android.picturexx.widget.ClusterMapItemRenderer
import com.zaldanor.base.activity.BaseBindingActivity
import com.zaldanor.base.routers.OpenDetailActivityRequest
import com.zaldanor.base.routers.OpenSearchActivityRequest
import com.zaldanor.base.utils.LocaleManager
import com.zaldanor.base.utils.PackageUtil
import com.zaldanor.base.utils.applyNavigationBarMargin
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.GetCmsNameMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.SearchType
import com.zaldanor.component.generatedAPI.kotlinAPI.map.SearchMapItemsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.map.ClusterMapData
import com.zaldanor.data.map.MapDataHelper
import com.zaldanor.data.map.MushroomMapData
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MapActivity : BaseBindingActivity<ActivityMapBinding>() {
    /**
     * Value of the KEY_FROM extra; "home" selects the home layout, and the value is also logged
     * with search clicks.
     */
    private var from: String = ""
    private var titleName: String = ""
    /**
     * Uid from the KEY_UID extra; it is sent with item requests only outside the home layout.
     */
    private var uid: String = ""

    /**
     * Map type last chosen in the type popup; it is handed back to the popup as the current
     * selection when the popup opens again.
     */
    private var curMapType = GoogleMap.MAP_TYPE_NORMAL
    private var googleMap: GoogleMap? = null

    private var clusterManager: ClusterManager<ClusterMapData>? = null

    /**
     * Item whose marker currently shows a selected icon; touchClusterItem reads it to restore the
     * old marker before highlighting a new one.
     */
    private var lastClickMapItem: ClusterMapData? = null
    /**
     * Item of the last accepted marker tap. The card click, the direction click and
     * showMapCardInfo all read from it, so it is set before the name request is sent.
     */
    private var curClickItem: MushroomMapData? = null

    /**
     * Pending debounced request. Once the first camera change sets it, it never goes back to null,
     * so only the very first request skips the delay.
     */
    private var requestMushroomLocationJob: Job? = null
    /**
     * Number of camera changes handled, reported as "count" when the screen closes.
     */
    private var optionCount = 0
    private var startTime = 0L
    private var isFromHome = false

    /**
     * Filter value from SearchFilterPopWindow. A value of 0 keeps the plain filter icon and any
     * other value turns it red; in the home layout it is sent as
     * SearchType.fromValue(curSelectFilter).
     */
    private var curSelectFilter:Int = 0

    /**
     * Kept so that touchClusterItem can look up the marker drawn for a given item.
     */
    private var renderer: ClusterMapItemRenderer?=null

    override fun getLogPageName(): String {
        return MapActivity::class.java.toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_map
    }

    private lateinit var vm: HomeViewModel

    override fun doCreateView(savedInstanceState: Bundle?) {
        vm = getViewModel(HomeViewModel::class.java)

        from = intent.getStringExtra(KEY_FROM) ?: ""
        titleName = intent.getStringExtra(KEY_TITLE_NAME) ?: ""
        uid = intent.getStringExtra(KEY_UID) ?: ""
        // Any other value, including the empty default when the extra is missing, selects the
        // detail layout.
        isFromHome = from == "home"
        // Start of the session, used by onDestroy to log how long the screen was open.
        startTime = System.currentTimeMillis()
        initView()
        addSubscriptions()
        mBinding.clMapCardInfoContainer.applyNavigationBarMargin(resources.getDimensionPixelSize(R.dimen.x84))
    }

    private fun initView() {
        mBinding.apply {
            // The two bars are mutually exclusive: the home bar carries the search and filter
            // buttons, and the detail bar carries the title and a back arrow.
            clTopContainer.isVisible = isFromHome
            clBarForDetail.isVisible = !isFromHome
            // Both back buttons finish the screen, but only the home one logs an event.
            ivBack.setSingleClickListener {
                logEvent("mapview_back_click")
                finish()
            }
            ivBackBar.setSingleClickListener {
                finish()
            }
            tvTitleBar.text = this@MapActivity.resources.getString(R.string.result_map_distribution, titleName)
            // MapView needs its lifecycle calls forwarded by hand. Creation and resume happen
            // here, and onStart, onStop, onLowMemory and onDestroy below forward the rest.
            mapView.onCreate(null)
            mapView.onResume()
            mapView.getMapAsync { googleMap ->
                onMapReady(googleMap)
            }

            // The card stays hidden until a name reply arrives for a tapped marker.
            clMapCardInfoContainer.isGone = true
            clMapCardInfoContainer.setSingleClickListener {
                // Does nothing when no marker has been tapped yet.
                curClickItem?.uid?.let {
                    logEvent("mapview_iteminfo_click", logEventBundleOf("id" to it))
                    OpenDetailActivityRequest(null, it).post()
                }
            }
            clItemDirection.setSingleClickListener {
                curClickItem?.location?.let {
                    logEvent("mapview_itemdirection_click")
                    try {
                        // Bails out with a toast when the maps app package is missing, because the
                        // intent below is bound to that package.
                        if (!PackageUtil.checkAppInstalled("com.google.android.apps.maps")) {
                            ToastUtils.showShort(R.string.mushroom_cameraresultmaptoast_title)
                            return@setSingleClickListener
                        }
                        val locale = LocaleManager.getLocale(resources)
                        val geocoder = Geocoder(this@MapActivity, locale)
                        // Asks for up to two addresses and prefers the second, falling back to the
                        // first. The address line becomes a label only when it is non-empty.
                        val list =
                            geocoder.getFromLocation(it.latitude, it.longitude, 2)
                        val address = list?.getOrNull(1) ?: list?.firstOrNull()
                        val name =
                            address?.getAddressLine(0) ?: ""
                        val label = if (name.isNotEmpty()) {
                            "(${name})"
                        } else {
                            ""
                        }
                        // For example, latitude 10.5, longitude 20.25 and address line X give
                        // "geo:0,0?q=10.5,20.25(X)"; without an address the parenthesised label is
                        // left out.
                        val uri =
                            "geo:0,0?q=${it.latitude},${it.longitude}${label}".toUri()
                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                            `package` = "com.google.android.apps.maps"
                        }
                        startActivity(intent)

                    } catch (e: Exception) {
                        // Geocoder errors and a failed startActivity both end up here; they are
                        // logged only in debug builds, and the tap has no other effect.
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                }
            }

            clSearchContainer.setSingleClickListener {
                logEvent("mapview_search_click", logEventBundleOf("from" to from))
                OpenSearchActivityRequest("map").post()
            }
            // Read once when the view is built. For Arabic the horizontal offsets of both popups
            // below are negated, so the popups shift the other way.
            val isArabic =
                AppViewModel.getInstance().languageCode.value == LanguageCode.Arabic.value
            ivMapFilter.setSingleClickListener {
                logEvent("mapview_mapfilter_click")
                PopupWindowCompat.showAsDropDown(
                    SearchFilterPopWindow(this@MapActivity,curSelectFilter){
                        logEvent("mapview_mapfilterselect_click", logEventBundleOf("integer1" to it))
                        // A new filter re-queries the current region at once, without going
                        // through the camera debounce.
                        curSelectFilter = it
                        requestMushroomLocation()
                        setFilterStyle()
                    },
                    ivMapFilter,  if (isArabic) {
                        -this@MapActivity.resources.getDimensionPixelSize(R.dimen.x12)
                    } else {
                        this@MapActivity.resources.getDimensionPixelSize(R.dimen.x12)
                    }
                    ,resources.getDimensionPixelSize(R.dimen.x22),Gravity.END)
            }
            // Hidden but still taking up space; the camera-change listener shows it whenever the
            // bearing is not zero.
            ivMapCompass.isInvisible = true
            ivMapCompass.setSingleClickListener {
                googleMap?.let {
                    try {
                        logEvent("mapview_mapcompass_click")
                        // Keeps target, zoom and tilt and only resets the bearing to 0, which in
                        // turn hides the compass through the camera-change listener.
                        val position = CameraPosition(
                            it.cameraPosition.target,
                            it.cameraPosition.zoom,
                            it.cameraPosition.tilt,
                            0f
                        )
                        it.animateCamera(CameraUpdateFactory.newCameraPosition(position))
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                }
            }
            ivMapType.setSingleClickListener {
                logEvent("mapview_maptype_click")
                PopupWindowCompat.showAsDropDown(
                    MapTypePopWindow(this@MapActivity, curMapType, {
                        logEvent("mapview_maptypeselect_click", logEventBundleOf("integer1" to it))
                        // The new type is applied to the live map and remembered for the next time
                        // the popup opens.
                        curMapType = it
                        googleMap?.mapType = it
                    }),
                    ivMapType,
                    if (isArabic) {
                        -this@MapActivity.resources.getDimensionPixelSize(R.dimen.x12)
                    } else {
                        this@MapActivity.resources.getDimensionPixelSize(R.dimen.x12)
                    },
                    resources.getDimensionPixelSize(R.dimen.x10),
                    Gravity.END
                )
            }

            // The home layout pins the widget column to the parent's bottom with margin x444, and
            // the detail layout hangs it below the detail bar with margin x60. Each branch unsets
            // the other anchor so that the two constraints do not conflict.
            if (isFromHome) {
                llWidgetContainer.layoutParams = (llWidgetContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                    bottomMargin = resources.getDimensionPixelSize(R.dimen.x444)
                }
            } else {
                llWidgetContainer.layoutParams = (llWidgetContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topToBottom = clBarForDetail.id
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET

                    topMargin = resources.getDimensionPixelSize(R.dimen.x60)
                }
            }
        }
    }

    private fun setFilterStyle(){
        if (curSelectFilter == 0){
            mBinding.ivMapFilter.setImageResource(R.drawable.icon_map_filter)
        }else{
            mBinding.ivMapFilter.setImageResource(R.drawable.icon_map_filter_red)
        }
    }

    override fun onStart() {
        super.onStart()
        mBinding.mapView.onStart()
    }

    /**
     * Order matters here. setupMap installs the camera-change listener before moveToCountry moves
     * the camera, so that first move produces the first item request, and setUpClusterer needs
     * googleMap to be assigned already.
     */
    private fun onMapReady(gMap: GoogleMap?) {
        googleMap = gMap
        googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
        setupMap()
        setUpClusterer()
        moveToCountry()
    }

    /**
     * Centres on the coordinates MapDataHelper gives for AppViewModel's country code, at zoom 3
     * with bearing and tilt reset.
     */
    private fun moveToCountry() {
        val countryData = MapDataHelper.getCountryDataByCode(
            this@MapActivity,
            AppViewModel.getInstance().countryCode
        )
        googleMap?.moveCamera(
            CameraUpdateFactory.newCameraPosition(
                CameraPosition.builder().bearing(0f)
                    .target(LatLng(countryData.latitude, countryData.longitude)).tilt(0f).zoom(3f)
                    .build()
            )
        )
    }

    private fun setUpClusterer() {
        clusterManager = ClusterManager(this, googleMap)
        // Only items with a uid and showBigIcon react to a tap. Returning true in every case marks
        // the click as handled, so small or uid-less markers do nothing.
        clusterManager?.setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener {
            if (it.mapItemCluster.uid.isNotEmpty() && it.mapItemCluster.showBigIcon) {
                curClickItem = it.mapItemCluster
                touchClusterItem(it)
                vm.getCmsNameDetail(it.mapItemCluster.uid)
            }
            true
        })
        // The !! holds because clusterManager was assigned just above.
        renderer = ClusterMapItemRenderer(this, googleMap, clusterManager!!)
        clusterManager?.renderer = renderer
        // The cluster manager reclusters when the camera stops, while the card is hidden as soon
        // as any camera move starts.
        googleMap?.setOnCameraIdleListener(clusterManager)
        googleMap?.setOnCameraMoveStartedListener {
            if (mBinding.clMapCardInfoContainer.isVisible) {
                mBinding.clMapCardInfoContainer.isGone = true
            }
        }
    }

    /**
     * Moves the selected icon from the previous item to clusterMapData, picking red or orange from
     * toxic. Tapping the same item again changes nothing, and an item whose marker is not
     * currently drawn gets no icon change.
     */
    private fun touchClusterItem(clusterMapData: ClusterMapData?) {
        if (lastClickMapItem != clusterMapData) {
            lastClickMapItem?.let {
                val marker = renderer?.getMarker(it)

                marker?.setIcon(
                    BitmapDescriptorFactory.fromResource(
                        if (it.mapItemCluster?.toxic == true) {
                            R.drawable.icon_map_dot_red_big
                        } else {
                            R.drawable.icon_map_dot_orange_big
                        }
                    )
                )
            }
            lastClickMapItem = clusterMapData
            clusterMapData?.let {
                val marker = renderer?.getMarker(it)
                marker?.setIcon(
                    BitmapDescriptorFactory.fromResource(
                        if (it.mapItemCluster?.toxic == true) {
                            R.drawable.icon_map_dot_red_big_selected
                        } else {
                            R.drawable.icon_map_dot_orange_big_selected
                        }
                    )
                )
            }

        }
    }

    /**
     * Returns three points in the order requestMushroomLocation reads them: index 0 as ne, 1 as sw
     * and 2 as the centre. All three stay at 0,0 when the map or its visible region is not yet
     * available.
     */
    private fun getCurLocation(): Array<Location> {
        var neLocation = Location().apply {
            latitude = 0.0
            longitude = 0.0
        }
        var swLocation = Location().apply {
            latitude = 0.0
            longitude = 0.0
        }
        var clLocation = Location().apply {
            latitude = 0.0
            longitude = 0.0
        }
        googleMap?.projection?.visibleRegion?.latLngBounds?.let {
            neLocation = Location().apply {
                latitude = it.northeast.latitude
                longitude = it.southwest.longitude
            }
            swLocation = Location().apply {
                latitude = it.southwest.latitude
                longitude = it.northeast.longitude
            }
            clLocation = Location().apply {
                latitude = it.center.latitude
                longitude = it.center.longitude
            }
        }
        return arrayOf(neLocation, swLocation, clLocation)
    }

    private fun requestMushroomLocation() {
        val curLocation = getCurLocation()
        val ne = curLocation[0]
        val sw = curLocation[1]
        val cl = curLocation[2]
        // Home requests pass the filter but no uid, and detail requests pass the uid but no
        // filter.
        vm.getMushroomLocation(ne, sw, cl,if (isFromHome) null else uid,if (isFromHome) SearchType.fromValue(curSelectFilter) else null)
    }

    private fun setupMap() {
        googleMap?.uiSettings?.apply {
            // Rotation is the only extra gesture left on, and the built-in compass is off, so
            // ivMapCompass is the way back to north.
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isTiltGesturesEnabled = false
            isRotateGesturesEnabled = true
            isCompassEnabled = false
        }
        googleMap?.setOnCameraChangeListener { cameraPosition ->
            // Debounce: only delay when a previous request was already scheduled
            val needTimeDelay = requestMushroomLocationJob != null
            requestMushroomLocationJob?.cancel()
            // The job is launched on the main dispatcher, so the compass update and the counter
            // take effect at once and only the request waits. For example, three quick changes
            // after the first one cancel each other during the delay, and only the last request is
            // sent, DELAY_TIME after the last change.
            requestMushroomLocationJob = lifecycleScope.launch {
                optionCount++
                if (cameraPosition.bearing == 0f) {
                    if (!mBinding.ivMapCompass.isInvisible) {
                        mBinding.ivMapCompass.isInvisible = true
                    }
                } else {
                    mBinding.ivMapCompass.isVisible = true
                }
                if (needTimeDelay) delay(DELAY_TIME)
                LogUtils.e("MapActivity", "start performing mushroom location request...")
                requestMushroomLocation()
            }
        }
    }

    private fun addSubscriptions() {
        vm.getObservable(SearchMapItemsMessage::class.java).observe(this) {
            ResponseUtil.handleResult(it, object :
                DefaultResponseHandler<SearchMapItemsMessage?>() {
                override fun success(data: SearchMapItemsMessage?) {
                    super.success(data)
                    if (data != null) {
                        // A successful reply with data replaces every item and reclusters at once;
                        // a null payload leaves the markers as they were.
                        val mapData = MapDataHelper.getMapData(data.result)
                        clusterManager?.clearItems()
                        clusterManager?.addItems(mapData)
                        clusterManager?.cluster()
                    }
                }

                override fun error(throwable: Throwable?) {
                    super.error(throwable)
                }
            })
        }

        // The card pairs each name reply with curClickItem's location and appearing time.
        vm.getObservable(GetCmsNameMessage::class.java).observe(this) {
            ResponseUtil.handleResult(it, object : DefaultResponseHandler<GetCmsNameMessage?>() {
                override fun success(data: GetCmsNameMessage?) {
                    super.success(data)
                    data?.let {
                        showMapCardInfo(it)
                    }
                }

                override fun error(throwable: Throwable?) {
                    super.error(throwable)
                }
            })
        }
    }

    /**
     * The name is the first common name when that list is non-empty, otherwise the Latin name.
     * Everything after this, including showing the card, sits inside the outer try, so a geocoder
     * failure leaves the card hidden.
     */
    private fun showMapCardInfo(data: GetCmsNameMessage) {
        val name = if (data.cmsName.name.commonNames?.isNotEmpty() == true) {
            data.cmsName.name.commonNames?.firstOrNull() ?: data.cmsName.name.latinName
        } else {
            data.cmsName.name.latinName
        }
        try {
            val locale = LocaleManager.getLocale(resources)
            val geocoder = Geocoder(applicationContext, locale)
            // A missing location falls back to 0,0.
            val list = geocoder.getFromLocation(
                (curClickItem?.location?.latitude ?: 0.0),
                (curClickItem?.location?.longitude ?: 0.0),
                2
            )
            val address = list?.getOrNull(1) ?: list?.firstOrNull()
            val simpleDateFormat = SimpleDateFormat(
                "MMM",
                Locale(
                    LocaleManager.getInstance().language,
                    LocaleManager.getInstance().country
                )
            )
            val calendar = Calendar.getInstance()
            // Sets year 1970, a zero-based month and day 1, so only the month name matters. An
            // appearingTime of 3 gives month index 2, which "MMM" formats as the short name of
            // March in LocaleManager's locale; a missing value defaults to 1, which gives January.
            calendar[1970, (curClickItem?.appearingTime ?: 1) - 1] = 1
            val month = simpleDateFormat.format(calendar.time)
            val spannableString =
                SpannableString(getString(R.string.map_card_appearing_time) + ": " + month)
            try {
                // Text before the month is coloured C999999 and the month itself Grey666666. The
                // inner try keeps a span failure from stopping the card from being shown.
                val end = spannableString.indexOf(month)
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ResUtils.getColor(R.color.C999999)
                    ),
                    0, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                if (end != -1) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ResUtils.getColor(R.color.Grey666666)
                        ),
                        end, end + month.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }

            mBinding.apply {
                clMapCardInfoContainer.isVisible = true
                tvItemName.text = name
                tvItemLocation.text = address?.getAddressLine(0) ?: ""
                tvItemTime.text = spannableString
                // Loads the main image cropped to a circle, showing the default search picture
                // while it loads and on error.
                Glide.with(this@MapActivity)
                    .load(data.cmsName.mainImage?.imageUrl)
                    .placeholder(R.drawable.pic_search_result_default)
                    .error(R.drawable.pic_search_result_default)
                    .circleCrop()
                    .into(ivItemIcon)
            }

        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        mBinding.mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mBinding.mapView.onLowMemory()
    }

    override fun onDestroy() {
        // The MapView is destroyed before super. The close event logs the milliseconds since
        // doCreateView and the optionCount.
        mBinding.mapView.onDestroy()
        super.onDestroy()
        logEvent(
            "mapview_close",
            logEventBundleOf("time" to System.currentTimeMillis() - startTime, "count" to optionCount)
        )
    }

    companion object {
        /**
         * Debounce wait, in milliseconds, between a camera change and the item request.
         */
        private const val DELAY_TIME = 800L

        /**
         * Intent extra keys read in doCreateView.
         */
        const val KEY_FROM = "FROM"
        const val KEY_TITLE_NAME = "NAME"
        const val KEY_UID = "UID"

    }
}
