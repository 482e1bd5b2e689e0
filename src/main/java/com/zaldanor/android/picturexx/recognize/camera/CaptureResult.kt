package com.zaldanor.android.picturexx.recognize.camera

/**
 * One shot: the picture as JPEG bytes.
 */
class CaptureResult(val imageData: ByteArray)
