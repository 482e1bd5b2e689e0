package com.zaldanor.android.picturexx.recognize.enum_

/**
 * The three views of a mushroom the capture page asks for, in shooting order.
 */
enum class MushroomCapType {
    Side, Top, Bottom
}
