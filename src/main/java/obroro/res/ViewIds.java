/*
 * Holds named int constants that code elsewhere can use to pick out user-interface elements by
 * identifier; the class has no methods and no instance state. Every value is distinct, and the
 * values rise strictly from the first field to the last, from 2131361835 up to 2131362462. Each
 * field is a static final int set from a literal, so it is a compile-time constant. The Java
 * compiler copies the number into every class that reads it, and reading it does not load this
 * class. After any value changes, every class that uses it must be recompiled, or it keeps the old
 * number.
 */
package obroro.res;

/**
 * A final class of constants only, so it cannot be subclassed and nothing in it changes at run
 * time. Because no two values are equal, any set of these fields can appear together as case
 * labels in one switch without a duplicate-label compile error. Any new field needs a value that
 * no other field uses, or such a switch stops compiling.
 */
public final class ViewIds {
    /**
     * Smallest value in the class. The largest, wrap_content, is 2131362462, so the whole set
     * spans 2131362462 - 2131361835 = 627 numbers. There are fewer fields than that, so some
     * numbers in the span belong to no field here.
     */
    public static final int action0 = 2131361835;
    public static final int action_bar = 2131361836;
    public static final int action_bar_activity_content = 2131361837;
    public static final int action_bar_container = 2131361838;
    public static final int action_bar_root = 2131361839;
    public static final int action_bar_spinner = 2131361840;
    public static final int action_bar_subtitle = 2131361841;
    public static final int action_bar_title = 2131361842;
    public static final int action_container = 2131361843;
    public static final int action_context_bar = 2131361844;
    public static final int action_divider = 2131361845;
    public static final int action_image = 2131361846;
    public static final int action_menu_divider = 2131361847;
    public static final int action_menu_presenter = 2131361848;
    public static final int action_mode_bar = 2131361849;
    public static final int action_mode_bar_stub = 2131361850;
    public static final int action_mode_close_button = 2131361851;
    public static final int action_sort = 2131361852;
    public static final int action_support = 2131361853;
    public static final int action_text = 2131361854;
    public static final int actions = 2131361855;
    public static final int activity_chooser_view_content = 2131361856;
    /**
     * The activity_ constants come in small groups that share a screen prefix. The groups are
     * filters, offers and support. Each group's values are consecutive; for example,
     * activity_offers_ runs from 2131361860 to 2131361863.
     */
    public static final int activity_filters_listview = 2131361857;
    public static final int activity_filters_savebtn = 2131361858;
    public static final int activity_filters_toolbar = 2131361859;
    public static final int activity_offers_collectionview = 2131361860;
    public static final int activity_offers_not_available = 2131361861;
    public static final int activity_offers_progressbar = 2131361862;
    public static final int activity_offers_toolbar = 2131361863;
    public static final int activity_support_tablayout = 2131361864;
    public static final int activity_support_toolbar = 2131361865;
    public static final int activity_support_viewpager = 2131361866;
    /**
     * The first gap in the sequence: action_support_viewpager is 2131361866 and add is 2131361868,
     * so 2131361867 has no field. adjust_height then skips 2131361869 as well.
     */
    public static final int add = 2131361868;
    public static final int adjust_height = 2131361870;
    public static final int adjust_width = 2131361871;
    /**
     * The obroro_fragment_ constants form groups that share a question prefix: questionno,
     * question, previousbtn, continuebtn and answer controls. Within each group the suffixes sort
     * alphabetically, and the values follow that sorting. Code that branches on these values
     * should compare them against the named constants, not against numeric ranges, because a
     * group's values are only contiguous as far as this listing shows.
     */
    public static final int obroro_activity_market_research_frag_holder = 2131361872;
    /**
     * From obroro_activity_market_research_frag_holder (2131361872) to
     * obroro_survey_list_item_name (2131361998) there are 127 fields on 127 consecutive values,
     * with no gap. A new field inside this block therefore cannot take a free number between its
     * neighbours without shifting the values after it.
     */
    public static final int obroro_activity_market_research_toolbar = 2131361873;
    /**
     * Groups do not all have the same members. The country group has continuebtn, previousbtn and
     * questionno but no question field, so code that builds one handler for every question screen
     * cannot assume that each suffix exists for each prefix.
     */
    public static final int obroro_fragment_country_continuebtn = 2131361874;
    public static final int obroro_fragment_country_previousbtn = 2131361875;
    public static final int obroro_fragment_country_questionno = 2131361876;
    /**
     * These groups have one member each, and it is named nextbtn rather than continuebtn. The
     * other single-member groups are obroro_fragment_getstarted_nextbtn and
     * obroro_fragment_profile_success_continuebtn.
     */
    public static final int obroro_fragment_create_profile_nextbtn = 2131361877;
    public static final int obroro_fragment_current_employment_answerbtn = 2131361878;
    public static final int obroro_fragment_current_employment_continuebtn = 2131361879;
    public static final int obroro_fragment_current_employment_previousbtn = 2131361880;
    public static final int obroro_fragment_current_employment_question = 2131361881;
    public static final int obroro_fragment_current_employment_questionno = 2131361882;
    public static final int obroro_fragment_devices_you_own_checkbox_group = 2131361883;
    public static final int obroro_fragment_devices_you_own_continuebtn = 2131361884;
    public static final int obroro_fragment_devices_you_own_previousbtn = 2131361885;
    public static final int obroro_fragment_devices_you_own_question = 2131361886;
    public static final int obroro_fragment_devices_you_own_questionno = 2131361887;
    public static final int obroro_fragment_ethnic_background_answerbtn = 2131361888;
    public static final int obroro_fragment_ethnic_background_continuebtn = 2131361889;
    public static final int obroro_fragment_ethnic_background_previousbtn = 2131361890;
    public static final int obroro_fragment_ethnic_background_question = 2131361891;
    public static final int obroro_fragment_ethnic_background_questionno = 2131361892;
    public static final int obroro_fragment_getstarted_nextbtn = 2131361893;
    public static final int obroro_fragment_highest_education_answerbtn = 2131361894;
    public static final int obroro_fragment_highest_education_continuebtn = 2131361895;
    public static final int obroro_fragment_highest_education_previousbtn = 2131361896;
    public static final int obroro_fragment_highest_education_question = 2131361897;
    public static final int obroro_fragment_highest_education_questionno = 2131361898;
    /**
     * Answer controls are sorted in among the navigation controls, not kept together. Here
     * obroro_fragment_hispanic_descent_no is 2131361900 and obroro_fragment_hispanic_descent_yes
     * is 2131361905. A check such as id >= no && id <= yes would also match previousbtn (901),
     * question (902), questionno (903) and radiogroup (904).
     */
    public static final int obroro_fragment_hispanic_descent_continuebtn = 2131361899;
    public static final int obroro_fragment_hispanic_descent_no = 2131361900;
    public static final int obroro_fragment_hispanic_descent_previousbtn = 2131361901;
    public static final int obroro_fragment_hispanic_descent_question = 2131361902;
    public static final int obroro_fragment_hispanic_descent_questionno = 2131361903;
    public static final int obroro_fragment_hispanic_descent_radiogroup = 2131361904;
    public static final int obroro_fragment_hispanic_descent_yes = 2131361905;
    public static final int obroro_fragment_how_children_answerbtn = 2131361906;
    public static final int obroro_fragment_how_children_continuebtn = 2131361907;
    public static final int obroro_fragment_how_children_dob = 2131361908;
    public static final int obroro_fragment_how_children_dob_btn = 2131361909;
    public static final int obroro_fragment_how_children_dob_underline = 2131361910;
    public static final int obroro_fragment_how_children_previousbtn = 2131361911;
    public static final int obroro_fragment_how_children_question = 2131361912;
    public static final int obroro_fragment_how_children_questionno = 2131361913;
    /**
     * Most input fields here are followed directly by a matching _layout field one higher, as with
     * city 2131361914 and city_layout 2131361915, or input_1 2131361917 and input_1_layout
     * 2131361918. The zip pair breaks this: mailing_address_zip_layout comes first, at 2131361925.
     * Code that finds a layout by adding 1 to an input's value gets the wrong field there.
     */
    public static final int obroro_fragment_mailing_address_city = 2131361914;
    public static final int obroro_fragment_mailing_address_city_layout = 2131361915;
    public static final int obroro_fragment_mailing_address_continuebtn = 2131361916;
    public static final int obroro_fragment_mailing_address_input_1 = 2131361917;
    public static final int obroro_fragment_mailing_address_input_1_layout = 2131361918;
    public static final int obroro_fragment_mailing_address_input_2 = 2131361919;
    public static final int obroro_fragment_mailing_address_input_2_layout = 2131361920;
    public static final int obroro_fragment_mailing_address_previousbtn = 2131361921;
    public static final int obroro_fragment_mailing_address_questionno = 2131361922;
    public static final int obroro_fragment_mailing_address_state = 2131361923;
    public static final int obroro_fragment_mailing_address_state_layout = 2131361924;
    public static final int obroro_fragment_mailing_address_zip_layout = 2131361925;
    /**
     * This field's name lacks the word address, so it does not share the
     * obroro_fragment_mailing_address_ prefix with the other fields of its group. A search or
     * generated lookup by that prefix finds 12 fields and misses this one.
     */
    public static final int obroro_fragment_mailing_zip_state = 2131361926;
    public static final int obroro_fragment_pretax_income_answerbtn = 2131361927;
    public static final int obroro_fragment_pretax_income_continuebtn = 2131361928;
    public static final int obroro_fragment_pretax_income_previousbtn = 2131361929;
    public static final int obroro_fragment_pretax_income_question = 2131361930;
    public static final int obroro_fragment_pretax_income_questionno = 2131361931;
    public static final int obroro_fragment_primary_occupation_answerbtn = 2131361932;
    public static final int obroro_fragment_primary_occupation_continuebtn = 2131361933;
    public static final int obroro_fragment_primary_occupation_previousbtn = 2131361934;
    public static final int obroro_fragment_primary_occupation_question = 2131361935;
    public static final int obroro_fragment_primary_occupation_questionno = 2131361936;
    /**
     * The process_answers group and the later survey_list group share the suffixes failed,
     * progressbar, retrybtn and whoops, but with different values. For example,
     * process_answers_failed is 2131361937 and survey_list_failed is 2131361950. A handler for one
     * screen must compare against that screen's own fields, because the suffix alone does not fix
     * the number.
     */
    public static final int obroro_fragment_process_answers_failed = 2131361937;
    public static final int obroro_fragment_process_answers_progressbar = 2131361938;
    public static final int obroro_fragment_process_answers_retrybtn = 2131361939;
    public static final int obroro_fragment_process_answers_whoops = 2131361940;
    public static final int obroro_fragment_profile_success_continuebtn = 2131361941;
    public static final int obroro_fragment_residence_continuebtn = 2131361942;
    /**
     * The two answer choices are far apart: residence_own is 2131361943 and residence_rent is
     * 2131361948. The four values between them are previousbtn, question, questionno and
     * radiogroup, so the answers cannot be picked out as a range.
     */
    public static final int obroro_fragment_residence_own = 2131361943;
    public static final int obroro_fragment_residence_previousbtn = 2131361944;
    public static final int obroro_fragment_residence_question = 2131361945;
    public static final int obroro_fragment_residence_questionno = 2131361946;
    public static final int obroro_fragment_residence_radiogroup = 2131361947;
    public static final int obroro_fragment_residence_rent = 2131361948;
    public static final int obroro_fragment_survey_list_collectionview = 2131361949;
    public static final int obroro_fragment_survey_list_failed = 2131361950;
    public static final int obroro_fragment_survey_list_not_available = 2131361951;
    public static final int obroro_fragment_survey_list_progressbar = 2131361952;
    public static final int obroro_fragment_survey_list_retrybtn = 2131361953;
    public static final int obroro_fragment_survey_list_whoops = 2131361954;
    public static final int obroro_fragment_what_dob_btn = 2131361955;
    public static final int obroro_fragment_what_dob_continuebtn = 2131361956;
    public static final int obroro_fragment_what_dob_previousbtn = 2131361957;
    public static final int obroro_fragment_what_dob_questionno = 2131361958;
    public static final int obroro_fragment_what_dob_underline = 2131361959;
    /**
     * Here the two answer choices are next to each other, female at 2131361961 and male at
     * 2131361962. This group has no previousbtn and no question field, unlike most question groups
     * in this block.
     */
    public static final int obroro_fragment_what_gender_continuebtn = 2131361960;
    public static final int obroro_fragment_what_gender_female = 2131361961;
    public static final int obroro_fragment_what_gender_male = 2131361962;
    public static final int obroro_fragment_what_gender_questionno = 2131361963;
    public static final int obroro_fragment_what_pet_continuebtn = 2131361964;
    public static final int obroro_fragment_what_pet_leftboxes = 2131361965;
    public static final int obroro_fragment_what_pet_previousbtn = 2131361966;
    public static final int obroro_fragment_what_pet_question = 2131361967;
    public static final int obroro_fragment_what_pet_questionno = 2131361968;
    public static final int obroro_fragment_what_pet_rightboxes = 2131361969;
    public static final int obroro_fragment_what_relationship_continuebtn = 2131361970;
    /**
     * The five relationship answers are split by other fields. divorced, engaged and married hold
     * 2131361971 to 2131361973. Then previousbtn, question, questionno and radiogroup take 974 to
     * 977, and single and widowed follow at 978 and 979. Telling answers apart from navigation
     * controls therefore needs a list of the named fields, not a bounds check.
     */
    public static final int obroro_fragment_what_relationship_divorced = 2131361971;
    public static final int obroro_fragment_what_relationship_engaged = 2131361972;
    public static final int obroro_fragment_what_relationship_married = 2131361973;
    public static final int obroro_fragment_what_relationship_previousbtn = 2131361974;
    public static final int obroro_fragment_what_relationship_question = 2131361975;
    public static final int obroro_fragment_what_relationship_questionno = 2131361976;
    public static final int obroro_fragment_what_relationship_radiogroup = 2131361977;
    public static final int obroro_fragment_what_relationship_single = 2131361978;
    public static final int obroro_fragment_what_relationship_widowed = 2131361979;
    public static final int obroro_fragment_your_email_continuebtn = 2131361980;
    public static final int obroro_fragment_your_email_input = 2131361981;
    public static final int obroro_fragment_your_email_input_layout = 2131361982;
    public static final int obroro_fragment_your_email_previousbtn = 2131361983;
    public static final int obroro_fragment_your_email_questionno = 2131361984;
    /**
     * As in the mailing address group, each name input is followed directly by its _layout field:
     * first 2131361986 with first_layout 2131361987, and last 2131361988 with last_layout
     * 2131361989.
     */
    public static final int obroro_fragment_your_name_continuebtn = 2131361985;
    public static final int obroro_fragment_your_name_first = 2131361986;
    public static final int obroro_fragment_your_name_first_layout = 2131361987;
    public static final int obroro_fragment_your_name_last = 2131361988;
    public static final int obroro_fragment_your_name_last_layout = 2131361989;
    public static final int obroro_fragment_your_name_previousbtn = 2131361990;
    public static final int obroro_fragment_your_name_questionno = 2131361991;
    /**
     * These last seven fields of the obroro_ block are not tied to any fragment prefix. They run
     * up to 2131361998, the end of the consecutive stretch.
     */
    public static final int obroro_list_item_create_survey_profile = 2131361992;
    public static final int obroro_list_item_createprofile_credits = 2131361993;
    public static final int obroro_logo_img = 2131361994;
    public static final int obroro_logo_root = 2131361995;
    public static final int obroro_survey_list_item_credits = 2131361996;
    public static final int obroro_survey_list_item_minutes = 2131361997;
    public static final int obroro_survey_list_item_name = 2131361998;
    /**
     * The value jumps from 2131361998 to 2131362000, so 2131361999 has no field here. From this
     * point the names follow plain alphabetical order again, and the values keep rising with them.
     */
    public static final int alertTitle = 2131362000;
    public static final int all = 2131362001;
    public static final int always = 2131362002;
    /**
     * The three answers_list_item_ fields are consecutive, 2131362005 to 2131362007. This gives
     * each row part its own number within one list-item layout.
     */
    public static final int answers_list_item_checkmark = 2131362005;
    public static final int answers_list_item_name = 2131362006;
    public static final int answers_list_item_separator = 2131362007;
    public static final int auto = 2131362011;
    public static final int backgroundImage_id = 2131362014;
    public static final int beginning = 2131362017;
    public static final int bottom = 2131362019;
    public static final int buttonPanel = 2131362024;
    public static final int cancel_action = 2131362025;
    public static final int center = 2131362028;
    public static final int center_horizontal = 2131362029;
    public static final int center_vertical = 2131362030;
    public static final int checkbox = 2131362032;
    /**
     * The checkbox_ values follow name order, not the question a box belongs to. So checkbox_cat
     * at 2131362035, checkbox_dog at 2131362036 and checkbox_fresh_fish at 2131362037 sit directly
     * before checkbox_ipad at 2131362038. Any numeric range over these fields takes in names from
     * both the obroro_fragment_devices_you_own and obroro_fragment_what_pet groups.
     */
    public static final int checkbox_android = 2131362033;
    public static final int checkbox_bird = 2131362034;
    public static final int checkbox_cat = 2131362035;
    public static final int checkbox_dog = 2131362036;
    public static final int checkbox_fresh_fish = 2131362037;
    public static final int checkbox_ipad = 2131362038;
    public static final int checkbox_iphone = 2131362039;
    /**
     * checkbox_iphone is 2131362039 and checkbox_none is 2131362041, so no field has 2131362040.
     * Code that loops over every number from checkbox_android to checkbox_salt_fish would meet
     * that value even though no field here uses it.
     */
    public static final int checkbox_none = 2131362041;
    public static final int checkbox_other = 2131362042;
    public static final int checkbox_reptile = 2131362043;
    public static final int checkbox_rodent = 2131362044;
    public static final int checkbox_salt_fish = 2131362045;
    public static final int chronometer = 2131362049;
    public static final int clip_horizontal = 2131362052;
    public static final int clip_vertical = 2131362053;
    public static final int close_btn = 2131362055;
    public static final int collapseActionView = 2131362058;
    public static final int contentPanel = 2131362064;
    public static final int create_profile_card_layout = 2131362070;
    public static final int custom = 2131362073;
    public static final int customPanel = 2131362074;
    public static final int dark = 2131362079;
    public static final int decor_content_parent = 2131362082;
    public static final int default_activity_button = 2131362083;
    public static final int design_bottom_sheet = 2131362085;
    public static final int design_menu_item_action_area = 2131362086;
    public static final int design_menu_item_action_area_stub = 2131362087;
    public static final int design_menu_item_text = 2131362088;
    public static final int design_navigation_view = 2131362089;
    public static final int disableHome = 2131362094;
    public static final int edit_query = 2131362105;
    public static final int email_text = 2131362107;
    public static final int end = 2131362109;
    public static final int end_padder = 2131362110;
    public static final int enterAlways = 2131362111;
    public static final int enterAlwaysCollapsed = 2131362112;
    public static final int exitUntilCollapsed = 2131362117;
    public static final int expand_activities_button = 2131362119;
    public static final int expanded_menu = 2131362120;
    public static final int fill = 2131362122;
    public static final int fill_horizontal = 2131362123;
    public static final int fill_vertical = 2131362124;
    public static final int fixed = 2131362131;
    /**
     * Constants starting with fragment_ rather than obroro_fragment_ are a separate alphabetical
     * block further down the file. Lookups by name must use the full prefix.
     */
    public static final int fragment_country_input = 2131362133;
    /**
     * Together with fragment_country_input above, the fragment_ fields hold 25 consecutive values
     * from 2131362133 to 2131362157. The next field, header, starts after a gap at 2131362167.
     */
    public static final int fragment_country_input_layout = 2131362134;
    public static final int fragment_faq_list = 2131362135;
    public static final int fragment_offer_history_left_separator = 2131362136;
    public static final int fragment_offer_history_list = 2131362137;
    public static final int fragment_offer_history_progressbar = 2131362138;
    public static final int fragment_offer_history_right_separator = 2131362139;
    public static final int fragment_support_24hrs = 2131362140;
    public static final int fragment_support_24hrs_root = 2131362141;
    public static final int fragment_support_email_input = 2131362142;
    public static final int fragment_support_email_layout = 2131362143;
    public static final int fragment_support_message_input = 2131362144;
    public static final int fragment_support_message_layout = 2131362145;
    public static final int fragment_support_name_input = 2131362146;
    public static final int fragment_support_name_layout = 2131362147;
    /**
     * The support form's two radio buttons lie at opposite ends of its fields: no_radiobtn is
     * 2131362148 and yes_radiobtn is 2131362157. The eight values between them include the send
     * button, the subject spinner and the offer-name fields. fragment_support_radiogroup is
     * 2131362152.
     */
    public static final int fragment_support_no_radiobtn = 2131362148;
    public static final int fragment_support_offer_date = 2131362149;
    public static final int fragment_support_offername_input = 2131362150;
    public static final int fragment_support_offername_layout = 2131362151;
    public static final int fragment_support_radiogroup = 2131362152;
    public static final int fragment_support_send_btn = 2131362153;
    public static final int fragment_support_subject_spinner = 2131362154;
    public static final int fragment_support_unable_text = 2131362155;
    public static final int fragment_support_what_date_completed = 2131362156;
    public static final int fragment_support_yes_radiobtn = 2131362157;
    public static final int header = 2131362167;
    public static final int header_text = 2131362169;
    public static final int home = 2131362173;
    public static final int homeAsUp = 2131362174;
    public static final int icon = 2131362176;
    public static final int icon_group = 2131362177;
    public static final int icon_image_id = 2131362178;
    public static final int icon_only = 2131362179;
    public static final int ifRoom = 2131362181;
    public static final int image = 2131362182;
    public static final int info = 2131362183;
    public static final int item_touch_helper_previous_elevation = 2131362191;
    public static final int largeLabel = 2131362194;
    public static final int left = 2131362200;
    public static final int light = 2131362201;
    /**
     * line3 comes straight after line1 in value (2131362202, 2131362203), and there is no line2
     * field. A loop that reads lines by adding to line1's value would land on line3 first, then on
     * linearLayout.
     */
    public static final int line1 = 2131362202;
    public static final int line3 = 2131362203;
    public static final int linearLayout = 2131362204;
    public static final int listMode = 2131362205;
    public static final int list_item = 2131362206;
    public static final int list_item_faq_answer = 2131362207;
    public static final int list_item_faq_question = 2131362208;
    /**
     * The five list_item_transaction_ fields take 2131362209 to 2131362213 in alphabetical order:
     * date, marker, offername, payout and status.
     */
    public static final int list_item_transaction_date = 2131362209;
    public static final int list_item_transaction_marker = 2131362210;
    public static final int list_item_transaction_offername = 2131362211;
    public static final int list_item_transaction_payout = 2131362212;
    public static final int list_item_transaction_status = 2131362213;
    /**
     * These fields keep their m-prefixed names as they stand. They form one consecutive run from
     * 2131362219 to 2131362224, and main_layout follows at 2131362225.
     */
    public static final int mAppName = 2131362219;
    public static final int mCloseBtn = 2131362220;
    public static final int mIconImage = 2131362221;
    public static final int mInstallBtn = 2131362222;
    public static final int mReviewCount = 2131362223;
    public static final int mStoreImage = 2131362224;
    public static final int main_layout = 2131362225;
    public static final int media_actions = 2131362227;
    public static final int media_player_layout = 2131362228;
    public static final int middle = 2131362234;
    public static final int mini = 2131362235;
    /**
     * The widest step in the file: mini is 2131362235 and multiply is 2131362264, so there are 28
     * numbers between them with no field here.
     */
    public static final int multiply = 2131362264;
    public static final int navigation_header_container = 2131362268;
    public static final int never = 2131362269;
    public static final int none = 2131362271;
    public static final int normal = 2131362272;
    public static final int notification_background = 2131362274;
    public static final int notification_main_column = 2131362275;
    public static final int notification_main_column_container = 2131362276;
    public static final int offer_name = 2131362279;
    public static final int offers_list_item_credits = 2131362282;
    public static final int offers_list_item_description = 2131362283;
    public static final int offers_list_item_name = 2131362284;
    public static final int offers_list_item_rating_count = 2131362285;
    public static final int offers_list_item_thumb = 2131362286;
    public static final int option_list_section_name = 2131362288;
    public static final int option_list_section_separator = 2131362289;
    public static final int parallax = 2131362293;
    public static final int parentPanel = 2131362295;
    public static final int pin = 2131362301;
    public static final int post_play_card = 2131362304;
    public static final int post_play_layout = 2131362305;
    public static final int progress_circular = 2131362310;
    public static final int progress_horizontal = 2131362311;
    public static final int radio = 2131362312;
    public static final int resend_email = 2131362324;
    public static final int rewardvideo_play = 2131362326;
    public static final int right = 2131362327;
    public static final int right_icon = 2131362328;
    public static final int right_side = 2131362329;
    public static final int screen = 2131362335;
    public static final int scroll = 2131362336;
    public static final int scrollIndicatorDown = 2131362337;
    public static final int scrollIndicatorUp = 2131362338;
    public static final int scrollView = 2131362339;
    public static final int scrollable = 2131362340;
    /**
     * The ten search_ fields are consecutive, from search_badge at 2131362341 to search_voice_btn
     * at 2131362350, in alphabetical order of their suffixes.
     */
    public static final int search_badge = 2131362341;
    public static final int search_bar = 2131362342;
    public static final int search_button = 2131362343;
    public static final int search_close_btn = 2131362344;
    public static final int search_edit_frame = 2131362345;
    public static final int search_go_btn = 2131362346;
    public static final int search_mag_icon = 2131362347;
    public static final int search_plate = 2131362348;
    public static final int search_src_text = 2131362349;
    public static final int search_voice_btn = 2131362350;
    public static final int select_dialog_listview = 2131362354;
    public static final int shortcut = 2131362358;
    public static final int showCustom = 2131362359;
    public static final int showHome = 2131362360;
    public static final int showTitle = 2131362361;
    public static final int smallLabel = 2131362364;
    public static final int snackbar_action = 2131362365;
    public static final int snackbar_text = 2131362366;
    public static final int snap = 2131362367;
    public static final int spacer = 2131362369;
    public static final int split_action_bar = 2131362370;
    public static final int src_atop = 2131362373;
    public static final int src_in = 2131362374;
    public static final int src_over = 2131362375;
    public static final int standard = 2131362376;
    public static final int star_view_layout = 2131362377;
    public static final int start = 2131362378;
    public static final int status_bar_latest_event_content = 2131362380;
    public static final int store_image_id = 2131362381;
    public static final int submenuarrow = 2131362383;
    public static final int submit_area = 2131362385;
    public static final int tabMode = 2131362388;
    /**
     * There is a step of 13 from tabMode (2131362388) to text (2131362401). text2 and
     * textSpacerNoButtons then skip 2131362403, and textView3 skips 2131362405 and 2131362406.
     */
    public static final int text = 2131362401;
    public static final int text2 = 2131362402;
    public static final int textSpacerNoButtons = 2131362404;
    public static final int textView3 = 2131362407;
    public static final int text_finish_profile = 2131362408;
    public static final int time = 2131362417;
    public static final int title = 2131362419;
    public static final int title_template = 2131362422;
    public static final int top = 2131362424;
    public static final int topPanel = 2131362425;
    public static final int top_layout = 2131362426;
    public static final int touch_outside = 2131362428;
    public static final int transition_current_scene = 2131362431;
    public static final int transition_scene_layoutid_cache = 2131362434;
    public static final int up = 2131362440;
    public static final int useLogo = 2131362442;
    public static final int videoPlay = 2131362446;
    public static final int video_offer_description = 2131362447;
    public static final int video_offer_name = 2131362448;
    public static final int video_offer_thumb = 2131362449;
    public static final int video_play_card = 2131362450;
    public static final int view_offset_helper = 2131362454;
    public static final int wide = 2131362459;
    public static final int withText = 2131362460;
    /**
     * Largest value in the class. Every value here is above 2^30, so adding any two of them
     * overflows int. For example, 2131361835 + 2131361835 = 4262723670, which wraps to -32243626.
     * Arithmetic that mixes these values, such as taking a midpoint with (a + b) / 2, gives a
     * negative result unless it is done in long.
     */
    public static final int wrap_content = 2131362462;
}
