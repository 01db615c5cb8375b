/*
 * Holds one int per name as static final fields, for callers that pass ViewIds.name as an int key;
 * the class declares no methods and holds no instance state. Counting each blank field at its
 * static-block value, the values increase strictly in declaration order and are all distinct. Most
 * fields are initialized inline and so act as compile-time constants copied into the classes that
 * read them. Twenty-eight fields are left blank and receive their values in the static block at
 * the end, which runs once when the class is first initialized.
 */
package app.data;

public final class ViewIds{

  /**
   * Values are not dense: action_mode_close_button is 2131361851 and action_text is 2131361854, so
   * a neighbouring name cannot be reached by adding one.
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
  public static final int action_text = 2131361854;
  public static final int actions = 2131361855;
  public static final int activity_chooser_view_content = 2131361856;
  public static final int add = 2131361868;
  public static final int adjust_height = 2131361870;
  public static final int adjust_width = 2131361871;
  /**
   * The largest jump in the run is here: adjust_width is 2131361871 and alertTitle is 2131362000,
   * a gap of 129.
   */
  public static final int alertTitle = 2131362000;


  /**
   * Blank final whose value, 2131362003, comes from the static block and sits directly before
   * amount_layout at 2131362004. Because this field is not a constant variable it cannot be a
   * switch case label, while amount_layout can.
   */
  public static final int amount;

  public static final int amount_layout = 2131362004;

  public static final int async = 2131362008;

  /**
   * Set to 2131362010 in the static block, which places it between async (2131362008) and auto
   * (2131362011).
   */
  public static final int attached_images_layout;

  public static final int auto = 2131362011;
  public static final int blocking = 2131362018;
  public static final int bottom = 2131362019;
  public static final int bottom_divider = 2131362020;
  public static final int bottom_view = 2131362021;
  public static final int button = 2131362023;
  public static final int buttonPanel = 2131362024;
  public static final int cancel_action = 2131362025;
  public static final int center = 2131362028;
  public static final int checkbox = 2131362032;
  public static final int checkbox_layout = 2131362040;
  public static final int chronometer = 2131362049;


  /**
   * Both fields are blank. Their static values, 2131362051 and 2131362059, lie between chronometer
   * (2131362049) and container (2131362061), which keeps the ascending order.
   */
  public static final int click_status;
  public static final int completed_this_offer;


  public static final int container = 2131362061;
  public static final int contentPanel = 2131362064;


  /**
   * Reading this or any other blank field from another class triggers ViewIds initialization,
   * which first runs the static block. Reading an inline constant does not, since its number is
   * already copied into the reading class.
   */
  public static final int content_view;

  public static final int coordinator = 2131362067;


  public static final int currency_name;

  public static final int custom = 2131362073;
  public static final int customPanel = 2131362074;
  public static final int dark = 2131362079;
  public static final int decor_content_parent = 2131362082;
  public static final int default_activity_button = 2131362083;


  /**
   * Its static value, 2131362084, falls just before design_bottom_sheet at 2131362085.
   */
  public static final int description;

  public static final int design_bottom_sheet = 2131362085;
  public static final int design_menu_item_action_area = 2131362086;
  public static final int design_menu_item_action_area_stub = 2131362087;
  public static final int design_menu_item_text = 2131362088;
  public static final int design_navigation_view = 2131362089;
  public static final int edit_query = 2131362105;


  /**
   * email and empty_view, at 2131362106 and 2131362108, fill the space between edit_query
   * (2131362105) and end (2131362109).
   */
  public static final int email;

  public static final int empty_view;

  public static final int end = 2131362109;
  public static final int end_padder = 2131362110;


  /**
   * error_text and error_view take the adjacent values 2131362115 and 2131362116.
   */
  public static final int error_text;

  public static final int error_view;

  public static final int expand_activities_button = 2131362119;
  public static final int expanded_menu = 2131362120;
  public static final int fill = 2131362122;
  public static final int fixed = 2131362131;
  public static final int forever = 2131362132;
  public static final int ghost_view = 2131362160;
  public static final int gone = 2131362163;
  public static final int header = 2131362167;


  /**
   * header_close_btn and header_title are 2131362168 and 2131362170, following header at
   * 2131362167.
   */
  public static final int header_close_btn;

  public static final int header_title;

  public static final int home = 2131362173;
  public static final int icon = 2131362176;
  public static final int icon_group = 2131362177;
  public static final int icon_only = 2131362179;


  public static final int image;

  public static final int info = 2131362183;
  public static final int input_answer_edit = 2131362184;
  public static final int input_question_txt = 2131362185;
  public static final int invisible = 2131362188;
  public static final int italic = 2131362190;
  public static final int item_touch_helper_previous_elevation = 2131362191;
  public static final int largeLabel = 2131362194;
  public static final int left = 2131362200;
  public static final int light = 2131362201;
  /**
   * line1 is 2131362202 and line3 is 2131362203, so the digit in a name does not track the value.
   */
  public static final int line1 = 2131362202;
  public static final int line3 = 2131362203;
  public static final int listMode = 2131362205;
  public static final int list_item = 2131362206;


  /**
   * Its static value, 2131362214, sits between list_item (2131362206) and masked (2131362226).
   */
  public static final int loader_view;

  public static final int masked = 2131362226;
  public static final int media_actions = 2131362227;
  public static final int message = 2131362230;
  public static final int mini = 2131362235;


  public static final int missing_btn;

  public static final int multiply = 2131362264;
  public static final int multiselect_question_txt = 2131362265;


  public static final int name;

  public static final int navigation_header_container = 2131362268;
  public static final int none = 2131362271;
  public static final int normal = 2131362272;
  public static final int notification_background = 2131362274;
  public static final int notification_main_column = 2131362275;
  public static final int notification_main_column_container = 2131362276;


  /**
   * The three offer fields take the consecutive values 2131362278 to 2131362280 in the static
   * block.
   */
  public static final int offer_list;

  public static final int offer_name;

  public static final int offer_toro_image_footer;

  public static final int packed = 2131362292;
  public static final int parallax = 2131362293;
  public static final int parent = 2131362294;
  public static final int parentPanel = 2131362295;
  public static final int parent_matrix = 2131362296;
  public static final int percent = 2131362300;
  public static final int pin = 2131362301;


  /**
   * progressBar2 is 2131362309, one below progress_circular at 2131362310.
   */
  public static final int progressBar2;

  public static final int progress_circular = 2131362310;
  public static final int progress_horizontal = 2131362311;
  public static final int radio = 2131362312;
  public static final int radio_group = 2131362313;
  public static final int right = 2131362327;
  public static final int right_icon = 2131362328;
  public static final int right_side = 2131362329;

  /**
   * root is 2131362330, which falls between right_side (2131362329) and save_non_transition_alpha
   * (2131362332).
   */
  public static final int root;

  public static final int save_non_transition_alpha = 2131362332;
  public static final int screen = 2131362335;
  public static final int scrollIndicatorDown = 2131362337;
  public static final int scrollIndicatorUp = 2131362338;
  public static final int scrollView = 2131362339;
  public static final int scrollable = 2131362340;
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


  public static final int select_photo_btn;

  public static final int shortcut = 2131362358;
  public static final int slide = 2131362363;
  public static final int smallLabel = 2131362364;
  public static final int snackbar_action = 2131362365;
  public static final int snackbar_text = 2131362366;
  public static final int spacer = 2131362369;
  public static final int split_action_bar = 2131362370;
  public static final int spread = 2131362371;
  public static final int spread_inside = 2131362372;
  public static final int src_atop = 2131362373;
  public static final int src_in = 2131362374;
  public static final int src_over = 2131362375;
  public static final int standard = 2131362376;
  public static final int start = 2131362378;
  public static final int status_bar_latest_event_content = 2131362380;
  public static final int submenuarrow = 2131362383;

  /**
   * submit is 2131362384, one below submit_area at 2131362385.
   */
  public static final int submit;

  public static final int submit_area = 2131362385;
  public static final int switch_question_txt = 2131362386;
  public static final int tabMode = 2131362388;

  public static final int tap_to_repeat_btn;

  public static final int text = 2131362401;
  public static final int text2 = 2131362402;
  public static final int textSpacerNoButtons = 2131362404;
  public static final int textSpacerNoTitle = 2131362405;
  public static final int textinput_counter = 2131362411;
  public static final int textinput_error = 2131362412;
  public static final int time = 2131362417;

  public static final int timestamp;

  public static final int title = 2131362419;
  public static final int titleDividerNoCustom = 2131362420;


  public static final int title_currency;


  public static final int title_template = 2131362422;
  public static final int toolbar = 2131362423;
  public static final int top = 2131362424;
  public static final int topPanel = 2131362425;
  public static final int touch_outside = 2131362428;
  public static final int transition_current_scene = 2131362431;
  public static final int transition_layout_save = 2131362432;
  public static final int transition_position = 2131362433;
  public static final int transition_scene_layoutid_cache = 2131362434;
  public static final int transition_transform = 2131362435;
  public static final int uniform = 2131362438;
  public static final int up = 2131362440;
  /**
   * Unlike its neighbours, this blank field gets its value, 2131362443, in the static block,
   * between up (2131362440) and view_offset_helper (2131362454).
   */
  public static final int user_info_btn;

  public static final int view_offset_helper = 2131362454;
  public static final int visible = 2131362455;
  public static final int wide = 2131362459;
  public static final int wrap = 2131362461;
  /**
   * The largest value in the class. Every StringIds value is higher, so the two classes share no
   * number.
   */
  public static final int wrap_content = 2131362462;

  static {
    // Gives each of the twenty-eight blank finals its single assignment, in the same order they
    // are declared. Java requires each one to be assigned exactly once here, so a new blank field
    // needs its own line and a removed one must lose its line.
    amount = 2131362003;
    attached_images_layout = 2131362010;
    click_status = 2131362051;
    completed_this_offer = 2131362059;
    content_view = 2131362065;
    currency_name = 2131362072;
    description = 2131362084;
    email = 2131362106;
    empty_view = 2131362108;
    error_text = 2131362115;
    error_view = 2131362116;
    header_close_btn = 2131362168;
    header_title = 2131362170;
    image = 2131362182;
    loader_view = 2131362214;
    missing_btn = 2131362237;
    name = 2131362266;
    offer_list = 2131362278;
    offer_name = 2131362279;
    offer_toro_image_footer = 2131362280;
    progressBar2 = 2131362309;
    root = 2131362330;
    select_photo_btn = 2131362355;
    submit = 2131362384;
    tap_to_repeat_btn = 2131362397;
    timestamp = 2131362418;
    title_currency = 2131362421;
    // The last assignment. Once the block completes, every field of the class holds its final
    // value.
    user_info_btn = 2131362443;
  }

}
