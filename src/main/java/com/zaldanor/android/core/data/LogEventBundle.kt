package com.zaldanor.android.core.data

import android.os.Bundle

/**
 * The parameters of an analytics event. Strings, numbers and booleans keep their type; other
 * values are logged as their text, null as a null string.
 */
fun logEventBundleOf(vararg pairs: Pair<String, Any?>): Bundle {
    val bundle = Bundle()
    pairs.forEach { bundle.putLogValue(it.first, it.second) }
    return bundle
}

/**
 * A copy of these parameters (or new ones) with [pair] added.
 */
fun Bundle?.logEventBundleAdd(pair: Pair<String, Any?>): Bundle {
    val bundle = if (this == null) Bundle() else Bundle(this)
    bundle.putLogValue(pair.first, pair.second)
    return bundle
}

private fun Bundle.putLogValue(key: String, value: Any?) {
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Double -> putDouble(key, value)
        is Float -> putFloat(key, value)
        is Boolean -> putBoolean(key, value)
        null -> putString(key, null)
        else -> putString(key, value.toString())
    }
}
