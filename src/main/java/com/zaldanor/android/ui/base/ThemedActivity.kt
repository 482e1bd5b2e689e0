package com.zaldanor.android.ui.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The root of the app's activities: the screens that route handlers may start from.
 */
open class ThemedActivity : AppCompatActivity() {

    /**
     * The view with [id], typed without null as the pages expect; like the platform's
     * findViewById it gives null for an id that the layout lacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T
}
