package com.zaldanor.abtest.utils

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.abtest.AbtestGetStringVariableRequest
import com.zaldanor.android.core.route.abtest.AbtestGetVariableDataRequest
import com.zaldanor.android.core.route.abtest.AbtestGetVariableRequest
import com.zaldanor.android.core.route.abtest.AbtestRouterUrl

/**
 * Stand-in for the A/B testing client's route handlers: they answer the app's A/B requests from
 * the experiments that [AbtestUtils] holds.
 */
class AbtestGetVariableHandler : RouteHandler<Int> {
    override fun getUrl(): String = AbtestRouterUrl.URL_GET_VARIABLE

    override fun execute(request: RouteRequest<Int>): Int? =
        AbtestUtils.getVariableByTest((request as AbtestGetVariableRequest).key)
}

class AbtestGetStringVariableHandler : RouteHandler<String> {
    override fun getUrl(): String = AbtestRouterUrl.URL_GET_STRING_VARIABLE

    override fun execute(request: RouteRequest<String>): String? =
        AbtestUtils.getAbtestingVariable((request as AbtestGetStringVariableRequest).key)?.variable
}

class AbtestGetVariableDataHandler : RouteHandler<String> {
    override fun getUrl(): String = AbtestRouterUrl.URL_GET_VARIABLE_DATA

    override fun execute(request: RouteRequest<String>): String? {
        val data = request as AbtestGetVariableDataRequest
        return AbtestUtils.getAbtestingVariable(data.key)?.takeIf { it.variable == data.variable }?.variableData
    }
}
