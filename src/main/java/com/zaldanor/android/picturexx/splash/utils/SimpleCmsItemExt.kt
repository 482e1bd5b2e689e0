/*
 * Labels a CMS item by which uid set of a recommend result holds its uid, checking the lethal,
 * toxic, suspicious and edible sets in that order.
 */
package com.zaldanor.android.picturexx.splash.utils

import com.zaldanor.android.picturexx.enum_.ToxicLabel
import com.zaldanor.component.generatedAPI.kotlinAPI.cmscategory.SimpleCmsItem
import com.zaldanor.component.generatedAPI.kotlinAPI.map.ItemRecommendResult

fun SimpleCmsItem.getToxicLabel(itemRecommendResult: ItemRecommendResult?): ToxicLabel {
    return when {
        // Order decides overlaps: a uid in both the lethal and edible sets yields Lethal, and a
        // null result or null sets fall through to None.
        itemRecommendResult?.lethalUids?.contains(uid) == true -> {
            ToxicLabel.Lethal
        }

        itemRecommendResult?.toxicUids?.contains(uid) == true -> {
            ToxicLabel.Toxic
        }

        itemRecommendResult?.suspiciousUids?.contains(uid) == true -> {
            ToxicLabel.Suspicious
        }

        itemRecommendResult?.edibleUids?.contains(uid) == true -> {
            ToxicLabel.Edible
        }

        else -> {
            ToxicLabel.None
        }
    }
}
