/*
 * Shows the detail page for a recognized item and rebuilds its card list whenever an item-detail
 * or CMS-name response arrives on the shared view model. Each response handler fills vm.cmsName,
 * vm.detailImageUrl and, for item details, vm.itemDetail, then calls onItemLoaded. onItemLoaded
 * reads that state as it stands at that moment. With a CMS name it adds a header, name card,
 * toxicity, disclaimer and gallery cards, plus seasonality, map and web cards when enabled;
 * without one it builds only a header and an optional predicted-name card. After every rebuild the
 * header's image clicks are wired again, and the name card is kept so a saved note can update it
 * in place.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import android.content.Intent
import android.graphics.Rect
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import com.zaldanor.android.cms.base.CmsMultiEntity
import com.zaldanor.android.cms.listener.ClickListenerWithExtra
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.core.ext.navigate
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.picturexx.entity.CustomDisclaimerCardItem
import com.zaldanor.android.picturexx.entity.CustomNameCardItem
import com.zaldanor.android.picturexx.entity.CustomNewToxicLabelItem
import com.zaldanor.android.picturexx.enum_.ToxicLabel
import com.zaldanor.android.picturexx.extensions.getFormatAddressText
import com.zaldanor.android.picturexx.extensions.getShareWikiUrl
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.adapter.RawHeaderItemAdapter
import com.zaldanor.android.picturexx.recognize.dialog.EditNoteDialog
import com.zaldanor.android.picturexx.recognize.entity.CustomCmsItemType
import com.zaldanor.android.picturexx.recognize.entity.CustomDetailHeaderItem
import com.zaldanor.android.picturexx.recognize.entity.CustomMapCardItem
import com.zaldanor.android.picturexx.recognize.entity.CustomSeasonalityItem
import com.zaldanor.android.picturexx.recognize.entity.CustomSimilarGalleryItem
import com.zaldanor.android.picturexx.recognize.entity.GalleryItem
import com.zaldanor.android.picturexx.widget.WidgetNameCardView
import com.zaldanor.base.routers.CheckCustomRateDialogRequest
import com.zaldanor.base.routers.OpenCoreActivityRequest
import com.zaldanor.base.routers.OpenCustomRateDialogRequest
import com.zaldanor.base.routers.OpenResultChangeActivityRequest
import com.zaldanor.base.share.ShareUtil
import com.zaldanor.base.utils.PackageUtil
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.base.utils.getDisplayItemImage
import com.zaldanor.base.utils.toCmsImage
import com.zaldanor.base.utils.toInteger
import com.zaldanor.base.widget.ImageViewerFragment
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.GetCmsNameMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.GetItemDetailMessage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.UpdateItemCustomNoteMessage
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.data.repository.ItemRepository
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Builds on BaseCmsFragment, whose binding, vm, list helpers and logging it uses, and overrides
 * its hooks for saving, retaking, leaving, sharing and scroll logging.
 */
class CmsDetailFragment : BaseCmsFragment() {

    companion object {
        /**
         * Also serves as pageName and as the from or pageFrom tag passed to the header, name card
         * and location handling.
         */
        val TAG: String = CmsDetailFragment::class.java.simpleName
    }

    override val pageName: String = TAG

    /**
     * Logs the open event before the base setup runs, then subscribes and shows the spinner. The
     * spinner stays on until one of the two response handlers turns it off and disables
     * pull-to-refresh.
     */
    override fun doCreateView(savedInstanceState: Bundle?) {
        logEvent("result_detail_page")
        super.doCreateView(savedInstanceState)
        addSubscriptions()
        binding.srl.isRefreshing = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The close event is logged after the base teardown has run.
        logEvent("result_detail_close")
    }

    /**
     * 如果需要当前页面 点击button 的话
     */
    override fun doSave() {

    }

    /**
     * 如果需要重新识别的话
     */
    override fun retake() {
        // Posts a request for the core camera screen tagged with the detail-page source, then
        // finishes this page.
        val request = OpenCoreActivityRequest("detail_take_picture")
        request.post()
        finish()
    }

    override fun goBack() {

        // Passes the value 3 to both the check and the open request. When the check says the rate
        // dialog should show, quitPage runs from the dialog's callback, so the page closes only
        // after the dialog completes; otherwise it closes at once.
        val checkCustomRateDialogRequest = CheckCustomRateDialogRequest(
            3
        )
        if (checkCustomRateDialogRequest.toResult()) {
            // The activity is handed over through a WeakReference, so this request does not on its
            // own keep it reachable.
            val rateDialogRequest = OpenCustomRateDialogRequest(WeakReference(requireActivity()), 3) {
                quitPage()
            }
            rateDialogRequest.post()
        } else {
            quitPage()
        }
    }

    override fun share() {

        // With a CMS name, sharing happens only when a non-empty wiki URL exists; a null or empty
        // URL shares nothing. The elvis branch is reached only when vm.cmsName is null, because
        // run otherwise returns Unit.
        vm.cmsName?.run {
            val shareWikiUrl = this.getShareWikiUrl() ?: ""
            if (shareWikiUrl.isNotEmpty()) {
                ShareUtil.shareItemWithWiki(context, vm.cmsName?.name?.preferredName ?: "", shareWikiUrl)
            }
        } ?: ShareUtil.shareUnknownItem(context)
    }

    override fun onRecyclerViewScroll() {
        super.onRecyclerViewScroll()
        // Both scroll events carry the same from tag, so the two hooks can be told apart only by
        // event name.
        logEvent("resultdetail_scroll", logEventBundleOf("from" to "result_detail"))
    }

    override fun onRecyclerViewScrollToBottom() {
        super.onRecyclerViewScrollToBottom()
        logEvent("resultdetail_scrolltobottom", logEventBundleOf("from" to "result_detail"))
    }

    /**
     * Used as the rate dialog's completion callback and as the direct exit in goBack.
     */
    private fun quitPage() {
        finish()
    }

    override fun addSubscriptions() {
        super.addSubscriptions()
        // Handles item-detail responses: takes the first CMS name, rebuilds the image list from
        // the item's properties, and loads the page with the note section enabled.
        vm.getObservable(GetItemDetailMessage::class.java).observe(this) { resource ->
            ResponseUtil.handleResult(resource!!, object : DefaultResponseHandler<GetItemDetailMessage>() {
                override fun success(data: GetItemDetailMessage?) {
                    super.success(data)
                    if (null == data) return
                    LogUtils.d("GetItemDetailMessage Requested successfully!")
                    // A null or empty cmsNames list leaves vm.cmsName null, which sends
                    // onItemLoaded down the reduced layout.
                    vm.cmsName = if (data.item.cmsNames.isNullOrEmpty()) null else data.item.cmsNames.first()
                    // Cleared first so that a repeated response replaces the list rather than
                    // appending to it.
                    vm.detailImageUrl.clear()
                    if (data.item.properties.isNullOrEmpty()) {
                        // With no properties, exactly one image is used: the display image, or an
                        // empty-string image when there is none.
                        vm.detailImageUrl.add((data.item.getDisplayItemImage() ?: "").toCmsImage())
                    } else {
                        try {
                            // properties is parsed as JSON whose original_image_urls object maps
                            // keys to URLs. The URL keyed by this item's id is added first so it
                            // leads the header. Example:
                            // {"original_image_urls":{"7":"b","42":"a"}} with itemId 42 gives [a,
                            // b].
                            val obj = JSONObject(data.item.properties)
                            val optJSONObject = obj.optJSONObject("original_image_urls")
                            // If original_image_urls is missing, optJSONObject yields null and
                            // this call throws. The catch below absorbs the error, and the
                            // empty-list fallback then supplies the display image.
                            val itemIdUrl: String = optJSONObject.optString(data.item.itemId.toString())
                            if (itemIdUrl.isNotEmpty()) {
                                vm.detailImageUrl.add(itemIdUrl.toCmsImage())
                            }

                            // Adds each remaining non-empty URL once, in the order keys() returns
                            // them. The contains check against URLs already added skips the
                            // item-id URL and any URL repeated under another key.
                            val keys = optJSONObject.keys()
                            while (keys.hasNext()) {
                                val next = keys.next()
                                val optString = optJSONObject.optString(next, "")
                                if (optString.isNotEmpty() && !vm.detailImageUrl.map { it.imageUrl }.contains(optString)) {
                                    vm.detailImageUrl.add(optString.toCmsImage())
                                }
                            }
                        } catch (e: Exception) {
                            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                        }
                        // When the properties yield no image, the single display image is used.
                        if (vm.detailImageUrl.isEmpty()) {
                            vm.detailImageUrl.add((data.item.getDisplayItemImage() ?: "").toCmsImage())
                        }
                    }
                    // Set before onItemLoaded because the header and name card read shootAt, lat,
                    // lng, customNote and name from it.
                    vm.itemDetail = data.item
                    onItemLoaded(true)

                    // After the first successful load, the spinner stops and pull-to-refresh is
                    // disabled, so the page cannot be refreshed by pulling.
                    binding.srl.isRefreshing = false
                    binding.srl.isEnabled = false
                }

                // A failed detail request stops the spinner and closes the page.
                override fun error(e: Throwable?) {
                    super.error(e)
                    LogUtils.e("GetItemDetailMessage Requested Failed!", e?.message)
                    binding.srl.isRefreshing = false
                    binding.srl.isEnabled = false
                    finish()
                }
            })
        }

        // Handles CMS-name responses, where only the name itself is known. The image list becomes
        // just its main image, and onItemLoaded runs with the note section hidden, which is the
        // default false.
        vm.getObservable(GetCmsNameMessage::class.java).observe(this) { resource ->
            ResponseUtil.handleResult(resource!!, object : DefaultResponseHandler<GetCmsNameMessage>() {
                override fun success(data: GetCmsNameMessage?) {
                    super.success(data)
                    LogUtils.d("GetCmsNameMessage Requested Successfully!")
                    if (null == data) return
                    vm.cmsName = data.cmsName
                    vm.detailImageUrl.clear()
                    // A null mainImage leaves the list empty, so the header adapter receives no
                    // images.
                    data.cmsName.mainImage?.apply {
                        vm.detailImageUrl.add(this)
                    }
                    onItemLoaded()

                    binding.srl.isRefreshing = false
                    binding.srl.isEnabled = false
                }

                override fun error(e: Throwable?) {
                    super.error(e)
                    LogUtils.e("GetCmsNameMessage Requested Failed!", e?.message)
                    binding.srl.isRefreshing = false
                    binding.srl.isEnabled = false
                    // As with the detail request, a failure closes the page.
                    finish()
                }
            })
        }
    }

    /**
     * Rebuilt on each read, so every caller gets a fresh bundle tagged with the result_detail
     * name.
     */
    override val basicBundle: Bundle get() {
        return logEventBundleOf(
            "name" to "result_detail"
        )
    }

    /**
     * showAddNoteSection is true only on the item-detail path; the CMS-name path relies on the
     * default.
     */
    private fun onItemLoaded(showAddNoteSection: Boolean = false) {
        // The full layout runs with the CMS name as the receiver, so this refers to it. When
        // vm.cmsName is null, the run branch below builds the reduced layout instead.
        vm.cmsName?.apply {
            // The header's image adapter works on the URL strings of vm.detailImageUrl.
            // setRVItemClickListener later attaches the enlarge handler to this adapter through
            // the header item.
            val adapter = RawHeaderItemAdapter(vm.detailImageUrl.map { it.imageUrl })
            adapter.setNewData(vm.detailImageUrl.map { it.imageUrl })

            // Passes the item's shoot time and coordinates, which are null for the CMS-name path.
            // When create returns null, no header is added.
            CustomDetailHeaderItem.create(
                shootAtDate = vm.itemDetail?.shootAt,
                latitude = vm.itemDetail?.lat,
                longitude = vm.itemDetail?.lng,
                onLocationClickListener = object : CustomDetailHeaderItem.OnLocationClickListener {
                    override fun onLocationClick(address: Address?, latitude: Double, longitude: Double) {
                        try {
                            // Opens the location only in the Google Maps app when it is installed;
                            // otherwise a toast is shown. The click event records true or false
                            // for the two outcomes.
                            if (PackageUtil.checkAppInstalled("com.google.android.apps.maps")) {
                                logEvent("detailheader_location_click", logEventBundleOf("status" to true))
                                val uriStringBuilder = StringBuilder()
                                // Builds a geo URI that searches at the coordinates and labels the
                                // pin. Example: 51.5, -0.12 with address X gives
                                // geo:0,0?q=51.5,-0.12(X).
                                uriStringBuilder.append("geo:0,0?q=")
                                uriStringBuilder.append("$latitude,$longitude")
                                // Append the readable address as the map pin label
                                if (!address?.getFormatAddressText().isNullOrEmpty())
                                    uriStringBuilder.append("(" + address?.getFormatAddressText() + ")")
                                val mapUri = Uri.parse(uriStringBuilder.toString())
                                // setPackage limits the intent to the maps app. Any exception from
                                // startActivity is caught below and logged only in debug builds.
                                Intent(Intent.ACTION_VIEW, mapUri).apply { setPackage("com.google.android.apps.maps") }
                                    .also {
                                        startActivity(it)
                                    }
                            } else {
                                ToastUtils.showShort(R.string.mushroom_cameraresultmaptoast_title)
                                logEvent("detailheader_location_click", logEventBundleOf("status" to false))
                            }
                        } catch (e: Exception) {
                            if (AppContext.isDebugMode()) {
                                LogUtils.e(Log.getStackTraceString(e))
                            }
                        }
                    }
                },
                pageFrom = TAG,
                rawAdapter = adapter
            )?.also {
                // Calls deleteItemBeforeShow with 9 on the list before the header is added.
                binding.rv.deleteItemBeforeShow(9)
                // setRVItemClickListener looks up this type to attach the image click handler, so
                // the two must match.
                binding.rv.addItem(
                    CmsMultiEntity(
                        CustomCmsItemType.TYPE_CUSTOM_DETAIL_HEADER,
                        this.name.preferredName,
                        it
                    )
                )
            }

            // The result-change control is shown only when the item has a non-zero id. The note
            // comes from the item detail, so it is null on the CMS-name path.
            CustomNameCardItem(cmsName = this, showResultChange = vm.itemUUid != 0L,
                onResultChangeClick = object : WidgetNameCardView.OnResultChangeClickListener {
                    override fun onClick() {
                        // Logs a check event for a zero id. Name1 marks this full-layout card, and
                        // Name2 marks the one in the reduced layout.
                        if (vm.itemUUid == 0L) {
                            LogEventRequest("change_item_cms_name_check", logEventBundleOf("from" to "Name1")).post()
                        }
                        val resultDetailRequest = OpenResultChangeActivityRequest(itemId = vm.itemUUid, fromActivity = "from_detail_page")
                        // When the result-change screen reports back, the host activity finishes,
                        // and this page goes with it.
                        resultDetailRequest.subscribe(Consumer {
                            activity?.finish()
                        })
                    }
                },
                showAddNote = showAddNoteSection,
                note = vm.itemDetail?.customNote,
                onNoteEditListener = object : CustomNameCardItem.OnNoteEditListener {
                    override fun onNoteEdit(note: String?) {
                        // A null note means there is nothing yet, so the add event is logged;
                        // otherwise the edit event is. Both cases open the same dialog with the
                        // current note.
                        if (note == null) {
                            logEvent("namecard_addnote_click", logEventBundleOf("id" to vm.itemUUid))
                        } else {
                            logEvent("namecard_editnote_click", logEventBundleOf("id" to vm.itemUUid))
                        }
                        openNoteEditDialog(note)
                    }

                    override fun onNoteControl(expand: Boolean) {
                        if (expand) {
                            logEvent("namecard_expandnote_click", logEventBundleOf("id" to vm.itemUUid))
                            LogUtils.d("Note Expanded...")
                        } else {
                            logEvent("namecard_shrinknote_click", logEventBundleOf("id" to vm.itemUUid))
                            LogUtils.d("Note Shrunk...")
                        }
                    }
                },
                from = TAG
            ).also {
                // Kept so that a successful note save can update the visible card without
                // rebuilding the list.
                customNameCardItem = it
                binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_CUSTOM_NAME_CARD, this.name.preferredName, it))
            }

            // The toxicity label card uses the list's markdown renderer. When create returns null,
            // the card is skipped.
            CustomNewToxicLabelItem.create(this,
                markdown = binding.rv.getMarkdown(),
                onItemCallback = object : CustomNewToxicLabelItem.OnItemCallback {
                    override fun onShow(toxicLabel: ToxicLabel, learnMoreVisible: Boolean) {
                        logEvent("newtoxicityitem_show",
                            logEventBundleOf("id" to uid, "type" to toxicLabel.label, "status" to learnMoreVisible))
                    }

                    override fun onLearnMoreClick(toxicLabel: ToxicLabel) {
                        logEvent("newtoxicityitem_learnmore_click",
                            logEventBundleOf("id" to uid, "type" to toxicLabel.label))
                    }

                    override fun onFeedbackClick(rect: Rect, name: String) {
                        this@CmsDetailFragment.onNativeFeedbackClick(rect, name)
                    }
                },
                from = "result_detail"
            )
                ?.also {
                    binding.rv.addItem(
                        CmsMultiEntity(
                            CustomCmsItemType.TYPE_CUSTOM_LABEL_CARD,
                            "",
                            it
                        )
                    )
                }

            // The disclaimer card is added on every full-layout build.
            CustomDisclaimerCardItem("result").also {
                binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_DISCLAIMER_CARD, "", it))
            }

            CustomSimilarGalleryItem.create(cmsName = this,
                listener = object : CustomSimilarGalleryItem.OnGalleryClick {
                    // The lambda is called at once with false, so every enlarge event logs
                    // integer1 from false.
                    override fun onClick(index: Int, galleryCompareItemList: List<GalleryItem>, infoItem: GalleryItem?) {
                        ({ similar: Boolean ->

                            logEvent("flow_similar_large", logEventBundleOf("from" to "result_detail", "integer1" to similar.toInteger()))

                            val compareDescriptionList = ArrayList<String>()
                            val compareDetailUrlList = ArrayList<CmsImage>()
                            val compareTagList = ArrayList<String>()
                            // Flattens each gallery item's inner list in order, so the three lists
                            // stay aligned by position. Example: gallery items with 2 and 3
                            // entries give five-element lists, with positions 0–1 from the first
                            // item.
                            galleryCompareItemList.forEach {
                                compareDescriptionList.addAll(it.list.map { it.description })
                                compareDetailUrlList.addAll(it.list.map { it.cmsImage })
                                compareTagList.addAll(it.list.map { it.tag })
                            }
                            // The compare data is stored on the shared view model before
                            // navigating, because navigate is called here without arguments. The
                            // raw images are the same list object as vm.detailImageUrl.
                            vm.compareDescriptions = compareDescriptionList
                            vm.compareSimilarImages = compareDetailUrlList
                            vm.compareRawImageUrl = vm.detailImageUrl
                            vm.compareIndex = index
                            vm.compareTags = compareTagList
                            navigate(R.id.compare_fragment)
                        })(false)
                    }
                },
                onCmsFeedbackClick = { rect, name ->
                    onNativeFeedbackClick(rect, name)
                },
                false,
                pageFrom = "result_detail"
            )
                ?.also {
                    binding.rv.addItem(
                        CmsMultiEntity(
                            CustomCmsItemType.TYPE_CUSTOM_SIMILAR_GALLERY,
                            "",
                            it
                        )
                    )
                }

            // The seasonality card depends on this flag alone and is added without a null check on
            // its result.
            if (AbTestUtil.enableCMSSeasonalitySection()) {
                val customSeasonalityCardItem = CustomSeasonalityItem.create(this, vm,
                    onCmsFeedbackClick = { rect, name ->
                        onNativeFeedbackClick(rect, name)
                    }, "detail"
                )
                binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_CUSTOM_SEASONALITY, "", customSeasonalityCardItem))
            }

            // The map card needs both the flag and a non-null result from create.
            if (AbTestUtil.mapEnabled) {
                CustomMapCardItem.create(this, vm, { rect, name ->
                    onNativeFeedbackClick(rect, name)
                }, "cmsdetail")
                    ?.let {
                        binding.rv.addItem(CmsMultiEntity(CustomCmsItemType.TYPE_CUSTOM_MAP_CARD, "", it))
                    }
            }

            // The web content comes from the light URL, with feedback tied to its own flag. A null
            // result from createWebView adds nothing.
            createWebView(url = cmsStaticUrl?.lightUrl, feedBackEnable = AbTestUtil.enableCmsContentFeedback())
                ?.also {
                    binding.rv.addItem(it)

                }
        } ?: run {

            // The reduced layout starts from an empty list before adding its cards.
            binding.rv.setLayoutDataList(mutableListOf())

            val adapter = RawHeaderItemAdapter(vm.detailImageUrl.map { it.imageUrl })
            adapter.setNewData(vm.detailImageUrl.map { it.imageUrl })

            // The header here gets no coordinates and no location listener, so there is nothing to
            // click for a map.
            CustomDetailHeaderItem.create(vm.itemDetail?.shootAt, null, null, null, TAG, adapter)?.also {
                binding.rv.addItem(
                    CmsMultiEntity(
                        CustomCmsItemType.TYPE_CUSTOM_DETAIL_HEADER,
                        "",
                        it)
                )
            }
            // The predicted-name card appears only when the item has a non-empty name. It has no
            // CMS name and no note section.
            vm.itemDetail?.run {
                if (name.isNullOrEmpty().not()) {
                    CustomNameCardItem(
                        cmsName = null,
                        showResultChange =  vm.itemUUid != 0L,
                        onResultChangeClick = object : WidgetNameCardView.OnResultChangeClickListener {
                            override fun onClick() {
                                if (vm.itemUUid == 0L) {
                                    LogEventRequest("change_item_cms_name_check", logEventBundleOf("from" to "Name2")).post()
                                }
                                val resultDetailRequest = OpenResultChangeActivityRequest(itemId = vm.itemUUid, fromActivity = "from_detail_page")
                                resultDetailRequest.subscribe(Consumer {
                                    activity?.finish()
                                })
                            }
                        },
                        showAddNote = false,
                        predictedName = vm.itemDetail?.name,
                        from = TAG
                                ).also {
                                    binding.rv.addItem(
                                            CmsMultiEntity(
                                                    CustomCmsItemType.TYPE_CUSTOM_NAME_CARD,
                                                    "",
                                                    it)
                                    )
                                }
                            }
            }
        }

        // The menu title is the first list entry's title, which falls back to an empty string when
        // the list is empty. The full-layout header carries the preferred name as its title, and
        // the reduced one carries an empty title.
        binding.tvMenuTitle.text = binding.rv.getLayoutDataList().firstOrNull()?.run { title } ?: ""

        // The list is shown before the listeners are attached, because the listener lookup finds
        // the header among the list's items.
        binding.rv.show()
        setRVItemClickListener()
    }

    /**
     * Finds the header by its type. If it is absent or not a CustomDetailHeaderItem, no image
     * handler is attached.
     */
    override fun setRVItemClickListener() {
        super.setRVItemClickListener()
        (binding.rv.getItemByType(CustomCmsItemType.TYPE_CUSTOM_DETAIL_HEADER)?.item as? CustomDetailHeaderItem)?.let {
            it.rawAdapter.setImageClickListener(object : ClickListenerWithExtra<List<String>> {
                override fun onClick(view: View, t: List<String>, ext: Any?) {
                    logEvent("result_detail_picture_enlarge")
                    // ext is taken as the tapped position. A missing or non-Int ext opens the
                    // viewer at 0, over a copy of all header URLs.
                    ImageViewerFragment.open(context, ArrayList(t), (ext as? Int) ?: 0)
                }
            })
        }
    }

    /**
     * Null until the first full-layout build; the reduced-layout name card is not stored here.
     */
    private var customNameCardItem: CustomNameCardItem? = null

    /**
     * Does nothing while the fragment has no activity. Errors while building or showing the dialog
     * are logged only in debug builds.
     */
    private fun openNoteEditDialog(note: String?) {
        activity?.run {
            try {
                val dialog = EditNoteDialog(this, vm.itemUUid, note)
                dialog.setEditNoteCallback(object : EditNoteDialog.OnEditNoteCallback {
                    override fun onCancelClick() {
                        try {
                            logEvent("addnotedialog_cancel_click", logEventBundleOf("id" to vm.itemUUid))
                            dialog.dismiss()
                        } catch (e: Exception) {
                            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                        }
                    }

                    override fun onSaveClick(itemId: Long, note: String?, previousNote: String?) {
                        logEvent("addnotedialog_save_click", logEventBundleOf("id" to itemId, "content" to note))
                        // Saves only when the note changed and the two notes are not both empty.
                        // Example: null versus "" counts as no change, so the dialog just closes;
                        // "a" versus null sends "a"; clearing "a" to null sends "".
                        if (note != previousNote && (!note.isNullOrEmpty() || !previousNote.isNullOrEmpty())) {
                            showProgress()
                            // The request is observed with this fragment's lifecycle, and the
                            // progress indicator stays up until either handler runs.
                            ItemRepository.getInstance().updateCustomNoteMethod(itemId, note ?: "")
                                    .observe(this@CmsDetailFragment) {
                                        ResponseUtil.handleResult(it!!, object : DefaultResponseHandler<UpdateItemCustomNoteMessage>() {
                                            override fun success(data: UpdateItemCustomNoteMessage?) {
                                                super.success(data)
                                                hideProgress()
                                                LogUtils.e(UpdateItemCustomNoteMessage::class.simpleName + " requested successfully...")
                                                // The card shows the note returned in the response,
                                                // which may differ from the text that was typed. The
                                                // dialog closes only after this update.
                                                customNameCardItem?.updateNote(data?.note)
                                                try {
                                                    dialog.dismiss()
                                                } catch (e: Exception) {
                                                    if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                                                }
                                            }

                                            // On failure the progress indicator is hidden but the
                                            // dialog stays open, since dismiss is not called.
                                            override fun error(e: Throwable?) {
                                                super.error(e)
                                                hideProgress()
                                                LogUtils.e("Failed to perform " + UpdateItemCustomNoteMessage::class.simpleName + " Request...", e)
                                            }
                                        })
                                    }
                        } else {
                            // When nothing changed, the dialog closes without any request.
                            try {
                                dialog.dismiss()
                            } catch (e: Exception) {
                                if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
                            }
                        }
                    }
                })
                dialog.show()
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }
}
