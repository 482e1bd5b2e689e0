/*
 * Serializes a Location's longitude and latitude into a two-key JSON object string.
 */
package com.zaldanor.android.picturexx.splash.utils

import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location
import org.json.JSONObject

fun Location.toJson(): String {
    val json = JSONObject()
    json.put("longitude", longitude)
    json.put("latitude", latitude)

    return json.toString()
}
