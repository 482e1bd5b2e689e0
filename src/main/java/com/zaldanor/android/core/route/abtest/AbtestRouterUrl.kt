/*
 * Holds the route urls of the A/B test requests: each is the module prefix plus a method path, and
 * Router matches it exactly against a handler's url.
 */
package com.zaldanor.android.core.route.abtest

import com.zaldanor.android.core.modules.Consts

object AbtestRouterUrl {
    private const val MODULE = Consts.SCHEME_CONSUMER + "abtest"

    const val URL_GET_VARIABLE = "$MODULE/getVariable"
    const val URL_GET_STRING_VARIABLE = "$MODULE/getStringVariable"
    const val URL_GET_VARIABLE_DATA = "$MODULE/getVariableData"
    const val URL_GET_VARIABLE_TEST_ID = "$MODULE/getVariableTestId"
}
