/*
 * Shows one web article as its own page. open packs the url, title, source and id into the
 * fragment's arguments and launches it through FragmentHelper, and doCreateView reads them back
 * with the same keys. On creation the fragment logs an open event carrying the source and id,
 * shows the title, wires the back icon to finish the hosting activity and loads the url in the
 * WebView with JavaScript enabled.
 */
package com.zaldanor.android.picturexx.splash.fragment.article

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.webkit.WebViewClient
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.splash.R
import com.zaldanor.android.picturexx.splash.databinding.FragmentHomeArticleBinding
import com.zaldanor.android.ui.base.FragmentHelper
import com.zaldanor.base.fragment.BaseFragment

/**
 * An article of Home on its own page: its title and its page.
 */
class HomeArticleFragment : BaseFragment<FragmentHomeArticleBinding>() {

    /**
     * The binding of this layout supplies tvTitle, ivBack and webView.
     */
    override fun getLayoutId(): Int = R.layout.fragment_home_article

    @SuppressLint("SetJavaScriptEnabled")
    override fun doCreateView(savedInstanceState: Bundle?) {
        // Throws IllegalStateException when the fragment has no arguments, so it must be started
        // through open or with a bundle using the same keys.
        val args = requireArguments()
        // Missing from or id values are passed as null.
        logEvent("home_article_open", logEventBundleOf("from" to args.getString(KEY_FROM), "id" to args.getString(KEY_ID)))
        binding.tvTitle.text = args.getString(KEY_TITLE)
        // activity is null once the fragment is detached, and then the click does nothing.
        binding.ivBack.setSingleClickListener { activity?.finish() }
        binding.webView.settings.javaScriptEnabled = true
        // Setting a client makes the WebView load followed links itself instead of handing them to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        // A missing url becomes an empty string, since loadUrl takes a non-null String.
        binding.webView.loadUrl(args.getString(KEY_URL).orEmpty())
    }

    companion object {
        /**
         * open and doCreateView share these keys, so renaming one side breaks the other.
         */
        private const val KEY_URL = "key_url"
        private const val KEY_TITLE = "key_title"
        private const val KEY_FROM = "key_from"
        private const val KEY_ID = "key_id"

        @JvmStatic
        fun open(activity: Activity, url: String, title: String, from: String, id: String) {
            // Each value goes in under the key doCreateView reads it back with, and launch starts
            // the page from the given activity.
            FragmentHelper.open(HomeArticleFragment::class.java)
                .put(KEY_URL, url)
                .put(KEY_TITLE, title)
                .put(KEY_FROM, from)
                .put(KEY_ID, id)
                .launch(activity)
        }
    }
}
