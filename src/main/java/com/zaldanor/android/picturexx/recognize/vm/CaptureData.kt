/*
 * Record of one capture: raw and cropped image URIs, capture type and photo source, plus a
 * nullable location that is the only field that can be reassigned after construction.
 */
package com.zaldanor.android.picturexx.recognize.vm

import android.net.Uri
import com.zaldanor.android.picturexx.recognize.enum_.MushroomCapType
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.PhotoFrom
import com.zaldanor.component.generatedAPI.kotlinAPI.recognize.Location

data class CaptureData(
    val rawImageUri: Uri,
    val cropImageUri: Uri,
    var location: Location?,
    val captureType: MushroomCapType,
    val photoFrom: PhotoFrom
)
