package com.zaldanor.android.core.route.abtest

import com.zaldanor.android.core.route.RouteRequest

/**
 * The numeric variable of the A/B test [key]; null when the user is in none of its groups.
 */
class AbtestGetVariableRequest(val key: String) : RouteRequest<Int>(AbtestRouterUrl.URL_GET_VARIABLE)

/**
 * The variable of the A/B test [key] as text.
 */
class AbtestGetStringVariableRequest(val key: String) : RouteRequest<String>(AbtestRouterUrl.URL_GET_STRING_VARIABLE)

/**
 * The data attached to [variable] of the A/B test [key].
 */
class AbtestGetVariableDataRequest(val key: String, val variable: String) :
    RouteRequest<String>(AbtestRouterUrl.URL_GET_VARIABLE_DATA)

/**
 * The id of the test behind [variable] of the A/B test [key].
 */
class AbtestGetVariableTestIdRequest(val key: String, val variable: String) :
    RouteRequest<String>(AbtestRouterUrl.URL_GET_VARIABLE_TEST_ID)
