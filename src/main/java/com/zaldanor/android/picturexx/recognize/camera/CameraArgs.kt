/*
 * Holds mutable camera settings for lens facing, flash mode and zoom.
 */
package com.zaldanor.android.picturexx.recognize.camera

class CameraArgs {

    var lensFacing: Int = 1
    var flashMode: Int = 0
    var zoom: Int = 0
}
