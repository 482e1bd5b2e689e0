/*
 * Builds the shared scaffolding for a result page that shows a CMS-driven RecyclerView under a
 * toolbar that fades in as the list scrolls, with retake, save and share buttons at the bottom.
 * doCreateView wires the system back button, the toolbar icons, the list's scroll and link
 * handling, and the bottom buttons; subclasses supply the four actions, pageName and basicBundle.
 * The scroll listener keeps toolbar alpha, cmsScrollY and currentItemTitle up to date and fires
 * each scroll hook at most once per flag reset. setRVItemClickListener routes messages from the
 * list's web view item to image, feedback, page and logging handlers, and the feedback dialog
 * opens either from a rect the page reports through JS or from a rect native code passes in.
 */
package com.zaldanor.android.picturexx.recognize.fragment

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.android.cms.base.CmsMultiEntity
import com.zaldanor.android.cms.listener.ClickListener
import com.zaldanor.android.cms.listener.CmsLinkClickListener
import com.zaldanor.android.cmsui.CmsFactory
import com.zaldanor.android.cmsui.entity.WebViewItem
import com.zaldanor.android.cmsui.model.JsData
import com.zaldanor.android.cmsui.model.JsFeedbackParam
import com.zaldanor.android.cmsui.model.JsLogEventParam
import com.zaldanor.android.cmsui.model.JsPageParam
import com.zaldanor.android.cmsui.model.JsPoemParam
import com.zaldanor.android.cmsui.util.CmsViewUtil
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleAdd
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.webview.WebViewOpenRequest
import com.zaldanor.android.feedback.FeedbackPopDialog
import com.zaldanor.android.picturexx.recognize.DetailActivity
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.databinding.FragmentBaseCmsBinding
import com.zaldanor.android.picturexx.recognize.utils.CmsWebJsClickUtil
import com.zaldanor.android.picturexx.recognize.vm.BaseCmsViewModel
import com.zaldanor.base.fragment.BaseFragment
import com.zaldanor.base.utils.applyNavigationBarPadding
import com.zaldanor.base.utils.StatusBarUtil
import com.zaldanor.base.utils.toInteger
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsTag
import com.zaldanor.utils.app.ResUtils
import com.zaldanor.utils.stability.LogUtils
import kotlin.math.abs

/**
 * Subclasses decide what back, retake, save and share do; this class only decides when they are
 * triggered and which analytics event is logged first.
 */
abstract class BaseCmsFragment : BaseFragment<FragmentBaseCmsBinding>() {

    protected abstract fun goBack()
    protected abstract fun retake()

    protected abstract fun doSave()
    protected abstract fun share()

    /**
     * Resolved lazily on first access; its itemUUid and cmsName feed the feedback dialog.
     */
    protected val vm: BaseCmsViewModel by lazy { getSharedViewModel(BaseCmsViewModel::class.java) }

    /**
     * Set once by the scroll listener and never cleared here, so onRecyclerViewScroll runs only
     * once unless a subclass resets the flag.
     */
    protected var hasScrolled = false
    /**
     * Works the same way as hasScrolled, but for onRecyclerViewScrollToBottom.
     */
    protected var hasReachedBottom = false

    protected open fun onRecyclerViewScroll() {
    }

    protected open fun onRecyclerViewScrollToBottom() {
    }

    /**
     * Called from the web view item's load-finish listener, and only when the reporting view is a
     * WebView.
     */
    protected open fun webLoadFinish(webView: WebView) {

    }

    protected open fun onResultItemSelect(position: Int) {

    }

    final override fun getLayoutId(): Int = R.layout.fragment_base_cms

    override fun doCreateView(savedInstanceState: Bundle?) {
        // Registered with this fragment as lifecycle owner, so the system back button is routed to
        // goBack while the fragment is alive.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
        initToolbar()
        initRV()
        initListener()
        binding.llFloatingBtnContainer.applyNavigationBarPadding()
    }

    private fun initToolbar() {

        // Each toolbar action has two icons: a Bg one over the list while the toolbar is
        // transparent and an Fg one inside the toolbar. Both icons log the same event.
        binding.ivToolbarBackBg.setSingleClickListener {
            logCmsEvent("flow_top_back")
            goBack()
        }
        binding.ivToolbarBackFg.setSingleClickListener {
            logCmsEvent("flow_top_back")
            goBack()
        }
        binding.ivToolbarRetakeBg.setSingleClickListener {
            logCmsEvent("flow_top_retake")
            retake()
        }
        binding.ivToolbarRetakeFg.setSingleClickListener {
            logCmsEvent("flow_top_retake")
            retake()
        }

        (binding.ivToolbarBackBg.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Top margin equals the status bar height plus the x11 dimension, so the floating
            // icons sit just below the status bar.
            topMargin = StatusBarUtil.statusBarHeight + ResUtils.getDimension(R.dimen.x11).toInt()
        }
        binding.ivToolbarBackBg.requestLayout()
        (binding.ivToolbarRetakeBg.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = StatusBarUtil.statusBarHeight + ResUtils.getDimension(R.dimen.x11).toInt()
        }
        binding.ivToolbarRetakeBg.requestLayout()
    }

    private fun initRV() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        val layoutManager = binding.rv.layoutManager as LinearLayoutManager

        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // The header must scroll this far (twice x96) before the toolbar becomes fully opaque.
            val toolbarScrollHeight: Float = ResUtils.getDimension(R.dimen.x96) * 2

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Alpha comes from the offset of adapter position 0 only. Once that item has left
                // the top, alpha stays at 1. For example, with a threshold of 400px and y = -100,
                // alpha is 0.25 and cmsScrollY is 100.
                val curpos = layoutManager.findFirstVisibleItemPosition()
                if (curpos >= 0) {
                    val currentChild =
                        if (curpos == 0) layoutManager.getChildAt(0) else null
                    val alpha =
                        if (currentChild != null) (abs(currentChild.y) .apply{
                            LogUtils.e("Scrolly: " + this)
                        }.also { cmsScrollY = it.toInt() } / toolbarScrollHeight) else 1F
                    binding.toolbar.alpha = alpha
                    // The title accepts clicks only at full opacity.
                    binding.tvMenuTitle.isClickable = alpha >= 1

                    // The floating icons fade out as the toolbar fades in. At alpha 0.25 they are
                    // 0.75 opaque.
                    binding.ivToolbarBackBg.alpha = 1 - alpha
                    binding.ivToolbarRetakeBg.alpha = 1 - alpha

                    // The 0.5 cut-off makes exactly one icon set clickable at a time. At 0.25 only
                    // the Bg icons respond, and at 0.75 only the Fg icons do.
                    binding.ivToolbarBackFg.isClickable = alpha > 0.5f
                    binding.ivToolbarRetakeFg.isClickable = alpha > 0.5f
                    binding.ivToolbarBackBg.isClickable = alpha <= 0.5f
                    binding.ivToolbarRetakeBg.isClickable = alpha <= 0.5f

                    val topChild = layoutManager.getChildAt(0)
                    if (topChild != null) {
                        val ensureCurPos =
                            if (topChild.height + topChild.y <= binding.toolbar.height) {
                                curpos + 1
                            } else {
                                curpos
                            }
                        // The index is clamped to the last entry. With an empty list it becomes -1
                        // and getOrNull yields a null title.
                        val itemPosition = if (ensureCurPos > binding.rv.layoutDataList.size - 1) {
                            binding.rv.layoutDataList.size - 1
                        } else {
                            ensureCurPos
                        }
                        currentItemTitle = binding.rv.layoutDataList.getOrNull(itemPosition)?.title
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hooks fire only when a drag or fling starts. Reaching the bottom is checked at
                // those moments, not when scrolling goes idle.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    if (!hasScrolled) {
                        hasScrolled = true
                        onRecyclerViewScroll()
                    }
                    if (hasReachedBottom.not() && !recyclerView.canScrollVertically(1)) {
                        hasReachedBottom = true
                        onRecyclerViewScrollToBottom()
                    }
                }
            }
        })

        binding.rv.cmsLinkClickListener = object : CmsLinkClickListener() {
            // Links starting with "http" open in a web view, "#" links jump within the list, and
            // "UID:" links open a detail screen. Any other link is ignored. Exceptions are
            // swallowed and logged only in debug builds.
            override fun click(link: String) {
                try {
                    if (link.startsWith("http")) {
                        logEvent("wiki_link_click")
                        WebViewOpenRequest(link, "").post()
                    } else if (link.startsWith("#")) {
                        // For example, "#habitat" becomes "habitat", which is compared against
                        // each CmsTag entry's tagName.
                        val layoutName = link.substring(1)
                        // first entry whose tag matches the anchor
                        val index = binding.rv.layoutDataList.indexOfFirst { cmsMultiEntity ->
                            ((cmsMultiEntity.item as Any?) as? CmsTag)?.tagName == layoutName
                        }
                        // With no matching tag, indexOfFirst returns -1 and nothing scrolls. A
                        // match is placed flush with the top of the list.
                        if (index >= 0) {
                            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                                index, 0
                            )
                        }
                    } else if (link.startsWith("UID:")) {
                        // For example, "UID:abc" opens the detail screen for "abc".
                        val cmsNameId = link.substring(4)
                        DetailActivity.startByCmsNameId(context, cmsNameId)
                    }
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    /**
     * Has an effect only if the list already holds a web-view-type item that is a WebViewItem;
     * otherwise no listeners are attached.
     */
    protected open fun setRVItemClickListener() {
        (binding.rv.getItemByType(CmsFactory.TYPE_WEB_VIEW)?.item as? WebViewItem)?.let { item ->
            item.itemClick = object : ClickListener<JsData>() {
                override fun onClick(view: View, t: JsData) {
                    // Flags are checked in order and the first true one wins. A parameter of the
                    // wrong type makes that branch do nothing.
                    if (t.isImage) {
                        CmsWebJsClickUtil.imageClick(t)
                    } else if (t.isFeedback) {
                        val param = t.parameter as? JsFeedbackParam
                        if (param != null) {
                            feedbackClick(param, item)
                        }
                    } else if (t.isPage) {
                        val param = t.parameter as? JsPageParam
                        if (param != null) {
                            subPageClick(param, t)
                        }
                    } else if (t.isPoem) {
                        val param = t.parameter as? JsPoemParam
                        if (param != null) {
                            poemDownloadClick(param)
                        }
                    } else if (t.isLearnMore) {

                    } else if (t.isLogEvent) {
                        val logEventParam = t.parameter as? JsLogEventParam
                        if (logEventParam != null) {
                            val eventName = logEventParam.eventName
                            if (eventName != null) {
                                // Every page-sent event gets "from" set to pageName, or to an
                                // empty string when pageName is null.
                                var bundle = logEventParam.parameters.logEventBundleAdd("from" to (pageName ?: ""))
                                // The learn-more event reports showAdFromH5 as integer1 and then
                                // clears it, so only the first such event after the flag is set
                                // carries true.
                                if (eventName == "cms_h5_learn_more") {
                                    bundle = bundle.logEventBundleAdd("integer1" to showAdFromH5.toInteger())
                                    showAdFromH5 = false
                                }
                                LogEventRequest(eventName, bundle).post()
                            }
                        }
                    } else if (t.action == "jump_to_similar_species_detail") {
                        LogEventRequest("similar_species_detail_open").post()
                    }
                }

                // The JsPageParam is not used; the whole JsData goes to linkClick. Nothing happens
                // if the fragment has no activity.
                private fun subPageClick(jsPageParam: JsPageParam, t: JsData) {
                    activity?.let {
                        CmsWebJsClickUtil.linkClick(it, t)
                    }
                }

                private fun poemDownloadClick(jsPoemParam: JsPoemParam) {

                }
            }
            item.loadFinisListener = object : ClickListener<Any>() {
                override fun onClick(view: View, t: Any?) {
                    (view as? WebView)?.let {
                        webLoadFinish(it)
                    }
                }
            }
            item.loadFailedListener = object : ClickListener<Any>() {
                override fun onClick(view: View, t: Any?) {
                    binding.rv.removeItem(21)
                }
            }
        }
    }

    protected open fun createWebView(
        url: String?,
        feedBackEnable: Boolean = false,
        downloadEnable: Boolean = false
    ): CmsMultiEntity? {
        // Returns null for a null or empty url, or when the fragment has no context; otherwise the
        // item is tagged with pageName.
        if (url.isNullOrEmpty()) return null
        val context = context ?: return null
        return CmsFactory.createWebView(context, url, feedBackEnable, downloadEnable, pageName)
    }

    private fun initListener() {
        // Save logs nothing here, while retake and share log before delegating.
        binding.llRetake.setSingleClickListener(600) {
            logCmsEvent("flow_bottom_retake")
            retake()
        }
        binding.llSave.setSingleClickListener(600) {
            doSave()
        }
        binding.llShare.setSingleClickListener(600) {
            logCmsEvent("flow_button_share")
            share()
        }
    }

    /**
     * Used as the "from" value in log events and as the dialog's page argument, with null sent as
     * an empty string.
     */
    protected abstract val pageName: String?
    protected abstract val basicBundle: Bundle

    /**
     * Extra keys are put into the bundle the basicBundle getter returns, not into a copy.
     */
    private fun logCmsEvent(event: String, bundle: Bundle? = null) {
        val basicBundle = basicBundle
        bundle?.let {
            basicBundle.putAll(it)
        }
        logEvent(event, basicBundle)
    }
    /**
     * Absolute pixel offset of adapter position 0, updated only while that item is the first
     * visible one. Otherwise it keeps its last value.
     */
    internal var cmsScrollY = 0
    /**
     * Title of the item currently under the toolbar, as chosen in onScrolled.
     */
    protected var currentItemTitle: String? = null

    /**
     * The listener is added before reportLayoutRect is called so the page's report cannot be
     * missed. It reacts only to the matching layout id, opens the dialog anchored at that offset,
     * and then removes itself.
     */
    protected fun feedbackClick(jsFeedbackParam: JsFeedbackParam, webViewItem: WebViewItem) {
        webViewItem.addChildItemLayoutChangedListener(object : WebViewItem.ChildItemLayoutChangedListener {

            override fun onChildLayoutChanged(
                id: String,
                offsetTop: Int,
                offsetHeight: Int,
                hasLearnMore: Boolean
            ) {
                if (id == jsFeedbackParam.layoutName) {
                    webViewItem.webView?.let { webView ->
                        val rect = CmsViewUtil.getCmsMoreViewRect(webView, offsetTop)
                        try {
                            // If vm.cmsName is null, the return leaves onChildLayoutChanged before
                            // the removal, so the listener stays registered for later reports. The
                            // same happens when webView is null.
                            FeedbackPopDialog().openByResult(
                                rect,
                                vm.itemUUid.toString(),
                                vm.cmsName?.uid ?: return,
                                jsFeedbackParam.layoutName ?: "",
                                pageName ?: ""
                            )
                        } catch (e: Exception) {
                            if (AppContext.isDebugMode()) {
                                LogUtils.e(Log.getStackTraceString(e))
                            }
                        }
                        webViewItem.removeChildItemLayoutChangedListener(this)
                    }
                }
            }
        })
        webViewItem.callJsMethod("reportLayoutRect")
    }

    /**
     * Opens the same dialog as feedbackClick using a rect and layout name supplied by native code.
     * It returns silently when cmsName is null.
     */
    protected fun onNativeFeedbackClick(rect: Rect, layoutName: String) {
        try {
            FeedbackPopDialog().openByResult(
                rect,
                vm.itemUUid.toString(),
                vm.cmsName?.uid ?: return,
                layoutName,
                pageName ?: ""
            )
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Read and cleared only when the cms_h5_learn_more event is logged.
     */
    private var showAdFromH5 = false

    open fun addSubscriptions() {

    }


}
