package com.zaldanor.abtest.utils

import com.zaldanor.abtesting.generatedAPI.kotlinAPI.config.AbtestingVariable
import com.zaldanor.android.core.app.AppContext

/**
 * Stand-in for the maker's A/B testing client, which is not part of this app. The experiments
 * assigned to this install come from the setting ABTEST_VARIABLES ("key=variable" or
 * "key=variable:data", comma-separated); a lookup of any other key finds nothing and the caller uses
 * its default.
 */
object AbtestUtils {
    private fun assigned(): Map<String, AbtestingVariable> =
        AppContext.getConfig("ABTEST_VARIABLES").split(',').filter { '=' in it }.associate { entry ->
            val (key, value) = entry.trim().split('=', limit = 2)
            key to AbtestingVariable().apply {
                variable = value.substringBefore(':')
                variableData = value.substringAfter(':', "").ifEmpty { null }
            }
        }

    @JvmStatic
    fun getAbtestingVariable(key: String): AbtestingVariable? = assigned()[key]

    @JvmStatic
    fun getVariableByTest(key: String): Int? = assigned()[key]?.variable?.toIntOrNull()

    /** The assigned variables by key (the engine's experiments are all of them here). */
    @JvmStatic
    fun getAllEngineAbMap(engine: String, refresh: Boolean): HashMap<String, String> =
        HashMap(assigned().mapValues { it.value.variable.orEmpty() })
}
