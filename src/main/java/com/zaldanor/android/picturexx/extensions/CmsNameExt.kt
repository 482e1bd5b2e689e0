package com.zaldanor.android.picturexx.extensions

import com.zaldanor.component.generatedAPI.kotlinAPI.cms.CmsName

/**
 * The address of the species' wiki page to share: its CMS page; null when it has none.
 */
@JvmName("shareWikiUrlOf")
fun CmsName.getShareWikiUrl(): String? = cmsStaticUrl?.lightUrl

val CmsName.shareWikiUrl: String?
    get() = getShareWikiUrl()
