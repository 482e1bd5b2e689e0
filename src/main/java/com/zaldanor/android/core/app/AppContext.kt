package com.zaldanor.android.core.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * The app-wide context: the Application, the activity in front (for starting screens), the debug
 * flag and the configuration (server hosts and the default A/B pages), which the Application fills
 * at start and tests may override with [setConfig].
 */
object AppContext {

    private lateinit var application: Application
    private var topActivity: WeakReference<Activity>? = null
    private var debugMode = false
    private val config = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun init(app: Application, debug: Boolean) {
        application = app
        debugMode = debug
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                topActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                if (topActivity?.get() === activity) {
                    topActivity = null
                }
            }
        })
    }

    /**
     * The activity in front, or the Application when no activity is alive.
     */
    @JvmStatic
    fun peekContext(): Context {
        val activity = topActivity?.get()
        return if (activity != null && !activity.isFinishing) activity else application
    }

    @JvmStatic
    fun getApplication(): Application = application

    @JvmStatic
    fun isDebugMode(): Boolean = debugMode

    /**
     * The same flag for callers that read it as a property.
     */
    @get:JvmName("debugMode")
    val isDebugMode: Boolean
        get() = debugMode

    /**
     * The configured value, or "" when the key is not set.
     */
    @JvmStatic
    fun getConfig(key: String): String = config[key] ?: ""

    @JvmStatic
    fun setConfig(key: String, value: String) {
        config[key] = value
    }
}
