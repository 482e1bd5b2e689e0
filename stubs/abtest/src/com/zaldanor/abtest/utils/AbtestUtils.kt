package com.zaldanor.abtest.utils

import com.zaldanor.abtesting.generatedAPI.kotlinAPI.config.AbtestingVariable

/**
 * Stand-in for the maker's A/B testing client, which is not part of this app. It holds the
 * experiments assigned to this install; with no A/B testing service, none are assigned, so every
 * lookup finds nothing and the callers use their defaults.
 */
object AbtestUtils {
    private val assigned = HashMap<String, AbtestingVariable>()

    @JvmStatic
    fun getAbtestingVariable(key: String): AbtestingVariable? = assigned[key]

    @JvmStatic
    fun getVariableByTest(key: String): Int? = assigned[key]?.variable?.toIntOrNull()

    /** The assigned variables by key (the engine's experiments are all of them here). */
    @JvmStatic
    fun getAllEngineAbMap(engine: String, refresh: Boolean): HashMap<String, String> =
        HashMap(assigned.mapValues { it.value.variable.orEmpty() })
}
