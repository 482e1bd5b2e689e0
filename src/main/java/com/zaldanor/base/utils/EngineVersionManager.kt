package com.zaldanor.base.utils

import com.zaldanor.android.core.utils.data.PersistData

/**
 * Keeps the versions of the recognition engines that answered the last recognition.
 */
object EngineVersionManager {
    private const val KEY_ENGINE_VERSION = "key_engine_version"

    @JvmStatic
    fun setEngineVersion(versions: List<String>?) {
        PersistData.set(KEY_ENGINE_VERSION, versions?.joinToString(",").orEmpty())
    }
}
