/*
 * Holds string constants for log event names and for the values passed with them, grouped by
 * screen or feature. The values are what get logged, and the constant names do not always match
 * them: some CMS_-named constants have no cms_ prefix. Two constants in different groups share the
 * same value.
 */
package com.zaldanor.android.cmsui.common

object CmsUILogEvents {
    /**
     * Private, so it is used only to build the CONFUSION_ constants below, which then share one
     * prefix.
     */
    private const val CONFUSION = "confusion"
    const val CMS_FEEDS = "cms_feeds"
    const val CMS_LEARN_MORE = "cms_learn_more"
    const val CMS_FEED_BACK = "cms_feedback"
    const val EXPOSURE = "exposure"
    const val EXPOSUREOVER = "exposureover"
    const val SCROLL = "scroll"
    const val SCROLLTOBOTTOM = "scrolltobottom"
    const val ITEMCONTENT_CLICK = "itemcontent_click"
    const val LEARNMOREITEMCONTENT_CLICK = "learnmoreitemcontent_click"
    const val EXPANDITEMCONTENT_CLICK = "expanditemcontent_click"
    const val COLLAPSEITEMCONTENT_CLICK = "collapseitemcontent_click"
    const val HORIZONTALSIMILARIMAGE_SCROLL = "horizontalsimilarimage_scroll"
    const val MOREITEMCONTENT_CLICK = "moreitemcontent_click"
    const val TEMPLATE_SHARE_CLICK = "template_share_click"
    const val DOWNLOADPOEMS_CLICK = "downloadpoems_click"
    const val CMS_CARE_CARD = "cms_care_card"
    /**
     * The value is only "flower_image", without the cms_ prefix that the name suggests; the same
     * holds for the other CMS_ constants whose values lack it.
     */
    const val CMS_FLOWER_IMAGE = "flower_image"
    const val CMS_POEM_DOWNLOAD = "cms_poem_download"
    const val CMS_SHOW_MORE = "show_more"
    const val CMS_LOAD_TIME = "cms_load_time"
    const val CMS_LOAD_FAILED = "cms_load_failed"

    const val CMS_SHOW_MORE_IMAGES = "show_more_images"
    const val CMS_SHOW_MORE_FEATURES = "show_more_features"
    const val CMS_DISEASE = "disease"

    const val CMS_SUB_PAGE = "cms_sub_page"
    const val CMS_RESULT_REVIEW_NEW = "cms_result_review_new"
    const val CMS_RESULT_SCROLL = "cms_result_scroll"
    const val CMS_RESULT_SCROLL_TO_BOTTOM = "cms_result_scroll_to_bottom"
    const val CMS_RESULT_EXPOSURE = "cms_result_exposure"
    const val CMS_IMAGE_CLICK = "cms_image_click"

    const val CMS_FAQ_ITEM = "faq_item"
    const val CMS_FAQ_MORE = "faq_more"

    /**
     * This builds "confusion_more", and the next constant builds "confusion_item_click".
     */
    const val CONFUSION_MORE = "${CONFUSION}_more"
    const val CONFUSION_ITEM_CLICK = "${CONFUSION}_item_click"

    //name card
    const val NAME_CARD_EDIT = "name_card_edit"

    //detail page
    const val DETAIL = "detail"

    const val MAIN_IMAGE = "main_image"
    /**
     * It has the same value as INFO_RAW_IMAGE, so a logged "raw_image" cannot tell the detail page
     * from the info page.
     */
    const val DETAIL_RAW_IMAGE = "raw_image"

    //info page
    const val INFO = "info"

    const val INFO_RAW_IMAGE = "raw_image"

    const val INFO_RESULT_IMAGE = "result_image"


    /**
     * The CMS_NAME_TYPE_ group holds plain values with no cms_ prefix.
     */
    const val CMS_NAME_TYPE_JUMP_TO_PAGE = "jump_to_page"
    const val CMS_NAME_TYPE_EXPANDED = "expanded"
    const val CMS_NAME_TYPE_COLLAPSE = "collapse"
    const val CMS_NAME_TYPE_SHOWN = "shown"
    const val CMS_NAME_TYPE_LEARN_MORE = "learn_more"
    const val CMS_NAME_TYPE_POEM_DOWNLOAD = "poem_download"


    /**
     * The BASE_DETAIL_ values are also unprefixed, and "raw_image_of_lb" differs from the plain
     * "raw_image" used by DETAIL_RAW_IMAGE.
     */
    const val BASE_DETAIL_RAW_IMAGE_LB =
        "raw_image_of_lb"

    const val BASE_DETAIL_DIAGNOSE_BUTTON =
        "diagnose_button"

    const val BASE_DETAIL_DIAGNOSE_RESULT =
        "diagnose_result"


}
