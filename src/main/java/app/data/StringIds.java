/*
 * Maps each name to a fixed int using nothing but static final fields, so callers can pass
 * StringIds.name wherever an int key is expected. Most fields get their value in the declaration,
 * which makes them compile-time constants that are copied into each class reading them. Three
 * fields are left blank and set once in the static block at the end, so they are read from this
 * class at run time instead. The class declares no methods and holds no instance state.
 */
package app.data;

public final class StringIds{

  /**
   * Values rise strictly in declaration order but are not contiguous: abc_capital_on is 2131820551
   * and the next field, abc_search_hint, is 2131820562, so no value can be found by adding an
   * offset to a neighbour.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  public static final int abc_action_bar_up_description = 2131820545;
  public static final int abc_action_menu_overflow_description = 2131820546;
  public static final int abc_action_mode_done = 2131820547;
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  public static final int abc_activitychooserview_choose_application = 2131820549;
  public static final int abc_capital_off = 2131820550;
  public static final int abc_capital_on = 2131820551;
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

  /**
   * Each value is unique within the class. Every value here is at least 2131820544, while every
   * ViewIds value is at most 2131362462, so a StringIds value never equals a ViewIds value.
   */
  public static final int already_added = 2131820576;


  public static final int app_name = 2131820577;
  public static final int appbar_scrolling_view_behavior = 2131820578;
  public static final int bottom_sheet_behavior = 2131820582;
  public static final int character_counter_pattern = 2131820585;
  public static final int common_google_play_services_enable_button = 2131820591;
  public static final int common_google_play_services_enable_text = 2131820592;
  public static final int common_google_play_services_enable_title = 2131820593;
  public static final int common_google_play_services_install_button = 2131820594;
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

  public static final int could_not_attach_image = 2131820610;

  public static final int create_calendar_message = 2131820611;
  public static final int create_calendar_title = 2131820612;

  public static final int debug_menu_ad_information = 2131820615;

  public static final int debug_menu_creative_preview = 2131820616;


  public static final int debug_menu_title = 2131820617;

  public static final int debug_menu_troubleshooting = 2131820618;

  public static final int decline = 2131820619;

  public static final int error_max_images_count = 2131820630;

  public static final int install_now = 2131820660;

  public static final int ot_at_least_one_image = 2131820708;


  /**
   * Declared without a value, so it is not a constant variable and cannot serve as a switch case
   * label. Its value, 2131820709, is set in the static block and fits between
   * ot_at_least_one_image (2131820708) and ot_connection_problem (2131820710).
   */
  public static final int ot_completed_this_offer;


  public static final int ot_connection_problem = 2131820710;
  public static final int ot_data_not_found = 2131820711;
  public static final int ot_date = 2131820712;
  public static final int ot_description_hint = 2131820713;


  public static final int ot_earn_currency = 2131820714;


  public static final int ot_email_hint = 2131820715;
  public static final int ot_intent_photo = 2131820716;
  public static final int ot_intro_btn = 2131820717;
  public static final int ot_intro_title = 2131820718;


  /**
   * Like ot_completed_this_offer, this field is left blank here. Reading it from another class
   * triggers initialization of StringIds, which reading a field with an inline value does not.
   */
  public static final int ot_missing_currency;


  public static final int ot_missing_currency_title;

  /**
   * ot_my_currency is 2131820721, directly after the two blank fields above, whose static-block
   * values 2131820719 and 2131820720 keep the run unbroken.
   */
  public static final int ot_my_currency = 2131820721;
  public static final int ot_next = 2131820722;
  public static final int ot_non_incent_title = 2131820723;
  public static final int ot_offer_derails = 2131820724;


  public static final int ot_offer_name = 2131820725;

  public static final int ot_offer_should_be_approved = 2131820726;
  public static final int ot_please_submit_this_form = 2131820727;
  public static final int ot_questions_of = 2131820728;
  public static final int ot_questions_title = 2131820729;
  public static final int ot_screenshot_proof = 2131820730;
  public static final int ot_status = 2131820731;
  public static final int ot_submit = 2131820732;
  public static final int ot_tap_to_repeat = 2131820733;
  public static final int ot_upload_a_proof = 2131820734;
  public static final int ot_visible_in_the_screenshot = 2131820735;


  public static final int ot_your_currency = 2131820736;

  public static final int password_toggle_content_description = 2131820737;
  public static final int path_password_eye = 2131820738;
  public static final int path_password_eye_mask_strike_through = 2131820739;
  public static final int path_password_eye_mask_visible = 2131820740;
  public static final int path_password_strike_through = 2131820741;
  public static final int pre_play_text = 2131820743;
  public static final int search_menu_title = 2131820749;

  public static final int something_went_wrong = 2131820751;


  public static final int status_bar_notification_info_overflow = 2131820754;

  public static final int store_picture_message = 2131820755;
  public static final int store_picture_title = 2131820756;


  /**
   * Changing one of the inline values requires recompiling every class that reads it, because the
   * old number has already been copied into those classes; the three blank fields do not have this
   * requirement.
   */
  public static final int wait_a_moment = 2131820766;

  public static final int you_have_not_picked_image = 2131820772;

  static {
    // Runs once when the class is initialized and gives each blank final its only assignment. Java
    // rejects both a second assignment and a blank final left unset, so any new blank field needs
    // a matching line in this block.
    ot_completed_this_offer = 2131820709;
    ot_missing_currency = 2131820719;
    ot_missing_currency_title = 2131820720;
  }

}
