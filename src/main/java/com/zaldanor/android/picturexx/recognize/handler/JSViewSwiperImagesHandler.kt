/*
 * Turns the JSON parameter of the "viewSwiperImages" JavaScript bridge call into an
 * OpenSwiperImageActivityRequest and posts it. The JSON's idx, optional extra.desc and
 * extra.part_name, and urls array become the request's index, description, name and image list.
 */
package com.zaldanor.android.picturexx.recognize.handler

import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.webview.JsInterfaceRequest
import com.zaldanor.base.routers.OpenSwiperImageActivityRequest
import com.zaldanor.utils.stability.LogUtils
import org.json.JSONObject

class JSViewSwiperImagesHandler : RouteHandler<String> {
    override fun getUrl(): String
        = "viewSwiperImages"

    override fun post(request: RouteRequest<String>) {
        val data = (request as? JsInterfaceRequest)?.parameter
        data?.let {
            try {
                // Malformed JSON throws here and is caught below, so nothing is posted; the stack
                // trace is logged only in debug mode.
                val jsonData = JSONObject(data)
                val idx = jsonData.optInt("idx", 0)
                var desc = ""
                var name = ""
                val extra = jsonData.optJSONObject("extra")
                if (extra != null) {
                    desc = extra.optString("desc")
                    name = extra.optString("part_name")
                }
                val urls = jsonData.optJSONArray("urls")
                // Without a urls array no request is posted. Empty strings are dropped, but idx is
                // passed unchanged: idx 1 with urls ["a.jpg", "", "b.jpg"] opens ["a.jpg",
                // "b.jpg"] at index 1.
                urls?.let { u ->
                    val list = ArrayList<String>()
                    u.length().let { l ->
                        for (i in 0 until l) {
                            val url = u.optString(i, "")
                            if (url.isNotEmpty()) {
                                list.add(url)
                            }
                        }
                    }
                    OpenSwiperImageActivityRequest(desc, name, idx, list).post()
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) { LogUtils.e(Log.getStackTraceString(e)) }
            }
        }
    }

}
