/*
 * Maps names to int identifiers through public static final fields, with no methods and no other
 * state. Most fields have a constant initializer, which makes them compile-time constants that
 * javac copies into every class that reads them. The rest are blank finals filled in by the static
 * block at the end, so they are read from this class at run time. Across both kinds, values rise
 * strictly in the ASCII order of the field names, so a new field's value can be checked against
 * its neighbours.
 */
package app.databinding;

/**
 * Final, so it can't be subclassed. With no declared constructor it still has Java's default
 * public no-argument constructor, but an instance holds no data because every field is static.
 */
public final class ViewIds {
  /**
   * Starts an unbroken run. This field and accessibility_custom_action_0 through _31 take every
   * value from 2131361808 to 2131361840.
   */
  public static final int accessibility_action_clickable_span = 2131361808;
  
  public static final int accessibility_custom_action_0 = 2131361809;
  
  public static final int accessibility_custom_action_1 = 2131361810;
  
  /**
   * Gets 2131361811, right after _1's 2131361810, because a name that is a prefix of another sorts
   * first: _1 < _10 < _11 … < _19 < _2. So _2 only appears at 2131361821.
   */
  public static final int accessibility_custom_action_10 = 2131361811;
  
  public static final int accessibility_custom_action_11 = 2131361812;
  
  public static final int accessibility_custom_action_12 = 2131361813;
  
  public static final int accessibility_custom_action_13 = 2131361814;
  
  public static final int accessibility_custom_action_14 = 2131361815;
  
  public static final int accessibility_custom_action_15 = 2131361816;
  
  public static final int accessibility_custom_action_16 = 2131361817;
  
  public static final int accessibility_custom_action_17 = 2131361818;
  
  public static final int accessibility_custom_action_18 = 2131361819;
  
  public static final int accessibility_custom_action_19 = 2131361820;
  
  public static final int accessibility_custom_action_2 = 2131361821;
  
  public static final int accessibility_custom_action_20 = 2131361822;
  
  public static final int accessibility_custom_action_21 = 2131361823;
  
  public static final int accessibility_custom_action_22 = 2131361824;
  
  public static final int accessibility_custom_action_23 = 2131361825;
  
  public static final int accessibility_custom_action_24 = 2131361826;
  
  public static final int accessibility_custom_action_25 = 2131361827;
  
  public static final int accessibility_custom_action_26 = 2131361828;
  
  public static final int accessibility_custom_action_27 = 2131361829;
  
  public static final int accessibility_custom_action_28 = 2131361830;
  
  public static final int accessibility_custom_action_29 = 2131361831;
  
  /**
   * _3 lands at 2131361832, after _20 to _29. Only _30 and _31 sit between it and _4 at
   * 2131361835.
   */
  public static final int accessibility_custom_action_3 = 2131361832;
  
  public static final int accessibility_custom_action_30 = 2131361833;
  
  public static final int accessibility_custom_action_31 = 2131361834;
  
  public static final int accessibility_custom_action_4 = 2131361835;
  
  public static final int accessibility_custom_action_5 = 2131361836;
  
  public static final int accessibility_custom_action_6 = 2131361837;
  
  public static final int accessibility_custom_action_7 = 2131361838;
  
  public static final int accessibility_custom_action_8 = 2131361839;
  
  public static final int accessibility_custom_action_9 = 2131361840;
  
  /**
   * Comes right after the accessibility names and before action_bar, because the digit '0' (code
   * 48) sorts below '_' (code 95).
   */
  public static final int action0 = 2131361841;
  
  public static final int action_bar = 2131361842;
  
  public static final int action_bar_activity_content = 2131361843;
  
  public static final int action_bar_container = 2131361844;
  
  public static final int action_bar_root = 2131361845;
  
  public static final int action_bar_spinner = 2131361846;
  
  public static final int action_bar_subtitle = 2131361847;
  
  public static final int action_bar_title = 2131361848;
  
  public static final int action_container = 2131361849;
  
  public static final int action_context_bar = 2131361850;
  
  public static final int action_divider = 2131361851;
  
  public static final int action_image = 2131361852;
  
  public static final int action_menu_divider = 2131361853;
  
  public static final int action_menu_presenter = 2131361854;
  
  public static final int action_mode_bar = 2131361855;
  
  public static final int action_mode_bar_stub = 2131361856;
  
  public static final int action_mode_close_button = 2131361857;
  
  public static final int action_text = 2131361858;
  
  /**
   * Follows action_text (2131361858) because '_' (95) sorts below 's' (115), so every action_ name
   * comes before it.
   */
  public static final int actions = 2131361859;
  
  public static final int activity_chooser_view_content = 2131361860;
  
  /**
   * The next value in use is alertContentView's 2131361864, so 2131361862 and 2131361863 match no
   * field here. The values ascend but are not dense.
   */
  public static final int add = 2131361861;
  
  /**
   * Blank final, assigned 2131361864 only in the static block. With no constant initializer it is
   * not a constant expression, so it cannot be a switch case label or an annotation value. Every
   * read goes through this class and forces its initialization first.
   */
  public static final int alertContentView;
  
  /**
   * Has a constant initializer, so javac copies 2131361865 into each class that reads it. If this
   * value changes, those classes keep the old number until they are recompiled.
   */
  public static final int alertTitle = 2131361865;
  
  public static final int always = 2131361869;
  
  public static final int async = 2131361874;
  
  public static final int beginning = 2131361885;
  
  public static final int blocking = 2131361887;
  
  public static final int bottom = 2131361888;
  
  public static final int bottomBoundary = 2131361889;
  
  /**
   * Set to 2131361891 in the static block. It sits between bottomBoundary (2131361889) and
   * bottom_menu_bar (2131361892) because 'B' < 'V' < '_' in ASCII.
   */
  public static final int bottomView;
  
  public static final int bottom_menu_bar = 2131361892;
  
  public static final int bottom_space = 2131361894;
  
  public static final int bottom_space_holder = 2131361895;
  
  public static final int btnAccept = 2131361902;
  
  public static final int btnSkip = 2131361903;
  
  public static final int btn_cancel = 2131361905;
  
  public static final int btn_cancel_top = 2131361906;
  
  public static final int btn_crop_accept = 2131361908;
  
  public static final int btn_crop_cancel = 2131361909;
  
  public static final int btn_crop_retake = 2131361910;
  
  public static final int btn_flashlight = 2131361911;
  
  public static final int btn_flashlight_top = 2131361912;
  
  public static final int btn_scan = 2131361919;
  
  public static final int btn_scan_top = 2131361920;
  
  public static final int buttonCancel = 2131361933;
  
  /**
   * Blank final, set to 2131361934. It falls between buttonCancel (2131361933) and buttonConfirm
   * (2131361936), and 2131361935 is unassigned.
   */
  public static final int buttonCapture;
  
  public static final int buttonConfirm = 2131361936;
  
  public static final int buttonExit = 2131361938;
  
  public static final int buttonOk = 2131361941;
  
  public static final int buttonPanel = 2131361942;
  
  public static final int buttonScanAgain = 2131361943;
  
  /**
   * Set to 2131361944 in the static block. cameraOverlay follows at 2131361948, leaving 2131361945
   * to 2131361947 unused.
   */
  public static final int buttonView;
  
  public static final int cameraOverlay = 2131361948;
  
  /**
   * Takes 2131361949, the one value between cameraOverlay (2131361948) and camera_ask_main
   * (2131361950).
   */
  public static final int cameraView;
  
  public static final int camera_ask_main = 2131361950;
  
  public static final int camera_ask_permission_button = 2131361951;
  
  public static final int cancel_action = 2131361953;
  
  public static final int captureButton = 2131361955;
  
  public static final int cardAnimationView = 2131361957;
  
  public static final int cardTypeImg = 2131361958;
  
  /**
   * cardView1 and cardView2 get the consecutive values 2131361959 and 2131361960 at run time. Code
   * that branches on them must use if/else comparisons, not switch labels.
   */
  public static final int cardView1;
  
  public static final int cardView2;
  
  public static final int card_number_layout = 2131361961;
  
  public static final int checkbox = 2131361968;
  
  public static final int checked = 2131361969;
  
  public static final int chronometer = 2131361975;
  
  public static final int circle = 2131361976;
  
  public static final int collapseActionView = 2131361981;
  
  /**
   * Set to 2131361984 in the static block. It lies between collapseActionView (2131361981) and
   * containerValue (2131361986).
   */
  public static final int constraintLayout;
  
  public static final int containerValue = 2131361986;
  
  /**
   * Gets 2131361987, one past containerValue's 2131361986, because 'a' sorts below 'i' at the
   * first differing character.
   */
  public static final int containerView;
  
  public static final int content = 2131361988;
  
  public static final int contentPanel = 2131361989;
  
  public static final int cropping_screen_buttons = 2131361994;
  
  public static final int custom = 2131361995;
  
  public static final int customPanel = 2131361996;
  
  public static final int cvv_layout = 2131361998;
  
  public static final int dataBinding = 2131362000;
  
  public static final int decor_content_parent = 2131362004;
  
  public static final int defaultBackButton = 2131362005;
  
  public static final int defaultHelpButton = 2131362006;
  
  public static final int defaultStatusTextSwitcher = 2131362007;
  
  public static final int defaultTorchButton = 2131362008;
  
  public static final int default_activity_button = 2131362009;
  
  public static final int default_photopay_viewfinder = 2131362010;
  
  public static final int dialog_button = 2131362018;
  
  public static final int disableHome = 2131362021;
  
  public static final int divider = 2131362024;
  
  public static final int documentScanInstructions = 2131362025;
  
  public static final int done_btn = 2131362026;
  
  public static final int edge_layout = 2131362037;
  
  public static final int edit_query = 2131362038;
  
  public static final int end = 2131362039;
  
  public static final int end_padder = 2131362040;
  
  public static final int etValue = 2131362044;
  
  public static final int expand_activities_button = 2131362048;
  
  public static final int expanded_menu = 2131362049;
  
  public static final int expiry_layout = 2131362050;
  
  public static final int flipCardView = 2131362073;
  
  public static final int forever = 2131362075;
  
  public static final int fragment_container_view_tag = 2131362077;
  
  public static final int frameLayout = 2131362078;
  
  public static final int gifImageView = 2131362114;
  
  /**
   * A plain constant, inlined like the others. gifImageView (2131362114) and gone (2131362115) are
   * adjacent because no other name falls between them.
   */
  public static final int gone = 2131362115;
  
  public static final int group_divider = 2131362118;
  
  public static final int home = 2131362125;
  
  public static final int homeAsUp = 2131362126;
  
  public static final int horizontal_container = 2131362128;
  
  public static final int iban_layout = 2131362129;
  
  public static final int icon = 2131362130;
  
  public static final int icon_group = 2131362133;
  
  public static final int ifRoom = 2131362135;
  
  public static final int image = 2131362138;
  
  /**
   * Blank final, set to 2131362139. It sits between image (2131362138) and imageView1 (2131362140)
   * because a name that is a prefix of another sorts first.
   */
  public static final int imageView;
  
  public static final int imageView1 = 2131362140;
  
  public static final int imageView2 = 2131362141;
  
  public static final int imageViewOverlay = 2131362142;
  
  public static final int image_preview = 2131362143;
  
  public static final int imgLL = 2131362145;
  
  public static final int imgLR = 2131362146;
  
  public static final int imgUL = 2131362147;
  
  public static final int imgUR = 2131362148;
  
  public static final int indicator = 2131362149;
  
  public static final int info = 2131362150;
  
  public static final int instructionsView = 2131362151;
  
  public static final int invisible = 2131362152;
  
  public static final int italic = 2131362153;
  
  public static final int ivCardIcon = 2131362155;
  
  public static final int labelDescription = 2131362159;
  
  public static final int labelTitle = 2131362160;
  
  public static final int label_btn_skip = 2131362161;
  
  public static final int layResult = 2131362165;
  
  public static final int laySkip = 2131362166;
  
  public static final int left = 2131362168;
  
  public static final int left_space_holder = 2131362169;
  
  public static final int line1 = 2131362171;
  
  public static final int line3 = 2131362172;
  
  public static final int listMode = 2131362176;
  
  public static final int list_item = 2131362177;
  
  public static final int manual_entry = 2131362181;
  
  public static final int mbAdImg = 2131362183;
  
  public static final int media_actions = 2131362184;
  
  public static final int message = 2131362186;
  
  public static final int messageHint = 2131362187;
  
  public static final int messageTextView = 2131362188;
  
  public static final int middle = 2131362189;
  
  public static final int moreInfoButton = 2131362198;
  
  public static final int moreInfoView = 2131362199;
  
  public static final int multiply = 2131362222;
  
  public static final int never = 2131362225;
  
  public static final int none = 2131362229;
  
  public static final int normal = 2131362230;
  
  public static final int notification_background = 2131362232;
  
  public static final int notification_main_column = 2131362237;
  
  public static final int notification_main_column_container = 2131362238;
  
  public static final int notification_msg = 2131362239;
  
  public static final int off = 2131362241;
  
  public static final int on = 2131362244;
  
  public static final int onAttachStateChangeListener = 2131362245;
  
  public static final int onDateChanged = 2131362246;
  
  public static final int overlayContainer = 2131362250;
  
  public static final int owner_layout = 2131362251;
  
  public static final int packed = 2131362252;
  
  public static final int parent = 2131362255;
  
  public static final int parentPanel = 2131362256;
  
  public static final int percent = 2131362266;
  
  public static final int poweredByMicroblinkView = 2131362271;
  
  /**
   * Set to 2131362272 in the static block, between poweredByMicroblinkView (2131362271) and
   * progressBar (2131362274).
   */
  public static final int preview;
  
  public static final int progressBar = 2131362274;
  
  public static final int progress_circular = 2131362275;
  
  public static final int progress_horizontal = 2131362276;
  
  public static final int pulseView = 2131362277;
  
  public static final int radio = 2131362278;
  
  public static final int recognizerView = 2131362283;
  
  public static final int recognizer_runner_view_container = 2131362284;
  
  public static final int rectangle = 2131362285;
  
  public static final int result_back_cover = 2131362290;
  
  public static final int reticleView = 2131362291;
  
  public static final int right = 2131362293;
  
  public static final int right_icon = 2131362294;
  
  public static final int right_side = 2131362295;
  
  public static final int right_space_holder = 2131362296;
  
  public static final int roi_overlay = 2131362297;
  
  public static final int roi_window = 2131362298;
  
  /**
   * Set to 2131362308. roi_window ends the previous run at 2131362298, so 2131362299 to 2131362307
   * match no field.
   */
  public static final int scanContainerView;
  
  public static final int scanDetectView = 2131362309;
  
  public static final int scanInstructionsTv = 2131362310;
  
  public static final int scanLineImg = 2131362311;
  
  public static final int scanOcr = 2131362312;
  
  /**
   * Set to 2131362313. scan_frame_layout follows at 2131362314 because 'V' sorts below '_', and
   * scanningLayout comes later at 2131362319 because '_' sorts below 'n'.
   */
  public static final int scanView;
  
  public static final int scan_frame_layout = 2131362314;
  
  public static final int scan_image = 2131362315;
  
  public static final int scan_message_holder = 2131362316;
  
  public static final int scan_message_left_space_holder = 2131362317;
  
  public static final int scan_message_right_space_holder = 2131362318;
  
  public static final int scanningLayout = 2131362319;
  
  public static final int scanningRegionView = 2131362320;
  
  /**
   * Differs from scanView only in case. Java names are case-sensitive, so these are two fields
   * with distinct values, 2131362321 here and 2131362313 there.
   */
  public static final int scanview = 2131362321;
  
  public static final int screen = 2131362322;
  
  public static final int scrollIndicatorDown = 2131362324;
  
  public static final int scrollIndicatorUp = 2131362325;
  
  public static final int scrollView = 2131362326;
  
  public static final int search_badge = 2131362328;
  
  public static final int search_bar = 2131362329;
  
  public static final int search_button = 2131362330;
  
  public static final int search_close_btn = 2131362331;
  
  public static final int search_edit_frame = 2131362332;
  
  public static final int search_go_btn = 2131362333;
  
  public static final int search_mag_icon = 2131362334;
  
  public static final int search_plate = 2131362335;
  
  public static final int search_src_text = 2131362336;
  
  public static final int search_voice_btn = 2131362337;
  
  public static final int select_dialog_listview = 2131362340;
  
  public static final int shadowLeft = 2131362344;
  
  public static final int shadowRight = 2131362345;
  
  public static final int shortcut = 2131362346;
  
  public static final int showCustom = 2131362347;
  
  public static final int showHome = 2131362348;
  
  public static final int showTitle = 2131362349;
  
  public static final int snackbarViewSwitcher = 2131362354;
  
  public static final int spacer = 2131362359;
  
  public static final int split_action_bar = 2131362369;
  
  public static final int spread = 2131362370;
  
  public static final int spread_inside = 2131362371;
  
  public static final int src_atop = 2131362373;
  
  public static final int src_in = 2131362374;
  
  public static final int src_over = 2131362375;
  
  public static final int start = 2131362377;
  
  public static final int statusTextSwitcher = 2131362382;
  
  public static final int status_bar_latest_event_content = 2131362383;
  
  public static final int submenuarrow = 2131362388;
  
  public static final int submit_area = 2131362389;
  
  public static final int successFlashView = 2131362390;
  
  public static final int tabMode = 2131362393;
  
  public static final int tag_accessibility_actions = 2131362394;
  
  public static final int tag_accessibility_clickable_spans = 2131362395;
  
  public static final int tag_accessibility_heading = 2131362396;
  
  public static final int tag_accessibility_pane_title = 2131362397;
  
  public static final int tag_screen_reader_focusable = 2131362398;
  
  public static final int tag_transition_group = 2131362399;
  
  public static final int tag_unhandled_key_event_manager = 2131362400;
  
  public static final int tag_unhandled_key_listeners = 2131362401;
  
  public static final int text = 2131362406;
  
  public static final int text2 = 2131362407;
  
  public static final int textSpacerNoButtons = 2131362409;
  
  public static final int textSpacerNoTitle = 2131362410;
  
  public static final int textViewDescription = 2131362415;
  
  /**
   * Comes after textViewDescription (2131362415) because the first difference is 'e' against 's'.
   * The two names are separate fields with separate values.
   */
  public static final int textViewDscription = 2131362416;
  
  /**
   * Blank final, set to 2131362417. It fits between textViewDscription (2131362416) and
   * textViewSubtitle (2131362418).
   */
  public static final int textViewHint;
  
  public static final int textViewSubtitle = 2131362418;
  
  public static final int textViewTitle = 2131362419;
  
  public static final int textWatcher = 2131362420;
  
  public static final int time = 2131362430;
  
  public static final int title = 2131362431;
  
  public static final int titleDividerNoCustom = 2131362432;
  
  public static final int title_template = 2131362434;
  
  public static final int toolbar = 2131362436;
  
  public static final int toolbarSpace = 2131362437;
  
  public static final int top = 2131362438;
  
  public static final int topButtonsContainer = 2131362439;
  
  public static final int topPanel = 2131362440;
  
  /**
   * Set to 2131362442 in the static block. top_buttons_container (2131362443) and
   * topButtonsContainer (2131362439) are distinct fields with distinct values.
   */
  public static final int topView;
  
  public static final int top_buttons_container = 2131362443;
  
  public static final int top_menu_bar = 2131362444;
  
  public static final int top_space_holder = 2131362445;
  
  public static final int torchContainer = 2131362446;
  
  public static final int tvCardMessage = 2131362458;
  
  public static final int tvError = 2131362459;
  
  public static final int tvGlareMessage = 2131362460;
  
  public static final int tvLabel = 2131362461;
  
  public static final int tvSnackbarMessage = 2131362462;
  
  public static final int txtMessage = 2131362465;
  
  public static final int txtResult = 2131362466;
  
  public static final int unchecked = 2131362470;
  
  public static final int uniform = 2131362471;
  
  /**
   * Precedes useLogo (2131362475) because 'p' sorts below 's'. The value 2131362474 between them
   * is unassigned.
   */
  public static final int up = 2131362473;
  
  public static final int useLogo = 2131362475;
  
  /**
   * Set to 2131362481. Capital 'S' (83) sorts below 'f' (102), so it precedes viewfinder at
   * 2131362483.
   */
  public static final int viewScanMask;
  
  public static final int viewfinder = 2131362483;
  
  public static final int viewfinderContainer = 2131362484;
  
  public static final int viewfinderMarginTop = 2131362485;
  
  public static final int viewfinderRectangle = 2131362486;
  
  public static final int viewfinder_bottom_space_holder = 2131362487;
  
  public static final int viewfinder_horizontal_container = 2131362488;
  
  public static final int viewfinder_left_space_holder = 2131362489;
  
  public static final int viewfinder_right_space_holder = 2131362490;
  
  public static final int viewfinder_top_space_holder = 2131362491;
  
  public static final int viewpager = 2131362492;
  
  public static final int visible_removing_fragment_view_tag = 2131362494;
  
  public static final int withText = 2131362498;
  
  /**
   * wrap and wrap_content hold consecutive values, 2131362500 and 2131362501, since a prefix sorts
   * directly before its extension here.
   */
  public static final int wrap = 2131362500;
  
  public static final int wrap_content = 2131362501;
  
  public static final int zoom_left = 2131362503;
  
  /**
   * Holds 2131362504, the largest value in the class. A field whose name sorts after this one
   * would need a larger value to keep the order.
   */
  public static final int zoom_right = 2131362504;
  
  static {
    // Runs once, when ViewIds is first initialized. A read of one of these sixteen blank finals
    // triggers it, but a read of an inlined constant field does not. The compiler requires each
    // blank final to be assigned exactly once here, so a new blank final needs a matching line in
    // this block. The assignments follow the same ascending order as the declarations.
    alertContentView = 2131361864;
    bottomView = 2131361891;
    buttonCapture = 2131361934;
    buttonView = 2131361944;
    cameraView = 2131361949;
    cardView1 = 2131361959;
    cardView2 = 2131361960;
    constraintLayout = 2131361984;
    containerView = 2131361987;
    imageView = 2131362139;
    preview = 2131362272;
    scanContainerView = 2131362308;
    scanView = 2131362313;
    textViewHint = 2131362417;
    topView = 2131362442;
    viewScanMask = 2131362481;
  }
}
