/*
 * Holds the string keys under which PersistData and similar storage save and read values. For
 * example, GetUserIdHandler reads the stored User under KEY_USER. Each constant is only a name,
 * and the type stored under it is set by the code that writes it. Lookups match the string
 * exactly. Changing a value rather than a constant name leaves data saved under the old string
 * unreachable, so existing strings must stay as they are even where they differ from their
 * constant names.
 */
package com.zaldanor.base.storage

object PersistKey {
    /**
     * 这次打开应用时，识别的总次数
     */
    const val KEY_START_RECOGNIZE_COUNT = "key_start_recognize_count"

    const val KEY_DEVICE_ID = "key_device_id"
    /**
     * GetUserIdHandler reads a User from this key off the main thread, and also when the
     * main-thread view-model read throws. If nothing is stored, the handler returns 0.
     */
    const val KEY_USER = "key_user"
    const val KEY_DEVICE_TOKEN = "key_device_token"
    const val KEY_APP_VERSION = "key_app_version"
    const val KEY_APP_INIT_VERSION = "key_app_init_version"
    /**
     * The saved string drops the _TIMESTAMP part of the constant name. Keep it unchanged so values
     * saved under it can still be read.
     */
    const val KEY_LAST_RATE_TIMESTAMP = "key_last_rate"
    /**
     * Like the key above, the string omits the _TIMESTAMP part of the constant name.
     */
    const val KEY_LAST_SHOWN_TO_REVIEW_TIMESTAMP = "key_last_shown_to_review"
    const val KEY_LAST_SHOWN_ENABLE_NOTIFICATION_DIALOG_TIMESTAMP = "key_last_shown_enable_notification_dialog"
    const val KEY_HAS_AGREED_PRIVACY_POLICY = "key_has_agreed_privacy_policy"
    const val KEY_HAS_ENABLE_PRIVACY_POLICY_POPUP = "key_has_enable_privacy_policy_popup"
    const val KEY_PRIVACY_POLICY_VERSION = "key_privacy_policy_version"

    /**********************************  APP配置 ********************/
    const val KEY_APP_CONFIG = "key_app_config"

    /********************************** 打开相机数相关 ********************************/
    const val KEY_OPEN_CAMERA_COUNT = "KEY_OPEN_CAMERA_COUNT"

    /**
     * Both the name and the string lack the KEY_ prefix the other constants use, so a search by
     * prefix will not find this key.
     */
    const val CONVERT_RETAIN_COUNT = "convert_retain_count"

    const val KEY_RATE_SHOW_COUNT_AND_TIME = "key_rate_show_count_and_time"

    /**
     * 打开相机时，是否展示过摄影滑稽引导
     */
    const val KEY_HAS_SHOWN_SAMPLE = "key_has_shown_sample"
    const val KEY_HAS_REQUESTED_CAMERA_PERMISSION = "key_has_requested_camera_permission"
    const val KEY_HAS_REQUESTED_STORAGE_PERMISSION = "key_has_requested_storage_permission"
    const val KEY_HAS_REQUESTED_AUDIO_PERMISSION = "key_has_requested_audio_permission"
    const val KEY_LAST_TOP_1_CONFIDENCE = "key_last_top_1_confidence"

    const val KEY_SOUND_RECOGNIZE_ENABLE = "key_sound_recognize_enable"
    /**
     * The string ends in "data" without the _TIMESTAMP part of the name.
     */
    const val KEY_LAST_DOWNLOAD_USER_DATA_TIMESTAMP = "key_last_download_user_data"

    // 是否已经显示出蘑菇的声明
    const val KEY_HAS_SHOWN_MUSHROOM_DECLARATION_DIALOG = "key_has_shown_mushroom_declaration_dialog"
    const val KEY_SERVER_CLIENT_TIME_OFFSET = "key_server_client_time_offset"
    const val KEY_USER_SESSION = "key_user_session"

    // 摄影滑稽动画已展示次数
    const val KEY_HAS_SIDE_SAMPLE_ANIMATION_DISPLAY_COUNT =
        "key_has_side_sample_animation_display_count"

    const val KEY_LOCAL_RECOGNIZE_COUNT = "key_local_recognize_count"//本地物种库识别过的次数
    const val KEY_LOCAL_RECOGNIZE_OWN_COUNT = "key_local_recognize_own_count"//本地库识别的次数

    // VIP 页面在哪天打开过，已经打开的次数
    const val KEY_VIP_PAGE_OPEN_DAY_AND_COUNT = "key_vip_page_open_day_and_count"

    // 第一次打开应用的时间
    const val KEY_FIRST_OPEN_TIME = "key_first_open_time"

    // 第一次识别的时间
    const val KEY_FIRST_RECOGNIZE_TIME = "key_first_recognize_time"

    const val KEY_ITEM_ID_SHOWN_PEST_ARTICLE = "key_item_id_shown_pest_article"
    const val KEY_HAS_SHOWN_PEST_ARTICLE = "key_has_shown_pest_article"

    // 是否展示过授权警告弹窗
    const val KEY_HAS_SHOWN_AUTH_WARNING_DIALOG = "key_has_shown_auth_warning_dialog"

    // 是否授权将照片展示到地图上
    const val KEY_IS_AUTH_TO_DISPLAY_ON_MAP = "key_is_auth_to_display_on_map"

    // 是否展示过云端配置的定位权限弹窗
    const val KEY_HAS_SHOWN_CMS_LOCATION_PERMISSION_DIALOG = "key_has_shown_cms_location_permission_dialog"

    // 免费文章的数据
    const val KEY_FREE_ARTICLE_ITEM_ID = "key_free_article_item_id"
    const val KEY_FREE_ARTICLE_SPECIES_UID = "key_free_article_species_uid"

    // 是否展示过Zoom gesture
    const val KEY_HAS_SHOWN_ZOOM_GESTURE = "key_has_shown_zoom_gesture"

    const val KEY_HAS_SHOWN_CAPTURE_SOUND_GUIDE = "key_has_shown_capture_sound_guide"

    /**
     * Snap Tips是否展示过的标志
     */
    const val KEY_HAS_SHOWN_SNAP_TIPS = "key_has_shown_snap_tips"

    /**
     * The string spells "time_stamp" with an underscore, while the constant name uses TIMESTAMP.
     */
    const val KEY_ALL_SURVEY_LAST_TIMESTAMP = "key_all_survey_last_time_stamp"

    // 是否展示过我的页面上方的定位权限提示条
    const val KEY_HAS_SHOWN_ME_UPPER_LOCATION_PERMISSION_BANNER = "key_has_shown_me_upper_location_permission_banner"

    // Collections打开次数
    const val KEY_OPEN_COLLECTIONS_COUNT = "key_open_collections_count"

    // Bill页面展示次数
    const val KEY_BILLING_PAGE_COUNT = "key_billing_page_count"

    //是否展示过bill
    const val KEY_HAS_SHOWN_BILLING_PAGE = "key_has_shown_billing_page"

    // 是否点击过声音识别新功能
    const val KEY_HAS_CLICKED_SOUND_NEW_FEATURE = "key_has_clicked_sound_new_feature"

    // 是否开启照片自动保存
    const val KEY_ENABLED_AUTO_SAVE_IMAGES = "key_enable_auto_save_images"

    //是否在启动页点击过同意
    const val KEY_HAS_CLICKED_SPLASH_AGREE = "key_has_clicked_splash_agree"

    //user grouping questionnaire是否已经展示过
    const val KEY_HAS_SHOWN_USER_GROUPING_QUESTIONNAIRE = "key_has_shown_user_grouping_questionnaire"

    //用户的额外数据
    const val KEY_USER_ADDITIONAL_DATA = "key_user_additional_data"

    const val KEY_LOGIN_INFO = "key_login_info"
    const val KEY_CLIENT_CONFIG = "key_client_config"
    const val KEY_VIP_INFO = "key_vip_info"

    const val KEY_ACCESS_TOKEN = "key_access_token"
    const val KEY_THIRD_INFO = "key_third_info"
}
