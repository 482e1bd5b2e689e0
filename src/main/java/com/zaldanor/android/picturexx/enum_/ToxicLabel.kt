package com.zaldanor.android.picturexx.enum_

/**
 * How dangerous a species is, most severe first; label is the value logged for it.
 */
enum class ToxicLabel(val label: String) {
    Lethal("lethal"),
    Toxic("toxic"),
    Suspicious("suspicious"),
    Edible("edible"),
    None("none")
}
