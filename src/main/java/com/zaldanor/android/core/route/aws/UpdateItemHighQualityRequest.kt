package com.zaldanor.android.core.route.aws

import com.zaldanor.android.core.modules.Consts
import com.zaldanor.android.core.route.RouteRequest

/**
 * Uploads the full-size picture at [filePath] of item [itemId] (shown now from [imageUrl]).
 */
class UpdateItemHighQualityRequest(
    val itemId: Long,
    val imageUrl: String,
    val isOriginal: Boolean,
    val filePath: String
) : RouteRequest<String>(URL) {
    companion object {
        const val URL = Consts.SCHEME_CONSUMER + "aws/updateItemHighQuality"
    }
}
