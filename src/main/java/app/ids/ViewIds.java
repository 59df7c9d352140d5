/*
 * Holds integer ids for views and related named items as public static final ints, one per name,
 * so layouts and code can refer to the same element by a shared number. Most are constant
 * expressions set inline. Six are blank finals that the static block at the end assigns during
 * class initialization. Names are in case-sensitive character order, where uppercase letters sort
 * before the underscore and the underscore before lowercase letters. Values rise strictly in that
 * same order, and each shares the upper half 0x7f0a.
 */
package app.ids;

/**
 * Final with only static members, so it cannot be subclassed and ids are read through the class
 * name.
 */
public final class ViewIds {
    /**
     * Inline initializers are constant expressions, which javac copies into each reading class at
     * compile time. A reader keeps the number it was built against until it is recompiled.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0010;
    /**
     * The custom action entries are ordered as strings, not numbers: _0, _1, then _10 through _19,
     * then _2, and so on. The suffix is therefore not an offset from _0.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0011;
    public static final int accessibility_custom_action_1 = 0x7f0a0012;
    public static final int accessibility_custom_action_10 = 0x7f0a0013;
    public static final int accessibility_custom_action_11 = 0x7f0a0014;
    public static final int accessibility_custom_action_12 = 0x7f0a0015;
    public static final int accessibility_custom_action_13 = 0x7f0a0016;
    public static final int accessibility_custom_action_14 = 0x7f0a0017;
    public static final int accessibility_custom_action_15 = 0x7f0a0018;
    public static final int accessibility_custom_action_16 = 0x7f0a0019;
    public static final int accessibility_custom_action_17 = 0x7f0a001a;
    public static final int accessibility_custom_action_18 = 0x7f0a001b;
    public static final int accessibility_custom_action_19 = 0x7f0a001c;
    /**
     * Worked example: _0 is 0x7f0a0011, but _2 is 0x7f0a001d, twelve higher, because _1 and _10
     * through _19 sort between them.
     */
    public static final int accessibility_custom_action_2 = 0x7f0a001d;
    public static final int accessibility_custom_action_20 = 0x7f0a001e;
    public static final int accessibility_custom_action_21 = 0x7f0a001f;
    public static final int accessibility_custom_action_22 = 0x7f0a0020;
    public static final int accessibility_custom_action_23 = 0x7f0a0021;
    public static final int accessibility_custom_action_24 = 0x7f0a0022;
    public static final int accessibility_custom_action_25 = 0x7f0a0023;
    public static final int accessibility_custom_action_26 = 0x7f0a0024;
    public static final int accessibility_custom_action_27 = 0x7f0a0025;
    public static final int accessibility_custom_action_28 = 0x7f0a0026;
    public static final int accessibility_custom_action_29 = 0x7f0a0027;
    public static final int accessibility_custom_action_3 = 0x7f0a0028;
    public static final int accessibility_custom_action_30 = 0x7f0a0029;
    public static final int accessibility_custom_action_31 = 0x7f0a002a;
    public static final int accessibility_custom_action_4 = 0x7f0a002b;
    public static final int accessibility_custom_action_5 = 0x7f0a002c;
    public static final int accessibility_custom_action_6 = 0x7f0a002d;
    public static final int accessibility_custom_action_7 = 0x7f0a002e;
    public static final int accessibility_custom_action_8 = 0x7f0a002f;
    /**
     * Last of the 32 custom action ids, which fill 0x7f0a0011 to 0x7f0a0030 without a gap.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0030;
    public static final int action0 = 0x7f0a0031;
    public static final int action_bar = 0x7f0a0032;
    public static final int action_bar_activity_content = 0x7f0a0033;
    public static final int action_bar_container = 0x7f0a0034;
    public static final int action_bar_root = 0x7f0a0035;
    public static final int action_bar_spinner = 0x7f0a0036;
    public static final int action_bar_subtitle = 0x7f0a0037;
    public static final int action_bar_title = 0x7f0a0038;
    public static final int action_container = 0x7f0a0039;
    public static final int action_context_bar = 0x7f0a003a;
    public static final int action_divider = 0x7f0a003b;
    public static final int action_image = 0x7f0a003c;
    public static final int action_menu_divider = 0x7f0a003d;
    public static final int action_menu_presenter = 0x7f0a003e;
    public static final int action_mode_bar = 0x7f0a003f;
    public static final int action_mode_bar_stub = 0x7f0a0040;
    public static final int action_mode_close_button = 0x7f0a0041;
    public static final int action_text = 0x7f0a0042;
    public static final int actions = 0x7f0a0043;
    public static final int activity_chooser_view_content = 0x7f0a0044;
    public static final int add = 0x7f0a0045;
    public static final int alertTitle = 0x7f0a0049;
    /**
     * alertTopLine is a blank final, set to 0x7f0a004a in the static block. Unlike the inline
     * fields, it is read at run time and cannot be a switch case label.
     */
    public static final int alertTopLine;
    public static final int async = 0x7f0a0052;
    public static final int barrier = 0x7f0a0059;
    public static final int barrier2 = 0x7f0a005a;
    public static final int blocking = 0x7f0a005f;
    public static final int bottom = 0x7f0a0060;
    public static final int buttonPanel = 0x7f0a0096;
    /**
     * cancelButton (0x7f0a00a0) comes before cancel_action (0x7f0a00a1) because uppercase B sorts
     * before the underscore. It is also a blank final.
     */
    public static final int cancelButton;
    public static final int cancel_action = 0x7f0a00a1;
    public static final int checkbox = 0x7f0a00b0;
    public static final int checked = 0x7f0a00b1;
    public static final int chronometer = 0x7f0a00b7;
    /**
     * Blank final set in the static block to 0x7f0a00be, between chronometer and content.
     */
    public static final int confirmButton;
    public static final int content = 0x7f0a00c4;
    public static final int contentPanel = 0x7f0a00c5;
    public static final int custom = 0x7f0a00cb;
    public static final int customPanel = 0x7f0a00cc;
    public static final int decor_content_parent = 0x7f0a00d4;
    public static final int default_activity_button = 0x7f0a00d9;
    public static final int dialog_button = 0x7f0a00e2;
    public static final int edit_query = 0x7f0a00f6;
    public static final int end = 0x7f0a00f7;
    public static final int end_padder = 0x7f0a00f8;
    public static final int expand_activities_button = 0x7f0a0100;
    public static final int expanded_menu = 0x7f0a0101;
    public static final int forever = 0x7f0a011b;
    public static final int gone = 0x7f0a0143;
    public static final int group_divider = 0x7f0a0146;
    public static final int home = 0x7f0a014d;
    public static final int icon = 0x7f0a0152;
    /**
     * iconView sorts between icon and icon_group, and once the static block runs it holds
     * 0x7f0a0153, between their 0x7f0a0152 and 0x7f0a0155.
     */
    public static final int iconView;
    public static final int icon_group = 0x7f0a0155;
    public static final int image = 0x7f0a015a;
    public static final int info = 0x7f0a0166;
    public static final int invisible = 0x7f0a0168;
    public static final int italic = 0x7f0a0169;
    public static final int left = 0x7f0a0178;
    public static final int line1 = 0x7f0a017b;
    public static final int line3 = 0x7f0a017c;
    /**
     * listMode precedes list_item for the same reason as cancelButton: uppercase before
     * underscore.
     */
    public static final int listMode = 0x7f0a0180;
    public static final int list_item = 0x7f0a0181;
    public static final int media_actions = 0x7f0a0188;
    /**
     * Blank final whose value, 0x7f0a018a, lies between media_actions and multiply.
     */
    public static final int message;
    public static final int multiply = 0x7f0a01ae;
    public static final int none = 0x7f0a01b5;
    public static final int normal = 0x7f0a01b6;
    public static final int notification_background = 0x7f0a01b8;
    public static final int notification_main_column = 0x7f0a01bd;
    public static final int notification_main_column_container = 0x7f0a01be;
    public static final int off = 0x7f0a01c1;
    public static final int on = 0x7f0a01c4;
    public static final int packed = 0x7f0a01cc;
    public static final int parent = 0x7f0a01cf;
    public static final int parentPanel = 0x7f0a01d0;
    public static final int percent = 0x7f0a01da;
    public static final int progress_circular = 0x7f0a01e3;
    public static final int progress_horizontal = 0x7f0a01e4;
    public static final int radio = 0x7f0a01e6;
    public static final int right = 0x7f0a01f5;
    public static final int right_icon = 0x7f0a01f6;
    public static final int right_side = 0x7f0a01f7;
    public static final int screen = 0x7f0a0212;
    public static final int scrollIndicatorDown = 0x7f0a0214;
    public static final int scrollIndicatorUp = 0x7f0a0215;
    public static final int scrollView = 0x7f0a0216;
    public static final int search_badge = 0x7f0a0218;
    public static final int search_bar = 0x7f0a0219;
    public static final int search_button = 0x7f0a021a;
    public static final int search_close_btn = 0x7f0a021b;
    public static final int search_edit_frame = 0x7f0a021c;
    public static final int search_go_btn = 0x7f0a021d;
    public static final int search_mag_icon = 0x7f0a021e;
    public static final int search_plate = 0x7f0a021f;
    public static final int search_src_text = 0x7f0a0220;
    public static final int search_voice_btn = 0x7f0a0221;
    public static final int select_dialog_listview = 0x7f0a0224;
    public static final int shortcut = 0x7f0a022a;
    public static final int spacer = 0x7f0a0237;
    public static final int split_action_bar = 0x7f0a0241;
    public static final int spread = 0x7f0a0242;
    public static final int spread_inside = 0x7f0a0243;
    public static final int src_atop = 0x7f0a0245;
    public static final int src_in = 0x7f0a0246;
    public static final int src_over = 0x7f0a0247;
    public static final int start = 0x7f0a0249;
    public static final int status_bar_latest_event_content = 0x7f0a024f;
    public static final int submenuarrow = 0x7f0a0254;
    public static final int submit_area = 0x7f0a0255;
    public static final int tabMode = 0x7f0a0259;
    /**
     * The eight tag_ entries run contiguously from 0x7f0a025a to 0x7f0a0261.
     */
    public static final int tag_accessibility_actions = 0x7f0a025a;
    public static final int tag_accessibility_clickable_spans = 0x7f0a025b;
    public static final int tag_accessibility_heading = 0x7f0a025c;
    public static final int tag_accessibility_pane_title = 0x7f0a025d;
    public static final int tag_screen_reader_focusable = 0x7f0a025e;
    public static final int tag_transition_group = 0x7f0a025f;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0260;
    public static final int tag_unhandled_key_listeners = 0x7f0a0261;
    /**
     * text, text2 and textSpacerNoButtons show that a shorter name sorts before any longer name it
     * prefixes, and that a digit sorts before an uppercase letter.
     */
    public static final int text = 0x7f0a0266;
    public static final int text2 = 0x7f0a0267;
    public static final int textSpacerNoButtons = 0x7f0a0269;
    public static final int textSpacerNoTitle = 0x7f0a026a;
    public static final int time = 0x7f0a027e;
    /**
     * Blank final whose value, 0x7f0a027f, sits directly between time (0x7f0a027e) and
     * titleDividerNoCustom (0x7f0a0280), so the three hold consecutive numbers.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 0x7f0a0280;
    public static final int title_template = 0x7f0a0282;
    public static final int top = 0x7f0a0286;
    public static final int topPanel = 0x7f0a0288;
    public static final int unchecked = 0x7f0a02a6;
    public static final int uniform = 0x7f0a02a7;
    public static final int up = 0x7f0a02a9;
    public static final int wrap = 0x7f0a02c4;
    /**
     * Highest value in the class, 0x7f0a02c5.
     */
    public static final int wrap_content = 0x7f0a02c5;

    static {
        // Runs once at class initialization and gives each of the six blank finals its one
        // assignment. javac refuses the class if any is left unassigned or assigned twice, so
        // moving a value to its declaration means deleting its line here.
        alertTopLine = 0x7f0a004a;
        cancelButton = 0x7f0a00a0;
        confirmButton = 0x7f0a00be;
        iconView = 0x7f0a0153;
        message = 0x7f0a018a;
        title = 0x7f0a027f;
    }
}
