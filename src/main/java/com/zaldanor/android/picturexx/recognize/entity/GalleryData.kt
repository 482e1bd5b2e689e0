/*
 * Holds one image together with its tag and description inside an album block.
 */
package com.zaldanor.android.picturexx.recognize.entity

import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage

data class GalleryData(
    val cmsImage: CmsImage,
    val tag: String,
    val description: String
)
