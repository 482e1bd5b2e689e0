package com.zaldanor.android.ui.base

import androidx.appcompat.app.AppCompatActivity

/**
 * The root of the app's activities: the screens that route handlers may start from.
 */
open class ThemedActivity : AppCompatActivity()
