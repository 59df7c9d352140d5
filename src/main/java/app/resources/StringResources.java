/*
 * Maps symbolic names to the int IDs of the app's Android string resources, so code can pass a
 * name such as StringResources.app_name to a string lookup like Context.getString instead of a raw
 * number. Every member is a static final int with a constant initializer, so the compiler copies
 * the value into each class that uses it, and a changed value only reaches those classes once they
 * are recompiled. The constants are grouped by name prefix (abc_, dmds_, mb_ and a few loose
 * names), and the file is ordered by group rather than by value.
 */
package app.resources;

/**
 * Symbolic names for integer resource IDs in Android R.string
 */
public final class StringResources {

    /**
     * These two come first, although their values, 0x7f11016d and 0x7f110177, are the highest
     * listed. Across the whole class no two constants share a value, so a new entry must not reuse
     * one.
     */
    public static final int search_menu_title = 0x7f11016d;
    public static final int status_bar_notification_info_overflow = 0x7f110177;
    /**
     * The abc_ group fills an unbroken run of 27 values from 0x7f110014 to 0x7f11002e, and each
     * value rises with the alphabetical order of the names.
     */
    public static final int abc_action_bar_home_description = 0x7f110014;
    public static final int abc_action_bar_up_description = 0x7f110015;
    public static final int abc_action_menu_overflow_description = 0x7f110016;
    public static final int abc_action_mode_done = 0x7f110017;
    public static final int abc_activity_chooser_view_see_all = 0x7f110018;
    public static final int abc_activitychooserview_choose_application = 0x7f110019;
    public static final int abc_capital_off = 0x7f11001a;
    public static final int abc_capital_on = 0x7f11001b;
    /**
     * The nine abc_menu_*_shortcut_label names each label one modifier or special key, from alt
     * through sym.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f11001c;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11001d;
    public static final int abc_menu_delete_shortcut_label = 0x7f11001e;
    public static final int abc_menu_enter_shortcut_label = 0x7f11001f;
    public static final int abc_menu_function_shortcut_label = 0x7f110020;
    public static final int abc_menu_meta_shortcut_label = 0x7f110021;
    public static final int abc_menu_shift_shortcut_label = 0x7f110022;
    public static final int abc_menu_space_shortcut_label = 0x7f110023;
    public static final int abc_menu_sym_shortcut_label = 0x7f110024;
    public static final int abc_prepend_shortcut_label = 0x7f110025;
    public static final int abc_search_hint = 0x7f110026;
    public static final int abc_searchview_description_clear = 0x7f110027;
    public static final int abc_searchview_description_query = 0x7f110028;
    public static final int abc_searchview_description_search = 0x7f110029;
    public static final int abc_searchview_description_submit = 0x7f11002a;
    public static final int abc_searchview_description_voice = 0x7f11002b;
    public static final int abc_shareactionprovider_share_with = 0x7f11002c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11002d;
    public static final int abc_toolbar_collapse_description = 0x7f11002e;
    /**
     * action_scan, app_name and action_retry share no prefix with any group; action_retry's value,
     * 0x7f110030, is just below action_scan's, although action_retry is declared much later.
     */
    public static final int action_scan = 0x7f110031;
    public static final int app_name = 0x7f110036;
    /**
     * The dmds_ names are split into several runs and their values interleave: dmds_no
     * (0x7f11009a) is declared after the mb_ group, yet its value falls between
     * dmds_move_device_closer (0x7f110099) and dmds_processing (0x7f11009d). Find a value by
     * searching for it, not by its position in the file.
     */
    public static final int dmds_accept = 0x7f110071;
    public static final int dmds_cancel = 0x7f110072;
    public static final int dmds_document_not_found = 0x7f110073;
    public static final int dmds_face_not_found = 0x7f110098;
    public static final int dmds_move_device_closer = 0x7f110099;
    public static final int dmds_processing = 0x7f11009d;
    public static final int dmds_result_processing = 0x7f11009e;
    public static final int dmds_retake = 0x7f11009f;
    public static final int dmds_timeout_error = 0x7f1100a1;
    /**
     * The mb_ group is the longest unbroken run: 65 constants from 0x7f1100eb to 0x7f11012b, each
     * one value apart, in alphabetical order. module_not_found takes the next value, 0x7f11012c,
     * but is declared further down.
     */
    public static final int mb_action_hold_steady = 0x7f1100eb;
    public static final int mb_action_move_closer = 0x7f1100ec;
    public static final int mb_action_searching_document = 0x7f1100ed;
    public static final int mb_activity_title_step_back_side = 0x7f1100ee;
    public static final int mb_activity_title_step_front_side = 0x7f1100ef;
    public static final int mb_autofocus_fail = 0x7f1100f0;
    public static final int mb_blink_card_glare = 0x7f1100f1;
    public static final int mb_blinkcard_card_not_fully_visible = 0x7f1100f2;
    public static final int mb_blinkid_back_instructions_barcode = 0x7f1100f3;
    public static final int mb_blinkid_camera_flip_document = 0x7f1100f4;
    public static final int mb_blinkid_document_not_fully_visible = 0x7f1100f5;
    public static final int mb_blinkid_document_too_close_to_edge = 0x7f1100f6;
    public static final int mb_blinkid_front_instructions = 0x7f1100f7;
    public static final int mb_camera_not_allowed = 0x7f1100f8;
    public static final int mb_camera_not_ready = 0x7f1100f9;
    public static final int mb_camera_permission_required = 0x7f1100fa;
    public static final int mb_custom_ui_forbidden = 0x7f1100fb;
    /**
     * Dialog texts come in sets that share a stem, such as data_not_match with _msg, _retry_button
     * and _title, and recognition_timeout_dialog with _message, _retry_button and _title; the two
     * sets spell the message suffix differently.
     */
    public static final int mb_data_not_match_msg = 0x7f1100fc;
    public static final int mb_data_not_match_retry_button = 0x7f1100fd;
    public static final int mb_data_not_match_title = 0x7f1100fe;
    public static final int mb_dismiss_error_dialog = 0x7f1100ff;
    /**
     * The mb_edit_error_ and mb_edit_results_ names pair up by field: card_number, expiry, iban
     * and security_code appear in both families, while owner appears only among the results names.
     */
    public static final int mb_edit_default_hint = 0x7f110100;
    public static final int mb_edit_error_dialog_msg = 0x7f110101;
    public static final int mb_edit_error_expired = 0x7f110102;
    public static final int mb_edit_error_invalid_card_number = 0x7f110103;
    public static final int mb_edit_error_invalid_expiry_date = 0x7f110104;
    public static final int mb_edit_error_invalid_iban = 0x7f110105;
    public static final int mb_edit_error_invalid_security_code = 0x7f110106;
    public static final int mb_edit_error_required_field = 0x7f110107;
    public static final int mb_edit_results_card_number = 0x7f110108;
    public static final int mb_edit_results_confirm = 0x7f110109;
    public static final int mb_edit_results_expiry = 0x7f11010a;
    public static final int mb_edit_results_iban = 0x7f11010b;
    public static final int mb_edit_results_owner = 0x7f11010c;
    public static final int mb_edit_results_security_code = 0x7f11010d;
    public static final int mb_edit_results_title = 0x7f11010e;
    public static final int mb_enable_camera = 0x7f11010f;
    public static final int mb_enable_permission_help = 0x7f110110;
    public static final int mb_enable_permission_help_instant_app = 0x7f110111;
    public static final int mb_error_camera_high = 0x7f110112;
    public static final int mb_error_camera_near = 0x7f110113;
    public static final int mb_error_initializing = 0x7f110114;
    public static final int mb_feature_unsupported_android_version = 0x7f110115;
    public static final int mb_feature_unsupported_autofocus = 0x7f110116;
    public static final int mb_feature_unsupported_device = 0x7f110117;
    public static final int mb_flashlight_warning_message = 0x7f110118;
    public static final int mb_instructions_flip_card = 0x7f110119;
    public static final int mb_instructions_scan_front_side = 0x7f11011a;
    public static final int mb_invalid_license = 0x7f11011b;
    public static final int mb_licence_check_device_offline = 0x7f11011c;
    public static final int mb_licence_check_failed = 0x7f11011d;
    public static final int mb_licence_locked = 0x7f11011e;
    public static final int mb_manual_entry = 0x7f11011f;
    public static final int mb_recognition_timeout_dialog_message = 0x7f110120;
    public static final int mb_recognition_timeout_dialog_retry_button = 0x7f110121;
    public static final int mb_recognition_timeout_dialog_title = 0x7f110122;
    public static final int mb_skip = 0x7f110123;
    public static final int mb_splash_msg_id_back = 0x7f110124;
    public static final int mb_splash_msg_id_front = 0x7f110125;
    public static final int mb_tooltip_back_id = 0x7f110126;
    public static final int mb_tooltip_front_id = 0x7f110127;
    public static final int mb_tooltip_glare = 0x7f110128;
    public static final int mb_unsupported_document_message = 0x7f110129;
    public static final int mb_unsupported_document_title = 0x7f11012a;
    public static final int mb_warning_title = 0x7f11012b;
    /**
     * recognizer_initialize_failed and its _message variant, like module_not_found below, sit
     * outside the prefix runs above and are declared out of value order.
     */
    public static final int recognizer_initialize_failed = 0x7f110168;
    public static final int recognizer_initialize_failed_message = 0x7f110169;
    public static final int module_not_found = 0x7f11012c;
    /**
     * dmds_yes and dmds_no, together with the dmds_permission_dlg_ title and message, form one
     * more dialog set by name.
     */
    public static final int dmds_no = 0x7f11009a;
    public static final int dmds_permission_dlg_msg = 0x7f11009b;
    public static final int dmds_permission_dlg_title = 0x7f11009c;
    public static final int dmds_yes = 0x7f1100a2;
    public static final int glare_detected = 0x7f1100c2;
    public static final int back_scanning_msg = 0x7f11003a;
    public static final int action_retry = 0x7f110030;
    public static final int dmds_start = 0x7f1100a0;
    public static final int dmds_done = 0x7f110074;
    /**
     * From here to the end, 35 dmds_error_ constants fill the unbroken run from 0x7f110075 to
     * 0x7f110097 in name order. Most error cases come as a _desc, _reason and _recover triple; the
     * four not_valid_prop_ entries and option_not_set are single names.
     */
    public static final int dmds_error_already_initialised_desc = 0x7f110075;
    public static final int dmds_error_already_initialised_reason = 0x7f110076;
    public static final int dmds_error_already_initialised_recover = 0x7f110077;
    public static final int dmds_error_camera_access_desc = 0x7f110078;
    public static final int dmds_error_camera_access_reason = 0x7f110079;
    public static final int dmds_error_camera_access_recover = 0x7f11007a;
    public static final int dmds_error_doc_not_found_desc = 0x7f11007b;
    public static final int dmds_error_doc_not_found_reason = 0x7f11007c;
    public static final int dmds_error_doc_not_found_recover = 0x7f11007d;
    public static final int dmds_error_doc_not_recognise_desc = 0x7f11007e;
    public static final int dmds_error_doc_not_recognise_reason = 0x7f11007f;
    public static final int dmds_error_doc_not_recognise_recover = 0x7f110080;
    public static final int dmds_error_face_not_found_desc = 0x7f110081;
    public static final int dmds_error_face_not_found_reason = 0x7f110082;
    public static final int dmds_error_face_not_found_recover = 0x7f110083;
    public static final int dmds_error_init_error_desc = 0x7f110084;
    public static final int dmds_error_init_error_reason = 0x7f110085;
    public static final int dmds_error_init_error_recover = 0x7f110086;
    public static final int dmds_error_not_valid_prop_custom_edge = 0x7f110087;
    public static final int dmds_error_not_valid_prop_doc_type = 0x7f110088;
    public static final int dmds_error_not_valid_prop_edge = 0x7f110089;
    public static final int dmds_error_not_valid_prop_timeout = 0x7f11008a;
    public static final int dmds_error_option_not_set = 0x7f11008b;
    public static final int dmds_error_orient_desc = 0x7f11008c;
    public static final int dmds_error_orient_reason = 0x7f11008d;
    public static final int dmds_error_orient_recover = 0x7f11008e;
    /**
     * Alphabetical order splits the scan_lib triple: scan_lib_desc comes first, then the three
     * scan_lib_license entries, then scan_lib_reason and scan_lib_recover.
     */
    public static final int dmds_error_scan_lib_desc = 0x7f11008f;
    public static final int dmds_error_scan_lib_license_desc = 0x7f110090;
    public static final int dmds_error_scan_lib_license_reason = 0x7f110091;
    public static final int dmds_error_scan_lib_license_recover = 0x7f110092;
    public static final int dmds_error_scan_lib_reason = 0x7f110093;
    public static final int dmds_error_scan_lib_recover = 0x7f110094;
    public static final int dmds_error_unknown_desc = 0x7f110095;
    public static final int dmds_error_unknown_reason = 0x7f110096;
    public static final int dmds_error_unknown_recover = 0x7f110097;
}
