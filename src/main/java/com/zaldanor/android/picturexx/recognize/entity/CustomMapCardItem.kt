/*
 * Shows a CMS result card with a Google map of recorded items for the given entry. Rendering binds
 * the title, a click mask that posts a request to open the full map, and a feedback button. The
 * MapView's async callback then configures the map, installs a cluster manager and centres the
 * camera on the app's country. Each camera change asks the view model for items inside the visible
 * bounds. A single observer on the view model's SearchMapItemsMessage stream replaces the
 * clustered markers with each successful result, working through the googleMap and clusterManager
 * fields the callback fills.
 */
package com.zaldanor.android.picturexx.recognize.entity

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.R
import com.zaldanor.android.picturexx.recognize.vm.BaseCmsViewModel
import com.zaldanor.android.picturexx.widget.ClusterMapItemRenderer
import com.zaldanor.base.routers.OpenMapActivityRequest
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.map.SearchMapItemsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.data.map.ClusterMapData
import com.zaldanor.data.map.MapDataHelper
import com.zaldanor.utils.stability.LogUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

class CustomMapCardItem(
    private val cmsName: CmsName,
    private val vm: BaseCmsViewModel,
    private val onFeedbackClick: (Rect, String) -> Unit,
    pageFrom: String
) : BaseItem(pageFrom) {
    /**
     * Created in setUpClusterer once the map is ready. The observer reads this field when a result
     * arrives, so after a re-render it feeds whichever manager was created last.
     */
    private var clusterManager: ClusterManager<ClusterMapData>? = null
    private var googleMap: GoogleMap? = null
    /**
     * Set once the observer is registered, so repeated renders and map callbacks add only one
     * observer to the view model stream for this item.
     */
    private var subscribed = false

    override fun getLayoutId(): Int {
        return R.layout.item_cms_result_map
    }

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        // Logged on every render, including rebinds of the same item.
        logEvent("cms_map_show", logEventBundleOf("from" to source))
        // set title text
        helper.getView<TextView>(R.id.tv_title)?.let { textView ->
            textView.text = context.resources.getString(
                R.string.result_map_distribution, getName()
            )
            textView.setTypeface(null, Typeface.BOLD)
        }

        // set click listener to view
        helper.getView<View?>(R.id.v_map_mask)?.setSingleClickListener {
            // Any source other than "cmsdetail", null included, logs the cmsinfo event.
            if (source=="cmsdetail") {
                logEvent("cmsdetail_map_click")
            } else {
                logEvent("cmsinfo_map_click")
            }
            // A null source is sent as an empty string.
            OpenMapActivityRequest(source ?: "", getName(), cmsName.uid).post()
        }
        helper.getView<View?>(R.id.iv_cms_feedback)?.let {
            // Visibility is re-evaluated from the A/B flag on every render.
            it.visibility =
                if (AbTestUtil.enableCmsContentFeedback()) View.VISIBLE else View.GONE
            it.setOnClickListener { view ->
                try {
                    val location = IntArray(2)
                    // The button's bounds are taken in window coordinates, e.g. a 40x40 view at
                    // (300, 800) gives Rect(300, 800, 340, 840), passed with the "cms_map" tag.
                    view.getLocationInWindow(location)
                    val rect = Rect(
                        location[0],
                        location[1],
                        location[0] + view.width,
                        location[1] + view.height
                    )
                    onFeedbackClick(
                        rect, "cms_map"
                    )
                } catch (e: Exception) {
                    // Any failure while measuring or calling back is swallowed, and it is logged
                    // only in debug builds.
                    if (AppContext.isDebugMode) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        }

        // init map view
        helper.getView<MapView?>(R.id.map_view)?.apply {
            // The MapView needs onCreate before getMapAsync. Passing null restores no saved map
            // state.
            onCreate(null)
            onResume()
            getMapAsync {
                // onMapReady runs before addSubscriptions, so clusterManager exists before the
                // first result is handled.
                onMapReady(it, context)
                addSubscriptions(context)
            }
        }
    }

    private fun addSubscriptions(context: Context) {
        val observable = vm.getObservable(SearchMapItemsMessage::class.java)
        // Without a LifecycleOwner context no results are observed. The flag is checked only after
        // this cast, so a non-owner context leaves it unset.
        val owner = context as? LifecycleOwner ?: return
        if (subscribed) return
        subscribed = true
        observable.observe(owner) {
            ResponseUtil.handleResult(it, object : DefaultResponseHandler<SearchMapItemsMessage>() {
                override fun success(data: SearchMapItemsMessage?) {
                    super.success(data)
                    data?.let {
                        val items: List<ClusterMapData> =
                            MapDataHelper.getMapData(data.result)
                        // Clearing before adding makes each response replace the markers rather
                        // than accumulate them, and cluster() redraws them.
                        clusterManager?.clearItems()
                        clusterManager?.addItems(items)
                        clusterManager?.cluster()
                    }
                }

                override fun error(e: Throwable?) {
                    super.error(e)
                }
            })
        }
    }

    private fun onMapReady(map: GoogleMap, context: Context) {
        googleMap = map
        googleMap?.let {
            it.mapType = GoogleMap.MAP_TYPE_NORMAL
            // Every camera change sends a new request, including the jump made by moveToCountry,
            // because this listener is installed before that call.
            it.setOnCameraChangeListener {
                requestMushroomLocation()
            }
        }
        // Order matters: the UI settings are applied first, then the cluster manager is attached,
        // and only then is the camera moved.
        setupMap()
        setUpClusterer(context)
        moveToCountry(context)
    }

    /**
     * Returns [northEast, southWest, center], all zeros when no visible region is available. The
     * first entry pairs the north latitude with the west longitude, and the second pairs the south
     * latitude with the east longitude. For bounds NE (50, 20) and SW (40, 10), that gives (50,
     * 10) and (40, 20), which are the top-left and bottom-right corners.
     */
    private fun getCurLocation(): Array<Location> {
        var northEast = Location().apply {
            latitude = 0.0
            longitude = 0.0
        }
        var southWest = Location().apply {
            latitude = 0.0
            longitude = 0.0
        }
        var center = Location().apply {
            latitude = 0.0
            longitude = 0.0
        }
        googleMap?.projection?.visibleRegion?.latLngBounds?.let { bounds ->
            northEast = Location().apply {
                latitude = bounds.northeast.latitude
                longitude = bounds.southwest.longitude
            }

            southWest = Location().apply {
                latitude = bounds.southwest.latitude
                longitude = bounds.northeast.longitude
            }

            center = Location().apply {
                latitude = bounds.center.latitude
                longitude = bounds.center.longitude
            }
        }

        return arrayOf(northEast, southWest, center)
    }


    private fun requestMushroomLocation() {
        // Destructuring relies on the array order from getCurLocation.
        val (northEast, southWest, center) = getCurLocation()
        vm.getMushroomLocation(
            topLeftLocation = northEast,
            bottomRightLocation = southWest,
            centerLocation = center,
            uid = cmsName.uid,
            searchType = null,
        )
    }

    private fun moveToCountry(context: Context) {
        MapDataHelper.getCountryDataByCode(context, AppViewModel.getInstance().countryCode).apply {
            // moveCamera jumps without animation to the country's coordinates at zoom 3, with no
            // tilt or bearing.
            googleMap?.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.builder()
                        .bearing(0f)
                        .target(LatLng(latitude, longitude))
                        .tilt(0f)
                        .zoom(3f)
                        .build()
                )
            )
        }
    }

    private fun setUpClusterer(context: Context) {
        // Initialize the manager with the context and the map.
        clusterManager = ClusterManager<ClusterMapData>(context, googleMap)
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        clusterManager?.let {
            // Registering the manager as the camera-idle listener lets it recluster when the
            // camera stops. Data requests come separately from the camera-change listener.
            it.renderer =
                ClusterMapItemRenderer(context, googleMap, clusterManager)
            googleMap?.setOnCameraIdleListener(it)
        }
    }

    private fun setupMap() {
        // With every gesture disabled the user cannot pan or zoom, so the camera moves only
        // through moveToCountry.
        googleMap?.uiSettings?.let {
            it.isMyLocationButtonEnabled = false
            it.isMapToolbarEnabled = false
            it.isTiltGesturesEnabled = false
            it.isRotateGesturesEnabled = false
            it.isCompassEnabled = false
            it.isZoomControlsEnabled = false
            it.isScrollGesturesEnabled = false
            it.isZoomGesturesEnabled = false
        }
    }

    private fun getName(): String {
        // Uses the first common name when the list has entries, falling back to latinName when it
        // is null, empty or starts with a null. For example, ["X", "Y"] gives "X".
        return if (!cmsName.name.commonNames.isNullOrEmpty()) {
            cmsName.name.commonNames!!.firstOrNull() ?: cmsName.name.latinName
        } else {
            cmsName.name.latinName
        }
    }

    companion object {
        fun create(
            cmsName: CmsName?,
            vm: BaseCmsViewModel,
            onFeedbackClick: (Rect, String) -> Unit,
            source: String
        ): CustomMapCardItem? {
            // A null entry yields no card, so callers can skip it. The source becomes the item's
            // pageFrom.
            if (cmsName == null) return null
            return CustomMapCardItem(cmsName, vm, onFeedbackClick, source)
        }
    }
}
