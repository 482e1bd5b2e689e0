/*
 * Defines the string names of log events for the app's screens: splash, home, map view, location
 * permission, recommend list, user grouping survey, collection search and sort, tab bar, the Me
 * page, and article and learn-more lists. Each constant is a plain string with no behavior, and
 * only its value is the event string. Most values join a screen or feature prefix to an action
 * suffix such as _show, _click, _close or _scroll. Several values use a prefix that differs from
 * their constant's name.
 */
package com.zaldanor.android.picturexx.splash.logevents

/**
 * Every member is a const val, so each use is inlined into the calling code at compile time, and a
 * changed value only reaches callers once they are rebuilt.
 */
object SplashLogEvents {
    /**
     * These three values share the media_source_ prefix and differ only in their suffix:
     * splash_trigger, before_home or after_home.
     */
    const val MEDIA_SOURCE_SPLASH_TRIGGER = "media_source_splash_trigger"
    const val MEDIA_SOURCE_BEFORE_HOME = "media_source_before_home"
    const val MEDIA_SOURCE_AFTER_HOME = "media_source_after_home"


    /**
     * Page values such as splash, homepage and me name a screen, while action values add a suffix
     * such as _click.
     */
    const val Splash_Page = "splash"

    /**
     * The value joins splash and continue with no underscore, unlike the constant name.
     */
    const val Splash_Page_Continue = "splashcontinue_click"
    const val Home_Page = "homepage"


    // Discord
    const val HOMEPAGE_DISCORD_SHOW = "homepage_discord_show"
    const val HOMEPAGE_DISCORD_JOIN_US_CLICK = "homepage_discordjoinus_click"
    const val HOMEPAGE_DISCORD_CLOSE_CLICK = "homepage_discordclose_click"

    // Policy page
    const val LOGIN_POLICY_PAGE_OPEN = "login_policy_page_open"
    const val LOGIN_POLICY_PAGE_CLOSE = "login_policy_page_close"
    const val LOGIN_POLICY_PAGE_CLICK_LOGIN = "login_policy_page_click_login"

    // Home Map
    const val HOME_MAP_CLICK = "home_map_click"
    /**
     * Map constants say MAP_ACTIVITY, but every value starts with mapview_, and the exit event is
     * sent as mapview_close.
     */
    const val MAP_ACTIVITY_EXIT = "mapview_close"
    const val MAP_ACTIVITY_SEARCH_CLICK = "mapview_search_click"
    const val MAP_ACTIVITY_ITEM_INFO_CLICK = "mapview_iteminfo_click"
    const val MAP_ACTIVITY_ITEM_DIRECTION = "mapview_itemdirection_click"
    const val MAP_ACTIVITY_MAP_TYPE_CLICK =
        "mapview_maptype_click"

    const val MAP_ACTIVITY_MAP_TYPE_SELECT_CLICK = "mapview_maptypeselect_click"
    const val MAP_ACTIVITY_MAP_COMPASS_CLICK =
        "mapview_mapcompass_click"

    // Map filter
    const val MAP_ACTIVITY_MAP_FILTER_SELECT_CLICK = "mapview_mapfilterselect_click"
    const val MAP_ACTIVITY_MAP_FILTER_CLICK =
        "mapview_mapfilter_click"

    //back
    const val MAP_ACTIVITY_BACK_CLICK = "mapview_back_click"


    // Me location permission
    const val Me_Location_Permission_Show = "melocationpermission_show"
    const val Me_Location_Permission_Enable_Click = "melocationpermission_enable_click"
    const val Me_Location_Permission_Close_Click = "melocationpermission_close_click"
    /**
     * The two granted-dialog values switch to the collection_ prefix, while the rest of this group
     * uses melocationpermission_.
     */
    const val Me_Location_Permission_Granted_Dialog_Show =
        "collection_locationgrantdialog_show"

    const val Me_Location_Permission_Granted_Dialog_Close =
        "collection_locationgrantdialog_close"

    // Recommend list
    const val RECOMMEND_LIST_SHOW = "recommendlist_show"
    /**
     * Every recommend list value starts with recommendlist_, and the two location actions run
     * their words together as locationgrant and locationrefresh.
     */
    const val RECOMMEND_LIST_ITEM_CLICK = "recommendlist_item_click"
    const val RECOMMEND_LIST_LOCATION_GRANT_CLICK = "recommendlist_locationgrant_click"
    const val RECOMMEND_LIST_LOCATION_REFRESH_CLICK = "recommendlist_locationrefresh_click"
    const val RECOMMEND_LIST_SCROLL = "recommendlist_scroll"
    const val RECOMMEND_LIST_BACK_CLICK = "recommendlist_back_click"
    const val RECOMMEND_LIST_PREV_CLICK = "recommendlist_prev_click"
    const val RECOMMEND_LIST_NEXT_CLICK = "recommendlist_next_click"

    // user grouping
    const val USER_GROUPING_SURVEY_SHOW = "usergrouping_questionnaire_show"
    /**
     * Survey values use usergrouping_, and only the show event says questionnaire.
     */
    const val USER_GROUPING_SURVEY_DONE_CLICK = "usergrouping_done_click"
    const val USER_GROUPING_SURVEY_NO_THANKS_CLICK = "usergrouping_nothanks_click"
    const val USER_GROUPING_SURVEY_BACK_CLICK = "usergrouping_back_click"

    // Collection search
    const val Search_Archive_Page_Show = "collectionsearch_show"
    const val Search_Archive_Page_Item_Click = "collectionsearch_item_click"
    const val Search_Archive_Page_Input_Click = "collectionsearch_input_click"
    const val Search_Archive_Page_Close = "collectionsearch_close"
    const val Search_Archive_Page_Back_Click = "collectionsearch_back_click"

    // Home Home Page Article Card
    const val Home_Article_Open = "home_article_open"
    /**
     * This value uses the homepage_ prefix while the open event above uses home_, so the two
     * article events do not share a prefix.
     */
    const val Home_Article_Action = "homepage_article_action"

    // Home Search Click
    const val Home_Search_Click = "home_search_click"

    // Collection Sort Click
    const val Me_Sort_Click = "collection_sort_click"
    /**
     * Sort option values use collectionsort_ with no inner underscore, while the sort opener above
     * is collection_sort_click.
     */
    const val Me_Sort_Latin_Name_Sort_Click =
        "collectionsort_latin_click"
    const val Me_Sort_Name_Sort_Click = "collectionsort_name_click"
    const val Me_Sort_Date_Sort_Click = "collectionsort_date_click"

    // Collection Search Click
    const val Me_Search_Click = "collection_search_click"

    // Tabbar click
    const val Home_TabBar_Home =
        "tabbar_home"
    const val Home_TabBar_Wallpaper = "tabbar_wallpaper"
    const val Home_TabBar_Community = "tabbar_community"
    const val Home_TabBar_Camera = "tabbar_camera"
    const val Home_TabBar_Explore = "tabbar_explore"
    const val Home_TabBar_Me = "tabbar_me"

    // Me page
    const val Me_Page = "me"
    /**
     * Each Me page value is me_ plus a short action name, and the delete constants send me_delete
     * and me_delete_confirm.
     */
    const val Me_Profile = "me_profile"
    const val Me_Share = "me_share"
    const val Me_Subscribe = "me_subscribe"
    const val Me_PremiumCenter = "me_premium_center"
    const val Me_Account = "me_account"
    const val Me_ChangeResult = "me_change_result"
    const val Me_DeleteItem = "me_delete"
    const val Me_DeleteItemConfirm = "me_delete_confirm"
    const val Me_Settings = "me_settings"

    // Mushroom attention popup
    const val Mushroom_Attention_Dialog_Show = "mushroomattentiondialog_show"
    const val Mushroom_Attention_Dialog_Close = "mushroomattentiondialog_close"
    const val Mushroom_Attention_Dialog_Ok_Click = "mushroomattentiondialog_ok_click"

    // ArticleDetail
    const val Home_Article_Identify = "article_detail_identify"
    /**
     * Article detail values begin with article_detail_, even though their constants begin with
     * Home_Article.
     */
    const val Home_Article_Scroll = "article_detail_scroll"
    const val Home_Article_View_Time = "article_detail_view_time"


    // Home LearnMore show
    const val HOME_LEARN_MORE_SHOW = "homelearnmore_show"

    // Home LearnMore item click
    const val HOME_LEARN_MORE_ITEM_CLICK = "homelearnmore_item_click"

    // Home Learn more scroll
    const val HOME_LEARN_MORE_SCROLL = "homelearnmore_scroll"

    // LearnMoreList item_click
    const val LEARN_MORE_LIST_ITEM_CLICK = "learnmorelist_item_click"

    // LearnMoreList back click
    const val LEARN_MORE_LIST_BACK_CLICK = "learnmorelist_back_click"

    // LearnMoreList scroll
    const val LEARN_MORE_LIST_SCROLL = "learnmorelist_scroll"


    // Home Recommend Show
    const val HOME_RECOMMEND_SHOW = "homerecommend_show"

    // Home Recommend Item Click
    const val HOME_RECOMMEND_ITEM_CLICK = "homerecommend_item_click"
}
