/*
 * Builds the personal-center tab: a header showing the user's avatar, nickname and membership
 * state, a list of the user's saved items, and buttons that post routing requests for the account,
 * profile, premium, share, settings and billing screens. doCreateView wires views and listeners,
 * subscribes to LiveData from MeViewModel and the app-wide AppViewModel, then starts the first
 * refresh through MeRefreshableController. That controller sorts and wraps the view model's raw
 * list before it reaches the adapter. The sort choice lives in vm.sortType, so picking a sort only
 * stores the value and refreshes. When an A/B flag is on, onResume may insert a
 * location-permission banner as an adapter header, and onActivityResult reacts when the user
 * returns from the app settings page.
 */
package com.zaldanor.android.picturexx.splash.tabs

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.SearchArchiveActivity
import com.zaldanor.android.picturexx.splash.SortType
import com.zaldanor.android.picturexx.splash.SplashExtraHelper
import com.zaldanor.android.picturexx.splash.controller.BaseRefreshableController
import com.zaldanor.android.picturexx.splash.databinding.DialogLayoutHistorySortBinding
import com.zaldanor.android.picturexx.splash.databinding.FragmentMeBinding
import com.zaldanor.android.picturexx.splash.databinding.LayoutMeFragmentLocationPermissionBannerBinding
import com.zaldanor.android.picturexx.splash.dialog.MePermissionEnabledDialog
import com.zaldanor.android.picturexx.splash.vm.main.MeViewModel
import com.zaldanor.base.entity.BaseMultiEntity
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.routers.OpenAccountActivityRequest
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.routers.OpenPremiumCenterFragmentRequest
import com.zaldanor.base.routers.OpenProfileFragmentRequest
import com.zaldanor.base.routers.OpenResultChangeActivityRequest
import com.zaldanor.base.routers.OpenSettingActivityRequest
import com.zaldanor.base.share.ShareUtil
import com.zaldanor.base.utils.StatusBarUtil
import com.zaldanor.base.utils.data.ResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.item.DeleteItemMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem
import com.zaldanor.component.generatedAPI.kotlinAPI.user.GetUserMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.user.User
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.data.events.IdentifyItemEvent
import com.zaldanor.data.events.ResultChangeEvent
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.stability.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : BaseFragment<FragmentMeBinding>() {
    companion object {
        private const val TAG = "MeFragment"
        private const val REQUEST_CODE_PERMISSION_SETTING = 1
    }

    /**
     * Fetched lazily via getSharedViewModel on first access. The controller and the sort popup
     * read and write sortType on this same instance.
     */
    private val vm: MeViewModel by lazy {
        getSharedViewModel(MeViewModel::class.java)
    }

    /**
     * Lazy because it reads binding.meSrl, which exists only after the view is inflated. It is
     * first touched in initListener, during doCreateView.
     */
    internal val controller: MeRefreshableController by lazy {
        MeRefreshableController(this, vm, adapter, binding.meSrl)
    }

    /**
     * Chosen once from the A/B flag. initView picks the layout manager from the same flag, so the
     * two stay paired: MeNewAdapter with a vertical list, and the default adapter with a
     * two-column staggered grid.
     */
    private val adapter: SplashExtraHelper.Adapter =
        if (AbTestUtil.enableCollectionWithLocationData())
            SplashExtraHelper.MeNewAdapter() else SplashExtraHelper.Adapter()

    /**
     * Inflated with no parent so it can be added as an adapter header. onResume checks its root's
     * parent to tell whether it is already attached.
     */
    private val meLocationPermissionBannerBinding: LayoutMeFragmentLocationPermissionBannerBinding by lazy {
        LayoutMeFragmentLocationPermissionBannerBinding.inflate(layoutInflater, null, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun onStart() {
        super.onStart()
        registerEventBus()
    }

    /**
     * Order matters. initView binds the adapter to the RecyclerView before listeners are attached,
     * and initRefreshController gives the controller its error view. Subscriptions are in place
     * before the first refresh fills the list.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("me")
        SplashExtraHelper.doExtraInitInMe()
        initView()
        initListener()
        initRefreshController()
        addSubscriptions()
        controller.refresh(this)
    }

    /**
     * The banner is added only when every condition holds: the A/B flag is on, the permission
     * check fails, the earlier location dialog has been recorded as shown, and the banner has not
     * been closed before. A root that already has a parent means the banner is already a header,
     * so returning to the tab adds no second copy. Any exception while adding it is logged only in
     * debug builds.
     */
    override fun onResume() {
        if (AbTestUtil.enableCollectionWithLocationData()) {
            activity?.let {
                if (!PermissionUtils.hasPermissions(
                        it,
                        65283
                    )
                ) {
                    val hasShownCmsLocationPermissionDialog =
                        PersistData.get(
                            "key_has_shown_cms_location_permission_dialog",
                            false
                        )
                    if (hasShownCmsLocationPermissionDialog) {
                        val hasShownMeUpperLocationPermissionBanner =
                            PersistData.get(
                                "key_has_shown_me_upper_location_permission_banner",
                                false
                            )
                        if (hasShownMeUpperLocationPermissionBanner.not()) {
                            try {
                                if (meLocationPermissionBannerBinding.root.parent == null) {
                                    initMeLocationPermissionBanner()
                                    adapter.addHeaderView(meLocationPermissionBannerBinding.root)
                                    logEvent("melocationpermission_show")
                                }
                            } catch (throwable: Exception) {
                                if (AppContext.isDebugMode()) {
                                    LogUtils.e(Log.getStackTraceString(throwable))
                                }
                            }
                        }
                    }
                }
            }
        }
        super.onResume()
    }

    /**
     * Colours the refresh spinner, attaches the adapter and picks the layout manager. It then pads
     * the app bar's top by the status bar height so the header clears it; the left, right and
     * bottom paddings become 0.
     */
    private fun initView() {
        binding.meSrl.setColorSchemeColors(ResUtils.getColor(R.color.Theme))
        adapter.bindToRecyclerView(binding.rv)
        binding.rv.layoutManager = if (AbTestUtil.enableCollectionWithLocationData().not()) {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            LinearLayoutManager(context)
        }
        binding.appBarLayout.setPadding(0, binding.appBarLayout.paddingTop + StatusBarUtil.statusBarHeight, 0, 0)
    }

    /**
     * Avatar and nickname follow one rule: guests go to the account screen and signed-in users go
     * to their profile. Each action logs an analytics event, then posts a routing request object.
     */
    private fun initListener() {
        binding.icMeUpperLayout.icMeAvatar.root.setSingleClickListener {
            if (AppViewModel.getInstance().isUserGuest()) {
                logEvent("me_account")
                OpenAccountActivityRequest().post()
            } else {
                logEvent("me_profile")
                OpenProfileFragmentRequest().post()
            }
        }
        binding.icMeUpperLayout.llNicknameContainer.setSingleClickListener {
            if (AppViewModel.getInstance().isUserGuest()) {
                logEvent("me_account")
                OpenAccountActivityRequest().post()
            } else {
                logEvent("me_profile")
                OpenProfileFragmentRequest().post()
            }
        }
        binding.icMeUpperLayout.ivMeVipSupport.setSingleClickListener {
            logEvent("me_premium_center", bundleOf("type" to (if (AppViewModel.isVip()) "Vip" else "NoVip")))
            OpenPremiumCenterFragmentRequest("me_premium_service").post()
        }
        binding.icMeUpperLayout.ivMeShare.setSingleClickListener {
            logEvent("me_share")
            ShareUtil.shareAPP(context)
        }
        binding.icMeUpperLayout.ivMeSettings.setSingleClickListener {
            logEvent("me_settings")
            OpenSettingActivityRequest().post()
        }
        binding.icMeUpperLayout.clMeBuyNow.setSingleClickListener {
            logEvent("me_subscribe")
            OpenBillingActivityRequest(
                "personal_center",
                "TurningPage_A"
            ).post()
        }
        // The entry at that position is passed on, or null when the position is outside
        // adapter.data. The callback opens the row's more-action menu.
        adapter.setOnItemChildClickListener { _, view, position ->
            SplashExtraHelper.handleItemChildClickListener(view.id, adapter.data.getOrNull(position), view, position) { index, v1 ->
                showMoreActionDialog(index, v1)
            }
        }
        // Pull-to-refresh also reloads the profile. The GetUserMessage observer in
        // addSubscriptions then redraws the header.
        controller.setOnRefreshListener {
            vm.getMeProfile()
        }
        binding.tvMeSearch.setSingleClickListener {
            logEvent("collection_search_click")
            SearchArchiveActivity.start(context)
        }
        // Builds a fresh popup on every tap with three sort choices, and each choice applies its
        // sort and closes the popup. Nothing happens if the fragment has no activity.
        binding.ivMeSort.setSingleClickListener {
            logEvent("collection_sort_click")
            val activity = activity ?: return@setSingleClickListener
            val window = PopupWindow(activity)
            val dialogBinding = DialogLayoutHistorySortBinding.inflate(layoutInflater, null, false)
            dialogBinding.llSortByDate.setSingleClickListener {
                onSortHistory(SortType.SortByDate)
                window.dismiss()
            }
            dialogBinding.llSortByName.setSingleClickListener {
                onSortHistory(SortType.SortByName)
                window.dismiss()
            }
            dialogBinding.llSortByLatin.setSingleClickListener {
                onSortHistory(SortType.SortByLatinName)
                window.dismiss()
            }
            // Shows the check icon beside the current sort. The when covers every SortType, so a
            // new value needs a branch here too.
            val icon = when (vm.sortType) {
                SortType.SortByDate -> dialogBinding.ivSortByDate
                SortType.SortByName -> dialogBinding.ivSortByName
                SortType.SortByLatinName -> dialogBinding.ivSortByLatin
            }
            icon.visibility = View.VISIBLE
            window.contentView = dialogBinding.root
            window.width = ViewGroup.LayoutParams.WRAP_CONTENT
            window.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The transparent background leaves the look to the popup's own layout, and with
            // isOutsideTouchable a touch outside dismisses it.
            window.setBackgroundDrawable(ColorDrawable(0))
            window.isOutsideTouchable = true
            window.showAsDropDown(it)
        }
    }

    /**
     * Storing the choice in vm.sortType is enough: the refresh runs convertDataList again, and
     * that reads sortType to order the list.
     */
    private fun onSortHistory(sortType: SortType) {
        vm.sortType = sortType
        val key = when (sortType) {
            SortType.SortByDate -> "collectionsort_date_click"
            SortType.SortByName -> "collectionsort_name_click"
            SortType.SortByLatinName -> "collectionsort_latin_click"
        }
        logEvent(key)
        controller.refresh(this)
    }

    /**
     * The error view's retry button, when the layout has one, reruns the same refresh as the first
     * load.
     */
    private fun initRefreshController() {
        val errorView = LayoutInflater.from(context).inflate(R.layout.empty_view, null)
        errorView.findViewById<TextView?>(R.id.btn)?.setOnClickListener {
            controller.refresh(this)
        }
        controller.setErrorView(errorView)
    }

    /**
     * Header and list react to separate sources: the app-wide user and membership LiveData, the
     * view model's list, and its request results for loading the user and deleting an item.
     */
    private fun addSubscriptions() {
        val appVm = AppViewModel.getInstance()
        appVm.user.observe(this) { user ->
            if (user == null) {
                return@observe
            }
            updateLayout(user)
        }
        // A membership change reloads the list and redraws the header with the current user.
        // updateLayout reads AppViewModel.isVip rather than the user object, so a changed user
        // value alone would not update it.
        appVm.vipInfo.observe(this) {
            controller.refresh(this)
            appVm.user.value?.let { user ->
                updateLayout(user)
            }
        }
        // Updates the count label. For example, 3 items give the label text followed by " (3)",
        // and a null or empty list gives " (0)".
        vm.dataList.observe(this) {
            val size = if (it.isNullOrEmpty()) 0 else it.size
            binding.tvMeCollectionCount.text = ResUtils.getString(R.string.personal_center_text_my_collections) + " " + "($size)"
        }
        vm.getObservable(GetUserMessage::class.java).observe(this) {
            ResponseUtil.handleResult(it, object : ResponseHandler<GetUserMessage>() {
                override fun success(data: GetUserMessage) {
                    updateLayout(data.user)
                }

                // Errors from loading the user are ignored, so the header keeps its current state.
                override fun error(e: Throwable?) {
                }
            })
        }
        vm.getObservable(DeleteItemMessage::class.java).observe(this) {
            ResponseUtil.handleResult(it, object : ResponseHandler<DeleteItemMessage>() {
                override fun success(data: DeleteItemMessage) {
                    // After a delete succeeds, the list is reloaded rather than edited in place.
                    controller.refresh(this@MeFragment)
                }

                override fun error(e: Throwable?) {
                }
            })
        }
    }

    /**
     * The enable button opens this app's system details page and waits for
     * REQUEST_CODE_PERMISSION_SETTING in onActivityResult. Close stores the flag that stops
     * onResume from offering the banner again, then removes every adapter header.
     */
    private fun initMeLocationPermissionBanner() {
        meLocationPermissionBannerBinding.btnEnableLocation.setSingleClickListener {
            logEvent("melocationpermission_enable_click")
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:${activity?.packageName}")
            startActivityForResult(intent, REQUEST_CODE_PERMISSION_SETTING)
        }
        meLocationPermissionBannerBinding.ivBannerClose.setSingleClickListener {
            PersistData.set("key_has_shown_me_upper_location_permission_banner", true)
            logEvent("melocationpermission_close_click")
            adapter.removeAllHeaderView()
        }
    }

    /**
     * Redraws the header. Membership comes from AppViewModel.isVip, not from user, so the buy-now
     * block shows only to non-members, while the premium icon, yellow avatar background and badge
     * show only to members. Guests see the sign-in text instead of a nickname.
     */
    internal fun updateLayout(user: User) {
        val isVip = AppViewModel.isVip()
        binding.icMeUpperLayout.clMeBuyNow.visibility = if (isVip) View.GONE else View.VISIBLE
        binding.icMeUpperLayout.ivMeVipSupport.visibility = if (isVip) View.VISIBLE else View.GONE
        binding.icMeUpperLayout.icMeAvatar.meAvatarBg.setImageResource(if (isVip) R.color.VIPYellow else R.color.White)
        binding.icMeUpperLayout.icMeAvatar.ivAvatarVipSymbol.visibility = if (isVip) View.VISIBLE else View.GONE
        // The avatar loads as a circle, with the default portrait shown until it arrives.
        Glide.with(this).asBitmap()
            .load(user.avatarUrl).centerCrop().circleCrop()
            .placeholder(R.drawable.default_portrait)
            .into(binding.icMeUpperLayout.icMeAvatar.ivAvatar)
        binding.icMeUpperLayout.tvMeNickname.text = user.nickname
        if (user.guestUser) {
            binding.icMeUpperLayout.tvMeNickname.text = ResUtils.getString(R.string.setting_text_sign_in)
        } else {
            binding.icMeUpperLayout.tvMeNickname.text = user.nickname
        }
    }

    /**
     * Returns at once without a context. index is an adapter position and is checked again with
     * getOrNull when an entry is picked, since the list can be refreshed while the menu is open.
     */
    private fun showMoreActionDialog(index: Int, view: View) {
        if (context == null) {
            return
        }
        val menu = PopupMenu(context!!, view)
        menu.menuInflater.inflate(R.menu.me_item_more_action, menu.menu)
        menu.menu.findItem(R.id.menu_item_change_result).isVisible = true
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_item_change_result -> {
                    logEvent("me_change_result")
                    // A missing entry still consumes the click. The cast needs the entry to hold a
                    // SimpleItem.
                    val itemEntity = adapter.data.getOrNull(index) ?: return@setOnMenuItemClickListener true
                    val itemId = (itemEntity.item as SimpleItem).itemId
                    // An itemId of 0 is logged as a separate check event; the change screen opens
                    // either way.
                    if (itemId == 0L) {
                        LogEventRequest("change_item_cms_name_check", logEventBundleOf("from" to "me")).post()
                    }
                    OpenResultChangeActivityRequest(itemId, "from_me_page").post()
                }
                R.id.menu_item_delete -> {
                    deleteCollection(index)
                }
            }
            true
        }
        menu.show()
    }

    /**
     * Deletion waits for a confirm dialog. The result of vm.deleteItem arrives through the
     * DeleteItemMessage observer, which reloads the list. Entries that are missing or hold no
     * SimpleItem, such as the trailing spacing entry, return before any dialog.
     */
    private fun deleteCollection(index: Int) {
        logEvent("me_delete")
        val item = adapter.data.getOrNull(index)?.item as? SimpleItem ?: return
        AlertDialog.Builder(context!!)
            .setMessage(R.string.personal_center_text_confirm_delete)
            .setPositiveButton(R.string.text_delete) { _, _ ->
                logEvent("me_delete_confirm")
                vm.deleteItem(item.itemId)
            }
            .show()
    }

    /**
     * Lets the view model record the identified item, then redraws every row. Events without an
     * item are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIdentifyItemEvent(identifyItemEvent: IdentifyItemEvent) {
        vm.identified(identifyItemEvent.item ?: return)
        adapter.notifyDataSetChanged()
    }

    /**
     * A changed result reloads the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultChangeEvent(event: ResultChangeEvent) {
        controller.refresh(this)
    }

    /**
     * Handles only the return from the settings page opened by the banner. If the permission is
     * now granted, a dialog appears: its OK button just dismisses it, and its close callback logs
     * the close and removes the banner header.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PERMISSION_SETTING) {
            activity?.let {
                if (PermissionUtils.hasPermissions(it, 65283)) {
                    val listener = object : MePermissionEnabledDialog.OnMePermissionEnabledDialogClickListener {
                        override fun onOkClick(dialog: android.content.DialogInterface) = dialog.dismiss()
                    }
                    MePermissionEnabledDialog.show(
                        it,
                        listener
                    ) {
                        logEvent("collection_locationgrantdialog_close")
                        adapter.removeAllHeaderView()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with SplashExtraHelper.doExtraInitInMe, called in doCreateView.
        SplashExtraHelper.doExtraDestroyInMe()
    }

    /**
     * Supplies this tab's sort order and row identity to BaseRefreshableController. It receives
     * the lifecycle owner, view model, adapter and an optional refresh layout.
     */
    internal class MeRefreshableController(
        lifecycleOwner: LifecycleOwner,
        private val vm: MeViewModel,
        adapter: BaseMultiItemQuickAdapter<BaseMultiEntity, out BaseViewHolder>,
        srl: SwipeRefreshLayout? = null,
    ) : BaseRefreshableController(lifecycleOwner, vm, adapter, srl) {
        /**
         * Orders the raw list by vm.sortType and wraps it for the adapter; each element must be a
         * SimpleItem or the cast throws. Date order reverses the incoming list, so [A, B, C]
         * becomes [C, B, A], while name and Latin-name orders sort ascending and skip lists of one
         * item. A null list yields only the spacing entry, so the result is never empty.
         */
        override fun convertDataList(dataList: List<*>?): MutableList<BaseMultiEntity> {
            val list = dataList?.map { it as SimpleItem }?.toMutableList()
            when (vm.sortType) {
                SortType.SortByDate -> {
                    list?.reverse()
                }
                SortType.SortByName -> {
                    if (list != null && list.size > 1) {
                        list.sortBy { it.name }
                    }
                }
                SortType.SortByLatinName -> {
                    if (list != null && list.size > 1) {
                        list.sortBy { it.latinName }
                    }
                }
            }
            // type 0 is a collection item, type 1 is the trailing spacing entry
            val result = list?.map {
                BaseMultiEntity(0, it)
            }?.toMutableList() ?: mutableListOf()
            result.add(BaseMultiEntity(1, null))
            return result
        }

        override fun judgeItemTheSame(newItem: Any?, oldItem: Any?): Boolean {
            // Entries that are already equal match without asking vm. Otherwise two entries are
            // the same row when both hold items and vm.getItemId agrees for them.
            return if (oldItem == newItem) {
                true
            } else {
                // Reached only when the two arguments are not equal, and both must then be
                // BaseMultiEntity for the casts to succeed.
                vm.getItemId(((oldItem as BaseMultiEntity).item as? SimpleItem) ?: return false) == vm.getItemId(((newItem as BaseMultiEntity).item as? SimpleItem) ?: return false)
            }
        }
    }
}
