/*
 * Holds integer ids for drawable resources as public static final ints, one per name, so code can
 * pass a drawable by id instead of by name. Most fields are constant expressions set where they
 * are declared. Six are blank finals that the static block at the end assigns when the class is
 * first initialized. Declared names run in sorted order and their values rise strictly in the same
 * order. Every value shares the upper half 0x7f08, and no two fields share a value.
 */
package app.databinding;

/**
 * Final and made only of static fields, so it cannot be subclassed and every id is read through
 * the class name without an instance.
 */
public final class DrawableIds {
    /**
     * Each initializer here is a constant expression, so javac copies the number into every class
     * that reads the field. A class compiled against an old value keeps that old value until it is
     * recompiled, even after this line changes.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080076;
    public static final int abc_action_bar_item_background_material = 0x7f080077;
    public static final int abc_btn_borderless_material = 0x7f080078;
    public static final int abc_btn_check_material = 0x7f080079;
    public static final int abc_btn_check_material_anim = 0x7f08007a;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015 here, are separate
     * resources with separate ids (0x7f08007b and 0x7f08007c). Nothing derives one from the other,
     * so callers must name the exact entry.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007c;
    public static final int abc_btn_colored_material = 0x7f08007d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08007e;
    public static final int abc_btn_radio_material = 0x7f08007f;
    public static final int abc_btn_radio_material_anim = 0x7f080080;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080081;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080082;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080083;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080084;
    public static final int abc_cab_background_internal_bg = 0x7f080085;
    public static final int abc_cab_background_top_material = 0x7f080086;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080087;
    public static final int abc_control_background_material = 0x7f080088;
    public static final int abc_dialog_material_background = 0x7f080089;
    public static final int abc_edit_text_material = 0x7f08008a;
    public static final int abc_ic_ab_back_material = 0x7f08008b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08008c;
    public static final int abc_ic_clear_material = 0x7f08008d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008e;
    public static final int abc_ic_go_search_api_material = 0x7f08008f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080090;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080091;
    public static final int abc_ic_menu_overflow_material = 0x7f080092;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080093;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080094;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080095;
    public static final int abc_ic_search_api_material = 0x7f080096;
    /**
     * The star entries come in 16dp, 36dp and 48dp variants of full and half versions, six ids in
     * all. Choosing a size means choosing the matching field, since nothing here maps a size to an
     * id.
     */
    public static final int abc_ic_star_black_16dp = 0x7f080097;
    public static final int abc_ic_star_black_36dp = 0x7f080098;
    public static final int abc_ic_star_black_48dp = 0x7f080099;
    public static final int abc_ic_star_half_black_16dp = 0x7f08009a;
    public static final int abc_ic_star_half_black_36dp = 0x7f08009b;
    public static final int abc_ic_star_half_black_48dp = 0x7f08009c;
    public static final int abc_ic_voice_search_api_material = 0x7f08009d;
    /**
     * Dark and light variants sit next to each other in name order, so each pair takes consecutive
     * values, for example 0x7f08009e and 0x7f08009f.
     */
    public static final int abc_item_background_holo_dark = 0x7f08009e;
    public static final int abc_item_background_holo_light = 0x7f08009f;
    public static final int abc_list_divider_material = 0x7f0800a0;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800a1;
    public static final int abc_list_focused_holo = 0x7f0800a2;
    public static final int abc_list_longpressed_holo = 0x7f0800a3;
    public static final int abc_list_pressed_holo_dark = 0x7f0800a4;
    public static final int abc_list_pressed_holo_light = 0x7f0800a5;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a6;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a7;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a8;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800a9;
    public static final int abc_list_selector_holo_dark = 0x7f0800aa;
    public static final int abc_list_selector_holo_light = 0x7f0800ab;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800ac;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800ad;
    public static final int abc_ratingbar_indicator_material = 0x7f0800ae;
    public static final int abc_ratingbar_material = 0x7f0800af;
    public static final int abc_ratingbar_small_material = 0x7f0800b0;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b1;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b2;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b3;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b4;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b5;
    public static final int abc_seekbar_thumb_material = 0x7f0800b6;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800b7;
    public static final int abc_seekbar_track_material = 0x7f0800b8;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b9;
    public static final int abc_spinner_textfield_background_material = 0x7f0800ba;
    public static final int abc_switch_thumb_material = 0x7f0800bb;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800bc;
    public static final int abc_tab_indicator_material = 0x7f0800bd;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800be;
    public static final int abc_text_cursor_material = 0x7f0800bf;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800c0;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800c1;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800c2;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800c3;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800c4;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800c5;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c6;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c7;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c8;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c9;
    public static final int abc_textfield_search_material = 0x7f0800ca;
    /**
     * Values have gaps: abc_vector_test is 0x7f0800cb and the next field, alert_scan_shape, is
     * 0x7f0800cd, so an id can't be worked out by adding one to its neighbour.
     */
    public static final int abc_vector_test = 0x7f0800cb;
    public static final int alert_scan_shape = 0x7f0800cd;
    public static final int background = 0x7f0800d1;
    public static final int border_gray = 0x7f0800d4;
    /**
     * Checked, unchecked and the two transition entries between them each get their own id; the
     * four btn_radio entries below repeat the same pattern for on and off.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800d6;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d7;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d8;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d9;
    public static final int btn_radio_off_mtrl = 0x7f0800da;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800db;
    public static final int btn_radio_on_mtrl = 0x7f0800dc;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800dd;
    /**
     * The name is spelled cicle_loader, and any code that reads it must use that exact spelling.
     */
    public static final int cicle_loader = 0x7f0800e7;
    /**
     * document_flip, document_guide and face_guide are blank finals, not constant expressions.
     * Readers load their values at run time after class initialization, and unlike the inline
     * fields around them they can't serve as case labels in a switch.
     */
    public static final int document_flip;
    public static final int document_guide;
    public static final int face_guide;
    public static final int flash_off = 0x7f080109;
    public static final int flash_on = 0x7f08010a;
    public static final int flashlight_off = 0x7f08010b;
    public static final int flashlight_on = 0x7f08010c;
    /**
     * Another blank final. Its value, 0x7f080119, is set in the static block and still falls
     * between flash_on and ic_launcher in the rising order.
     */
    public static final int guide_moreinfo_face;
    public static final int ic_launcher = 0x7f08012d;
    public static final int icon_camera = 0x7f08013b;
    /**
     * icon_sc_alert and icon_sc_waiting are blank finals with consecutive values 0x7f080140 and
     * 0x7f080141, both assigned in the static block.
     */
    public static final int icon_sc_alert;
    public static final int icon_sc_waiting;
    public static final int mask = 0x7f080151;
    /**
     * The mb_ entries run unbroken from 0x7f080159 to 0x7f080184, 44 fields on 44 consecutive
     * values. Inserting a name in this run without renumbering the rest would break the rising
     * order.
     */
    public static final int mb_backid_white = 0x7f080159;
    public static final int mb_bg_button = 0x7f08015a;
    public static final int mb_bg_status_msg_verification_flow = 0x7f08015b;
    public static final int mb_blinkid_status_bg = 0x7f08015c;
    public static final int mb_camera_denied = 0x7f08015d;
    public static final int mb_card_back = 0x7f08015e;
    public static final int mb_card_front = 0x7f08015f;
    public static final int mb_document_capture_status_bg = 0x7f080160;
    public static final int mb_dot = 0x7f080161;
    public static final int mb_frontid_white = 0x7f080162;
    public static final int mb_gradient_overlay = 0x7f080163;
    public static final int mb_help = 0x7f080164;
    /**
     * mb_help, mb_help_default and mb_help_pressed are three separate ids; the same three-way
     * split appears for mb_ok below.
     */
    public static final int mb_help_default = 0x7f080165;
    public static final int mb_help_pressed = 0x7f080166;
    public static final int mb_ic_default_card = 0x7f080167;
    public static final int mb_ic_diners_club = 0x7f080168;
    public static final int mb_ic_discover = 0x7f080169;
    public static final int mb_ic_exit = 0x7f08016a;
    public static final int mb_ic_flash_off_24dp = 0x7f08016b;
    public static final int mb_ic_flash_on_24dp = 0x7f08016c;
    public static final int mb_ic_flip_card = 0x7f08016d;
    public static final int mb_ic_jcb = 0x7f08016e;
    public static final int mb_ic_maestro = 0x7f08016f;
    public static final int mb_ic_mastercard = 0x7f080170;
    public static final int mb_ic_unionpay = 0x7f080171;
    public static final int mb_ic_visa = 0x7f080172;
    public static final int mb_icon_skip_blink_ocr = 0x7f080173;
    public static final int mb_icon_skip_selected_blink_ocr = 0x7f080174;
    public static final int mb_ok = 0x7f080175;
    public static final int mb_ok_default = 0x7f080176;
    public static final int mb_ok_pressed = 0x7f080177;
    public static final int mb_powered_by = 0x7f080178;
    /**
     * The four reticle entries, default, error, progress and success, hold consecutive values
     * 0x7f080179 through 0x7f08017c.
     */
    public static final int mb_reticle_default = 0x7f080179;
    public static final int mb_reticle_error = 0x7f08017a;
    public static final int mb_reticle_progress = 0x7f08017b;
    public static final int mb_reticle_success = 0x7f08017c;
    public static final int mb_rounded_border = 0x7f08017d;
    /**
     * The four corner entries take consecutive ids in the alphabetical order of their suffixes:
     * ll, lr, ul, ur.
     */
    public static final int mb_scan_corner_ll = 0x7f08017e;
    public static final int mb_scan_corner_lr = 0x7f08017f;
    public static final int mb_scan_corner_ul = 0x7f080180;
    public static final int mb_scan_corner_ur = 0x7f080181;
    public static final int mb_scan_line = 0x7f080182;
    public static final int mb_skip = 0x7f080183;
    public static final int mb_snackbar_bg = 0x7f080184;
    /**
     * The twelve notification_ and notify_ entries fill 0x7f080190 to 0x7f08019b with no gaps.
     */
    public static final int notification_action_background = 0x7f080190;
    public static final int notification_bg = 0x7f080191;
    public static final int notification_bg_low = 0x7f080192;
    public static final int notification_bg_low_normal = 0x7f080193;
    public static final int notification_bg_low_pressed = 0x7f080194;
    public static final int notification_bg_normal = 0x7f080195;
    public static final int notification_bg_normal_pressed = 0x7f080196;
    public static final int notification_icon_background = 0x7f080197;
    public static final int notification_template_icon_bg = 0x7f080198;
    public static final int notification_template_icon_low_bg = 0x7f080199;
    public static final int notification_tile_bg = 0x7f08019a;
    public static final int notify_panel_notification_icon_bg = 0x7f08019b;
    public static final int tick = 0x7f0801ad;
    public static final int tooltip_frame_dark = 0x7f0801ae;
    /**
     * This is the last field, and its value 0x7f0801af is the highest in the class. A new field
     * sorting after it needs a larger value to keep the order.
     */
    public static final int tooltip_frame_light = 0x7f0801af;

    static {
        // Runs once when the class is initialized and gives each of the six blank finals its
        // single allowed assignment. javac rejects the class if any of them is left unassigned or
        // assigned twice, so removing a line here or adding an initializer at the declaration
        // fails to compile.
        document_flip = 0x7f080103;
        document_guide = 0x7f080104;
        face_guide = 0x7f080106;
        guide_moreinfo_face = 0x7f080119;
        icon_sc_alert = 0x7f080140;
        // After this block finishes, each of the six holds a value that slots between its inline
        // neighbours. For example, face_guide at 0x7f080106 falls between document_guide
        // (0x7f080104) and flash_off (0x7f080109).
        icon_sc_waiting = 0x7f080141;
    }
}
