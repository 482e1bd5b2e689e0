/*
 * Shows the identification result page for a photo the user just captured, using the candidate
 * names, selected index, raw images and item id held in the shared CoreViewModel. bindHeaderData
 * builds a pager header once, and bindData rebuilds the card list below it each time a candidate
 * is chosen, with a no-match layout when there is no name. Going back, retaking or saving all post
 * an IdentifyItemEvent and call coreVM.confirmItem. The ChangeItemCmsNameMessage observer then
 * shows at most one follow-up prompt per 24 hours before quitPage resets coreVM and finishes. An
 * optional location permission flow sends the item's coordinates to ItemRepository and fills them
 * into capture data.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.Criteria
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer

import com.zaldanor.android.cms.base.CmsMultiEntity
import com.zaldanor.android.cms.listener.ClickListener
import com.zaldanor.android.cms.listener.ClickListenerWithExtra
import com.zaldanor.android.cmsui.BaseMultiEntity
import com.zaldanor.android.cmsui.adapter.InfoHeaderVpAdapter
import com.zaldanor.android.cmsui.adapter.RawHeaderVpAdapter
import com.zaldanor.android.cmsui.model.CmsObject
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.navigate
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.entity.CustomDisclaimerCardItem
import com.zaldanor.android.picturexx.entity.CustomNameCardItem
import com.zaldanor.android.picturexx.entity.CustomNewToxicLabelItem
import com.zaldanor.android.picturexx.entity.CustomNoMatchItem
import com.zaldanor.android.picturexx.enum_.ToxicLabel
import com.zaldanor.android.picturexx.extensions.shareWikiUrl
import com.zaldanor.android.picturexx.recognize.CoreActivity
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.dialog.CmsLocationPermissionDialog
import com.zaldanor.android.picturexx.recognize.entity.CustomCmsItemType
import com.zaldanor.android.picturexx.recognize.entity.CustomDiscordItem
import com.zaldanor.android.picturexx.recognize.entity.CustomInfoHeaderItem
import com.zaldanor.android.picturexx.recognize.entity.CustomMapCardItem
import com.zaldanor.android.picturexx.recognize.entity.CustomSeasonalityItem
import com.zaldanor.android.picturexx.recognize.entity.CustomSimilarGalleryItem
import com.zaldanor.android.picturexx.recognize.entity.GalleryItem
import com.zaldanor.android.picturexx.recognize.utils.generateTag
import com.zaldanor.android.picturexx.recognize.vm.CoreViewModel
import com.zaldanor.android.picturexx.widget.WidgetNameCardView
import com.zaldanor.android.survey.SurveyDialog
import com.zaldanor.android.survey.WebSurveyDialog
import com.zaldanor.android.ui.base.FragmentHelper
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.fragment.WebViewFragment
import com.zaldanor.base.routers.CheckCustomRateDialogRequest
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.base.routers.OpenCoreActivityRequest
import com.zaldanor.base.routers.OpenCustomRateDialogRequest
import com.zaldanor.base.routers.OpenResultChangeActivityRequest
import com.zaldanor.base.share.ShareUtil
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.utils.toInteger
import com.zaldanor.base.utils.toCmsImage
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.base.widget.ImageViewerFragment
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LanguageCode
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.PhotoFrom
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ChangeItemCmsNameMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ItemImage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.SimpleItem
import com.zaldanor.component.generatedAPI.kotlinAPI.item.UpdateItemLocationMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.UpdateItemOriginalImageUrlMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.data.events.IdentifyItemEvent
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.permission.callback.PermissionResultCallback
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.base.R as BaseR

import java.lang.ref.WeakReference
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Result fragment whose list, header and save flow are driven by two view models: vm from the base
 * fragment holds per-page compare and name state, and coreVM holds data shared with the capture
 * flow.
 */
class CmsInfoFragment : BaseCmsFragment() {

    /**
     * Shared with the hosting activity's other fragments, so candidate list, targetIndex, uuid and
     * capture data set earlier in the flow are visible here; it is created on first access.
     */
    private val coreVM : CoreViewModel by lazy {
        getSharedViewModel(CoreViewModel::class.java)
    }

    /**
     * Set to true only by doSave, and nothing in this class sets it back; it makes the
     * confirm-success handler show a save toast and use rate scene 1 instead of scenes 6, 5 and 4.
     */
    var isSaving = false
    /**
     * goBack clears it and retake sets it before saving; quitPage reads it to decide whether to
     * reopen the capture screen after finishing.
     */
    private var isRetaking = false

    /**
     * Starts at -1 so the first selection of any real index (0 or more) passes the duplicate check
     * in onResultItemSelect.
     */
    private var oldPosition = -1

    /**
     * Built once in bindHeaderData and reinserted at position 0 by every bindData call, so the
     * pager adapters and their current page survive list rebuilds.
     */
    private lateinit var headerItem: CmsMultiEntity

    /**
     * Copies the sample flag and uuid into vm before any cards are built, because card creation
     * and logging read them. bindHeaderData must run before bindData, which dereferences the
     * lateinit headerItem. Pull-to-refresh is disabled and the save bar is shown, since this page
     * only saves results.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("identify_result_open")

        super.doCreateView(savedInstanceState)
        vm.isSample = coreVM.isSample
        vm.itemUUid = coreVM.uuid
        binding.rv.reset()
        bindHeaderData()
        bindData(coreVM.currentCmsName)

        addSubscriptions()

        binding.srl.isEnabled = false
        binding.llSave.visibility = View.VISIBLE

        // The permission dialog is only tried when this A/B flag is on; the dialog itself also
        // returns early if permission is held or it was shown before.
        if (AbTestUtil.enableCollectionWithLocationData()) {
            tryOpenCmsLocationPermissionDialog()
        }
    }

    override val pageName: String get() {
        return TAG
    }

    /**
     * Wraps each candidate's jsonMap as a type-0 CmsObject page. For non-sample results an extra
     * page is appended, so three candidates give four pages, and index 3 is the no-match page that
     * onResultItemSelect treats specially. Selecting a page calls onResultItemSelect.
     */
    private fun bindHeaderData() {
        headerItem = createCustomInfoHeader(
            coreVM.cmsNameList.map { BaseMultiEntity(0, CmsObject(JSONObject(it.jsonMap))) }
                .toMutableList(),
            !coreVM.isSample,
            coreVM.rawImageUriList,
            TAG
        ) { position ->
            onResultItemSelect(position)
        }
    }

    /**
     * Clears the list and rebuilds it for one candidate. With a name the order is name card,
     * optional toxic label, disclaimer, optional similar gallery, Discord, seasonality and map
     * cards, then the web view. Without a name there is a single no-match card. In both cases the
     * header is inserted at index 0 last, so the menu title and type-0 lookups find it first.
     */
    private fun bindData(cmsName: CmsName?) {
        binding.rv.reset()
        // Runs on every rebind, so each candidate switch shows its confidence again in non-prod
        // environments.
        showConfidenceDialog(coreVM.targetIndex)
        if (cmsName != null) {
            // Kept in vm so other base-class logic works on the name currently displayed.
            vm.cmsName = cmsName
            binding.rv.addItem(
                CmsMultiEntity(
                    CustomCmsItemType.TYPE_CUSTOM_NAME_CARD, cmsName.name.preferredName, CustomNameCardItem(
                        cmsName,
                        true,
                        object : WidgetNameCardView.OnResultChangeClickListener {
                            // Opens the result change screen for this item. An unsaved item (uuid
                            // 0) first posts a check event tagged Name3.
                            override fun onClick() {
                                if (coreVM.uuid == 0L) {
                                    LogEventRequest(
                                        "change_item_cms_name_check",
                                        logEventBundleOf("from" to "Name3")
                                    ).post()
                                }
                                OpenResultChangeActivityRequest(
                                    coreVM.uuid,
                                    "from_info_page",
                                    1
                                ).subscribe {
                                    // Submitting a new name suppresses the satisfaction dialog and
                                    // runs goBack, which saves and quits through the confirm
                                    // observer. Any other result string finishes the activity
                                    // without saving.
                                    when (it) {
                                        "result_submit_name" -> {
                                            coreVM.showSatisfactionDialog = false
                                            goBack()
                                        }
                                        "result_change_result" -> {
                                            activity?.finish()
                                        }
                                        else -> {
                                            activity?.finish()
                                        }
                                    }
                                }
                            }
                        },
                        false,
                        pageName = TAG
                    )
                )
            )
            // The label card is added only when create returns a non-null item, so names without a
            // toxicity label get no card.
            CustomNewToxicLabelItem.create(
                cmsName,
                binding.rv.markdown,
                object : CustomNewToxicLabelItem.OnItemCallback {
                    override fun onShow(toxicLabel: ToxicLabel, learnMoreVisible: Boolean) {
                        logEvent(
                            "newtoxicityitem_show",
                            logEventBundleOf(
                                "id" to cmsName.uid,
                                "type" to toxicLabel.label,
                                "status" to learnMoreVisible
                            )
                        )
                    }

                    override fun onLearnMoreClick(toxicLabel: ToxicLabel) {
                        logEvent(
                            "newtoxicityitem_learnmore_click",
                            logEventBundleOf("id" to cmsName.uid, "type" to toxicLabel.label)
                        )
                    }

                    override fun onFeedbackClick(rect: Rect, name: String) {
                        this@CmsInfoFragment.onNativeFeedbackClick(rect, name)
                    }
                }, "result"
            )?.let { binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_CUSTOM_LABEL_CARD, "", it)) }

            val disclaimerCardItem = CustomDisclaimerCardItem("result")
            binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_DISCLAIMER_CARD, "", disclaimerCardItem))

            // The gallery card is added only when create returns an item. Its click flattens every
            // gallery's entries into three parallel lists of descriptions, images and tags that
            // the compare fragment indexes together.
            CustomSimilarGalleryItem.create(cmsName, object : CustomSimilarGalleryItem.OnGalleryClick {
                override fun onClick(index: Int, galleryItemList: List<GalleryItem>, infoHeaderItem: GalleryItem?) {
                    // The fromRaw flag only affects the logged integer; this click path always
                    // passes false.
                    var compare = { fromRaw: Boolean ->
                        logEvent(
                            "flow_similar_large", logEventBundleOf(
                                "from" to "identify_result",
                                "integer1" to fromRaw.toInteger()
                            )
                        )
                        val compareDescriptions = arrayListOf<String>()
                        val compareSimilarImages = arrayListOf<CmsImage>()
                        val compareTags = arrayListOf<String>()
                        galleryItemList.forEach { gallery ->
                            gallery.list.forEach { gd ->  compareDescriptions.add(gd.description) }
                            gallery.list.forEach { gd ->  compareSimilarImages.add(gd.cmsImage) }
                            gallery.list.forEach { gd ->  compareTags.add(gd.tag) }
                        }
                        vm.compareIndex = 0
                        infoHeaderItem?.list?.firstOrNull()?.run {
                            compareDescriptions.add(0, description)
                            compareSimilarImages.add(0, cmsImage)
                            compareTags.add(0, tag)
                            vm.compareIndex = 1
                        }
                        vm.compareDescriptions = compareDescriptions
                        vm.compareSimilarImages = compareSimilarImages
                        vm.compareRawImageUrl = coreVM.displayImageUri.map {
                            it.toString().toCmsImage()
                        }.toMutableList()
                        vm.compareIndex += index
                        vm.compareTags = compareTags
                        navigate(R.id.compare_fragment)
                    }
                    compare(false)
                }
            }, { rect, name ->
                this@CmsInfoFragment.onNativeFeedbackClick(rect, name)
            }, true, "result")?.let { binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_CUSTOM_SIMILAR_GALLERY, "", it)) }

            // The Discord card needs English as the app language, the A/B flag, and a non-empty
            // URL from the A/B config; all three must hold.
            val discordUrl = AbTestUtil.getCmsInfoDiscordUrl()
            if (AppViewModel.instance.getLanguageCode() == LanguageCode.English && AbTestUtil.enableCmsInfoDiscord() && discordUrl.length > 0) {
                CustomDiscordItem.create(discordUrl, object : CustomDiscordItem.DiscordItemCallback {

                    override fun onClick(v: View, discordUrl: String) {
                        logEvent( "result_discordjoinus_click")
                        // startActivity can throw when no app handles the URL. The exception is
                        // swallowed and is only logged in debug builds.
                        try {
                            context?.run {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(discordUrl)))
                            }
                        } catch (e: Exception) {
                            if (AppContext.isDebugMode()) {
                                LogUtils.e(Log.getStackTraceString(e))
                            }
                        }
                    }

                    // Logs exposure with the candidate id and item uuid before the card is drawn.
                    override fun beforeRender() {
                        logEvent("discord_exposure", logEventBundleOf("id" to cmsName.uid, "code" to vm.itemUUid, "from" to "identify_result"))
                    }
                }, source = TAG)?.let {
                    binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_CUSTOM_DISCORD_ITEM, "", it))
                }
            }

            // The seasonality card is shown under an A/B flag and only when create yields an item.
            if (AbTestUtil.enableCMSSeasonalitySection()) {
                CustomSeasonalityItem.create(cmsName,
                    vm,
                    { rect, name -> this@CmsInfoFragment.onNativeFeedbackClick(rect, name) },
                    "result"
                )?.let {
                    binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_CUSTOM_SEASONALITY, "", it))
                }
            }
            // The map card is shown under a flag and only when create yields an item; it is tagged
            // with its own source string.
            if (AbTestUtil.mapEnabled) {

                CustomMapCardItem.create(cmsName,
                    vm,
                    { rect, name -> this@CmsInfoFragment.onNativeFeedbackClick(rect, name) },
                    source = "cmsinfo"
                )?.let {
                    binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_CUSTOM_MAP_CARD, "", it))
                }
            }
            // The detail web view uses the light static URL and is added only when createWebView
            // returns an entity. A null URL is passed through as-is.
            createWebView(
                cmsName.cmsStaticUrl?.lightUrl,
                AbTestUtil.enableCmsContentFeedback()
            )?.let {
                binding.rv.addItem(it)
            }
            // The header title follows the shown name; it is inserted after all other cards so it
            // lands at index 0 regardless of how many optional cards were added.
            headerItem.title = cmsName.name.preferredName
            binding.rv.insert(0, headerItem)
        } else {
            // The no-match card replaces all detail cards when the selected index has no name.
            binding.rv.addItem(
                CmsMultiEntity(
                    8, "", CustomNoMatchItem(
                        TAG,
                        object : CustomNoMatchItem.NoMatchListener {
                            // Retake goes through save first, so the confirm request still runs
                            // before the capture screen is reopened.
                            override fun retakeListener() {
                                this@CmsInfoFragment.retake()
                            }

                            // Same change-result flow as the name card, except the check event and
                            // the request are tagged as coming from the no-match card.
                            override fun resultChangeListener() {
                                if (coreVM.uuid == 0L) {
                                    LogEventRequest(
                                        "change_item_cms_name_check",
                                        logEventBundleOf("from" to "Name4")
                                    ).post()
                                }
                                OpenResultChangeActivityRequest(
                                    coreVM.uuid,
                                    "from_info_no_match",
                                    1
                                ).subscribe {
                                    when (it) {
                                        "result_submit_name" -> {
                                            coreVM.showSatisfactionDialog = false
                                            goBack()
                                        }
                                        "result_change_result" -> {
                                            activity?.finish()
                                        }
                                        else -> {
                                            activity?.finish()
                                        }
                                    }
                                }
                            }
                        }
                    )
                )
            )
            binding.rv.insert(0, headerItem)
        }
        // The title comes from the first list entry, which is the header inserted above; it is
        // empty if that entry has no title.
        binding.tvMenuTitle.text = binding.rv.layoutDataList.firstOrNull()?.title ?: ""
        binding.rv.show()
        // Called at the end of every rebuild so the header's click handlers are attached to the
        // current list.
        setRVItemClickListener()
    }

    /**
     * Finds the header by type 0 and wires its two image clicks. The small raw image opens a
     * viewer, and the large image opens the compare screen.
     */
    override fun setRVItemClickListener() {
        super.setRVItemClickListener()

        binding.rv.getItemByType(0)?.item.let { obj ->
            val rawInfoItem = obj as? CustomInfoHeaderItem
            rawInfoItem?.let {
                // Opens the raw images in a viewer starting at the index passed as extra, or at 0
                // when extra is not an Int.
                it.rawAdapter.imageClickListener = object : ClickListenerWithExtra<List<Uri>> {
                    override fun onClick(view: View, t: List<Uri>, extra: Any?) {
                        logEvent("identify_result_small_picture_enlarge")
                        val data = arrayListOf<Any>().apply {
                            addAll(t.filterNotNull())
                        }
                        val index = extra as? Int
                        ImageViewerFragment.open(
                            context,
                            data,
                            index ?: 0
                        )
                    }
                }
                // Builds the compare lists from scratch: first the current name's first matched
                // similar image, with an empty description and a generated tag, then every entry
                // of the similar gallery card if present. compareIndex 0 starts on that matched
                // image.
                it.imageClick = object : ClickListener<Int>() {
                    override fun onClick(view: View, t: Int) {
                        logEvent("identify_result_big_picture_enlarge")
                        var descriptionList = arrayListOf<String>()
                        var similarCmsImageList = arrayListOf<CmsImage>()
                        var tagList = arrayListOf<String>()
                        coreVM.currentCmsName?.run {
                            matchedSimilarImages?.firstOrNull()?.let {
                                similarCmsImageList.add(it)
                                descriptionList.add("")
                                tagList.add(it.generateTag())
                            }
                        }
                        (binding.rv.getItemByType(CustomCmsItemType.TYPE_CUSTOM_SIMILAR_GALLERY)?.item as? CustomSimilarGalleryItem)?.let { galleryItem ->
                            galleryItem.galleryList.forEach { gallery ->
                                gallery.list.forEach { gd ->  descriptionList.add(gd.description) }
                                gallery.list.forEach { gd ->  similarCmsImageList.add(gd.cmsImage) }
                                gallery.list.forEach { gd ->  tagList.add(gd.tag) }
                            }
                        }

                        vm.compareRawImageUrl = coreVM.displayImageUri.map {
                            it.toString().toCmsImage()
                        }.toMutableList()
                        vm.compareDescriptions = descriptionList
                        vm.compareSimilarImages = similarCmsImageList
                        vm.compareTags = tagList
                        vm.compareIndex = 0
                        // Navigation happens only when at least one image was collected, so names
                        // without matched or gallery images do nothing on click.
                        if (similarCmsImageList.size > 0) {
                            navigate(R.id.compare_fragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores a repeat of the current position, so re-selecting a page does not rebuild the list
     * or log a switch.
     */
    override fun onResultItemSelect(position: Int) {
        if (oldPosition != position) {

            oldPosition = position
        } else {
            return
        }

        logEvent("identify_result_switch")

        // The floating buttons are hidden only on the extra no-match page of a non-sample result.
        // With three names, position 3 hides them and positions 0 to 2 show them.
        if (vm.isSample ||
            position != coreVM.cmsNameList.size) {
            binding.llFloatingBtnContainer.visibility = View.VISIBLE
        } else {
            binding.llFloatingBtnContainer.visibility = View.GONE
        }

        // The old index is captured before targetIndex changes, so both the previous and new pages
        // are refreshed with payload 1 to update their selection state.
        val previousIndex = coreVM.targetIndex
        coreVM.targetIndex = position
        // Read after targetIndex is updated so it refers to the new selection; a null result makes
        // bindData show the no-match layout.
        val cmsName = coreVM.currentCmsName
        (headerItem.item as CustomInfoHeaderItem).vpAdapter.apply {
            notifyItemChanged(previousIndex, 1)
            coreVM.targetIndex = position
            this.currentPosition = position
            notifyItemChanged(position, 1)
        }
        bindData(cmsName)
    }

    /**
     * Shows the candidate's probability in any environment whose ENV config is not exactly "prod".
     * An index outside probabilityList shows 0.0.
     */
    private fun showConfidenceDialog(index: Int) {
        val env = AppContext.getConfig("ENV")
        if (env != "prod") {
            context?.run {
                val probability = coreVM.probabilityList.getOrNull(index) ?: 0.0
                AlertDialog.Builder(this)
                    .setTitle("")
                    .setMessage("置信度：$probability")
                    .setPositiveButton(com.zaldanor.base.R.string.text_confirm) { dialog, which ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    /**
     * Final exit for every save path. coreVM is reset first, so later reads see cleared state. A
     * retake posts a request to reopen capture, and a non-VIP user on their first own recognition
     * gets the billing screen before the fragment finishes.
     */
    fun quitPage() {
        coreVM.reset()
        if (isRetaking) {
            OpenCoreActivityRequest("result_take_picture").post()
        }
        if (AppViewModel.instance.getRecognizeOwnCount() == 1 && !AppViewModel.isVip()) {
            OpenBillingActivityRequest("identify_result").post()
        }
        finish()
    }

    /**
     * Back saves too; clearing isRetaking keeps quitPage from reopening capture.
     */
    override fun goBack() {
        isRetaking = false
        save()
    }

    /**
     * Marks the exit as a retake so quitPage reopens capture after the confirm response.
     */
    override fun retake() {
        isRetaking = true
        save()
    }

    /**
     * Shares only when the current name has a non-empty wiki URL; otherwise nothing happens.
     */
    override fun share() {
        val shareWikiUrl = coreVM.currentCmsName?.shareWikiUrl ?: ""
        val name = coreVM.currentCmsName?.name?.preferredName ?: ""
        if (shareWikiUrl.isNotEmpty()) {
            ShareUtil.shareItemWithWiki(context, name, shareWikiUrl)
        }
    }

    /**
     * Uses the first candidate when no current name resolves. With a name, it posts the item event
     * and sends the confirm request, whose observer later quits. With no candidates at all it
     * quits immediately without a request.
     */
    private fun save() {
        val cmsName = coreVM.currentCmsName ?: coreVM.cmsNameList.firstOrNull()
        if (cmsName != null) {
            EventBus.getDefault().post(IdentifyItemEvent(cmsName2SimpleItem(cmsName)))
            sendConfirmRequest(cmsName)
        } else {
            quitPage()
        }
    }

    /**
     * Explicit save from the save bar; the flag changes which prompts follow a successful confirm.
     */
    override fun doSave() {
        isSaving = true
        save()
    }

    override fun onRecyclerViewScroll(){
        super.onRecyclerViewScroll()
        this.logEvent("resultdetail_scroll", logEventBundleOf("from" to "identify_result"))
    }

    override fun onRecyclerViewScrollToBottom(){
        super.onRecyclerViewScrollToBottom()
        this.logEvent("resultdetail_scrolltobottom", logEventBundleOf("from" to "identify_result"))
    }

    /**
     * Extra parameters attached to this page's logged events.
     */
    override val basicBundle: Bundle get() {
        return logEventBundleOf(
            "from" to CoreActivity.ARG_FROM,
            "name" to "identify_result"
        )
    }

    /**
     * Observes confirm responses from coreVM. Success hides progress and enforces a 24-hour
     * throttle on follow-up prompts. Failure also hides progress and quits, so leaving the page
     * never waits on a successful confirm.
     */
    override fun addSubscriptions() {
        super.addSubscriptions()
        coreVM.getObservable(ChangeItemCmsNameMessage::class.java)
            .observe(this) { resource ->
                ResponseUtil.handleResult(
                    resource,
                    object : DefaultResponseHandler<ChangeItemCmsNameMessage>() {
                        override fun success(data: ChangeItemCmsNameMessage) {
                            super.success(data)
                            LogUtils.d("ChangeItemCmsNameMessage Requested Successfully!")
                            hideProgress()
                            if (isSaving) {
                                ToastUtils.showShort(getString(R.string.text_save_success))
                                // The default 0 means no prompt was ever recorded, so the elapsed
                                // time exceeds 86,400,000 ms and a prompt may show. If the last
                                // prompt was 23 hours ago, the page quits directly.
                                val lastTimeStamp = PersistData["key_all_survey_last_time_stamp", 0L] as Long
                                if (System.currentTimeMillis() - lastTimeStamp < 1000 * 60 * 60 * 24) {
                                    quitPage()
                                } else {
                                    // The timestamp is written before a prompt is chosen, so the
                                    // 24-hour window restarts even when none of the prompts
                                    // qualifies.
                                    PersistData["key_all_survey_last_time_stamp"] = System.currentTimeMillis()
                                    // Save path order: native survey, rate scene 1, web survey.
                                    // Each prompt calls quitPage when it closes; the fallback
                                    // quits at once.
                                    if (coreVM.surveyPopup) {
                                        showSurveyDialog()
                                    } else if (CheckCustomRateDialogRequest(1).toResult()) {
                                        openCustomRateDialog(1)
                                    } else if (WebSurveyDialog.needShow(AppViewModel.isVip(), coreVM.isSample)) {
                                        showWebSurveyDialog()
                                    } else {
                                        quitPage()
                                    }
                                }
                            } else {
                                val lastTimeStamp = PersistData["key_all_survey_last_time_stamp", 0L] as Long
                                if (System.currentTimeMillis() - lastTimeStamp < 1000 * 60 * 60 * 24) {
                                    quitPage()
                                } else {
                                    PersistData["key_all_survey_last_time_stamp"] = System.currentTimeMillis()
                                    // Back or retake path order: native survey, rate scenes 6, 5
                                    // and 4 in that order, web survey, then quit; the first one
                                    // that qualifies is the only one shown.
                                    if (coreVM.surveyPopup) {
                                        showSurveyDialog()
                                    } else if (checkShowRateDialog(6)) {
                                        openCustomRateDialog(6)
                                    } else if (checkShowRateDialog(5)) {
                                        openCustomRateDialog(5)
                                    } else if (checkShowRateDialog(4)) {
                                        openCustomRateDialog(4)
                                    } else if (WebSurveyDialog.needShow(AppViewModel.isVip(), coreVM.isSample)) {
                                        showWebSurveyDialog()
                                    } else {
                                        quitPage()
                                    }
                                }
                            }
                        }

                        override fun error(e: Throwable?) {
                            super.error(e)
                            LogUtils.e("ChangeItemCmsNameMessage Requested Failed!", e?.message)
                            hideProgress()
                            quitPage()
                        }
                    })
            }
        // Original image URL updates only log their outcome and do not affect navigation.
        coreVM.getObservable(UpdateItemOriginalImageUrlMessage::class.java)
            .observe(this) { resource ->
                ResponseUtil.handleResult(
                    resource,
                    object : DefaultResponseHandler<UpdateItemOriginalImageUrlMessage>() {
                        override fun success(data: UpdateItemOriginalImageUrlMessage) {
                            super.success(data)
                            LogUtils.d("UpdateItemOriginalImageUrlMessage Requested Successfully!")
                        }

                        override fun error(e: Throwable?) {
                            super.error(e)
                            LogUtils.e("UpdateItemOriginalImageUrlMessage Requested Failed!", e?.message)
                        }
                    })
            }
    }

    /**
     * Holds the activity weakly while the rate dialog is pending; its callback ends the page.
     * requireActivity throws if the fragment is detached.
     */
    fun openCustomRateDialog(type: Int) {
        OpenCustomRateDialogRequest(WeakReference(requireActivity()), type) {
            quitPage()
        }.post()
    }

    /**
     * A uuid of 0 logs a check event tagged InfoSave before confirming. Progress is shown here and
     * hidden by the confirm observer on both success and error.
     */
    private fun sendConfirmRequest(cmsName: CmsName) {
        val itemUuid = coreVM.uuid
        val cmsId = cmsName.uid
        val cmsNameStr = cmsName.name.preferredName
        if (itemUuid == 0L) {
            logEvent("change_item_cms_name_check", logEventBundleOf("from" to "InfoSave"))
        }
        coreVM.confirmItem(itemUuid, cmsId, cmsNameStr)
        showProgress()
    }

    /**
     * Asks the rate dialog router synchronously whether the given scene qualifies.
     */
    fun checkShowRateDialog(scene: Int): Boolean {
        return CheckCustomRateDialogRequest(scene).toResult()
    }

    /**
     * Does nothing, including not quitting, when the activity is missing, destroyed or finishing.
     */
    fun showWebSurveyDialog() {
        val activity = activity
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }

        WebSurveyDialog.showDialog(activity, AppViewModel.isVip(), object :
            WebSurveyDialog.WebSurveyListener {
            // Closing the web survey ends the page.
            override fun onDismiss(dialog: WebSurveyDialog) {
                dialog.dismiss()
                quitPage()
            }

            // Opens the survey link in a web view fragment with a request code; the page quits
            // when that returns through onActivityResult rather than here.
            override fun onTakeSurvey(dialog: WebSurveyDialog, surveyLink: String) {
                FragmentHelper.Builder(WebViewFragment::class.java)
                    .put("__extra_key_url", surveyLink)
                    .put("__extra_key_title", "")
                    .launch(this@CmsInfoFragment, RUNTIME_REQUEST_CODE_SURVEY, null);

                dialog.dismiss()
            }
        }, "result")
    }

    /**
     * Passes four reason strings, the persisted recognition count (default 1), VIP state and a
     * source tag built from the capture count. Two captures give "result_1_2". Completion quits
     * the page.
     */
    fun showSurveyDialog() {
        val activity = activity
        if (activity != null) {
            SurveyDialog.checkAndShow(
                activity,
                arrayListOf<Int>().apply {
                    add(R.string.survey_text_reason_1)
                    add(R.string.survey_text_reason_2)
                    add(R.string.survey_text_reason3)
                    add(R.string.survey_text_reason_none_of_above)
                },
                coreVM.uuid,
                vm.isSample,
                PersistData["key_local_recognize_own_count", 1] as Int,
                AppViewModel.isVip(),
                "result_1_${coreVM.captureDataList.size}",
                object : SurveyDialog.SurveyListener {
                    override fun complete(status: Boolean?) {
                        quitPage()
                    }
                }
            )
        }
    }

    /**
     * Returning from the survey web view ends the page; other request codes only reach the base
     * class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RUNTIME_REQUEST_CODE_SURVEY -> {
                quitPage()
            }
        }
    }

    /**
     * Logs close details: whether permission 65283 is held (false when the activity is not a
     * RuntimePermissionActivity) and the first capture's location. It then unregisters the
     * location listener so no update arrives after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        logEvent("identify_result_close")
        val status = (activity as? RuntimePermissionActivity)?.let {
            PermissionUtils.hasPermissions(it, 65283)
        } ?: false
        val location = try {
            coreVM.captureDataList.firstOrNull()?.location
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            null
        }
        logEvent(
            "identifyresult_closerecord_click",
            logEventBundleOf(
                "id" to coreVM.uuid,
                "status" to status,
                "content" to location
            )
        )

        try {
            locationManager?.removeUpdates(locationUpdateListener)
        } catch (e : Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Builds the item posted in IdentifyItemEvent. Both image URLs are the first raw Uri string,
     * shootAt is the current time, and latitude and longitude stay null when the first capture has
     * no location.
     */
    private fun cmsName2SimpleItem(cmsName: CmsName): SimpleItem {
        val loc = coreVM.captureDataList.firstOrNull()?.location
        return SimpleItem().apply {
            itemId = coreVM.uuid
            itemImage = ItemImage().apply {
                signatureImageUrl = coreVM.rawImageUriList.firstOrNull()?.toString()
                originalUrl = signatureImageUrl
            }
            shootAt = Date()
            cmsNameUid = cmsName.uid
            name = cmsName.name.preferredName
            lat = loc?.latitude
            lng = loc?.longitude
            latinName = cmsName.name.latinName
        }
    }

    /**
     * Builds the type-0 header that setRVItemClickListener looks up. With showNoMatch, a type-1
     * page holding the raw images is appended to the caller's list itself before it is given to
     * the pager. A null list skips that step.
     */
    private fun createCustomInfoHeader(
        headerDataList: MutableList<BaseMultiEntity>?,
        showNoMatch: Boolean,
        rawImgs: List<Uri>,
        pageName: String,
        onItemSelected: (Int) -> Unit
    ): CmsMultiEntity {
        return CmsMultiEntity(
            0, null, CustomInfoHeaderItem(
                rawPics = rawImgs,
                rawAdapter = RawHeaderVpAdapter().apply {
                    setNewData(rawImgs)
                },
                vpAdapter = InfoHeaderVpAdapter().apply {
                    if (showNoMatch) headerDataList?.add(BaseMultiEntity(1, rawImgs))
                    setNewData(headerDataList)
                },
                pageName = pageName,
                onItemSelected = onItemSelected,
            )
        )
    }

    /* Region for Location */

    companion object {
        /**
         * Used as page name, header source and the log tag for several cards.
         */
        private val TAG = CmsInfoFragment::class.java.simpleName
        /**
         * Request code that links the survey web view launch to onActivityResult.
         */
        private const val RUNTIME_REQUEST_CODE_SURVEY = 24
    }

    /**
     * Shows the location permission dialog at most once per install. The persisted flag is set
     * before the dialog starts, so a failed start still counts as shown. The fragment manager may
     * be null when its lookup throws, and that null is passed on to start.
     */
    private fun tryOpenCmsLocationPermissionDialog() {
        val hasAndroidPermission = PermissionUtils.hasPermissions(activity, 65283)
        // 如果已经通过了Android权限，不走打开弹窗逻辑
        if (hasAndroidPermission) {
            return
        }

        val hasShownDialog = PersistData["key_has_shown_cms_location_permission_dialog", false] ?: false
        // 如果已经展示过弹窗，不再弹窗
        if (hasShownDialog) {
            return
        }

        PersistData["key_has_shown_cms_location_permission_dialog"] = true
        val supportFragmentManager = try {
            getSupportFragmentManager()
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            null
        }
        CmsLocationPermissionDialog.start(supportFragmentManager, object : CmsLocationPermissionDialog.OnLocationListener {
            // Enable runs the runtime permission check only when the activity is a
            // RuntimePermissionActivity; otherwise the click does nothing.
            override fun onEnableClick(dialogFragment: DialogFragment) {
                (activity as? RuntimePermissionActivity)?.let { runtimePermissionActivity ->
                    PermissionUtils.checkPermission(runtimePermissionActivity, 65283,
                        object : PermissionResultCallback {
                            override fun onGetAllPermissions() {
                                // Prefers the location already stored with the first capture. Only
                                // when it is absent does it ask the system for a new fix.
                                val gpsLocation = coreVM.captureDataList.firstOrNull()?.location
                                if (gpsLocation != null) {
                                    sendUpdateLocationRequest(coreVM.uuid, gpsLocation.latitude, gpsLocation.longitude)
                                } else {
                                    // 使用Android API获取当前位置，需要定位权限
                                    // 获取地理位置管理器
                                    val locationProvider: String? = getBestProviderString()
                                    if (locationProvider != null) {
                                        // Requests updates every 10 ms with no distance threshold;
                                        // the listener removes itself after the first fix, so only
                                        // one update is sent.
                                        locationManager?.requestLocationUpdates(locationProvider, 10, 0F, locationUpdateListener)
                                    }
                                }
                                logEvent("resultlocationpermission_enable_click", logEventBundleOf("status" to true))
                                try {
                                    dialogFragment.dismiss()
                                } catch (e: Exception) {
                                    if (AppContext.isDebugMode()) {
                                        LogUtils.e(Log.getStackTraceString(e))
                                    }
                                }
                            }

                            // Returning true reports the denial as handled after logging it and
                            // closing the dialog.
                            override fun onPermissionNotGranted(vararg permissions: String?): Boolean {
                                logEvent("resultlocationpermission_enable_click", logEventBundleOf("status" to false))
                                try {
                                    dialogFragment.dismiss()
                                } catch (e: Exception) {
                                    if (AppContext.isDebugMode()) {
                                        LogUtils.e(Log.getStackTraceString(e))
                                    }
                                }
                                return true
                            }

                            // Closes this dialog first, then offers a system dialog that opens app
                            // settings; the message names the location permission.
                            override fun showPermissionsRationale(vararg permissions: String?): Boolean {
                                try {
                                    dialogFragment.dismiss()
                                } catch (e: Exception) {
                                    if (AppContext.isDebugMode()) {
                                        LogUtils.e(Log.getStackTraceString(e))
                                    }
                                }
                                val message = ResUtils.getString(
                                    BaseR.string.text_set_permission_in_settings,
                                    ResUtils.getString(BaseR.string.text_location_permission)
                                )
                                context?.let { ctx ->
                                    AlertDialog.Builder(ctx)
                                        .setTitle(BaseR.string.permission_dialog_title)
                                        .setMessage(message)
                                        .setPositiveButton(BaseR.string.permission_dialog_to_set) { dialog, which ->
                                            PermissionUtils.toSetPermission(ctx)
                                        }.setNegativeButton(BaseR.string.permission_dialog_cancel, null)
                                        .create()
                                        .show()
                                }

                                return true
                            }
                        })
                }
            }

            // Logs the choice and closes the dialog. Because the shown flag is already persisted,
            // the dialog is not offered again.
            override fun onNotNowClick(dialogFragment: DialogFragment) {
                logEvent("resultlocationpermission_notnow_click")
                try {
                    dialogFragment.dismiss()
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        })
    }

    /**
     * Chooses among enabled providers with fine accuracy and high power allowed. It returns null
     * when none qualifies, when there is no manager, or when the lookup throws.
     */
    private fun getBestProviderString(): String? {
        try {
            val criteria = Criteria().apply {
                accuracy = Criteria.ACCURACY_FINE
                powerRequirement = Criteria.POWER_HIGH
            }
            return locationManager?.getBestProvider(criteria, true)
        } catch (e : Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            return null
        }
    }

    /**
     * Resolved on first use; it stays null if the fragment had no context at that moment.
     */
    private val locationManager: LocationManager? by lazy {
        context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    /**
     * Handles a single fix: it sends the coordinates for the current item and unregisters itself.
     * Failures are swallowed and logged only in debug builds.
     */
    private val locationUpdateListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: android.location.Location) {
            try {
                if (AppViewModel.isDebugMode()) {
                    ToastUtils.showShort("location update listener: ${location.longitude}, ${location.latitude}")
                }
                sendUpdateLocationRequest(coreVM.uuid, location.latitude, location.longitude)
                locationManager?.removeUpdates(this)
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

    /**
     * Observes the update with this fragment's lifecycle. On success it fills the coordinates only
     * into back-camera captures that have no location, keeping any existing GPS data.
     * cmsName2SimpleItem and the close log then read those values.
     */
    private fun sendUpdateLocationRequest(itemId: Long, latitude: Double, longitude: Double) {
        val call = ItemRepository.getInstance().updateItemLocationMethod(itemId, latitude, longitude)
        call.observe(this, Observer { resource ->
            ResponseUtil.handleResult(resource, object : DefaultResponseHandler<UpdateItemLocationMessage>() {
                override fun success(data: UpdateItemLocationMessage) {
                    LogUtils.e("${UpdateItemLocationMessage::class.simpleName} requested successfully...")
                    coreVM.captureDataList.forEach {
                        if (it.photoFrom === PhotoFrom.BACK_CAMERA) {
                            if (it.location == null) {
                                it.location = Location().apply {
                                    this.latitude = latitude
                                    this.longitude = longitude
                                }
                            }
                        }
                    }

                    super.success(data)
                }

                override fun error(e: Throwable?) {
                    LogUtils.e("Failed to perform ${UpdateItemLocationMessage::class.simpleName} request...", e)
                    super.error(e)
                }
            })
        })
    }
}
