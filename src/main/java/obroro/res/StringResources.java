/*
 * Declares named int identifiers as public static final fields of one class, so other code refers
 * to each identifier by its field name instead of writing the number. Each field has a literal
 * initializer, which makes it a compile-time constant. The Java compiler copies the value into
 * every class that reads it, so editing a value here changes nothing in already compiled callers
 * until they are rebuilt. Because they are constant expressions, the fields can also serve as case
 * labels in a switch.
 */
package obroro.res;

/**
 * Final and holding only constants, so it carries no state; the implicit public constructor yields
 * an empty object, and the fields are meant to be read through the class name.
 */
public final class StringResources{
    /**
     * The 123 fields are listed in ASCII order of their names, and their values rise strictly down
     * the listing, from 2131820544 here to 2131820779 at the end, so no two fields share a value;
     * a duplicate would make a switch using both as case labels fail to compile.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    /**
     * The value jumps from 2131820551 on the field above to 2131820562 here, so the ten integers
     * 2131820552 to 2131820561 belong to no field; values are not contiguous, and an id must never
     * be computed by adding an offset to a neighbouring constant.
     */
    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    public static final int accept = 2131820571;

    public static final int action_filter = 2131820572;

    public static final int action_support = 2131820573;

    /**
     * Another gap: after action_support at 2131820573 the next value is 2131820577, leaving three
     * integers unused.
     */
    public static final int app_name = 2131820577;

    public static final int appbar_scrolling_view_behavior = 2131820578;

    public static final int bottom_sheet_behavior = 2131820582;

    public static final int character_counter_pattern = 2131820585;

    public static final int check_internet = 2131820586;

    public static final int choose_option = 2131820588;

    /**
     * The common_ fields, from here to common_signin_button_text_long, take 2131820591 to
     * 2131820608 with only 2131820597 unused.
     */
    public static final int common_google_play_services_enable_button = 2131820591;

    public static final int common_google_play_services_enable_text = 2131820592;

    public static final int common_google_play_services_enable_title = 2131820593;

    public static final int common_google_play_services_install_button = 2131820594;

    public static final int common_google_play_services_install_text = 2131820595;

    public static final int common_google_play_services_install_title = 2131820596;

    public static final int common_google_play_services_notification_ticker = 2131820598;

    public static final int common_google_play_services_unknown_issue = 2131820599;

    public static final int common_google_play_services_unsupported_text = 2131820600;

    public static final int common_google_play_services_update_button = 2131820601;

    public static final int common_google_play_services_update_text = 2131820602;

    public static final int common_google_play_services_update_title = 2131820603;

    public static final int common_google_play_services_updating_text = 2131820604;

    public static final int common_google_play_services_wear_update_text = 2131820605;

    public static final int common_open_on_phone = 2131820606;

    public static final int common_signin_button_text = 2131820607;

    public static final int common_signin_button_text_long = 2131820608;

    public static final int continue_btn = 2131820609;

    public static final int create_calendar_message = 2131820611;

    public static final int create_calendar_title = 2131820612;

    public static final int create_survey_profile = 2131820613;

    public static final int date_completed = 2131820614;

    public static final int debug_menu_ad_information = 2131820615;

    public static final int debug_menu_creative_preview = 2131820616;

    public static final int debug_menu_title = 2131820617;

    public static final int debug_menu_troubleshooting = 2131820618;

    public static final int decline = 2131820619;

    public static final int devices_you_own = 2131820621;

    public static final int don_t_see_the_email_be_sure_to_double_check_junk_spam_folders = 2131820622;

    public static final int earn_50 = 2131820623;

    public static final int earn_rewards_by = 2131820624;

    public static final int email = 2131820625;

    public static final int email_exists = 2131820626;

    public static final int email_required = 2131820627;

    public static final int enter_message = 2131820628;

    /**
     * faq takes 2131820634 after enter_message at 2131820628, skipping the five values 2131820629
     * to 2131820633.
     */
    public static final int faq = 2131820634;

    public static final int female = 2131820636;

    public static final int fill_out_survey = 2131820637;

    public static final int gcm_defaultSenderId = 2131820639;

    public static final int getstarted_btn = 2131820640;

    public static final int go_back = 2131820641;

    /**
     * hint_address1 at 2131820647 follows go_back at 2131820641, so five values are skipped; the
     * eleven hint_ fields from here then run without a gap up to 2131820657.
     */
    public static final int hint_address1 = 2131820647;

    public static final int hint_address2 = 2131820648;

    public static final int hint_city = 2131820649;

    public static final int hint_country = 2131820650;

    public static final int hint_email = 2131820651;

    public static final int hint_first_name = 2131820652;

    public static final int hint_last_name = 2131820653;

    public static final int hint_name = 2131820654;

    public static final int hint_state = 2131820655;

    public static final int hint_your_email = 2131820656;

    public static final int hint_zip = 2131820657;

    public static final int invalid_email = 2131820661;

    public static final int male = 2131820662;

    public static final int message_required = 2131820663;

    public static final int msg_sent = 2131820664;

    /**
     * These are the widest gaps in the class: between msg_sent at 2131820664 and this field at
     * 2131820699, 34 integers have no field, and the same count, 2131820708 to 2131820741, is
     * skipped before powered_by.
     */
    public static final int name_required = 2131820699;

    public static final int no_connection = 2131820700;

    public static final int no_offers_available = 2131820701;

    public static final int no_surveys_available = 2131820702;

    public static final int offer_history = 2131820703;

    public static final int offer_name = 2131820704;

    public static final int offer_name_required = 2131820705;

    public static final int ok = 2131820706;

    public static final int or_try_resending_the_email_below = 2131820707;

    public static final int powered_by = 2131820742;

    public static final int previous_btn = 2131820744;

    public static final int request_failed = 2131820746;

    public static final int resend_email = 2131820747;

    public static final int retry = 2131820748;

    public static final int search_menu_title = 2131820749;

    public static final int send = 2131820750;

    public static final int sort_filter_offers = 2131820752;

    public static final int special_video_offer = 2131820753;

    public static final int status_bar_notification_info_overflow = 2131820754;

    public static final int store_picture_message = 2131820755;

    public static final int store_picture_title = 2131820756;

    public static final int support = 2131820757;

    public static final int to_finish_your_profile_and_unlock_our_high_paying_surveys_please_click_the_verification_link_we_sent_to_email_address_zech_gmail_com = 2131820758;

    public static final int to_get_started_create_profile = 2131820759;

    public static final int unable_to_assist = 2131820760;

    public static final int unlock_high_paying = 2131820761;

    public static final int valid_email_required = 2131820762;

    public static final int verification_must_completed_by = 2131820763;

    /**
     * verify_your_email at 2131820764 is followed by watch_app_trailer at 2131820767, so
     * 2131820765 and 2131820766 are unassigned.
     */
    public static final int verify_your_email = 2131820764;

    public static final int watch_app_trailer = 2131820767;

    public static final int what_date_offer = 2131820768;

    public static final int what_dob = 2131820769;

    public static final int what_dob_child = 2131820770;

    public static final int what_gender = 2131820771;

    public static final int you_will_need_to_verify_your_email_address_within_24_hours_in_order_to_finish_your_profile = 2131820773;

    public static final int your_country = 2131820774;

    public static final int your_email = 2131820775;

    public static final int your_inquiry = 2131820776;

    public static final int your_mailing_address = 2131820777;

    public static final int your_name = 2131820778;

    /**
     * This is the highest value in the class; the range 2131820544 to 2131820779 spans 236
     * integers, but only 123 are used, so 113 values inside it belong to no field.
     */
    public static final int your_personal_info = 2131820779;

}
