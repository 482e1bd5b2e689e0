/*
 * Reads A/B-test variables to set survey sampling rates, choose the conversion page, and open a
 * purchase-detain or snap-tips page. The plain getters read an AbtestingVariable through
 * getABConfig and turn a missing config or a parse failure into 0, false, "" or null. The two page
 * launchers subscribe to an AbtestGetVariableRequest and use the numeric page id it delivers. On
 * error they fall back to an id built from AppContext memo and index configs. The detain launcher
 * also falls back when the id is null.
 */
package com.zaldanor.base.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.abtesting.generatedAPI.kotlinAPI.config.AbtestingVariable
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.abtest.AbtestGetVariableDataRequest
import com.zaldanor.android.core.route.abtest.AbtestGetVariableRequest
import com.zaldanor.android.core.route.abtest.AbtestGetVariableTestIdRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.snaptips.SnapTipsOpenRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.utils.ui.ToastUtils
import com.zaldanor.utils.ui.ViewUtils

import io.reactivex.functions.Consumer

import kotlin.random.Random

import utils.AbtestUtils

object AbTestUtil {

    /**
     * Parses the variable field of "vip_survey_rate" as an Int. A missing config throws at !!, and
     * a non-integer string such as "0.5" fails toInt; both are caught and give 0.
     */
    fun surveyVipFirst(): Int {
        val abConfig = getABConfig("vip_survey_rate")
        return try {
            abConfig?.variable!!.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Reads the same key as surveyVipFirst but its variableData field, so one variable carries
     * both rates.
     */
    fun surveyVipNoFirst(): Int {
        val abConfig = getABConfig("vip_survey_rate")
        return try {
            abConfig?.variableData!!.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Same pattern as the VIP getters, on the "survey_rate" variable field.
     */
    fun surveyNoVipFirst(): Int {
        val abConfig = getABConfig("survey_rate")
        return try {
            abConfig?.variable!!.toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Reads variableData of "survey_rate", with the same fallback to 0.
     */
    fun surveyNOVipNoFirst(): Int {
        val abConfig = getABConfig("survey_rate")
        return try {
            abConfig?.variableData!!.toInt()
        } catch (e: Exception) {
            0
        }
    }

    // Falls back to the configured default memo when no variant (or 0) is assigned
    fun getConversionPageId(): Int {
        val pageId = AbtestGetVariableRequest("conversion_page").toResult()

        return if (pageId == null || pageId == 0) {
            // Two config strings are concatenated before parsing, e.g. "1234" + "5" gives 12345. A
            // non-numeric result throws out of this method, since nothing here catches it.
            val default = AppContext.getConfig("BUI_DEFAULT_MEMO") +
                    AppContext.getConfig("BUI_DEFAULT_MEMO_INDEX")
            Integer.parseInt(default)
        } else {
            pageId
        }
    }

    const val tag_conversion_page = "conversion_page"

    /**
     * Returns variableData, or "" when the config is missing.
     */
    fun getConversionPageGroup(): String {
        val abConfig = getABConfig("conversion_page")
        return try {
            abConfig?.variableData ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun canQuestionnaireDialogShow(): Boolean {
        val abConfig = getABConfig("survey_questionnaire_rate")
        return try {
            // The rate acts as a probability because nextDouble is uniform in [0, 1). With 0.3
            // about 30% of calls return true; 0 or below never shows, and 1 or above always shows.
            val rate = abConfig?.variable!!.toDouble()
            val randomPercent = Random.nextDouble()
            randomPercent < rate
        } catch (e: Exception) {
            false
        }
    }

    // 获取 个人AB测试标识
    fun getSampleId(): String? {
        // Returns the variable field, or null when no config exists for the key.
        val abConfig = getABConfig("sample_identify_uid")
        return try {
            abConfig?.variable
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Every synchronous getter above goes through this lookup.
     */
    private fun getABConfig(key: String): AbtestingVariable? {
        return AbtestUtils.getAbtestingVariable(key)
    }

    const val PURCHASE_DETAIN_ANDROID = "purchase_detain_android"

    /**
     * 次拉详情页
     */
    fun toPurchaseDetainPage(sku: String, pageFrom: String, pageType: String) {
        // Both a null id and a failed request lead to the default detain page.
        AbtestGetVariableRequest(PURCHASE_DETAIN_ANDROID).subscribe(Consumer {
            if (it == null) {
                showDefaultPurchaseDetainPage(sku, pageFrom, pageType)
            } else {
                showPurchaseDetainPage(sku, it, pageFrom, pageType)
            }
        }, Consumer {
            showDefaultPurchaseDetainPage(sku, pageFrom, pageType)
        })

    }

    private fun showPurchaseDetainPage(
        sku: String,
        pageName: Int,
        pageFrom: String,
        pageType: String
    ) {
        val pageIdStr = pageName.toString()
        // Ids shorter than five digits open nothing, so 1234 is silently ignored.
        if (pageIdStr.length < 5) {
            return
        }
        // All digits but the last name the memo; the last digit maps to a letter ('1' -> 'A')
        val detainId = pageIdStr.substring(0, pageIdStr.length - 1)
        val detainIdVersion = pageIdStr.last() + ('A' - '1')

        var pageClass: Class<*>
        val memo = AppContext.getConfig("PURCHASE_DETAIN_DEFAULT_MEMO")
        // Only the first character of the index config is used. It is shifted to a letter in the
        // same way as detainIdVersion.
        val memoVersion = AppContext.getConfig("PURCHASE_DETAIN_DEFAULT_MEMO_INDEX").first()
        try {
            // For 123452 this loads
            // com.zaldanor.android.detain.memo12345.activity.Detain12345BActivity.
            pageClass = Class.forName(
                "com.zaldanor.android.detain.memo${detainId}.activity.Detain${detainId}" +
                        "${detainIdVersion}Activity"
            )
        } catch (e: Exception) {
            // If no class exists for the variant, the default memo class is tried. If that also
            // fails, a toast is shown and nothing starts.
            try {
                pageClass = Class.forName(
                    "com.zaldanor.android.detain.memo$memo.activity.Detain" +
                            "$memo${memoVersion + ('A' - '1')}Activity"
                )
            } catch (e: Exception) {
                ToastUtils.showLong("can't find $memo$memoVersion")
                return
            }
        }

        // The class resolved above is the activity started, with the sku and origin passed as
        // extras.
        val intent = Intent(AppContext.peekContext(), pageClass)
        intent.putExtra("arg_sku", sku)
        intent.putExtra("arg_page_from", pageFrom)
        intent.putExtra("arg_page_type", pageType)
        intent.putExtra("arg_detain_id", pageIdStr)
        // Group and test id are read synchronously for this exact page id, so tracking matches the
        // page opened.
        intent.putExtra(
            "arg_group", AbtestGetVariableDataRequest(
                PURCHASE_DETAIN_ANDROID,
                pageIdStr
            ).toResult()
        )
        intent.putExtra(
            "arg_abtest_id", AbtestGetVariableTestIdRequest(
                PURCHASE_DETAIN_ANDROID,
                pageIdStr
            ).toResult()
        )

        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. Other contexts get the flag added.
        when (val context = AppContext.peekContext()) {
            is AppCompatActivity -> {
                context.startActivity(intent)
            }
            else -> {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    private fun showDefaultPurchaseDetainPage(sku: String, pageFrom: String, pageType: String) {
        val memo = AppContext.getConfig("PURCHASE_DETAIN_DEFAULT_MEMO")
        val memoVersion = AppContext.getConfig("PURCHASE_DETAIN_DEFAULT_MEMO_INDEX")

        try {
            // For example "12345" + "1" parses to 123451, which resolves to Detain12345AActivity.
            // A parse failure is printed and swallowed.
            showPurchaseDetainPage(sku, Integer.parseInt(memo + memoVersion), pageFrom, pageType)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Declared as var, so the key used by both snap-tips lookups can be reassigned at runtime.
     */
    var SNAP_TIP_PAGE_ANDROID = "snap_tip_page_android"


    fun toSnapTipsPage(context: Activity?, pageFrom: String?, targetView: View) {
        // Unlike the detain path, a null id does nothing here; only a request error falls back to
        // the default.
        AbtestGetVariableRequest(SNAP_TIP_PAGE_ANDROID).subscribe(Consumer {
            it?.let { pageId ->
                showSnapTipsPage(context, pageFrom, pageId, targetView)
            }
        }, Consumer {
            showDefaultSnapTipsPage(context, pageFrom, targetView)
        })
    }

    private fun showDefaultSnapTipsPage(context: Activity?, pageFrom: String?, targetView: View) {
        val memo = AppContext.getConfig("SNAP_TIPS_DEFAULT_MEMO")
        val memoVersion = AppContext.getConfig("SNAP_TIPS_DEFAULT_MEMO_INDEX")

        try {
            showSnapTipsPage(context, pageFrom, Integer.parseInt(memo + memoVersion), targetView)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    fun showSnapTipsPage(
        context: Activity?,
        pageFrom: String?,
        pageType: Int,
        targetView: View
    ) {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)

        // Center of the target on screen. A view at (100, 200) sized 40x60 gives (120, 230).
        var snapX = location[0] + targetView.width / 2
        var snapY = location[1] + targetView.height / 2

        // Target not laid out on screen yet: anchor near the bottom-right corner
        if (snapX <= 10 || snapY <= 10) {
            snapX = ViewUtils.getScreenWidth() - ViewUtils.dp2px(75f)
            snapY = ViewUtils.getScreenHeight() - ViewUtils.dp2px(50f)
        }

        // The anchor is passed as raw coordinates; targetView is empty and margin and radius are
        // -1.
        SnapTipsOpenRequest(
            pageId = pageType.toString(),
            pageFrom = pageFrom,
            margin = -1,
            radius = -1,
            targetView = "",
            targetViewX = snapX,
            targetViewY = snapY
        ).post()

        // Recorded after every post, whether the id came from the test or the default.
        PersistData.set("key_has_shown_snap_tips", true)


        // The analytics event carries the page id as name and the variable data for that id as
        // group.
        val bundle = Bundle()
        bundle.putString("name", pageType.toString())
        bundle.putString(
            "group", AbtestGetVariableDataRequest(
                SNAP_TIP_PAGE_ANDROID,
                pageType.toString()
            ).toResult()
        )
        LogEventRequest("snap_tips_show", bundle).post()
    }
}
