package com.zaldanor.android.picturexx.recognize.utils

import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage

/**
 * The label of a similar picture, by which the gallery groups pictures and which the compare page
 * draws on it: the picture's author; empty when unknown.
 */
fun generateTag(image: CmsImage): String = image.imageCopyright?.author?.trim().orEmpty()

@JvmName("generateTagOf")
fun CmsImage.generateTag(): String = generateTag(this)
