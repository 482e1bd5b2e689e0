/*
 * Routes requests for the swiper image URL to SwiperImagesActivity.open, passing the request's
 * description, part name, index and image URLs.
 */
package com.zaldanor.android.picturexx.route

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.picturexx.ui.SwiperImagesActivity
import com.zaldanor.base.routers.OpenSwiperImageActivityRequest
import com.zaldanor.base.routers.UrlRouter

class OpenSwiperImageActivityHandler : RouteHandler<Boolean> {
  override fun getUrl(): String = UrlRouter.URL_OPEN_SWIPER_IMAGE_ACTIVITY
  override fun post(request: RouteRequest<Boolean>) {
    // Requests of any other type are ignored: nothing is opened and post simply returns.
    val requestData = request as? OpenSwiperImageActivityRequest
    if (requestData != null) {
      SwiperImagesActivity.open(requestData.desc, requestData.partName, requestData.index, requestData.urls)
    }
  }
}
