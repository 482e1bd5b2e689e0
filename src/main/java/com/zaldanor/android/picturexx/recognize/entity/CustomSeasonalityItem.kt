/*
 * Shows a CMS card with up to three seasonality curves for one entry, plus an optional feedback
 * button. Each render binds the curve view and root container into fields, registers one observer
 * per lifecycle owner on the view model's month-occurrence observable, then asks the view model
 * for data by the entry's uid. The observer reads the fields, so results land in the most recently
 * bound views. Success turns the north, south and local series into curves and hides the card when
 * all are empty; an error hides it.
 */
package com.zaldanor.android.picturexx.recognize.entity

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseViewHolder
import com.zaldanor.android.cms.base.BaseItem
import com.zaldanor.android.cms.base.ExtraData
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.picturexx.recognize.R
import com.zaldanor.android.picturexx.recognize.vm.BaseCmsViewModel
import com.zaldanor.android.picturexx.recognize.widget.SeasonalityCurveView
import com.zaldanor.base.utils.data.DefaultResponseHandler
import com.zaldanor.base.utils.data.ResponseUtil
import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName
import com.zaldanor.component.generatedAPI.kotlinAPI.map.GetItemOccurrenceByMonthMessage
import com.zaldanor.data.abtest.AbTestUtil
import com.zaldanor.utils.stability.LogUtils

/**
 * cmsName.uid is the request key, and onCmsFeedbackClick receives the button's window rect with
 * the type "cms_seasonality".
 */
class CustomSeasonalityItem(private val cmsName: CmsName,
                            private val vm: BaseCmsViewModel,
                            private val onCmsFeedbackClick: (rect: Rect, type: String) -> Unit,
                            source: String): BaseItem(source) {

    /**
     * Set by each render and read by the observer; while null, results are dropped.
     */
    private var boundCurveView: SeasonalityCurveView? = null
    private var boundRootContainer: ViewGroup? = null
    /**
     * Compared by identity with the render context, so a different context registers a further
     * observer.
     */
    private var observedOwner: LifecycleOwner? = null

    override fun getLayoutId(): Int
        = R.layout.cms_seasonality_item

    override fun render(context: Context, helper: BaseViewHolder, data: ExtraData) {
        val curveView = helper.getView<SeasonalityCurveView>(R.id.view)
        val rootContainer = helper.getView<ViewGroup>(R.id.root_container)

        initView(helper)

        boundCurveView = curveView
        boundRootContainer = rootContainer

        // The observer is registered once per owner, before the request below is sent. Results
        // reach this item only through that observer, which updates the most recently bound views.
        if (observedOwner !== context) {
            addSubscription(context)
        }

        // Called on every render, including rebinds where the observer already exists.
        vm.getMushroomSeasonalityData(null, cmsName.uid)
    }

    private fun initView(helper: BaseViewHolder) {
        // The view may be absent; when present, the listener is set even while the A/B flag keeps
        // it hidden.
        helper.getView<View>(R.id.iv_cms_feedback)?.let { iv_feedback ->
            iv_feedback.isVisible = AbTestUtil.enableCmsContentFeedback()
            iv_feedback.setOnClickListener {
                try {
                    // Report the feedback button's bounds in window coordinates
                    val (x, y) = IntArray(2).also { iv_feedback.getLocationInWindow(it) }
                    // Example: a 24x24 button at window position (40, 300) gives Rect(40, 300, 64,
                    // 324).
                    val rect = Rect(x, y, x + iv_feedback.width, y + iv_feedback.height)
                    onCmsFeedbackClick.invoke(rect, "cms_seasonality")
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                }
            }
        }
    }

    private fun addSubscription(context: Context) {
        (context as? LifecycleOwner)?.let { owner ->
            observedOwner = owner
            // The observable is looked up by message class, so this observer sees every result of
            // that type the view model publishes.
            vm.getObservable(GetItemOccurrenceByMonthMessage::class.java)
                .observe(owner) { resource ->
                    val curveView = boundCurveView ?: return@observe
                    val rootContainer = boundRootContainer ?: return@observe
                    ResponseUtil.handleResult(
                        resource,
                        object : DefaultResponseHandler<GetItemOccurrenceByMonthMessage>() {
                            override fun success(message: GetItemOccurrenceByMonthMessage?) {
                                LogUtils.e("GetItemOccurrenceByMonthMessage Requested Successfully.")

                                // A null message changes nothing, and the card keeps its current
                                // visibility.
                                message?.let {
                                    // One curve per non-empty series, ordered by month
                                    val curves = mutableListOf<SeasonalityCurveView.CurveDataInput>()

                                    // Points follow month order and missing months are not filled;
                                    // for example, months 3, 1, 2 with totals 5, 9, 7 give [9, 7,
                                    // 5].
                                    val northData = message.result.northGlobalOccurrences
                                        .sortedBy { it.month }
                                        .map { it.total }
                                    // North and south series share the true flag and the value 10,
                                    // local uses false and 7; curves are added in north, south,
                                    // local order.
                                    if (northData.isNotEmpty()) {
                                        curves.add(
                                            SeasonalityCurveView.CurveDataInput(
                                                northData,
                                                Color.parseColor("#FFACD3"), true,
                                                10
                                            )
                                        )
                                    }
                                    val southData = message.result.southGlobalOccurrences
                                        .sortedBy { it.month }
                                        .map { it.total }
                                    if (southData.isNotEmpty()) {
                                        curves.add(
                                            SeasonalityCurveView.CurveDataInput(
                                                southData,
                                                Color.parseColor("#8DA6FF"), true,
                                                10
                                            )
                                        )
                                    }
                                    val localData = message.result.localOccurrences
                                        .sortedBy { it.month }
                                        .map { it.total }
                                    if (localData.isNotEmpty()) {
                                        curves.add(
                                            SeasonalityCurveView.CurveDataInput(
                                                localData,
                                                Color.parseColor("#FFD84E"), false,
                                                7
                                            )
                                        )
                                    }

                                    // The card is hidden only when all three series are empty.
                                    rootContainer?.isVisible = curves.isNotEmpty()

                                    if (curves.isNotEmpty()) {
                                        // The event fires only when at least one curve exists and
                                        // carries the uid from the response message.
                                        logEvent(
                                            "seasonality_show",
                                            logEventBundleOf("id" to it.uid)
                                        )
                                    }

                                    try {
                                        // This still runs with an empty list when the card is
                                        // hidden.
                                        curveView.addCurveData(curves)
                                    } catch (e: Exception) {
                                        // A failure while drawing is swallowed, and the card keeps
                                        // the visibility set above.
                                        if (AppContext.isDebugMode()) {
                                            LogUtils.e(Log.getStackTraceString(e))
                                        }
                                    }
                                }
                            }

                            override fun error(t: Throwable?) {
                                LogUtils.e(
                                    "Failed to perform GetItemOccurrenceByMonthMessage request...",
                                    t
                                )
                                // Hides the container captured when this result arrived, which is
                                // the one from the latest render.
                                rootContainer.isVisible = false
                            }
                        })
                }
        }
    }

    companion object {
        /**
         * Lets Java callers build the item without the constructor; it takes and passes the same
         * four arguments.
         */
        @JvmStatic
        fun create(
            cmsName: CmsName,
            vm: BaseCmsViewModel,
            onCmsFeedbackClick: (rect: Rect, type: String) -> Unit,
            source: String
        ): CustomSeasonalityItem = CustomSeasonalityItem(cmsName, vm, onCmsFeedbackClick, source)
    }
}
