/*
 * Holds the event-name strings for the recognition flow in one stateless object, grouped by
 * screen: capture, result, rename, gallery, flow, name card, wiki, discord, item detail,
 * instruction, and a few dialogs and timings. Each entry is a const val, so Kotlin inlines the
 * string literal into every caller at compile time. Renaming a constant breaks its callers at
 * compile time. Changing only its string quietly changes the event name every caller passes on,
 * and it reaches only code compiled against the new value.
 */
package com.zaldanor.android.picturexx.recognize.logevents

/**
 * Constant names mix PascalCase, upper snake case and lower snake case, and the Kotlin name does
 * not always mirror its value. When tracing an emitted event back to code, search by the string
 * value.
 */
object RecognizeLogEvents {
    //拍摄页
    const val Capture = "photograph_page"
    /**
     * Capture-page values share the photograph_ prefix. The names can differ from the values, for
     * example Capture_Crop_Shooting holds photograph_album_shooting.
     */
    const val Capture_Capture = "photograph_shooting"
    const val Capture_Flash = "photograph_flash"
    const val Capture_Close = "photograph_close"
    const val Capture_ReChoose = "photograph_album_rechoose"
    const val Capture_Crop = "photograph_crop"
    const val CAPTURE_MULTI_DELETE = "photograph_multi_delete"
    const val CAPTURE_MULTI_DONE = "photograph_multi_done"
    const val Capture_Crop_Shooting = "photograph_album_shooting"
    const val Capture_Album = "photograph_album"
    const val Capture_Zoom = "photograph_zoom"
    const val Capture_TapFocus = "photograph_focus"
    const val Capture_Sample_Shooting = "photograph_sample_shooting"
    const val Capture_Sample_Close = "photograph_sample_close"
    const val Capture_Sample_Auto_Shooting = "photograph_sample_auto_shooting"
    const val Capture_Sample_Auto_Close = "photograph_sample_auto_close"
    const val Capture_Wifi = "photograph_upload_wifi"
    const val Capture_Data = "photograph_upload_data"
    const val Capture_Unlimited_IDS = "photograph_limit" //无限次数 削弱版提示
    /**
     * Result_Retry is grouped with the capture events and its value carries the photograph_
     * prefix, despite the Result_ in its name.
     */
    const val Result_Retry = "photograph_no_networking_retry" //无网络状况下重试

    //结果页
    const val Result_No_Result_Retake = "result_no_result_retake" //匹配失败：重新匹配
    const val Result_No_Result_Page = "result_no_result_page"
    const val Result_Retake = "identifying_retake"
    const val Result_Close = "identifying_close"

    //改名 CMS(wiki) 页
    const val Result_Change = "result_change_page"
    const val Result_Change_Close = "result_change_page_close"
    const val Result_Change_Cancel = "result_change_cancel"
    const val Result_Change_Confirm = "result_change_confirm"

    const val Result_Change_Suggest_Name_Show = "suggest_name_button_show"
    const val Result_Change_Suggest_Name_Click = "suggest_name_page"
    const val Result_Change_Suggest_Name_Submit = "suggest_name_submit"

    //相机错误埋点
    const val camerax_error_debug = "camerax_error_debug"

    /**
     * The Identify_Result_* names use two value schemes: identify_result_* for switch, open and
     * close, and result_detail_* for opening and closing the detail page.
     */
    const val Identify_Result_Switch = "identify_result_switch"
    const val Identify_Result_Open = "identify_result_open"
    const val Identify_Result_Close = "identify_result_close"
    const val Identify_Result_Detail_Open = "result_detail_page"
    const val Identify_Result_Detail_Close = "result_detail_close"

    //GalleryDetailFragment  多图查看
    const val Identify_Result_Small_Picture_Enlarge = "identify_result_small_picture_enlarge" //小图查看
    const val Identify_Result_Big_Picture_Enlarge = "identify_result_big_picture_enlarge" //大图查看
    const val Identify_Result_Detail_Picture_Enlarge = "result_detail_picture_enlarge" //result-detail图片查看

    /**
     * The value runs identify and result together with no underscore, so a search for
     * identify_result_ will not find it.
     */
    const val Identify_Result_Close_Record = "identifyresult_closerecord_click"

    const val Result_Raw_Image = "identifying_raw_image" //原图查看

    //flow feature
    const val Flow_Similar_Learn_More = "flow_similar_learn_more" //相似图片/产品推荐：Learn More
    const val Flow_Similar_Large = "flow_similar_large" //展开大图
    /**
     * The constant holds only an event name; any view-time figure has to be supplied by whoever
     * reports it.
     */
    const val Flow_Similar_Large_View_Time = "flow_similar_large_viewtime" //图大图页面停留时长
    const val Flow_Similar_Large_Scroll = "flow_similar_large_scroll" //大图页面上下左右滑动面次数
    /**
     * The value is written flowsimilar with no underscore, unlike the flow_similar_ values above.
     */
    const val Flow_Similar_Top_Copyright_Click = "flowsimilar_topcopyright_click" //点版权：flow storytellingpage的top图

    const val Flow_Top_Back = "flow_top_back"
    const val Flow_Top_Retake = "flow_top_retake"
    const val Flow_Bottom_Retake = "flow_bottom_retake"
    const val Flow_Bottom_Share = "flow_button_share"

    //发现名片
    const val NameCard_Add_Note_Click = "namecard_addnote_click"
    const val NameCard_Edit_Note_Click = "namecard_editnote_click"
    const val NameCard_Expand_Note_Click = "namecard_expandnote_click"
    const val NameCard_Shrink_Note_Click = "namecard_shrinknote_click"
    const val Add_Note_Dialog_Save_Click = "addnotedialog_save_click"
    const val Add_Note_Dialog_Cancel_Click = "addnotedialog_cancel_click"
    const val Add_Note_Dialog_Exposure = "addnote_dialog_exposure"

    //wiki详情
    const val Wiki_Link_Click = "wiki_link_click"
    const val SEASONALITY_SHOW = "seasonality_show"
    const val CMS_MAP_SHOW = "cms_map_show"
    const val CMS_DETAIL_MAP_CLICK = "cmsdetail_map_click"
    const val CMS_INFO_MAP_CLICK = "cmsinfo_map_click"

    //discord
    const val Cms_Info_Discord_Exposure = "discord_exposure"
    const val Cms_Info_Discord_Join_Us_Click = "result_discordjoinus_click"

    //item detail
    const val Detail_Header_Next_Click= "detailheader_next_click"
    const val Detail_Header_Prev_Click ="detailheader_prev_click"
    const val Detail_Header_Location_Click= "detailheader_location_click"
    const val Detail_Header_Manual_Scroll_Click = "detailheader_manualscroll_click" //手动滑动,next click的拆分
    const val CHANGE_ITEM_CMS_NAME_CHECK ="change_item_cms_name_check" //验证next-prev后cms有不存在的名字

    //instruction
    const val Instruction = "instruction_page"
    const val Instruction_Scrolled = "instruction_scrolled"

    const val Instruction_Close ="instruction_close"

    const val Result_Location_Permission_Dialog_Show= "resultlocationpermission_show"
    const val Result_Location_Permission_Dialog_Not_Now_Click= "resultlocationpermission_notnow_click"
    const val Result_Location_Permission_Dialog_Enable_Click="resultlocationpermission_enable_click"

    const val Cms_New_Toxicity_Item_Show ="newtoxicityitem_show"
    const val Cms_New_Toxicity_Item_LearnMore_Click ="newtoxicityitem_learnmore_click"

    const val QuestionnaireDialog_Open ="questionnaire_dialog_open"
    const val QuestionnaireDialog_Close ="questionnaire_dialog_close"

    /**
     * Both timing events start at detection. Note that ...Detection_Done holds det_to_result,
     * while ...Result holds det_to_identify_result.
     */
    const val Time_From_Detection_To_Detection_Done ="det_to_result"
    const val Time_From_Detection_To_Result ="det_to_identify_result"


    const val Result_Detail_Scroll ="resultdetail_scroll"
    const val Result_Detail_Scroll_To_Bottom ="resultdetail_scrolltobottom"
}
