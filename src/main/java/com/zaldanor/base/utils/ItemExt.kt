package com.zaldanor.base.utils

import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsImage
import com.zaldanor.component.generatedAPI.kotlinAPI.item.ItemDetail

/**
 * A picture of the CMS with this url.
 */
fun String.toCmsImage(): CmsImage = CmsImage().also { it.imageUrl = this }

/**
 * The url of the item's own picture: the full-size one when there is one.
 */
fun ItemDetail.getDisplayItemImage(): String? = itemImage.originalUrl ?: itemImage.signatureImageUrl
