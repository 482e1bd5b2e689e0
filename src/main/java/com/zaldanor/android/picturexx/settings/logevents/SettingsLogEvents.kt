/*
 * Holds the analytics event names for the settings and account screens as string constants,
 * grouped by screen: settings rows, language, feedback, premium support, about, membership
 * management, FAQ, report, login, sign-up, password reset, profile, account deletion and the
 * customer-service chat bot. Each is a const val, so its value is inlined at compile time wherever
 * it is used, and changing a value changes the event name callers record. Kotlin names and values
 * often differ, and several names share one value, so search by value as well as by name before
 * renaming or reusing one.
 */
package com.zaldanor.android.picturexx.settings.logevents

object SettingsLogEvents {
    const val Settings = "settings_page"
    const val Settings_Suggestions = "settings_suggestions_issues"
    const val Settings_VipSupport = "settings_my_premium_service"
    const val Settings_Set_Language = "settings_set_language"
    const val Settings_Rate_And_Review = "settings_rate_and_review"
    const val Settings_Share_To_Friends = "settings_share_to_friends"
    const val Settings_Edit_Profile = "settings_edit_profile"
    const val Settings_Manage_Membership = "settings_manage_membership"
    const val Settings_FAQ_And_Help = "settings_faq_and_help"
    const val Settings_About_Us = "settings_about_us"
    const val Settings_Contact_us = "settings_contact_us"
    const val Settings_Terms_Of_Services = "settings_terms_of_services"
    const val Settings_Privacy = "settings_privacy_policy"
    const val Settings_New_Terms_Of_Use = "settings_new_terms_of_use"
    const val Settings_Feedback = "settings_feedback"
    const val Settings_Account = "settings_account"
    const val Settings_MapAuth = "settings_map_auth"
    const val Settings_Auto_Save_Images_Click = "settings_autosaveimages_click"
    const val Settings_Close = "settings_close"

    const val Set_Language_Choose = "set_language_choose"

    /**
     * The Feedback names emit values with the suggestion_issues prefix; no value in this group
     * contains the word feedback.
     */
    const val Feedback_Page = "suggestion_issues_page_open"
    const val Feedback_Close = "suggestion_issues_page_close"
    const val Feedback_Send = "suggestion_issues_send"
    const val Feedback_Send_Success = "suggestion_issues_send_success"
    const val Feedback_Send_Failure = "suggestion_issues_send_failure"

    /**
     * These values use the vip_support prefix, while the settings row that leads here,
     * Settings_VipSupport, records settings_my_premium_service.
     */
    const val VIP_Support_Page = "vip_support_page_open"
    const val VIP_Support_Close = "vip_support_page_close"
    const val VIP_Support_Send = "vip_support_send"
    const val VIP_Support_Send_Success = "vip_support_send_success"
    const val VIP_Support_Send_Failure = "vip_support_send_failure"

    const val About_Us = "settings_about_us_page"
    const val About_Us_Close = "settings_about_us_page_close"
    const val About_Us_Email = "settings_about_us_email"

    const val Membership_Manage_Privilege = "manage_membership_page"
    const val Membership_Manage_Privilege_Close = "manage_membership_page_close"

    /**
     * Several membership values, such as keep_my_benefits, keep_my_plan and send_email, have no
     * membership prefix, so they are told apart only by their text.
     */
    const val Membership_Manage_Keep_My_Benefits = "keep_my_benefits"
    const val Membership_Manage_End_My_Benefits = "end_my_benefits"

    const val Membership_Manage_benefits_Close = "manage_membership_benefits_close"

    const val Membership_Manage_Benefits = "manage_membership_benefits_page"

    const val Membership_Manage_Keep_My_Plan = "keep_my_plan"
    const val Membership_Manage_End_My_Plan = "end_my_plan"

    /**
     * This is the only mixed-case value in the object, and it repeats the constant's own name
     * instead of following the manage_membership pattern.
     */
    const val Membership_Manage_Start_Email_Input = "Membership_Manage_Email_Input"
    const val Membership_Manage_Email_Input_Page = "manage_membership_email_page"
    const val Membership_Manage_Email_Input_Page_Close = "manage_membership_email_page_close"
    const val Membership_Manage_Send = "send_email"
    const val Membership_Manage_Send_Success = "send_email_succeed"
    const val Membership_Manage_Send_Failure = "send_email_failure"
    const val Membership_Manage_Got_It = "send_cancel_email_succeed_ok"

    const val FAQ_And_Help = "faq_and_help_page"
    const val FAQ_And_Help_Close = "faq_and_help_page_close"
    const val FAQ_And_Help_Contact_Us = "faq_and_help_contact_us"

    const val Report_Page = "report_page_open"
    const val Report_Close = "report_page_close"
    const val Report_Send = "report_send"
    const val Report_Send_Success = "report_send_success"
    const val Report_Send_Failure = "report_send_failure"

    const val Login_Page = "login_page_open"
    const val Login_Page_Close = "login_page_close"
    const val Login_Success = "login_success"
    const val Login_Failure = "login_failure"
    const val Login_Forget_Password = "login_forget_password"
    const val Login_Sign_Up = "login_sign_up"
    /**
     * The login button name records login_sign_in, not a value containing button.
     */
    const val Login_Button_Login = "login_sign_in"
    const val Login_Continue_With = "login_continue_with"
    const val Login_Third_Party_Login = "login_third_party_login"
    const val Login_Button_Back = "login_back"

    /**
     * The Signup names emit register_ values: Signup_Signin is register_sign_in and
     * Signup_Button_Signup is register_sign_up.
     */
    const val Signup_Page = "register_page_open"
    const val Signup_Page_Close = "register_page_close"
    const val Signup_Success = "register_success"
    const val Signup_Failure = "register_failure"
    const val Signup_Signin = "register_sign_in"
    const val Signup_Button_Signup = "register_sign_up"
    const val Signup_Back = "register_back"

    /**
     * Password reset runs through three groups of events (email, verify and change), each with its
     * own open, action, success and failure events. The single back event names no stage in either
     * its constant or its value.
     */
    const val Forgot_Password_Email_Open = "forgot_password_email_open"
    const val Forgot_Password_Email_Continue = "forgot_password_email_continue"
    const val Forgot_Password_Email_Success = "forgot_password_email_success"
    const val Forgot_Password_Email_Failure = "forgot_password_email_failure"
    const val Forgot_Password_Back = "forgot_password_back"

    const val Forgot_Password_Verify_Open = "forgot_password_verify_open"
    const val Forgot_Password_Verify_Verify = "forgot_password_verify_verify"
    const val Forgot_Password_Verify_Resend = "forgot_password_verify_resend"
    const val Forgot_Password_Verify_Success = "forgot_password_verify_success"
    const val Forgot_Password_Verify_Failure = "forgot_password_verify_failure"

    const val Forgot_Password_Change_Open = "forgot_password_change_open"
    const val Forgot_Password_Change_Change_Password = "forgot_password_change_change_password"
    const val Forgot_Password_Change_Success = "forgot_password_change_success"
    const val Forgot_Password_Change_Failure = "forgot_password_change_failure"

    const val Edit_Profile_Page = "settings_edit_profile_page"
    const val Edit_Profile_Page_Close = "settings_edit_profile_page_close"
    /**
     * The avatar event is recorded as settings_profile_headimg.
     */
    const val Edit_Profile_Avatar = "settings_profile_headimg"
    const val Edit_Profile_Nickname = "settings_profile_nickname"
    const val Edit_Profile_Save = "settings_profile_save"

    /**
     * Delete_Account_Page, Delete_Account_Cancel and Delete_Account_Delete hold the same strings
     * as Delete_Account_Dialog_Open, Delete_Account_Dialog_Cancel and
     * Delete_Account_Dialog_Confirm below, so either name of a pair records the same event.
     */
    const val Delete_Account_Page = "delete_account_dialog_open"
    const val Delete_Account_Page_Close = "delete_account_close"
    const val Delete_Account_Failure = "delete_account_failure"
    const val Delete_Account_Success = "delete_account_success"
    const val Delete_Account_Cancel = "account_delete_cancel"
    const val Delete_Account_Delete = "account_delete_confirm"

    /**
     * Holds the same string as Delete_Account_Dialog_Check_Policy.
     */
    const val Delete_Account_Yes_I_Know_Click = "delete_account_check_policy"

    const val Delete_Account_Dialog_Open = "delete_account_dialog_open"
    const val Delete_Account_Dialog_Check_Policy = "delete_account_check_policy"
    const val Delete_Account_Dialog_Cancel = "account_delete_cancel"
    const val Delete_Account_Dialog_Confirm = "account_delete_confirm"

    const val CUSTOMERSERVICES_CHATBOT_EMAIL = "chatbot_email_click"
    const val CUSTOMERSERVICES_CHATBOT_SUBSCRIPTIONS = "chatbot_subscriptions_click"
    /**
     * Logged by ChatBotMessageListenerHandler.rateClick with bundle keys value and string1, which
     * carry the rating entry's value and the first right-side text entry in the conversation.
     */
    const val CUSTOMERSERVICES_CHATBOT_RATE = "chatbot_rate_click"
    const val CUSTOMERSERVICES_CHATBOT_DELETE_ACCOUNT = "chatbot_deleteaccount_click"
    const val CUSTOMERSERVICES_CHATBOT_CLOSE = "chatbot_session_close"
    /**
     * This belongs to the delete-account dialog despite sitting after the chat bot group; its
     * value differs from Delete_Account_Page_Close, so the two close names record different
     * events.
     */
    const val Delete_Account_Dialog_Close = "delete_account_dialog_close"
}
