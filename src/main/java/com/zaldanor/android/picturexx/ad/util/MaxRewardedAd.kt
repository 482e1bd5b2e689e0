/*
 * Adapts MaxRewardedUtils to AdObject and acts as its listener, mirroring the interstitial wrapper
 * with reward-prefixed event names. doInit registers the configured rewarded ad unit id, doLoadAd
 * logs a request and loads, and doShowAd stores the placement name for later events. Load results
 * set isLoadSuccess and retryTimes, hides and display failures trigger a fresh load, and the
 * reward callback is forwarded to adLifeListener so a caller can grant the reward.
 */
package com.zaldanor.android.picturexx.ad.util

import android.app.Activity
import androidx.core.os.bundleOf
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.max.MaxRewardedUtils
import com.zaldanor.utils.stability.LogUtils

class MaxRewardedAd : AdObject(), MaxRewardedUtils.IRewardedListener {
    /**
     * Placement name from the latest show, used in click, show and error events; it stays empty
     * until the first show.
     */
    private var from = ""

    override fun doInit(activity: Activity) {
        MaxRewardedUtils.initRewardedAD(activity, AppContext.getConfig("MAX_REWARDED_AD_ID"), this)
    }

    override fun doLoadAd() {
        LogEventRequest("reward_ad_request").post()
        MaxRewardedUtils.loadNextAd()
    }

    override fun doShowAd(from: String) {
        this.from = from
        MaxRewardedUtils.showAd()
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        LogUtils.d("MS_AD_LOG MaxRewardedAd onAdLoadFailed")
        // Clearing the flag makes getLoadStatus report false for this type until a later load
        // succeeds.
        isLoadSuccess = false

        super.onAdLoadFailed(adUnitId, error)

        // The check comes before the increment, so consecutive failures allow MAX_RETRY_TIMES + 1
        // immediate reloads; a successful load resets the count to 0.
        if (retryTimes <= MAX_RETRY_TIMES) {
            retryTimes++
            doLoadAd()
        }

        LogEventRequest(
            "reward_ad_error",
            bundleOf("from" to from)
        ).post()
    }

    override fun onAdHidden() {
        LogUtils.d("MS_AD_LOG MaxRewardedAd onAdHidden")
        super.onAdHidden()

        adLifeListener?.onHidden()

        // Starts loading the next rewarded ad once the current one closes, after the listener has
        // been notified.
        doLoadAd()
    }

    override fun onAdLoaded() {
        LogEventRequest("reward_ad_fill").post()
        LogUtils.d("MS_AD_LOG MaxRewardedAd onAdLoaded")
        // Together with the reset of retryTimes, this gives a later failure streak a fresh retry
        // allowance.
        isLoadSuccess = true
        retryTimes = 0

        adLifeListener?.onLoaded()
    }

    override fun onAdClicked() {
        LogEventRequest(
            "reward_ad_click",
            bundleOf("from" to from)
        ).post()

        LogUtils.d("MS_AD_LOG MaxRewardedAd onAdClicked")
        super.onAdClicked()
    }

    override fun onAdDisplayed() {
        LogEventRequest(
            "reward_ad_show",
            bundleOf("from" to from)
        ).post()
        LogUtils.d("MS_AD_LOG MaxRewardedAd onAdDisplayed")
        super.onAdDisplayed()
    }

    override fun onAdDisplayFailed(error: MaxError?) {
        LogUtils.d("MS_AD_LOG MaxRewardedAd onAdDisplayFailed")

        super.onAdDisplayFailed(error)

        adLifeListener?.onShowFailed()

        // A reload is requested after display failure too, so a later show can have an ad ready.
        doLoadAd()

        LogEventRequest(
            "reward_ad_error",
            bundleOf("from" to from)
        ).post()
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        LogUtils.d("MS_AD_LOG MaxRewardedAd onAdRevenuePaid")
        super.onAdRevenuePaid(ad)
    }

    override fun onUserRewarded() {
        LogUtils.d("MS_AD_LOG MaxRewardedAd onUserRewarded")
        super.onUserRewarded()

        // Only this callback forwards the reward to adLifeListener; the video started and
        // completed callbacks just log and call super.
        adLifeListener?.onUserRewarded()
    }

    override fun onRewardedVideoStarted() {
        LogUtils.d("MS_AD_LOG MaxRewardedAd onRewardedVideoStarted")
        super.onRewardedVideoStarted()
    }

    override fun onRewardedVideoCompleted() {
        LogUtils.d("MS_AD_LOG MaxRewardedAd onRewardedVideoCompleted")
        super.onRewardedVideoCompleted()
    }
}
