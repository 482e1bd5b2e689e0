/*
 * Builds the home tab: a vertical list of article cards, a horizontal row of "learn more" topic
 * cards, month recommendation cards, feature buttons and, when AbTestUtil.mapEnabled is on, a
 * small map preview with clustered markers. doCreateView sets up views and listeners, subscribes
 * to view-model results and then asks HomeRefreshableController to load articles, which it
 * converts into BaseMultiEntity rows for Adapter. The map path is asynchronous: initMapView
 * requests the map, onMapReady configures it and queries the visible region through HomeViewModel,
 * and the SearchMapItemsMessage observer in addSubscriptions feeds the results into the
 * ClusterManager. The MapView lifecycle calls are forwarded only while the map flag is on.
 */
package com.zaldanor.android.picturexx.splash.tabs

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.splash.MoreMushroomListActivity
import com.zaldanor.android.picturexx.splash.MushroomNearActivity
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.controller.BaseRefreshableController
import com.zaldanor.android.picturexx.splash.databinding.FragmentHomeBinding
import com.zaldanor.android.picturexx.splash.fragment.article.HomeArticleFragment
import com.zaldanor.android.picturexx.splash.utils.MonthUtils
import com.zaldanor.android.picturexx.splash.vm.main.HomeViewModel
import com.zaldanor.android.picturexx.widget.ClusterMapItemRenderer
import com.zaldanor.base.entity.BaseMultiEntity
import com.zaldanor.base.ext.toDp
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.routers.OpenCoreActivityRequest
import com.zaldanor.base.routers.OpenMapActivityRequest
import com.zaldanor.base.routers.OpenPremiumCenterFragmentRequest
import com.zaldanor.base.routers.OpenSearchActivityRequest
import com.zaldanor.base.share.ShareUtil
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.article.Article
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.SearchType
import com.zaldanor.component.generatedAPI.kotlinAPI.map.SearchMapItemsMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.data.map.ClusterMapData
import com.zaldanor.data.map.MapDataHelper
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ViewUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

  /**
   * Resolved lazily on first access through getSharedViewModel; the controller, the map query and
   * the result observers all use this one instance.
   */
  private val vm: HomeViewModel by lazy { getSharedViewModel(HomeViewModel::class.java) }

  private val adapter: Adapter = Adapter()

  /**
   * Lazy so that binding.homeSrl is read only on first use, which is the refresh call at the end
   * of doCreateView, after the binding exists.
   */
  private val controller: HomeRefreshableController by lazy {
    HomeRefreshableController(this, vm, adapter, binding.homeSrl)
  }

  /**
   * Both map fields stay null until onMapReady runs, and stay null for good when the map flag is
   * off, so every use goes through a safe call.
   */
  private var clusterManager: ClusterManager<ClusterMapData>? = null
  private var googleMap: GoogleMap? = null

  override fun getLayoutId(): Int {
    return R.layout.fragment_home
  }

  /**
   * The flag is checked again on each lifecycle call; the MapView only receives onCreate in
   * initMapView under the same flag.
   */
  override fun onResume() {
    super.onResume()
    if (AbTestUtil.mapEnabled) {
      binding.mapView.onResume()
    }
  }

  override fun onPause() {
    if (AbTestUtil.mapEnabled) {
      binding.mapView.onPause()
    }
    super.onPause()
  }

  override fun onDestroyView() {
    if (AbTestUtil.mapEnabled) {
      binding.mapView.onDestroy()
    }
    super.onDestroyView()
  }

  /**
   * Listeners and LiveData observers are attached before controller.refresh starts loading, so the
   * first articles and map results have somewhere to go.
   */
  override fun doCreateView(savedInstanceState: Bundle?) {
    logEvent("homepage")
    initView()
    initListener()
    addSubscriptions()
    controller.refresh(this)
  }

  private fun initView() {
    val foreround = ResUtils.getDrawable(R.drawable.ripple_rect_r_x200)
    binding.lvLetter.findViewById<View>(R.id.ll_container).foreground = foreround

    initRecyclerView()
    initFeatureButtons()
    initMapView()
    initSearch()
    initMushroomsNearYouSection()
    initLearnMoreAboutMushroomSection()
  }

  private fun initRecyclerView() {
    adapter.bindToRecyclerView(binding.rvHome)
    binding.rvHome.layoutManager =
      LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // Only the whole-data notification reaches onChanged; range inserts or removals go to the
    // other AdapterDataObserver callbacks and do not update the section here.
    adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onChanged() {
        super.onChanged()
        // Show the articles section only while the adapter holds data
        val hasData = try {
          adapter.data.isNotEmpty()
        } catch (e: Exception) {
          if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
          }
          null
        }
        // A read that threw yields null, which counts as no data and hides the section.
        binding.llArticlesContainer.visibility =
          if (hasData ?: false) View.VISIBLE else View.GONE
      }
    })
  }

  private fun initSearch() {
    binding.clSearchContainer.setSingleClickListener {
      logEvent("home_search_click")
      OpenSearchActivityRequest("home").post()
    }
  }

  /**
   * The month labels are always filled in, even when the section itself is hidden because the map
   * flag is off.
   */
  private fun initMushroomsNearYouSection() {
    binding.llMushroomNearSectionContainer.visibility =
      if (AbTestUtil.mapEnabled) View.VISIBLE else View.GONE

    logEvent("homerecommend_show")
    val currentMonth =
      ResUtils.getString(MonthUtils.getMonthText(MonthUtils.monthIndex))
    val nextMonth =
      ResUtils.getString(MonthUtils.getNextMonthText(MonthUtils.monthIndex))
    binding.tvCurrentMonthTopMushroom.text =
      ResUtils.getString(R.string.mushroomhome_nearmushroom_text, currentMonth)
    binding.tvNextMonthTopMushroom.text =
      ResUtils.getString(R.string.mushroomhome_nearmushroom_text, nextMonth)
    // Hands the current month index to the layout binding, next to the labels set above.
    binding.month = MonthUtils.monthIndex
  }

  private fun initLearnMoreAboutMushroomSection() {
    logEvent("homelearnmore_show")
    val learnMoreAdapter = LearnMoreAboutMushroomAdapter()
    binding.rvHomeLearnMore.adapter = learnMoreAdapter
    binding.rvHomeLearnMore.layoutManager =
      LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    learnMoreAdapter.apply {
      // Blank views x20 wide act as leading and trailing spacers, so the first and last cards do
      // not touch the screen edges.
      val headerView = View(context)
      headerView.layoutParams =
        ViewGroup.LayoutParams(R.dimen.x20.toDp.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
      addHeaderView(headerView, -1, 0)

      val footerView = View(context)
      footerView.layoutParams =
        ViewGroup.LayoutParams(R.dimen.x20.toDp.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
      addFooterView(footerView, -1, 0)

      // Logs on every change into dragging or settling, so one fling usually logs twice: once on
      // drag, once on settle.
      binding.rvHomeLearnMore.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          super.onScrollStateChanged(recyclerView, newState)
          if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            logEvent("homelearnmore_scroll")
          }
        }
      })

      // Fills the row with the five static topics from the companion object, in list order.
      setNewData(learnMoreAboutMushroom)
    }
  }

  /**
   * title is a string resource id and contentType the topic key; both are passed unchanged to the
   * list screen.
   */
  private fun onLearnMoreAboutMushroomCardClick(title: Int, contentType: String) {
    logEvent("homelearnmore_item_click", logEventBundleOf("value" to contentType))
    MoreMushroomListActivity.start(context, title, contentType)
  }

  private fun initFeatureButtons() {
    binding.llHomeTellFriends.setSingleClickListener {
      LogEventRequest("homepage_tell_friends").post()
      ShareUtil.shareAPP(context)
    }

    binding.llHomeIdentify.setSingleClickListener {
      LogEventRequest("homepage_take_a_picture").post()
      OpenCoreActivityRequest("take_a_picture").post()
    }

    // The VIP check runs at click time, so the logged type and the screen that opens always agree:
    // premium center for VIP, billing page otherwise.
    binding.llHomeService.setSingleClickListener {
      LogEventRequest("homepage_premium_center", logEventBundleOf(
        "type" to if (AppViewModel.isVip()) "Vip" else "NoVip"
      )).post()

      if (AppViewModel.isVip()) {
        OpenPremiumCenterFragmentRequest("homepage_premium_service").post()
      } else {
        OpenBillingActivityRequest("home_go_premium", "TurningPage_A").post()
      }
    }

    // Both month cards open the same screen and differ only in the month index and the logged
    // status flag (true for current, false for next).
    binding.cvCurrentMonth.setSingleClickListener {
      logEvent("homerecommend_item_click", logEventBundleOf("status" to true))
      MushroomNearActivity.start(context, MonthUtils.monthIndex)
    }
    binding.cvNextMonth.setSingleClickListener {
      logEvent("homerecommend_item_click", logEventBundleOf("status" to false))
      MushroomNearActivity.start(context, MonthUtils.nextMonthIndex)
    }
  }

  private fun initMapView() {
    if (AbTestUtil.mapEnabled) {
      binding.flMapContainer.visibility = View.VISIBLE
      // MapView must get `onCreate` before `getMapAsync`. The map is created and resumed here,
      // then paused, resumed and destroyed with the fragment.
      binding.mapView.onCreate(null)
      binding.mapView.onResume()
      // onMapReady is called later, once the map is available; everything map-related waits for
      // it.
      binding.mapView.getMapAsync(this::onMapReady)
      binding.vMapMask.setSingleClickListener {
        logEvent("home_map_click")
        OpenMapActivityRequest("home", "", "").post()
      }

      binding.llViewFullMap.setSingleClickListener {
        logEvent("home_map_click")
        OpenMapActivityRequest("home", "", "").post()
      }
    }
  }

  /**
   * Sets up UI settings, the cluster manager and the camera before reading the visible region, so
   * the region read below is taken after the camera move.
   */
  private fun onMapReady(map: GoogleMap) {
    googleMap = map

    // 设置地图样式
    map.mapType = GoogleMap.MAP_TYPE_NORMAL
    setupMap()
    setUpClusterer()
    moveToCountry()

    // 加载数据
    // Corners and center default to 0 until the visible region is known
    var x1: Location = Location().apply {
      latitude = 0.0
      longitude = 0.0
    }
    var x2: Location = Location().apply {
      latitude = 0.0
      longitude = 0.0
    }
    var center: Location = Location().apply {
      latitude = 0.0
      longitude = 0.0
    }
    // Example: bounds with southwest (10, -20) and northeast (40, 30) give x1 = (40, -20), the
    // top-left corner, and x2 = (10, 30), the bottom-right corner. If any part of the chain is
    // null, all three stay at (0, 0).
    this@HomeFragment.googleMap?.projection?.visibleRegion?.latLngBounds?.also { latLngBounds ->
      x1 = Location().apply {
        latitude = latLngBounds.northeast.latitude
        longitude = latLngBounds.southwest.longitude
      }
      x2 = Location().apply {
        latitude = latLngBounds.southwest.latitude
        longitude = latLngBounds.northeast.longitude
      }
      center = Location().apply {
        latitude = latLngBounds.center.latitude
        longitude = latLngBounds.center.longitude
      }
    }

    // No result is returned here; the response arrives through the SearchMapItemsMessage observer
    // set up in addSubscriptions.
    vm.getMushroomLocation(x1, x2, center, null, SearchType.ALL_MUSHROOMS)
  }

  /**
   * Looks up the user's country by code; when context is null, or the let yields null, the default
   * coordinates are used instead. Zoom 3 with no tilt or bearing gives a country-wide view.
   */
  private fun moveToCountry() {
    val data = context?.let {
      MapDataHelper.getCountryDataByCode(it, AppViewModel.getInstance().countryCode)
    } ?: MapDataHelper.defaultUSACoordinateData

    googleMap?.moveCamera(
      CameraUpdateFactory.newCameraPosition(
        CameraPosition.builder().bearing(0.0f)
          .target(LatLng(data.latitude, data.longitude)).tilt(0.0f)
          .zoom(3.0f).build()
      )
    )
  }

  /**
   * Needs both a context and the map; without a context clusterManager stays null and map results
   * are dropped by its safe calls. Only the camera-idle listener is routed to the manager; no
   * marker click listener is set here.
   */
  private fun setUpClusterer() {
    context?.also { ctx ->
      clusterManager =
        ClusterManager<ClusterMapData>(ctx, googleMap).apply {
          // Set custom renderer
          ClusterMapItemRenderer(ctx, googleMap, this).let {
            renderer = it
          }
          // Point the map's listeners at the listeners implemented by the cluster manager.
          googleMap?.setOnCameraIdleListener(this)
        }
    }
  }

  /**
   * Every gesture and control is turned off, so the home map is a fixed preview; opening the full
   * map is left to the vMapMask and llViewFullMap clicks.
   */
  private fun setupMap() {
    val uiSettings = googleMap?.uiSettings

    uiSettings?.also {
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

  private fun initListener() {
    // The event is logged before the item is looked up; getOrNull guards against an index outside
    // the current data.
    adapter.setOnItemChildClickListener { adapter, v, index ->
      if (v.id == R.id.ll_home_article_card) {
        logEvent("homepage_article_action", logEventBundleOf("index" to index))

        adapter.data.getOrNull(index)?.apply {
          // Rows whose entity is not a BaseMultiEntity holding an Article are silently ignored.
          val article = (this as? BaseMultiEntity)?.item?.let { it as? Article }
          article?.run {
            activity?.let { act ->
              HomeArticleFragment.open(act, linkUrl, title, "", "")
            }
          }
        }
      }
    }
  }

  private fun addSubscriptions() {
    // 监听VIP状态变化
    AppViewModel.getInstance().vipInfo.observe(this@HomeFragment) {
      if (AppViewModel.isVip()) {
        binding.lvLetter.visibility = View.GONE
      } else {
        binding.lvLetter.visibility = View.VISIBLE
      }
    }

    // Null data does nothing; otherwise the mapped items are added to those already in the manager
    // and reclustered.
    vm.getObservable(SearchMapItemsMessage::class.java).observe(this@HomeFragment) {
      ResponseUtil.handleResult(it, object : DefaultResponseHandler<SearchMapItemsMessage>() {
        override fun success(data: SearchMapItemsMessage?) {
          super.success(data)

          if (data != null) {
            val items = MapDataHelper.getMapData(data.result)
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

  /**
   * Multi-type adapter with a single registered type; rows come only from
   * HomeRefreshableController.convertDataList.
   */
  class Adapter :
    BaseMultiItemQuickAdapter<BaseMultiEntity, BaseViewHolder>(null) {

    init {
      addItemType(
        TYPE_ARTICLE, R.layout.item_home_article_card
      )
    }

    /**
     * Rows of any other type, or whose item is not an Article, are left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: BaseMultiEntity) {
      if (item.itemType == TYPE_ARTICLE) {
        item.item?.let { it as? Article }?.run {
          val iv = holder.getView<ImageView>(R.id.iv_home_article_pic)
          val tv = holder.getView<TextView>(R.id.tv_home_article_title)

          // The default picture, cropped the same way, is shown as a thumbnail until the main
          // image loads.
          Glide.with(holder.itemView.context)
            .load(mainImageUrl)
            .centerCrop()
            .thumbnail(Glide.with(holder.itemView.context).load(R.drawable.default_picture_rect).centerCrop())
            .into(iv)

          tv.text = title

          // Registers the card for child clicks; without this, the handler in initListener never
          // fires.
          holder.addOnClickListener(R.id.ll_home_article_card)
        }
      }
    }
  }


  /**
   * Ties HomeViewModel, the article adapter and the swipe layout together through
   * BaseRefreshableController, adding the conversion and identity rules for articles.
   */
  class HomeRefreshableController(
    lifecycleOwner: LifecycleOwner,
    private val vm: HomeViewModel,
    adapter: BaseMultiItemQuickAdapter<BaseMultiEntity, out com.chad.library.adapter.base.BaseViewHolder>,
    srl: SwipeRefreshLayout
  ) : BaseRefreshableController(lifecycleOwner, vm, adapter, srl) {

    /**
     * Example: three Articles become three entities of type TYPE_ARTICLE; a null list becomes an
     * empty list. Any element that is not an Article throws ClassCastException.
     */
    override fun convertDataList(dataList: List<*>?): List<*>? {
      return dataList?.map {
        BaseMultiEntity(
          TYPE_ARTICLE, it as Article
        )
      }?.toMutableList() ?: arrayListOf<BaseMultiEntity>()
    }

    /**
     * Both arguments must be BaseMultiEntity wrapping an Article, or the casts throw.
     */
    override fun judgeItemTheSame(oldItem: Any?, newItem: Any?): Boolean {
      return judgeItemTheSame(oldItem as BaseMultiEntity, newItem as BaseMultiEntity)
    }

    /**
     * Equal entities match at once; unequal ones still match when HomeViewModel.getItemId gives
     * the same id for both articles.
     */
    fun judgeItemTheSame(newItem: BaseMultiEntity, oldItem: BaseMultiEntity): Boolean {
      if (oldItem != newItem) {
        val oldId =
          vm.getItemId(oldItem.item as Article)
        val newId =
          vm.getItemId(newItem.item as Article)
        if (oldId != newId) {
          return false
        }
      }
      return true
    }
  }

  /**
   * An inner class so that card clicks can call onLearnMoreAboutMushroomCardClick on the fragment.
   */
  private inner class LearnMoreAboutMushroomAdapter :
    BaseQuickAdapter<Triple<Int, Int, String>, BaseViewHolder>(R.layout.item_home_learn_more_about_mushroom_card) {

    /**
     * first is the title string id, second the image drawable id, third the topic key sent with
     * the click.
     */
    override fun convert(helper: BaseViewHolder, item: Triple<Int, Int, String>?) {
      item ?: return
      val tvName = helper.getView<TextView>(R.id.tv_name)
      val ivImg = helper.getView<ImageView>(R.id.iv_img)
      val cvCard = helper.getView<View>(R.id.cv_card)

      tvName.setText(item.first)
      ivImg.setImageResource(item.second)
      cvCard.setSingleClickListener {
        onLearnMoreAboutMushroomCardClick(item.first, item.third)
      }
      val lp = helper.itemView.layoutParams
      // Each card is sized to the screen width divided by 2.7, e.g. 1080 px gives 400 px, so a bit
      // over two and a half cards show at once.
      lp.width = (ViewUtils.getScreenWidth() / 2.7).toInt()
      helper.itemView.layoutParams = lp
    }
  }

  companion object {
    private const val TAG = "HomeFragment"

    /**
     * Shared by Adapter, which registers the layout for it, and by convertDataList, which tags
     * every row with it.
     */
    private const val TYPE_ARTICLE = 2

    /**
     * List order is display order; each Triple holds the title, the image and the topic key.
     */
    private val learnMoreAboutMushroom = listOf<Triple<Int, Int, String>>(
      Triple(
        R.string.mushroomhome_topic2_title,
        R.drawable.img_easy_mushrooms_to_grow_at_home,
        "topic_easy"
      ),
      Triple(
        R.string.mushroomhome_topic4_title,
        R.drawable.img_deadly_mushrooms_to_avoid,
        "topic_deadly"
      ),
      Triple(
        R.string.mushroomhome_topic5_title,
        R.drawable.img_common_yard_mushroom,
        "topic_common"
      ),
      Triple(
        R.string.mushroomhome_topic1_title,
        R.drawable.img_confusing_mushroom_species,
        "topic_confusing"
      ),
      Triple(
        R.string.mushroomhome_topic3_title,
        R.drawable.img_fantastic_mushrooms,
        "topic_fantastic"
      )
    )
  }
}
