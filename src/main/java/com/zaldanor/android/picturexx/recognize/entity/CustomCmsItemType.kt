/*
 * Defines distinct integer type codes for custom CMS items as compile-time constants, so they can
 * be used in when branches and annotations. The codes run 1001 to 1011, then 1101 to 1106, plus
 * 9999.
 */
package com.zaldanor.android.picturexx.recognize.entity

object CustomCmsItemType {
    const val TYPE_CUSTOM_NAME_CARD = 1001

    const val TYPE_CUSTOM_BREED_MIX = 1002

    const val TYPE_CUSTOM_CHARACTERS = 1003

    const val TYPE_CUSTOM_DETAIL_HEADER = 1004
    const val TYPE_CUSTOM_IDENTIFICATION = 1005
    const val TYPE_CUSTOM_LABEL_CARD = 1006

    const val TYPE_CUSTOM_HARM_CARD = 1007
    const val TYPE_CUSTOM_CHARACTERISTIC_CARD = 1008
    const val TYPE_CUSTOM_FAQ_SECTION = 1009

    const val TYPE_CUSTOM_MAP_CARD = 1010

    const val TYPE_DISCLAIMER_CARD = 1011

    /**
     * These codes come after the reserved 1102 to 1104 below, so the 1101 to 1106 block has no
     * gaps.
     */
    const val TYPE_CUSTOM_SEASONALITY = 1105
    const val TYPE_CUSTOM_DISCORD_ITEM = 1106

    // 图片推荐
    const val TYPE_CUSTOM_SIMILAR_GALLERY = 1101
    // 保留
    const val TYPE_CUSTOM_TYPE_2 = 1102
    const val TYPE_CUSTOM_TYPE_3 = 1103
    const val TYPE_CUSTOM_TYPE_4 = 1104
    const val TYPE_BOTTOM_SEPARATOR = 9999
}
