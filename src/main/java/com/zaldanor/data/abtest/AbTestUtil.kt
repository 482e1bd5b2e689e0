/*
 * Turns remote A/B test variables into feature switches, page ids and page launches. It reads them
 * through AbtestUtils and the route request objects. The purchase-detain and snap-tips flows
 * subscribe asynchronously and fall back to a default page built from app config memo and index
 * values. The conversion-retain flow reads its variable synchronously. Three lookups are kept in
 * private fields between calls: the engine map, the contact flag and the map flag. Most switches
 * treat a missing variable as enabled and return false when the lookup throws, logging only in
 * debug mode.
 */
package com.zaldanor.data.abtest

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zaldanor.abtest.utils.AbtestUtils
import com.zaldanor.abtesting.generatedAPI.kotlinAPI.config.AbtestingVariable
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.abtest.AbtestGetStringVariableRequest
import com.zaldanor.android.core.route.abtest.AbtestGetVariableDataRequest
import com.zaldanor.android.core.route.abtest.AbtestGetVariableRequest
import com.zaldanor.android.core.route.abtest.AbtestGetVariableTestIdRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.retain.RetainOpenRequest
import com.zaldanor.android.core.route.snaptips.SnapTipsOpenRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.utils.ui.ViewUtils

import java.util.HashMap

object AbTestUtil {
    /**
     * Cached engine A/B map, filled by getEngineAbMap and fetched again while it is null or empty.
     */
    private var engineHashMap: HashMap<String, String>? = null
    /**
     * Null until getContactEnable first runs; after that it holds the result for the rest of the
     * process.
     */
    private var contactEnable: Boolean? = null
    /**
     * Raw map_enabled value; while the lookup keeps returning null, every read of mapEnabled
     * queries again.
     */
    private var mapEnabledValue: Int? = null
    private const val AB_TEST_CONTACT_KEY = "ab_contact_enable"
    private const val USER_GROUPING_SURVEY_KEY = "layer_after_vippage_survey"
    private const val KEY_AB_HOME_MUSHROOM_NEAR_YOU = "layer_home_page"
    private const val KEY_CMS_INFO_DISCORD_AB = "onetime_homediscord_ab"
    private const val CMS_SEASONALITY_AB = "identify_result_seasonchart"

    const val COVERT_RETAIN_ANDROID = "covert_retain_android"
    const val tag_conversion_page = "conversion_page"
    const val PURCHASE_DETAIN_ANDROID = "purchase_detain_android"
    const val onetime_buyloding_ab = "onetime_buyloding_ab"
    /**
     * Unlike the keys above this is a var, so it can be reassigned at runtime; every snap-tips
     * lookup reads its current value.
     */
    var SNAP_TIP_PAGE_ANDROID: String = "snap_tip_page_android"

    /**
     * [获取远程AB数据]
     */
    private fun getABConfig(key: String): AbtestingVariable? {
        return AbtestUtils.getAbtestingVariable(key)
    }

    // <editor-fold desc="conversion_page" defaultstate="collapsed">

    fun getConversionPageId(): Int {
        // Synchronous lookup; null and 0 both mean no usable page id.
        val conversionPage = AbtestGetVariableRequest(tag_conversion_page).toResult()
        if (conversionPage == null || conversionPage == 0) {
            // The fallback joins the default memo config with one of two index configs, chosen by
            // whether the user was ever VIP, then parses the text. For example, memo "1234" and
            // index "5" give 12345; non-numeric text makes toInt throw.
            return "${
                AppContext.getConfig("BUI_DEFAULT_MEMO")
            }${
                if (AppViewModel.isVipInHistory()) {
                    AppContext.getConfig("BUI_DEFAULT_MEMO_VIP_IN_HISTORY_INDEX")
                } else {
                    AppContext.getConfig("BUI_DEFAULT_MEMO_INDEX")
                }
            }".toInt()
        }
        return conversionPage
    }

    fun getConversionPageGroup(): String {
        // No config gives an empty group rather than null, as does a null variableData or a thrown
        // exception.
        val abConfig = getABConfig(tag_conversion_page) ?: return ""
        return try {
            abConfig.variableData ?: ""
        } catch (e: Exception) {
            ""
        }
    }
    // </editor-fold>

    /**
     * [获取远程AB采样]
     */
    fun getSampleId(): String? {
        // Reads the variable field, not variableData, of the sampling key; the result is null when
        // no config exists or access throws.
        val abConfig = getABConfig("sample_identify_uid") ?: return null
        return try {
            abConfig.variable
        } catch (e: Exception) {
            null
        }
    }


    // <editor-fold desc="PURCHASE_DETAIN_ANDROID" defaultstate="collapsed">

    fun toPurchaseDetainPage(sku: String, pageFrom: String, pageType: String) {
        // The success callback receives the page number or null; both null and the error callback
        // open the default detain page.
        AbtestGetVariableRequest(PURCHASE_DETAIN_ANDROID).subscribe({
            if (it == null) {
                showDefaultPurchaseDetainPage(sku, pageFrom, pageType)
                return@subscribe
            }

            showPurchaseDetainPage(sku, it, pageFrom, pageType)
        }, {
            showDefaultPurchaseDetainPage(sku, pageFrom, pageType)
        })
    }

    // 页面id去掉末位为memo，末位数字+16转为字母后缀；找不到时回退到默认memo
    private fun showPurchaseDetainPage(sku: String, pageName: Int, pageFrom: String, pageType: String) {
        val pageId = pageName.toString()
        // Ids shorter than five digits open nothing and show no message.
        if (pageId.length >= 5) {
            val pageMemo = pageId.substring(0, pageId.length - 1)
            // Adding 16 to the last digit's character shifts '1' (code 49) to 'A' (code 65). So
            // page 123451 gives memo 12345 and class Detain12345AActivity.
            val suffix = pageId.last() + 16
            val memo = AppContext.getConfig("PURCHASE_DETAIN_DEFAULT_MEMO")
            // Only the first character of the index config is used here, shifted the same way, to
            // build the fallback class suffix.
            val index = AppContext.getConfig("PURCHASE_DETAIN_DEFAULT_MEMO_INDEX").first()
            val pageClass = try {
                // The class is resolved by name at runtime. If it is missing, the default memo's
                // class is tried, and a toast reports when that is missing too.
                Class.forName("com.zaldanor.android.detain.memo${pageMemo}.activity.Detain${pageMemo}${suffix}Activity")
            } catch (e: Exception) {
                try {
                    Class.forName("com.zaldanor.android.detain.memo${memo}.activity.Detain${memo}${index + 16}Activity")
                } catch (e: Exception) {
                    ToastUtils.showLong("can't find $memo$index")
                    return
                }
            }

            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            AppContext.peekContext().apply {
                val intent = Intent(this, pageClass)
                intent.putExtra("arg_sku", sku)
                intent.putExtra("arg_page_from", pageFrom)
                intent.putExtra("arg_page_type", pageType)
                intent.putExtra("arg_detain_id", pageId)
                // Group data and test id are fetched synchronously for the requested page id, not
                // the fallback one, and passed as extras.
                intent.putExtra("arg_group", AbtestGetVariableDataRequest(PURCHASE_DETAIN_ANDROID, pageId).toResult())
                intent.putExtra("arg_abtest_id", AbtestGetVariableTestIdRequest(PURCHASE_DETAIN_ANDROID, pageId).toResult())
                if (this is AppCompatActivity) {
                    startActivity(intent)
                } else {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }
    }

    private fun showDefaultPurchaseDetainPage(sku: String, pageFrom: String, pageType: String) {
        val memo = AppContext.getConfig("PURCHASE_DETAIN_DEFAULT_MEMO")
        val index = AppContext.getConfig("PURCHASE_DETAIN_DEFAULT_MEMO_INDEX")
        try {
            // The default id is the memo config followed by the whole index config, parsed as an
            // Int. Non-numeric text is caught and printed, so nothing opens.
            showPurchaseDetainPage(sku, "$memo$index".toInt(), pageFrom, pageType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // </editor-fold>

    // <editor-fold desc="snap_tip_page_android" defaultstate="collapsed">
    fun toSnapTipsPage(pageFrom: String?, targetView: View) {
        // A null variable does nothing here; only the error callback falls back to the default
        // page.
        AbtestGetVariableRequest(SNAP_TIP_PAGE_ANDROID).subscribe({
            if (it != null) {
                val pageId = it.toInt()
                showSnapTipsPage(pageFrom, it, targetView)
            }
        }, {
            showDefaultSnapTipsPage(pageFrom, targetView)
        })
    }

    private fun showDefaultSnapTipsPage(pageFrom: String?, targetView: View) {
        val memo = AppContext.getConfig("SNAP_TIPS_DEFAULT_MEMO")
        val index = AppContext.getConfig("SNAP_TIPS_DEFAULT_MEMO_INDEX")
        try {
            // Only NumberFormatException is caught here, unlike the purchase-detain default.
            showSnapTipsPage(pageFrom, "$memo$index".toInt(), targetView)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun showSnapTipsPage(pageFrom: String?, pageType: Int, targetView: View) {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // The anchor point is the centre of the target view in screen coordinates.
        var x = location[0] + targetView.width / 2
        var y = location[1] + targetView.height / 2

        // A centre 10 px or less from the left or top edge is replaced by a point 75 dp from the
        // right and 50 dp from the bottom of the screen.
        if (x <= 10 || y <= 10) {
            x = ViewUtils.getScreenWidth() - ViewUtils.dp2px(75f)
            y = ViewUtils.getScreenHeight() - ViewUtils.dp2px(50f)
        }
        SnapTipsOpenRequest(pageType.toString(), pageFrom, -1, -1, "", x, y).post()
        // The shown flag is stored right after the open request is posted; the show event follows,
        // using the page id as its name and its variable data as the group.
        PersistData.set("key_has_shown_snap_tips", true)
        // snap tips弹出后打点
        val bundle = Bundle()
        bundle.putString("name", pageType.toString())
        bundle.putString("group", AbtestGetVariableDataRequest(SNAP_TIP_PAGE_ANDROID, pageType.toString()).toResult())
        LogEventRequest("snap_tips_show", bundle).post()
    }
    // </editor-fold>

    private const val KEY_CUSTOM_RATE_RATIO = "review_rate_key"

    fun getCustomRateRatio(isVip: Boolean): Int {

        // VIP users get the raw variable; other users get that variable's data parsed as an Int.
        // For example, variable 3 with data "5" gives 3 for VIP and 5 otherwise. A missing
        // variable, unparsable data or any exception gives 0.
        return try {
            val rate = AbtestGetVariableRequest(KEY_CUSTOM_RATE_RATIO).toResult()?:0
            val data = AbtestGetVariableDataRequest(KEY_CUSTOM_RATE_RATIO, rate.toString()).toResult()
            if (isVip) rate else data?.toIntOrNull()
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            null
        } ?: 0
    }

    // <editor-fold desc="covert_retain_android" defaultstate="collapsed">

    /**
     * [showRetain]
     * 显示转化弹窗
     */
    fun toConvertRetain(sku: String, pageFrom: String?, pageType: String?, requestCode: Int) {
        // A null variable (none assigned, or no answer) falls back to the default retain page.
        AbtestGetVariableRequest(COVERT_RETAIN_ANDROID).toResult().let {
            if (it == null) {
                showDefaultConvertRetain(sku, pageFrom ?: "", pageType ?: "", requestCode)
            } else {
                // The variable number, as text, is the retain page id.
                showRetain(it.toString(), sku, pageFrom, pageType, requestCode)
            }
        }
    }

    /**
     * [showRetain]
     * 根据"covert_retain_android"或"purchase_detain_android"获取相对应的pageId后，执行工具方法弹出转化弹窗
     * @param paramString 挽留弹窗展示id，对应：covert_retain_android/purchase_detain_android
     * @param sku         商品sku
     * @param pageType    所在页面类型【xx页面】
     * @param requestCode 返回码
     */
    private fun showRetain(paramString: String, sku: String?, pageFrom: String?, pageType: String?, requestCode: Int) {
        // Null arguments become empty strings before the open request is posted.
        RetainOpenRequest(paramString, requestCode, sku ?: "", pageFrom ?: "", pageType ?: "").post()
    }

    private fun showDefaultConvertRetain(sku: String?, pageFrom: String?, pageType: String?, requestCode: Int) {
        // The default id is the two configs joined as text; unlike the detain default, it is never
        // parsed to a number.
        val paramString = AppContext.getConfig("CONVERT_RETAIN_DEFAULT_MEMO") + AppContext.getConfig("CONVERT_RETAIN_DEFAULT_MEMO_INDEX")
        try {
            showRetain(paramString, sku, pageFrom, pageType, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // </editor-fold>

    fun getEngineAbMap(): HashMap<String, String>? {
        // The cached map is reused only when it is non-empty. Otherwise all engine variables are
        // fetched and the result is cached as returned, so an empty result triggers another fetch
        // on the next call.
        return engineHashMap?.takeIf { map ->
            map.isNotEmpty()
        } ?: AbtestUtils.getAllEngineAbMap("engine-abtesting", true).apply {
            engineHashMap = this
        }
    }


    fun getContactEnable(): Boolean {
        return if (contactEnable == null) {
            val integer = AbtestUtils.getVariableByTest(AB_TEST_CONTACT_KEY)
            // A missing test value counts as 0, so only 1 enables contact. The answer is never
            // refreshed after the first call.
            contactEnable = (integer ?: 0) == 1
            contactEnable!!
        } else {
            contactEnable!!
        }
    }

    fun enableUserGroupingSurvey(): Boolean {
        // Enabled only when the string variable equals the marked hit value; null or any other
        // value disables it.
        return AbtestGetStringVariableRequest(USER_GROUPING_SURVEY_KEY).toResult().let { variable ->
            return@let variable == "4b0d60fa" //4b0d60fa;命中 
        }
    }

    val mapEnabled: Boolean get() {
        if (mapEnabledValue == null) {
            mapEnabledValue = AbtestUtils.getVariableByTest("map_enabled")
        }
        // A lookup that returns null, or any value other than 1, yields false.
        mapEnabledValue?.let {
            return it == 1
        }
        return false
    }

    fun enableCmsInfoDiscord(): Boolean {
        // Same exact-match rule as the survey switch, with its own hit value.
        return AbtestGetStringVariableRequest(KEY_CMS_INFO_DISCORD_AB).toResult().let { variable ->
            return@let variable == "e4070960" //e4070960;命中
        }
    }

    fun getCmsInfoDiscordUrl(): String {
        return try {
            // Without a string variable the URL is empty. Otherwise it is that variable's data,
            // and null data or an exception also give an empty string.
            val variable = AbtestGetStringVariableRequest(KEY_CMS_INFO_DISCORD_AB).toResult() ?: return ""
            AbtestGetVariableDataRequest(KEY_CMS_INFO_DISCORD_AB, variable).toResult()
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            null
        } ?: ""
    }

    fun enableCMSSeasonalitySection(): Boolean {
        // Null counts as enabled, and only an explicit 0 turns the section off. There is no
        // try/catch, so lookup exceptions reach the caller.
        return AbtestGetVariableRequest(CMS_SEASONALITY_AB).toResult().let { rate ->
            return@let rate == null || rate != 0
        }
    }

    fun enableMushroomsNearYouSectionOnHomePage(): Boolean {
        return try {
            // Same null-means-enabled rule, but an exception yields false instead of true.
            AbtestGetVariableRequest(KEY_AB_HOME_MUSHROOM_NEAR_YOU).toResult().let { rate ->
                return@let rate == null || rate != 0
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            null
        } ?: false
    }

    private const val KEY_AB_FEATURE_SWITCH_SAVE_LOCATION = "feature_switch_savelocation"
    fun enableCollectionWithLocationData(): Boolean {
        return try {
            // Null or nonzero enables saving location with collections; an exception disables it.
            AbtestGetVariableRequest(KEY_AB_FEATURE_SWITCH_SAVE_LOCATION).toResult().let { rate ->
                return@let rate == null || rate != 0
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            null
        } ?: false
    }

    private const val KEY_AB_FEATURE_SWITCH_CONTENT_FEEDBACK = "feature_switch_contentfeedback"
    fun enableCmsContentFeedback(): Boolean {
        return try {
            // Null or nonzero enables content feedback; an exception disables it.
            AbtestGetVariableRequest(KEY_AB_FEATURE_SWITCH_CONTENT_FEEDBACK).toResult().let { rate ->
                return@let rate == null || rate != 0
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            null
        } ?: false
    }

    /**
     * Always enabled; no A/B lookup is made.
     */
    fun enableNewMushroomLabel(): Boolean = true

    fun enableBuyLoadingAb(): Boolean {
        return try {
            // Only an exact variable value of 110367 enables this; null, any other value and
            // exceptions all disable it.
            AbtestGetVariableRequest(onetime_buyloding_ab).toResult().let { rate ->
                return@let rate != null && rate == 110367
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) LogUtils.e(Log.getStackTraceString(e))
            null
        } ?: false
    }
}
