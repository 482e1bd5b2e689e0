/*
 * Holds one WebView per item, built at construction and moved into whichever row container renders
 * it. The page therefore stays loaded across row recycling. Script messages are posted to the main
 * thread and dropped unless the page now shown matches the item's url in scheme, host and port.
 * They then go to the layout listeners, itemClick or the router.
 */
package com.zaldanor.android.cmsui.entity

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.cms.listener.ClickListener
import com.zaldanor.android.cmsui.R
import com.zaldanor.android.cmsui.model.JsData
import com.zaldanor.android.core.route.webview.JsInterfaceRequest
import com.zaldanor.utils.stability.LogUtils
import org.json.JSONObject

/**
 * The web content of a CMS page, loaded from [url] the first time the row is shown. The page's
 * script talks to the app through the "CmsBridge" object: postMessage(action, json) gives the
 * page's clicks ([itemClick]) and the layout rects it reports ("layoutRect"); other actions are
 * posted to the router as [JsInterfaceRequest]s (e.g. "jumpImage", "viewSwiperImages").
 */
class WebViewItem(
    context: Context,
    private val url: String,
    private val feedBackEnable: Boolean,
    private val downloadEnable: Boolean,
    pageName: String?
) : BaseItem(pageName) {

    /**
     * Receives each "layoutRect" message; keys the page leaves out arrive as "", 0 or false.
     */
    interface ChildItemLayoutChangedListener {
        fun onChildLayoutChanged(id: String, offsetTop: Int, offsetHeight: Int, hasLearnMore: Boolean)
    }

    /**
     * Item actions give the WebView and the parsed message; the load listeners get the finished
     * url or the main-frame error description.
     */
    var itemClick: ClickListener<JsData>? = null
    var loadFinisListener: ClickListener<Any>? = null
    var loadFailedListener: ClickListener<Any>? = null

    /**
     * Built before mainHandler is assigned; the bridge reads mainHandler only when the page posts,
     * after render has loaded the url.
     */
    var webView: WebView? = createWebView(context)
        private set

    /**
     * Set before loadUrl so the url is requested once per item, even when the item is rendered
     * into several rows.
     */
    private var loaded = false
    private val layoutListeners = mutableListOf<ChildItemLayoutChangedListener>()
    /**
     * Bridge methods run on a WebView thread, so messages are handed here to reach the WebView and
     * listeners on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun createWebView(context: Context): WebView {
        val web = WebView(context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.addJavascriptInterface(Bridge(), "CmsBridge")
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                loadFinisListener?.onClick(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // A failing image or script inside the page does not count as a failed load.
                if (request.isForMainFrame) {
                    loadFailedListener?.onClick(view, error.description)
                }
            }
        }
        return web
    }

    override fun getLayoutId(): Int = R.layout.item_cms_web_view

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        val web = webView ?: return
        val container = helper.getView<FrameLayout>(R.id.fl_web_container)
        // A view can have only one parent, so it is detached from its previous row first;
        // removeAllViews clears what a recycled container still holds.
        if (web.parent !== container) {
            (web.parent as? ViewGroup)?.removeView(web)
            container.removeAllViews()
            container.addView(web, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        if (!loaded) {
            loaded = true
            web.loadUrl(url)
        }
    }

    fun addChildItemLayoutChangedListener(listener: ChildItemLayoutChangedListener) {
        layoutListeners.add(listener)
    }

    fun removeChildItemLayoutChangedListener(listener: ChildItemLayoutChangedListener) {
        layoutListeners.remove(listener)
    }

    /**
     * Calls the page's script function [method] without arguments.
     */
    fun callJsMethod(method: String) {
        webView?.evaluateJavascript("$method()", null)
    }

    private fun onMessage(action: String, parameter: String?) {
        val current = webView?.url ?: return
        // Uri reports a missing port as -1, so a url without a port and one naming port 443 count
        // as different and the message is dropped.
        if (!sameOrigin(current, url)) return
        try {
            when (action) {
                "layoutRect" -> {
                    val rect = JSONObject(parameter ?: "{}")
                    // Iterates over a copy so a listener may remove itself during the callback.
                    layoutListeners.toList().forEach {
                        it.onChildLayoutChanged(
                            rect.optString("id"), rect.optInt("offsetTop"), rect.optInt("offsetHeight"),
                            rect.optBoolean("hasLearnMore")
                        )
                    }
                }
                in JsData.ITEM_ACTIONS -> webView?.let { itemClick?.onClick(it, JsData.parse(action, parameter)) }
                else -> JsInterfaceRequest(action, parameter).post()
            }
        } catch (e: Exception) {
            // Malformed JSON or a failing listener is logged rather than thrown on the main
            // thread.
            LogUtils.e("WebViewItem", "bad message $action", e)
        }
    }

    private fun sameOrigin(a: String, b: String): Boolean {
        val x = Uri.parse(a)
        val y = Uri.parse(b)
        return x.scheme.equals(y.scheme, ignoreCase = true) &&
            x.host.equals(y.host, ignoreCase = true) && x.port == y.port
    }

    inner class Bridge {
        @JavascriptInterface
        fun postMessage(action: String, parameter: String?) {
            mainHandler.post { onMessage(action, parameter) }
        }

        @JavascriptInterface
        fun feedbackEnabled(): Boolean = feedBackEnable

        @JavascriptInterface
        fun downloadEnabled(): Boolean = downloadEnable
    }
}
