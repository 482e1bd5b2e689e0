/*
 * Builds a CustomCameraX by passing a context and a CustomCameraPreviewView straight to its
 * constructor.
 */
package com.zaldanor.android.picturexx.recognize.camera

import android.content.Context

object CameraFactory {

    fun useCameraX(context: Context, previewView: CustomCameraPreviewView): CustomCameraX {
        return CustomCameraX(context, previewView)
    }
}
