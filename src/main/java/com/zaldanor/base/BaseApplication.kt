/*
 * Starts the app in a fixed order. It records the instance and sets up AppContext with the
 * debuggable flag. It fills any config key that is still empty from DEFAULT_CONFIG. Then it sets
 * up PersistData, stores the screen size and passes every handler from routeHandlers to
 * Router.register. getInstance gives the application only once onCreate has assigned it. The
 * config defaults are written after AppContext.init and before any route handler is registered, so
 * handlers that read configuration find either an existing value or the default. The companion
 * holds both the instance and the default configuration map.
 */
package com.zaldanor.base

import android.app.Application
import android.content.pm.ApplicationInfo
import com.zaldanor.abtest.utils.AbtestGetStringVariableHandler
import com.zaldanor.abtest.utils.AbtestGetVariableDataHandler
import com.zaldanor.abtest.utils.AbtestGetVariableHandler
import com.zaldanor.android.base.aws.s3.UpdateItemHighQualityHandler
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.handler.ads.CheckAdTargetUserHandler
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.payment.handler.GuideHandlers
import com.zaldanor.android.picturexx.payment.handler.OpenBillingActivityHandler
import com.zaldanor.android.picturexx.payment.handler.RetainOpenHandler
import com.zaldanor.android.picturexx.settings.handler.OpenProfileFragmentHandler
import com.zaldanor.android.picturexx.settings.handler.OpenSettingActivityHandler
import com.zaldanor.android.picturexx.settings.handler.chatbot.ChatBotCloseHandler
import com.zaldanor.android.picturexx.settings.handler.chatbot.ChatBotDeepLinkHandler
import com.zaldanor.android.picturexx.settings.handler.chatbot.ChatBotLanguageCodeHandler
import com.zaldanor.android.picturexx.settings.handler.chatbot.ChatBotMessageListenerHandler
import com.zaldanor.android.picturexx.settings.handler.chatbot.ChatBotTranslateHandler
import com.zaldanor.android.picturexx.search.handler.OpenSearchActivityHandler
import com.zaldanor.android.picturexx.splash.handler.OpenMapActivityHandler
import com.zaldanor.android.picturexx.recognize.handler.CoreActivityHandler
import com.zaldanor.android.picturexx.recognize.handler.DetailActivityHandler
import com.zaldanor.android.picturexx.recognize.handler.GetDefaultImageDrawableResHandler
import com.zaldanor.android.picturexx.recognize.handler.GetDefaultRoundImageDrawableResHandler
import com.zaldanor.android.picturexx.recognize.handler.JSJumpImageHandler
import com.zaldanor.android.picturexx.recognize.handler.JSViewSwiperImagesHandler
import com.zaldanor.android.picturexx.recognize.handler.ResultChangeActivityHandler
import com.zaldanor.android.picturexx.route.OpenSwiperImageActivityHandler
import com.zaldanor.base.routers.WebViewOpenHandler
import com.zaldanor.base.routers.network.GetUserIdHandler
import com.zaldanor.base.viewmodel.AppViewModel

/**
 * The app: sets up the app context with its configuration, the persisted data and the app state,
 * and registers every route handler with the [Router].
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is assigned first, so getInstance works for anything that runs during the rest of
        // this method.
        instance = this
        // FLAG_DEBUGGABLE is one bit of applicationInfo.flags. A debuggable build passes true
        // here, and any other build passes false.
        AppContext.init(this, applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        // A key counts as unset when its value is the empty string. Example: with ENV already set
        // to a non-empty value, its default is skipped. With ENV set to the empty string, it
        // becomes prod.
        DEFAULT_CONFIG.forEach { (key, value) ->
            if (AppContext.getConfig(key).isEmpty()) AppContext.setConfig(key, value)
        }
        PersistData.init(this)
        AppViewModel.initScreenSize(resources.displayMetrics)
        // Handlers are registered one by one in the order routeHandlers lists them. The guide
        // handlers are spread in where GuideHandlers.all places them.
        routeHandlers().forEach { Router.register(it) }
    }

    /**
     * Every route handler of the app.
     */
    private fun routeHandlers(): List<RouteHandler<*>> = listOf(
        GetUserIdHandler(),
        CheckAdTargetUserHandler(),
        UpdateItemHighQualityHandler(),
        OpenSettingActivityHandler(),
        OpenProfileFragmentHandler(),
        AbtestGetVariableHandler(),
        AbtestGetStringVariableHandler(),
        AbtestGetVariableDataHandler(),
        ChatBotDeepLinkHandler(),
        ChatBotMessageListenerHandler(),
        ChatBotTranslateHandler(),
        ChatBotLanguageCodeHandler(),
        ChatBotCloseHandler(),
        CoreActivityHandler(),
        DetailActivityHandler(),
        ResultChangeActivityHandler(),
        OpenSwiperImageActivityHandler(),
        JSViewSwiperImagesHandler(),
        JSJumpImageHandler(),
        GetDefaultImageDrawableResHandler(),
        GetDefaultRoundImageDrawableResHandler(),
        OpenBillingActivityHandler(),
        RetainOpenHandler(),
        *GuideHandlers.all().toTypedArray(),
        OpenMapActivityHandler(),
        OpenSearchActivityHandler(),
        WebViewOpenHandler(),
    )

    /**
     * Holds the running application, set in onCreate, and the configuration defaults applied
     * there.
     */
    companion object {
        // This is lateinit, so reading it before onCreate has assigned it throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: BaseApplication

        // Returns the instance stored at the start of onCreate. It cannot be used before the
        // application has been created.
        @JvmStatic
        fun getInstance(): BaseApplication = instance

        /**
         * The configuration the app starts with; a key already set (by a test) keeps its value.
         * The hosts include the scheme. The default pages are a memo and an index (1 = A, 2 = B).
         */
        val DEFAULT_CONFIG = mapOf(
            "APP_SERVER_HOST" to "http://localhost:8765/",
            "CMS_SEARCH_HOST" to "http://localhost:8765/",
            "ENV" to "prod",
            "BUI_DEFAULT_MEMO" to "25758",
            "BUI_DEFAULT_MEMO_INDEX" to "1",
            "BUI_DEFAULT_MEMO_VIP_IN_HISTORY_INDEX" to "2",
            "CONVERT_RETAIN_DEFAULT_MEMO" to "25731",
            "CONVERT_RETAIN_DEFAULT_MEMO_INDEX" to "1",
            // the A/B experiments this install is in (see stubs/abtest): Home's map and near-you cards, the questionnaire
            "ABTEST_VARIABLES" to "map_enabled=1,layer_after_vippage_survey=4b0d60fa",
        )
    }
}
