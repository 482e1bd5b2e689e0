/*
 * Adapts MaxInterstitialUtils to AdObject and registers itself as that utility's listener. doInit
 * passes the configured ad unit id, doLoadAd logs a request and loads the next ad, and doShowAd
 * stores the placement name. SDK callbacks then update isLoadSuccess and retryTimes, forward
 * events to adLifeListener, and request a new ad after each hide or display failure.
 */
package com.zaldanor.android.picturexx.ad.util

import android.app.Activity
import androidx.core.os.bundleOf
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.max.MaxInterstitialUtils
import com.zaldanor.utils.stability.LogUtils

class MaxInterstitialAd : AdObject(), MaxInterstitialUtils.IInterstitialListener {
    /**
     * Placement name from the latest show, attached to click, show and error events; it stays
     * empty until the first show.
     */
    private var from = ""

    override fun doInit(activity: Activity) {
        MaxInterstitialUtils.initInterstitialAD(activity, AppContext.getConfig("MAX_INTERSTITIAL_AD_ID"), this)
    }

    override fun doLoadAd() {
        LogEventRequest("interstitial_ad_request").post()
        MaxInterstitialUtils.loadNextAd()
    }

    override fun doShowAd(from: String) {
        this.from = from
        MaxInterstitialUtils.showAd()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        LogUtils.d("MS_AD_LOG MaxInterstitialAd onAdLoadFailed")
        // getLoadStatus reads this flag, so AdUtils stops offering shows until a later load
        // succeeds.
        isLoadSuccess = false

        super.onAdLoadFailed(adUnitId, error)

        // Because the check comes before the increment, up to MAX_RETRY_TIMES + 1 immediate
        // reloads follow consecutive failures; onAdLoaded resets the count to 0.
        if (retryTimes <= MAX_RETRY_TIMES) {
            retryTimes++
            doLoadAd()
        }

        LogEventRequest(
            "interstitial_ad_error",
            bundleOf("from" to from)
        ).post()
    }

    override fun onAdHidden() {
        LogUtils.d("MS_AD_LOG MaxInterstitialAd onAdHidden")
        super.onAdHidden()

        adLifeListener?.onHidden()

        // Requests the next ad as soon as this one closes, after the listener has been told.
        doLoadAd()
    }

    override fun onAdLoaded() {
        LogEventRequest("interstitial_ad_fill").post()

        LogUtils.d("MS_AD_LOG MaxInterstitialAd onAdLoaded")
        isLoadSuccess = true
        retryTimes = 0

        adLifeListener?.onLoaded()
    }

    override fun onAdClicked() {
        LogEventRequest(
            "interstitial_ad_click",
            bundleOf("from" to from)
        ).post()

        LogUtils.d("MS_AD_LOG MaxInterstitialAd onAdClicked")
        super.onAdClicked()
    }

    override fun onAdDisplayed() {
        LogEventRequest(
            "interstitial_ad_show",
            bundleOf("from" to from)
        ).post()

        LogUtils.d("MS_AD_LOG MaxInterstitialAd onAdDisplayed")
        super.onAdDisplayed()
    }

    override fun onAdDisplayFailed(error: MaxError?) {
        LogUtils.d("MS_AD_LOG MaxInterstitialAd onAdDisplayFailed")

        super.onAdDisplayFailed(error)

        // The listener hears about the failure before the reload is requested.
        adLifeListener?.onShowFailed()

        doLoadAd()

        LogEventRequest(
            "interstitial_ad_error",
            bundleOf("from" to from)
        ).post()
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        LogUtils.d("MS_AD_LOG MaxInterstitialAd onAdRevenuePaid")
        super.onAdRevenuePaid(ad)
    }
}
