package com.zaldanor.android.base.aws.s3

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.aws.UpdateItemHighQualityRequest
import com.zaldanor.base.repository.BaseRepository
import com.zaldanor.component.generatedAPI.kotlinAPI.item.UpdateItemOriginalImageUrlMessage
import com.zaldanor.network.model.Status

/**
 * Stand-in for the S3 module's handler of [UpdateItemHighQualityRequest]: links the uploaded
 * full-size picture to its item on the app server and answers the picture's URL.
 */
class UpdateItemHighQualityHandler : BaseRepository(), RouteHandler<String> {
    override fun getUrl(): String = UpdateItemHighQualityRequest.URL

    override fun post(request: RouteRequest<String>) {
        val update = request as UpdateItemHighQualityRequest
        Thread {
            val result = appServer.sendMessageBlocking(UpdateItemOriginalImageUrlMessage(update.itemId, update.imageUrl))
            if (result.status == Status.SUCCESS) request.onResult(update.imageUrl)
        }.start()
    }
}
