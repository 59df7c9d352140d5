/*
 * Holds a flat table of named int identifiers in one final class, with no methods and no state
 * other than the constants themselves. Each field's value is one more than the value of the field
 * declared before it, running from 2131361792 at ALT up to 2131362515 at zxing_viewfinder_view,
 * and the fields are declared in character-code order of their names, so name order and numeric
 * order match. Most fields are set inline and are therefore constant variables that the Java
 * compiler copies into any class that reads them. The rest are blank finals that receive their
 * values in the static block at the end, so reading one of those is a real field access that first
 * runs class initialization. Any change to an entry has to keep every value distinct, because code
 * that compares ids cannot tell apart two names that share a number.
 */
package app.home;

/**
 * Declared final so no subclass can add to or hide these names, and every member is static, so
 * callers read the ids straight off the class without creating an instance.
 */
public final class ViewIds {

  /**
   * ALT has the lowest value, and the numbering starts here. Because each later field adds one, a
   * field's value minus 2131361792 is its zero-based position in declaration order. For example,
   * SHIFT is the eighth field, so its value is 2131361792 + 7 = 2131361799.
   */
  public static final int ALT = 2131361792;
  public static final int BOTTOM_END = 2131361793;
  public static final int BOTTOM_START = 2131361794;
  public static final int CTRL = 2131361795;
  public static final int FUNCTION = 2131361796;
  public static final int META = 2131361797;
  public static final int NO_DEBUG = 2131361798;
  public static final int SHIFT = 2131361799;
  public static final int SHOW_ALL = 2131361800;
  public static final int SHOW_PATH = 2131361801;
  public static final int SHOW_PROGRESS = 2131361802;
  public static final int SYM = 2131361803;
  public static final int TOP_END = 2131361804;
  public static final int TOP_START = 2131361805;
  /**
   * A name that begins with an underscore sorts after the all-capitals run and before the
   * lowercase run, because '_' (95) lies between 'Z' (90) and 'a' (97). That is why this field
   * follows TOP_START (2131361805) and takes 2131361806.
   */
  public static final int _adobe_target_editor_highlighting_line = 2131361806;
  public static final int accelerate = 2131361807;
  public static final int accessibility_action_clickable_span = 2131361808;
  /**
   * The numbered custom actions are ordered as strings, not as numbers. So _0 is 2131361809, _1 is
   * 2131361810 and _10 is 2131361811, while _2 only comes after _19.
   */
  public static final int accessibility_custom_action_0 = 2131361809;
  public static final int accessibility_custom_action_1 = 2131361810;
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
  /**
   * The value cannot be worked out from the suffix. The _2 action is 2131361821, which is 12 above
   * _0 and not 2131361809 + 2, because the ten names _10 through _19 sort ahead of it.
   */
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
  public static final int accessibility_custom_action_3 = 2131361832;
  public static final int accessibility_custom_action_30 = 2131361833;
  public static final int accessibility_custom_action_31 = 2131361834;
  public static final int accessibility_custom_action_4 = 2131361835;
  public static final int accessibility_custom_action_5 = 2131361836;
  public static final int accessibility_custom_action_6 = 2131361837;
  public static final int accessibility_custom_action_7 = 2131361838;
  public static final int accessibility_custom_action_8 = 2131361839;
  /**
   * This field closes the run of 32 custom actions (suffixes 0 to 31), which covers 2131361809
   * through 2131361840 inclusive: 1840 − 1809 + 1 = 32.
   */
  public static final int accessibility_custom_action_9 = 2131361840;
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
  public static final int actions = 2131361859;
  public static final int activity_chooser_view_content = 2131361860;
  public static final int add = 2131361861;
  public static final int adjust_height = 2131361862;
  public static final int adjust_width = 2131361863;
  public static final int alertContentView = 2131361864;
  public static final int alertTitle = 2131361865;
  public static final int alertTopLine = 2131361866;
  public static final int aligned = 2131361867;
  public static final int all = 2131361868;
  public static final int always = 2131361869;
  public static final int animateToEnd = 2131361870;
  public static final int animateToStart = 2131361871;
  public static final int arrowRightBtn = 2131361872;
  public static final int asConfigured = 2131361873;
  public static final int async = 2131361874;
  public static final int auto = 2131361875;
  public static final int autoComplete = 2131361876;
  public static final int autoCompleteToEnd = 2131361877;
  public static final int autoCompleteToStart = 2131361878;
  /**
   * Blank final whose value, 2131361879, is set in the static block. That value fills the slot
   * between autoCompleteToStart (2131361878) and bannerImageView (2131361880), so the numbering
   * stays unbroken even though this field has no inline value.
   */
  public static final int backButton;
  public static final int bannerImageView = 2131361880;
  public static final int barrier = 2131361881;
  public static final int barrier2 = 2131361882;
  public static final int baseline = 2131361883;
  public static final int beginOnFirstDraw = 2131361884;
  public static final int beginning = 2131361885;
  /**
   * Blank final set in the static block to 2131361886, the slot between beginning (2131361885) and
   * blocking (2131361887).
   */
  public static final int blockView;
  public static final int blocking = 2131361887;
  public static final int bottom = 2131361888;
  public static final int bottomBoundary = 2131361889;
  public static final int bottomButtonWrapper = 2131361890;
  public static final int bottomView = 2131361891;
  public static final int bottom_menu_bar = 2131361892;
  public static final int bottom_sheet = 2131361893;
  public static final int bottom_space = 2131361894;
  public static final int bottom_space_holder = 2131361895;
  public static final int bounce = 2131361896;
  public static final int browser_actions_header_text = 2131361897;
  public static final int browser_actions_menu_item_icon = 2131361898;
  public static final int browser_actions_menu_item_text = 2131361899;
  public static final int browser_actions_menu_items = 2131361900;
  public static final int browser_actions_menu_view = 2131361901;
  public static final int btnAccept = 2131361902;
  public static final int btnSkip = 2131361903;
  /**
   * The btn_ names come after btnAccept and btnSkip because uppercase letters (65–90) sort before
   * '_' (95). This field therefore takes 2131361904, one above btnSkip.
   */
  public static final int btn_alreadyHaveAccount = 2131361904;
  public static final int btn_cancel = 2131361905;
  public static final int btn_cancel_top = 2131361906;
  public static final int btn_confirmPolicy = 2131361907;
  public static final int btn_crop_accept = 2131361908;
  public static final int btn_crop_cancel = 2131361909;
  public static final int btn_crop_retake = 2131361910;
  public static final int btn_flashlight = 2131361911;
  public static final int btn_flashlight_top = 2131361912;
  public static final int btn_go = 2131361913;
  public static final int btn_login = 2131361914;
  public static final int btn_loginToMobileBanking = 2131361915;
  public static final int btn_openNewAccount = 2131361916;
  /**
   * This name and btn_resume_application on the next line are separate identifiers with separate
   * values, 2131361917 and 2131361918. The camel-case form sorts first because 'A' comes before
   * '_'.
   */
  public static final int btn_resumeApplication = 2131361917;
  public static final int btn_resume_application = 2131361918;
  public static final int btn_scan = 2131361919;
  public static final int btn_scan_top = 2131361920;
  public static final int btn_skip = 2131361921;
  public static final int btn_view_our_product = 2131361922;
  /**
   * The ten digit buttons are blank finals set in the static block to 2131361923 through
   * 2131361932. Single digits sort in numeric order, so buttonN equals 2131361923 + N across this
   * run. For example, button7 is 2131361930. This differs from the accessibility actions, where
   * two-digit suffixes break that relation.
   */
  public static final int button0;
  public static final int button1;
  public static final int button2;
  public static final int button3;
  public static final int button4;
  public static final int button5;
  public static final int button6;
  public static final int button7;
  public static final int button8;
  public static final int button9;
  /**
   * Follows button9 (2131361932) and takes 2131361933, because digits (48–57) sort before
   * uppercase letters.
   */
  public static final int buttonCancel = 2131361933;
  public static final int buttonCapture = 2131361934;
  public static final int buttonChoose = 2131361935;
  public static final int buttonConfirm = 2131361936;
  /**
   * Blank final set in the static block to 2131361937, between buttonConfirm (2131361936) and
   * buttonExit (2131361938).
   */
  public static final int buttonDelete;
  public static final int buttonExit = 2131361938;
  public static final int buttonFlash = 2131361939;
  public static final int buttonFlip = 2131361940;
  public static final int buttonOk = 2131361941;
  public static final int buttonPanel = 2131361942;
  public static final int buttonScanAgain = 2131361943;
  public static final int buttonView = 2131361944;
  /**
   * Sorts after buttonView (2131361944) because '_' comes after every uppercase letter, which
   * gives it 2131361945.
   */
  public static final int button_message_container = 2131361945;
  public static final int buttons_layout = 2131361946;
  public static final int cache_measures = 2131361947;
  public static final int cameraOverlay = 2131361948;
  public static final int cameraView = 2131361949;
  public static final int camera_ask_main = 2131361950;
  public static final int camera_ask_permission_button = 2131361951;
  /**
   * Blank final set in the static block to 2131361952. It sits next to cancel_action (2131361953)
   * and cancel_button (2131361954); the three similar names are three distinct ids.
   */
  public static final int cancelButton;
  public static final int cancel_action = 2131361953;
  public static final int cancel_button = 2131361954;
  public static final int captureButton = 2131361955;
  public static final int captureImageView = 2131361956;
  public static final int cardAnimationView = 2131361957;
  public static final int cardTypeImg = 2131361958;
  public static final int cardView1 = 2131361959;
  public static final int cardView2 = 2131361960;
  public static final int card_number_layout = 2131361961;
  public static final int center = 2131361962;
  public static final int centerCrop = 2131361963;
  public static final int center_horizontal = 2131361964;
  public static final int center_vertical = 2131361965;
  public static final int chain = 2131361966;
  public static final int chains = 2131361967;
  public static final int checkbox = 2131361968;
  public static final int checked = 2131361969;
  public static final int chip = 2131361970;
  public static final int chip1 = 2131361971;
  public static final int chip2 = 2131361972;
  public static final int chip3 = 2131361973;
  public static final int chip_group = 2131361974;
  public static final int chronometer = 2131361975;
  public static final int circle = 2131361976;
  public static final int clear_text = 2131361977;
  public static final int clip_horizontal = 2131361978;
  public static final int clip_vertical = 2131361979;
  public static final int closeContainer = 2131361980;
  public static final int collapseActionView = 2131361981;
  /**
   * confirmButton (2131361982) and confirm_button (2131361983) are different fields with different
   * values. A lookup with one name never matches an id stored under the other.
   */
  public static final int confirmButton = 2131361982;
  public static final int confirm_button = 2131361983;
  public static final int constraintLayout = 2131361984;
  public static final int container = 2131361985;
  public static final int containerValue = 2131361986;
  public static final int containerView = 2131361987;
  public static final int content = 2131361988;
  public static final int contentPanel = 2131361989;
  public static final int content_1 = 2131361990;
  public static final int content_2 = 2131361991;
  public static final int coordinator = 2131361992;
  public static final int cos = 2131361993;
  public static final int cropping_screen_buttons = 2131361994;
  public static final int custom = 2131361995;
  public static final int customPanel = 2131361996;
  public static final int cut = 2131361997;
  public static final int cvv_layout = 2131361998;
  public static final int dark = 2131361999;
  public static final int dataBinding = 2131362000;
  public static final int date_picker_actions = 2131362001;
  public static final int decelerate = 2131362002;
  public static final int decelerateAndComplete = 2131362003;
  public static final int decor_content_parent = 2131362004;
  public static final int defaultBackButton = 2131362005;
  public static final int defaultHelpButton = 2131362006;
  public static final int defaultStatusTextSwitcher = 2131362007;
  public static final int defaultTorchButton = 2131362008;
  public static final int default_activity_button = 2131362009;
  public static final int default_photopay_viewfinder = 2131362010;
  public static final int deltaRelative = 2131362011;
  public static final int dependency_ordering = 2131362012;
  public static final int design_bottom_sheet = 2131362013;
  public static final int design_menu_item_action_area = 2131362014;
  public static final int design_menu_item_action_area_stub = 2131362015;
  public static final int design_menu_item_text = 2131362016;
  public static final int design_navigation_view = 2131362017;
  public static final int dialog_button = 2131362018;
  public static final int dimensions = 2131362019;
  public static final int direct = 2131362020;
  public static final int disableHome = 2131362021;
  public static final int disablePostScroll = 2131362022;
  public static final int disableScroll = 2131362023;
  public static final int divider = 2131362024;
  public static final int documentScanInstructions = 2131362025;
  public static final int done_btn = 2131362026;
  public static final int dragDown = 2131362027;
  public static final int dragEnd = 2131362028;
  public static final int dragLeft = 2131362029;
  public static final int dragRight = 2131362030;
  public static final int dragStart = 2131362031;
  public static final int dragUp = 2131362032;
  public static final int dropdown_menu = 2131362033;
  public static final int easeIn = 2131362034;
  public static final int easeInOut = 2131362035;
  public static final int easeOut = 2131362036;
  public static final int edge_layout = 2131362037;
  public static final int edit_query = 2131362038;
  public static final int end = 2131362039;
  public static final int end_padder = 2131362040;
  public static final int end_title = 2131362041;
  public static final int enterAlways = 2131362042;
  public static final int enterAlwaysCollapsed = 2131362043;
  public static final int etValue = 2131362044;
  public static final int existing_to_bank = 2131362045;
  public static final int existing_to_bank_img = 2131362046;
  public static final int exitUntilCollapsed = 2131362047;
  public static final int expand_activities_button = 2131362048;
  public static final int expanded_menu = 2131362049;
  public static final int expiry_layout = 2131362050;
  public static final int fab_main = 2131362051;
  public static final int fab_mini = 2131362052;
  public static final int fabs_container = 2131362053;
  public static final int fade = 2131362054;
  public static final int fadingTextView = 2131362055;
  public static final int fill = 2131362056;
  public static final int fill_horizontal = 2131362057;
  public static final int fill_vertical = 2131362058;
  public static final int filled = 2131362059;
  public static final int fingerprint_closebutton = 2131362060;
  public static final int fingerprint_container = 2131362061;
  public static final int fingerprint_description = 2131362062;
  public static final int fingerprint_error = 2131362063;
  public static final int fingerprint_icon = 2131362064;
  public static final int fingerprint_image = 2131362065;
  public static final int fingerprint_status = 2131362066;
  public static final int fingerprint_subtitle = 2131362067;
  public static final int fitCenter = 2131362068;
  public static final int fitToContents = 2131362069;
  public static final int fitXY = 2131362070;
  public static final int fixed = 2131362071;
  public static final int flip = 2131362072;
  public static final int flipCardView = 2131362073;
  public static final int floating = 2131362074;
  public static final int forever = 2131362075;
  /**
   * Blank final set in the static block to 2131362076, between forever (2131362075) and
   * fragment_container_view_tag (2131362077).
   */
  public static final int forwardButton;
  public static final int fragment_container_view_tag = 2131362077;
  /**
   * Blank final set in the static block to 2131362078, between fragment_container_view_tag
   * (2131362077) and fundAccountChatImageView (2131362079).
   */
  public static final int frameLayout;
  /**
   * The fundAccount run is ordered by each following character after the shared prefix. For
   * example, the Mobile entries run Container, Icon…, Note…, Text…, Title… because C < I < N < T
   * and, within T, "Te" comes before "Ti".
   */
  public static final int fundAccountChatImageView = 2131362079;
  public static final int fundAccountChatText = 2131362080;
  public static final int fundAccountChatView = 2131362081;
  public static final int fundAccountFooterDivider = 2131362082;
  public static final int fundAccountFooterImageView = 2131362083;
  public static final int fundAccountFooterPhoneText = 2131362084;
  public static final int fundAccountFooterText = 2131362085;
  public static final int fundAccountHeaderArrowImageView = 2131362086;
  public static final int fundAccountHeaderCloseLabel = 2131362087;
  public static final int fundAccountHeaderCloseView = 2131362088;
  public static final int fundAccountHeaderImageView = 2131362089;
  public static final int fundAccountHeaderLabel = 2131362090;
  public static final int fundAccountListView = 2131362091;
  public static final int fundAccountMobileContainerView = 2131362092;
  public static final int fundAccountMobileIconArrowImageView = 2131362093;
  public static final int fundAccountMobileIconContainerView = 2131362094;
  public static final int fundAccountMobileIconImageView = 2131362095;
  public static final int fundAccountMobileIconLabel = 2131362096;
  public static final int fundAccountMobileNoteImageView = 2131362097;
  public static final int fundAccountMobileNoteLabel = 2131362098;
  public static final int fundAccountMobileNoteView = 2131362099;
  public static final int fundAccountMobileTextLabel = 2131362100;
  public static final int fundAccountMobileTextView = 2131362101;
  public static final int fundAccountMobileTitleLabel = 2131362102;
  public static final int fundAccountOtherAtmBranchButton = 2131362103;
  public static final int fundAccountOtherLabel = 2131362104;
  public static final int fundAccountOtherNoteImageView = 2131362105;
  public static final int fundAccountOtherNoteLabel = 2131362106;
  public static final int fundAccountOtherNoteView = 2131362107;
  public static final int fundAccountOtherView = 2131362108;
  public static final int fundAccountSectionArrowImageView = 2131362109;
  public static final int fundAccountSectionDivider = 2131362110;
  public static final int fundAccountSectionLabel = 2131362111;
  public static final int ghost_view = 2131362112;
  public static final int ghost_view_holder = 2131362113;
  public static final int gifImageView = 2131362114;
  public static final int gone = 2131362115;
  public static final int graph = 2131362116;
  public static final int graph_wrap = 2131362117;
  public static final int group_divider = 2131362118;
  public static final int grouping = 2131362119;
  public static final int groups = 2131362120;
  public static final int guideline = 2131362121;
  public static final int guideline2 = 2131362122;
  /**
   * Blank final set in the static block to 2131362123, between guideline2 (2131362122) and
   * hideable (2131362124).
   */
  public static final int headingTextView;
  public static final int hideable = 2131362124;
  public static final int home = 2131362125;
  public static final int homeAsUp = 2131362126;
  public static final int honorRequest = 2131362127;
  public static final int horizontal_container = 2131362128;
  public static final int iban_layout = 2131362129;
  public static final int icon = 2131362130;
  public static final int iconView = 2131362131;
  public static final int icon_frame = 2131362132;
  public static final int icon_group = 2131362133;
  public static final int icon_only = 2131362134;
  public static final int ifRoom = 2131362135;
  public static final int ignore = 2131362136;
  public static final int ignoreRequest = 2131362137;
  public static final int image = 2131362138;
  public static final int imageView = 2131362139;
  public static final int imageView1 = 2131362140;
  public static final int imageView2 = 2131362141;
  public static final int imageViewOverlay = 2131362142;
  public static final int image_preview = 2131362143;
  /**
   * The img names follow image_preview because the third character 'a' sorts before 'g'. The four
   * corner names then take 2131362145 through 2131362148 in the order LL, LR, UL, UR.
   */
  public static final int imgIntro = 2131362144;
  public static final int imgLL = 2131362145;
  public static final int imgLR = 2131362146;
  public static final int imgUL = 2131362147;
  public static final int imgUR = 2131362148;
  public static final int indicator = 2131362149;
  public static final int info = 2131362150;
  public static final int instructionsView = 2131362151;
  public static final int invisible = 2131362152;
  public static final int italic = 2131362153;
  public static final int item_touch_helper_previous_elevation = 2131362154;
  public static final int ivCardIcon = 2131362155;
  /**
   * Blank final set in the static block to 2131362156. It comes after ivCardIcon (2131362155)
   * because 'C' sorts before '_'.
   */
  public static final int iv_homeBackground;
  public static final int jumpToEnd = 2131362157;
  public static final int jumpToStart = 2131362158;
  public static final int labelDescription = 2131362159;
  public static final int labelTitle = 2131362160;
  public static final int label_btn_skip = 2131362161;
  public static final int labeled = 2131362162;
  public static final int language_selecttionButton_layout = 2131362163;
  public static final int largeLabel = 2131362164;
  public static final int layResult = 2131362165;
  public static final int laySkip = 2131362166;
  public static final int layout = 2131362167;
  public static final int left = 2131362168;
  public static final int left_space_holder = 2131362169;
  public static final int light = 2131362170;
  public static final int line1 = 2131362171;
  public static final int line3 = 2131362172;
  public static final int linear = 2131362173;
  public static final int linearLayout = 2131362174;
  /**
   * Blank final set in the static block to 2131362175. It comes before listMode (2131362176)
   * because a name that is a prefix of another sorts first.
   */
  public static final int list;
  public static final int listMode = 2131362176;
  public static final int list_item = 2131362177;
  public static final int ll_confirm = 2131362178;
  /**
   * mainCordovaFragment comes before main_layout because 'C' sorts before '_', so their values are
   * 2131362179 and 2131362180.
   */
  public static final int mainCordovaFragment = 2131362179;
  public static final int main_layout = 2131362180;
  public static final int manual_entry = 2131362181;
  public static final int masked = 2131362182;
  public static final int mbAdImg = 2131362183;
  public static final int media_actions = 2131362184;
  public static final int menu_container = 2131362185;
  public static final int message = 2131362186;
  public static final int messageHint = 2131362187;
  public static final int messageTextView = 2131362188;
  public static final int middle = 2131362189;
  public static final int mini = 2131362190;
  public static final int mobileIconView = 2131362191;
  public static final int month_grid = 2131362192;
  public static final int month_navigation_bar = 2131362193;
  public static final int month_navigation_fragment_toggle = 2131362194;
  public static final int month_navigation_next = 2131362195;
  public static final int month_navigation_previous = 2131362196;
  public static final int month_title = 2131362197;
  public static final int moreInfoButton = 2131362198;
  public static final int moreInfoView = 2131362199;
  public static final int motion_base = 2131362200;
  public static final int mtrl_calendar_day_selector_frame = 2131362201;
  public static final int mtrl_calendar_days_of_week = 2131362202;
  public static final int mtrl_calendar_frame = 2131362203;
  public static final int mtrl_calendar_main_pane = 2131362204;
  public static final int mtrl_calendar_months = 2131362205;
  public static final int mtrl_calendar_selection_frame = 2131362206;
  public static final int mtrl_calendar_text_input_frame = 2131362207;
  public static final int mtrl_calendar_year_selector_frame = 2131362208;
  public static final int mtrl_card_checked_layer_id = 2131362209;
  public static final int mtrl_child_content_container = 2131362210;
  public static final int mtrl_internal_children_alpha_tag = 2131362211;
  public static final int mtrl_motion_snapshot_view = 2131362212;
  public static final int mtrl_picker_fullscreen = 2131362213;
  public static final int mtrl_picker_header = 2131362214;
  public static final int mtrl_picker_header_selection_text = 2131362215;
  public static final int mtrl_picker_header_title_and_selection = 2131362216;
  public static final int mtrl_picker_header_toggle = 2131362217;
  public static final int mtrl_picker_text_input_date = 2131362218;
  public static final int mtrl_picker_text_input_range_end = 2131362219;
  public static final int mtrl_picker_text_input_range_start = 2131362220;
  public static final int mtrl_picker_title_text = 2131362221;
  public static final int multiply = 2131362222;
  public static final int navigation_header_container = 2131362223;
  public static final int negative_button = 2131362224;
  public static final int never = 2131362225;
  public static final int new_to_bank = 2131362226;
  public static final int new_to_bank_img = 2131362227;
  public static final int noScroll = 2131362228;
  public static final int none = 2131362229;
  public static final int normal = 2131362230;
  public static final int notification_alternateText = 2131362231;
  public static final int notification_background = 2131362232;
  public static final int notification_content = 2131362233;
  public static final int notification_content_Layout = 2131362234;
  public static final int notification_image = 2131362235;
  public static final int notification_layout = 2131362236;
  public static final int notification_main_column = 2131362237;
  public static final int notification_main_column_container = 2131362238;
  public static final int notification_msg = 2131362239;
  public static final int notification_title = 2131362240;
  public static final int off = 2131362241;
  public static final int offline_message = 2131362242;
  public static final int offline_title = 2131362243;
  public static final int on = 2131362244;
  public static final int onAttachStateChangeListener = 2131362245;
  public static final int onDateChanged = 2131362246;
  /**
   * Blank final set in the static block to 2131362247. otpViews, next in line, follows at
   * 2131362248.
   */
  public static final int otpPrefixTextView;
  /**
   * Blank final set in the static block to 2131362248, between otpPrefixTextView (2131362247) and
   * outline (2131362249).
   */
  public static final int otpViews;
  public static final int outline = 2131362249;
  public static final int overlayContainer = 2131362250;
  public static final int owner_layout = 2131362251;
  public static final int packed = 2131362252;
  public static final int pageTitle = 2131362253;
  public static final int parallax = 2131362254;
  public static final int parent = 2131362255;
  public static final int parentPanel = 2131362256;
  public static final int parentRelative = 2131362257;
  public static final int parent_matrix = 2131362258;
  public static final int password_toggle = 2131362259;
  public static final int path = 2131362260;
  public static final int pathRelative = 2131362261;
  public static final int pdf_preview_done = 2131362262;
  public static final int pdf_preview_item = 2131362263;
  public static final int pdf_preview_list = 2131362264;
  public static final int peekHeight = 2131362265;
  public static final int percent = 2131362266;
  public static final int pin = 2131362267;
  public static final int position = 2131362268;
  public static final int positive_button = 2131362269;
  public static final int postLayout = 2131362270;
  public static final int poweredByMicroblinkView = 2131362271;
  public static final int preview = 2131362272;
  /**
   * Blank final set in the static block to 2131362273, between preview (2131362272) and
   * progressBar (2131362274).
   */
  public static final int productEnquiries;
  public static final int progressBar = 2131362274;
  public static final int progress_circular = 2131362275;
  public static final int progress_horizontal = 2131362276;
  public static final int pulseView = 2131362277;
  public static final int radio = 2131362278;
  public static final int radioLanguageGroup = 2131362279;
  public static final int radio_default = 2131362280;
  public static final int radio_local = 2131362281;
  public static final int ratio = 2131362282;
  public static final int recognizerView = 2131362283;
  public static final int recognizer_runner_view_container = 2131362284;
  public static final int rectangle = 2131362285;
  public static final int rectangles = 2131362286;
  public static final int recycler_view = 2131362287;
  /**
   * Blank final set in the static block to 2131362288. resendButton follows at 2131362289, so the
   * two adjacent blank finals take consecutive values.
   */
  public static final int reloadButton;
  /**
   * Blank final set in the static block to 2131362289, between reloadButton (2131362288) and
   * result_back_cover (2131362290).
   */
  public static final int resendButton;
  public static final int result_back_cover = 2131362290;
  public static final int reticleView = 2131362291;
  public static final int reverseSawtooth = 2131362292;
  public static final int right = 2131362293;
  public static final int right_icon = 2131362294;
  public static final int right_side = 2131362295;
  public static final int right_space_holder = 2131362296;
  public static final int roi_overlay = 2131362297;
  public static final int roi_window = 2131362298;
  public static final int rounded = 2131362299;
  public static final int rowTextView = 2131362300;
  public static final int row_index_key = 2131362301;
  public static final int sample_text = 2131362302;
  public static final int save_non_transition_alpha = 2131362303;
  public static final int save_overlay_view = 2131362304;
  public static final int sawtooth = 2131362305;
  public static final int scLogoWhite = 2131362306;
  public static final int scale = 2131362307;
  public static final int scanContainerView = 2131362308;
  public static final int scanDetectView = 2131362309;
  public static final int scanInstructionsTv = 2131362310;
  public static final int scanLineImg = 2131362311;
  public static final int scanOcr = 2131362312;
  /**
   * Java names are case-sensitive, so scanView (2131362313) and scanview (2131362321) are
   * different constants. The lowercase form sorts eight places later, after the scan_ and scanning
   * names.
   */
  public static final int scanView = 2131362313;
  public static final int scan_frame_layout = 2131362314;
  public static final int scan_image = 2131362315;
  public static final int scan_message_holder = 2131362316;
  public static final int scan_message_left_space_holder = 2131362317;
  public static final int scan_message_right_space_holder = 2131362318;
  public static final int scanningLayout = 2131362319;
  public static final int scanningRegionView = 2131362320;
  public static final int scanview = 2131362321;
  public static final int screen = 2131362322;
  public static final int scroll = 2131362323;
  public static final int scrollIndicatorDown = 2131362324;
  public static final int scrollIndicatorUp = 2131362325;
  public static final int scrollView = 2131362326;
  public static final int scrollable = 2131362327;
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
  public static final int seekbar = 2131362338;
  public static final int seekbar_value = 2131362339;
  public static final int select_dialog_listview = 2131362340;
  public static final int select_languagelabel = 2131362341;
  public static final int selected = 2131362342;
  /**
   * Blank final set in the static block to 2131362343, between selected (2131362342) and
   * shadowLeft (2131362344).
   */
  public static final int serviceEnquiries;
  public static final int shadowLeft = 2131362344;
  public static final int shadowRight = 2131362345;
  public static final int shortcut = 2131362346;
  public static final int showCustom = 2131362347;
  public static final int showHome = 2131362348;
  public static final int showTitle = 2131362349;
  public static final int sin = 2131362350;
  public static final int skipCollapsed = 2131362351;
  public static final int slide = 2131362352;
  public static final int smallLabel = 2131362353;
  public static final int snackbarViewSwitcher = 2131362354;
  public static final int snackbar_action = 2131362355;
  public static final int snackbar_text = 2131362356;
  public static final int snap = 2131362357;
  public static final int snapMargins = 2131362358;
  public static final int spacer = 2131362359;
  public static final int spacer1 = 2131362360;
  public static final int spacer2 = 2131362361;
  public static final int spacer3 = 2131362362;
  public static final int spacer4 = 2131362363;
  public static final int spacer5 = 2131362364;
  public static final int spinner = 2131362365;
  /**
   * Blank final set in the static block to 2131362366. splashLogo follows at 2131362367.
   */
  public static final int splashBackground;
  /**
   * Blank final set in the static block to 2131362367, between splashBackground (2131362366) and
   * spline (2131362368).
   */
  public static final int splashLogo;
  public static final int spline = 2131362368;
  public static final int split_action_bar = 2131362369;
  public static final int spread = 2131362370;
  public static final int spread_inside = 2131362371;
  public static final int square = 2131362372;
  public static final int src_atop = 2131362373;
  public static final int src_in = 2131362374;
  public static final int src_over = 2131362375;
  public static final int standard = 2131362376;
  public static final int start = 2131362377;
  public static final int startHorizontal = 2131362378;
  public static final int startVertical = 2131362379;
  public static final int staticLayout = 2131362380;
  public static final int staticPostLayout = 2131362381;
  public static final int statusTextSwitcher = 2131362382;
  public static final int status_bar_latest_event_content = 2131362383;
  public static final int stop = 2131362384;
  public static final int stretch = 2131362385;
  public static final int sub_content_1 = 2131362386;
  public static final int sub_content_2 = 2131362387;
  public static final int submenuarrow = 2131362388;
  public static final int submit_area = 2131362389;
  public static final int successFlashView = 2131362390;
  public static final int switchWidget = 2131362391;
  public static final int tabDots = 2131362392;
  public static final int tabMode = 2131362393;
  public static final int tag_accessibility_actions = 2131362394;
  public static final int tag_accessibility_clickable_spans = 2131362395;
  public static final int tag_accessibility_heading = 2131362396;
  public static final int tag_accessibility_pane_title = 2131362397;
  public static final int tag_screen_reader_focusable = 2131362398;
  public static final int tag_transition_group = 2131362399;
  public static final int tag_unhandled_key_event_manager = 2131362400;
  public static final int tag_unhandled_key_listeners = 2131362401;
  public static final int test_checkbox_android_button_tint = 2131362402;
  public static final int test_checkbox_app_button_tint = 2131362403;
  public static final int test_radiobutton_android_button_tint = 2131362404;
  public static final int test_radiobutton_app_button_tint = 2131362405;
  public static final int text = 2131362406;
  public static final int text2 = 2131362407;
  public static final int textEnd = 2131362408;
  public static final int textSpacerNoButtons = 2131362409;
  public static final int textSpacerNoTitle = 2131362410;
  public static final int textStart = 2131362411;
  /**
   * The textView names order digits before uppercase letters. That puts textView1 and textView2
   * (2131362413, 2131362414) ahead of textViewDescription (2131362415).
   */
  public static final int textView = 2131362412;
  public static final int textView1 = 2131362413;
  public static final int textView2 = 2131362414;
  public static final int textViewDescription = 2131362415;
  public static final int textViewDscription = 2131362416;
  public static final int textViewHint = 2131362417;
  public static final int textViewSubtitle = 2131362418;
  public static final int textViewTitle = 2131362419;
  public static final int textWatcher = 2131362420;
  /**
   * text_input_ names come after textWatcher (2131362420) because '_' follows 'W'. They come
   * before the textinput_ names because '_' (95) sorts before 'i' (105).
   */
  public static final int text_input_end_icon = 2131362421;
  public static final int text_input_start_icon = 2131362422;
  public static final int textinput_counter = 2131362423;
  public static final int textinput_error = 2131362424;
  public static final int textinput_helper_text = 2131362425;
  public static final int textinput_placeholder = 2131362426;
  public static final int textinput_prefix_text = 2131362427;
  public static final int textinput_suffix_text = 2131362428;
  public static final int thumbnail = 2131362429;
  public static final int time = 2131362430;
  public static final int title = 2131362431;
  public static final int titleDividerNoCustom = 2131362432;
  /**
   * Blank final set in the static block to 2131362433, between titleDividerNoCustom (2131362432)
   * and title_template (2131362434).
   */
  public static final int titleTextView;
  public static final int title_template = 2131362434;
  public static final int toggle = 2131362435;
  /**
   * Blank final set in the static block to 2131362436, between toggle (2131362435) and
   * toolbarSpace (2131362437). It comes before toolbarSpace because it is that name's prefix.
   */
  public static final int toolbar;
  public static final int toolbarSpace = 2131362437;
  public static final int top = 2131362438;
  public static final int topButtonsContainer = 2131362439;
  public static final int topPanel = 2131362440;
  /**
   * Blank final set in the static block to 2131362441, between topPanel (2131362440) and topView
   * (2131362442).
   */
  public static final int topToolbar;
  public static final int topView = 2131362442;
  public static final int top_buttons_container = 2131362443;
  public static final int top_menu_bar = 2131362444;
  public static final int top_space_holder = 2131362445;
  public static final int torchContainer = 2131362446;
  public static final int touch_frame = 2131362447;
  public static final int touch_guard = 2131362448;
  public static final int touch_outside = 2131362449;
  public static final int transitionToEnd = 2131362450;
  public static final int transitionToStart = 2131362451;
  public static final int transition_current_scene = 2131362452;
  public static final int transition_layout_save = 2131362453;
  public static final int transition_position = 2131362454;
  public static final int transition_scene_layoutid_cache = 2131362455;
  public static final int transition_transform = 2131362456;
  public static final int triangle = 2131362457;
  public static final int tvCardMessage = 2131362458;
  public static final int tvError = 2131362459;
  public static final int tvGlareMessage = 2131362460;
  public static final int tvLabel = 2131362461;
  public static final int tvSnackbarMessage = 2131362462;
  /**
   * tv_cookiePolicyLink comes after tvSnackbarMessage because 'S' sorts before '_', which gives it
   * 2131362463.
   */
  public static final int tv_cookiePolicyLink = 2131362463;
  public static final int txtBody_one = 2131362464;
  public static final int txtMessage = 2131362465;
  public static final int txtResult = 2131362466;
  public static final int txtTitle_one = 2131362467;
  public static final int txtViewIntroBodyText = 2131362468;
  public static final int typeView = 2131362469;
  public static final int unchecked = 2131362470;
  public static final int uniform = 2131362471;
  public static final int unlabeled = 2131362472;
  public static final int up = 2131362473;
  public static final int update_button = 2131362474;
  public static final int useLogo = 2131362475;
  public static final int version_message = 2131362476;
  public static final int version_title = 2131362477;
  /**
   * Blank final set in the static block to 2131362478. video_view follows at 2131362479 because
   * 'r' sorts before 'v'.
   */
  public static final int video_root_view;
  /**
   * Blank final set in the static block to 2131362479, between video_root_view (2131362478) and
   * viewPagerWrapper (2131362480).
   */
  public static final int video_view;
  public static final int viewPagerWrapper = 2131362480;
  public static final int viewScanMask = 2131362481;
  public static final int view_offset_helper = 2131362482;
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
  public static final int visible = 2131362493;
  public static final int visible_removing_fragment_view_tag = 2131362494;
  public static final int vpPager = 2131362495;
  /**
   * Blank final set in the static block to 2131362496, between vpPager (2131362495) and wide
   * (2131362497).
   */
  public static final int webView;
  public static final int wide = 2131362497;
  public static final int withText = 2131362498;
  public static final int withinBounds = 2131362499;
  public static final int wrap = 2131362500;
  public static final int wrap_content = 2131362501;
  public static final int zero_corner_chip = 2131362502;
  public static final int zoom_left = 2131362503;
  public static final int zoom_right = 2131362504;
  public static final int zxing_back_button = 2131362505;
  public static final int zxing_barcode_scanner = 2131362506;
  public static final int zxing_barcode_surface = 2131362507;
  public static final int zxing_camera_error = 2131362508;
  public static final int zxing_decode = 2131362509;
  public static final int zxing_decode_failed = 2131362510;
  public static final int zxing_decode_succeeded = 2131362511;
  public static final int zxing_possible_result_points = 2131362512;
  public static final int zxing_prewiew_size_ready = 2131362513;
  public static final int zxing_status_view = 2131362514;
  /**
   * The highest value in the table, 2131362515. A new name that sorts after this one and keeps the
   * one-step pattern would take 2131362516.
   */
  public static final int zxing_viewfinder_view = 2131362515;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // Each blank final declared above must be assigned here exactly once. Leaving one out, or
    // assigning the same field twice, is a compile-time error. Because these fields are not
    // constant variables, they cannot be used as switch case labels or as annotation element
    // values, which the inline-initialized fields can be. A caller's first read of any of them
    // runs this block, and it does so before the value is returned.
    backButton = 2131361879;
    blockView = 2131361886;
    // The ten digit-button assignments are contiguous and rise by one from 2131361923, matching
    // the declaration order of button0 through button9.
    button0 = 2131361923;
    button1 = 2131361924;
    button2 = 2131361925;
    button3 = 2131361926;
    button4 = 2131361927;
    button5 = 2131361928;
    button6 = 2131361929;
    button7 = 2131361930;
    button8 = 2131361931;
    button9 = 2131361932;
    // 2131361937 is five above button9's 2131361932. buttonCancel, buttonCapture, buttonChoose and
    // buttonConfirm, all set inline, occupy the four values in between.
    buttonDelete = 2131361937;
    cancelButton = 2131361952;
    forwardButton = 2131362076;
    frameLayout = 2131362078;
    headingTextView = 2131362123;
    iv_homeBackground = 2131362156;
    // The value here must stay distinct from listMode's inline 2131362176. The compiler does not
    // check that two int constants differ, so a collision would compile silently.
    list = 2131362175;
    otpPrefixTextView = 2131362247;
    otpViews = 2131362248;
    productEnquiries = 2131362273;
    reloadButton = 2131362288;
    resendButton = 2131362289;
    serviceEnquiries = 2131362343;
    splashBackground = 2131362366;
    splashLogo = 2131362367;
    titleTextView = 2131362433;
    // A changed value here reaches callers the next time the class is loaded, without recompiling
    // them. A changed inline value reaches only callers compiled after the change, because the old
    // number was copied into their code.
    toolbar = 2131362436;
    topToolbar = 2131362441;
    video_root_view = 2131362478;
    video_view = 2131362479;
    // This is the last assignment. When the block finishes, all fields hold their values, and any
    // class that reads one of the blank finals sees the assigned number, never the default zero.
    webView = 2131362496;
  }
}
