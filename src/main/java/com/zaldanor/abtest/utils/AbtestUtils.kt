package com.zaldanor.abtest.utils

import com.zaldanor.abtesting.generatedAPI.kotlinAPI.config.AbtestingVariable

/**
 * The A/B test client. This app has no A/B test service, so no experiment is assigned: every
 * variable lookup gives null and callers take their defaults.
 */
object AbtestUtils {

    /**
     * The variable of the A/B test [key]; null when the user is in none of its groups.
     */
    @JvmStatic
    fun getAbtestingVariable(key: String): AbtestingVariable? = null

    /**
     * The numeric variable of the A/B test [key]; null when the user is in none of its groups.
     */
    @JvmStatic
    fun getVariableByTest(key: String): Int? = getAbtestingVariable(key)?.variable?.toIntOrNull()

    /**
     * The variables of the engine tests in [layer], by test name; empty when none is assigned.
     */
    @JvmStatic
    fun getAllEngineAbMap(layer: String, refresh: Boolean): HashMap<String, String> = HashMap()
}
