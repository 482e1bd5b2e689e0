/*
 * One album block: a tag, its images, and the offset of its first image across all blocks.
 */
package com.zaldanor.android.picturexx.recognize.entity

class GalleryItem(
    val tag: String,
    val list: MutableList<GalleryData>,
    var position: Int = 0
)
