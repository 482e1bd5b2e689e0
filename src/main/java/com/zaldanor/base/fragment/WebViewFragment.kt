/*
 * Shows a web page under a toolbar, both built in code with no layout file. open puts the url and
 * title into the arguments under KEY_URL and KEY_TITLE and launches the fragment through
 * FragmentHelper. onCreateView reads them back and loads the url. It keeps the WebView so that
 * onDestroyView can destroy it.
 */
package com.zaldanor.base.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zaldanor.android.ui.base.FragmentHelper

/**
 * A web page on its own page, under a toolbar with its title and a back button.
 */
class WebViewFragment : Fragment() {

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val toolbar = Toolbar(context)
        // A missing title argument leaves the title empty.
        toolbar.title = arguments?.getString(KEY_TITLE).orEmpty()
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        // The back arrow acts like the host activity's back button.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        val web = WebView(context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        web.webViewClient = WebViewClient()
        // Without a url argument nothing is loaded and the page stays blank.
        arguments?.getString(KEY_URL)?.let { web.loadUrl(it) }
        webView = web

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.addView(toolbar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Height 0 with weight 1 gives the page all the height below the toolbar.
        root.addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onDestroyView() {
        // The page is torn down together with the view, and the field is cleared so that a
        // recreated view builds a new WebView.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        const val KEY_URL = "__extra_key_url"
        const val KEY_TITLE = "__extra_key_title"

        @JvmStatic
        fun open(activity: Activity, url: String, title: String) {
            FragmentHelper.open(WebViewFragment::class.java)
                .put(KEY_URL, url)
                .put(KEY_TITLE, title)
                .launch(activity)
        }
    }
}
