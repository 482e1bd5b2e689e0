/*
 * Decides whether an interstitial ad may be shown at a given point and reports the outcome to the
 * caller's callback. Ad objects are created lazily, one per AdType, and cached in adMaps; initAd
 * passes the activity to both of them. A show request passes through getAdEnable (an A/B switch
 * plus a random percentage), then isTargetUser (stored init version, VIP status and VIP-page
 * visits), then the interstitial's load status. The callback gets true only after the ad is
 * hidden, and false on every other path. checkAdAndShow2 also allows one show until
 * resetRecognizeCount clears the counter.
 */
package com.zaldanor.android.picturexx.ad.util

import android.app.Activity
import android.text.format.DateUtils
import android.util.Log
import com.zaldanor.abtest.utils.AbtestUtils
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.route.abtest.AbtestGetVariableDataRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.component.generatedAPI.kotlinAPI.user.UserAdditionalData
import com.zaldanor.utils.stability.LogUtils
import kotlin.random.Random

object AdUtils {
    /**
     * Counts interstitials started through checkAdAndShow2; any value above zero blocks further
     * shows there until resetRecognizeCount sets it back to 0.
     */
    private var adShowCountInRecognize = 0

    /**
     * Cache shared by every caller, so each ad type keeps one instance and its load state across
     * calls.
     */
    private val adMaps = mutableMapOf<AdType, AdObject?>()

    private fun getAdObject(adType: AdType): AdObject? {
        // The key is checked rather than the value, so an entry is created only on the first
        // request for its type.
        if (!adMaps.containsKey(adType)) {
            when (adType) {
                AdType.MAX_INTERSTITIAL_AD -> adMaps[AdType.MAX_INTERSTITIAL_AD] =
                    MaxInterstitialAd()
                AdType.MAX_REWARDED_AD -> adMaps[AdType.MAX_REWARDED_AD] = MaxRewardedAd()
            }
        }
        return adMaps[adType]
    }

    fun resetRecognizeCount() {
        adShowCountInRecognize = 0
    }

    fun initAd(activity: Activity) {
        getAdObject(AdType.MAX_INTERSTITIAL_AD)?.initAd(activity)
        getAdObject(AdType.MAX_REWARDED_AD)?.initAd(activity)
    }

    /**
     * Returns true only when the stored init version is at least 2.8.1, the user is not VIP, and
     * the user is not a today user with fewer than two VIP-page opens today; a missing or dotless
     * stored version gives false.
     */
    fun isTargetUser(): Boolean {
        val cached = PersistData.get("key_app_init_version", "") as String
        if (cached.isNotEmpty() && cached.contains(".")) {
            val versionList = cached.split(".")
            val targetVersionList = "2.8.1".split(".")

            // the stored init version must be at least the target version
            var index = 0
            // Compares at most three parts; a missing stored part counts as -1 and a missing
            // target part as 0. For example, "2.10" passes at the second part (10 > 8), "2.8"
            // fails at the third (-1 < 1), and "2.8.1" stays equal until index 3 ends the loop.
            while (true) {
                index++
                val int1 = versionList.getOrNull(index - 1)?.toIntOrNull() ?: -1
                val int2 = targetVersionList.getOrNull(index - 1)?.toIntOrNull() ?: 0
                if (int1 < int2) return false
                if (int1 > int2) break
                if (index > 2) break
            }

            val additionalData: UserAdditionalData? =
                AppViewModel.getInstance().additionalData
            val pair = (PersistData.get(
                "key_vip_page_open_day_and_count", ":"
            ) as String).split(":")
            // The value is "day:count" with the day in epoch millis; an unparsable day falls back
            // to now, so it counts as today.
            val day = pair.getOrNull(0)?.toLongOrNull() ?: System.currentTimeMillis()
            val countInDay = pair.getOrNull(1)?.toIntOrNull() ?: 0
            val isToday = DateUtils.isToday(day)
            // A count saved on an earlier day is treated as 0.
            val currentCountInDay = if (isToday) {
                countInDay
            } else {
                0
            }

            // For example, a non-VIP today user with 1 open today gets false, the same user with 2
            // opens gets true, and a non-today user gets true.
            return !(AppViewModel.isVip() || (additionalData?.todayUser == true && currentCountInDay < 2))
        }
        return false
    }

    /**
     * Only when the test variable is 1 is the remote value read as a percentage.
     * Random.nextInt(100) gives 0..99, so a value of 30 shows about 30% of the time, 0 or a
     * non-numeric value never shows, and 100 always shows.
     */
    private fun getAdEnable(): Boolean {
        val result = AbtestUtils.getVariableByTest("advertisement_key")
        if (result == 1) {
            val value = AbtestGetVariableDataRequest("advertisement_key", "1").toResult()
            val intValue = try {
                value?.toInt()
            } catch (e: Exception) {
                if (AppContext.isDebugMode())
                    LogUtils.e(Log.getStackTraceString(e))
                null
            } ?: 0
            return Random.nextInt(100) < intValue
        }

        return false
    }

    fun getLoadStatus(adType: AdType): Boolean {
        return getAdObject(adType)?.isLoadSuccess == true
    }

    fun showAd(from: String, adType: AdType, adLifeListener: AdLifeListener) {
        getAdObject(adType)?.showAd(from, adLifeListener)
    }

    /**
     * Same checks as checkAdAndShow2, but without the per-recognize counter.
     */
    fun checkAdAndShow1(from: String, doSomething: (Boolean) -> Unit) {
        showAd(from, doSomething)
    }

    fun checkAdAndShow2(from: String, doSomething: (Boolean) -> Unit) {
        // The counter rises only when a loaded ad is actually shown, and it rises before the show,
        // so a second call made while the ad is on screen is already blocked.
        if (adShowCountInRecognize <= 0 && getAdEnable() && isTargetUser()) {
            if (getLoadStatus(AdType.MAX_INTERSTITIAL_AD)) {
                adShowCountInRecognize++
                showAd(
                    from,
                    AdType.MAX_INTERSTITIAL_AD,
                    object : AdLifeListener() {
                        // The counter stays incremented even when the display fails.
                        override fun onShowFailed() {
                            doSomething.invoke(false)
                        }

                        override fun onHidden() {
                            doSomething.invoke(true)

                            LogEventRequest(
                                "interstitial_ad_close",
                                logEventBundleOf("from" to from)
                            ).post()
                        }
                    }
                )
                return
            }
        }

        // Reached when any check fails or no interstitial is loaded.
        doSomething.invoke(false)
    }

    private fun showAd(from: String, doSomething: (Boolean) -> Unit) {
        if (getAdEnable() && isTargetUser()) {
            if (getLoadStatus(AdType.MAX_INTERSTITIAL_AD)) {
                showAd(from, AdType.MAX_INTERSTITIAL_AD, object : AdLifeListener() {
                    override fun onShowFailed() {
                        doSomething.invoke(false)

                    }

                    override fun onHidden() {
                        doSomething.invoke(true)

                        LogEventRequest(
                            "interstitial_ad_close",
                            logEventBundleOf("from" to from)
                        ).post()
                    }
                })
                return
            }
        }

        doSomething.invoke(false)
    }
}
