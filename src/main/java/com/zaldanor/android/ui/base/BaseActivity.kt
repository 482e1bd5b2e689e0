/*
 * A base page that sets its content from a layout id and then hands set-up to the subclass. It
 * also offers view-model, analytics and progress helpers. onCreate runs initContentView before
 * doCreateView, so views can be looked up in doCreateView. Pages that bind their layout override
 * initContentView instead. showProgress and hideProgress share progressView, which holds the one
 * cover while it is shown.
 */
package com.zaldanor.android.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zaldanor.android.core.route.analysis.LogEventRequest

/**
 * An activity shown from the layout [getLayoutId]; [doCreateView] sets it up.
 */
abstract class BaseActivity : RuntimePermissionActivity() {

    private var progressView: View? = null

    abstract fun getLayoutId(): Int

    abstract fun doCreateView(savedInstanceState: Bundle?)

    /**
     * The page name of the analytics events; null when the page has none.
     */
    open fun getLogPageName(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
        // This runs only after the content view exists, so an override of initContentView must
        // still set the content.
        doCreateView(savedInstanceState)
    }

    protected open fun initContentView() {
        setContentView(getLayoutId())
    }

    /**
     * The provider is scoped to this activity, so repeated calls with the same class return the
     * same instance for as long as the activity's view-model store lives.
     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T = ViewModelProvider(this).get(clazz)

    fun logEvent(name: String, params: Bundle? = null) {
        LogEventRequest(name, params).post()
    }

    /**
     * Covers the page with a progress indicator that blocks touches, until [hideProgress].
     */
    open fun showProgress() {
        // A second call while the cover is shown does nothing, so a single hideProgress call
        // removes it.
        if (progressView != null) return
        val cover = FrameLayout(this)
        // The cover is clickable, so touches stop at it instead of reaching the page beneath.
        cover.isClickable = true
        cover.addView(ProgressBar(this), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        ))
        findViewById<ViewGroup>(android.R.id.content).addView(
            cover, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        progressView = cover
    }

    open fun hideProgress() {
        // With no cover shown, this does nothing. The safe cast skips removal when the cover no
        // longer has a parent.
        progressView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        progressView = null
    }
}
