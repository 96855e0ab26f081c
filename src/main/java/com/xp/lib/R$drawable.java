/*
 * Holds integer handles for the drawable resources, as one public static final int per resource
 * and nothing else. Code elsewhere reads these fields to ask the Android resource system for a
 * drawable. Because each field is a compile-time constant, javac copies its number into every
 * class that uses it. After changing a value here, recompile every class that reads it, or those
 * classes keep the old number.
 */
package com.xp.lib;

/**
 * The class is final and has no instance state, so it only serves as a namespace for the constants
 * below. Refer to it by the name R$drawable exactly as declared.
 */
public final class R$drawable {

    /**
     * Private and empty, so the class cannot be instantiated from outside. Together with final,
     * this means the class is only ever reached through static field access.
     */
    private R$drawable() {
    }

    /**
     * Every value in the class has the same upper half, 0x7f08, and only the low 16 bits differ.
     * Reading down the list, the values only increase: this first one ends in 0x0075 and the last
     * ends in 0x03ec. The 173 fields therefore cover a span of 888 possible numbers with gaps
     * between them. Because they are constants, they can also serve as case labels in a switch
     * statement.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080075;
    public static final int abc_action_bar_item_background_material = 0x7f080076;
    public static final int abc_btn_borderless_material = 0x7f080077;
    public static final int abc_btn_check_material = 0x7f080078;
    public static final int abc_btn_check_material_anim = 0x7f080079;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007b;
    public static final int abc_btn_colored_material = 0x7f08007c;
    public static final int abc_btn_default_mtrl_shape = 0x7f08007d;
    public static final int abc_btn_radio_material = 0x7f08007e;
    public static final int abc_btn_radio_material_anim = 0x7f08007f;
    /**
     * Numbers are not always contiguous, even within a family of similar names. Here the run goes
     * 0x7f08007f, 0x7f080080, 0x7f080081 across the carry into a new hex digit. Treat each value
     * as an opaque key, and never derive one field's value from another by adding or subtracting.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080080;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080081;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080082;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080083;
    public static final int abc_cab_background_internal_bg = 0x7f080084;
    public static final int abc_cab_background_top_material = 0x7f080085;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080086;
    public static final int abc_control_background_material = 0x7f080087;
    public static final int abc_dialog_material_background = 0x7f080088;
    public static final int abc_edit_text_material = 0x7f080089;
    public static final int abc_ic_ab_back_material = 0x7f08008a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08008b;
    public static final int abc_ic_clear_material = 0x7f08008c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08008d;
    public static final int abc_ic_go_search_api_material = 0x7f08008e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08008f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080090;
    public static final int abc_ic_menu_overflow_material = 0x7f080091;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080092;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080093;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080094;
    public static final int abc_ic_search_api_material = 0x7f080095;
    public static final int abc_ic_star_black_16dp = 0x7f080096;
    public static final int abc_ic_star_black_36dp = 0x7f080097;
    public static final int abc_ic_star_black_48dp = 0x7f080098;
    public static final int abc_ic_star_half_black_16dp = 0x7f080099;
    public static final int abc_ic_star_half_black_36dp = 0x7f08009a;
    public static final int abc_ic_star_half_black_48dp = 0x7f08009b;
    public static final int abc_ic_voice_search_api_material = 0x7f08009c;
    public static final int abc_item_background_holo_dark = 0x7f08009d;
    public static final int abc_item_background_holo_light = 0x7f08009e;
    public static final int abc_list_divider_material = 0x7f08009f;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800a0;
    public static final int abc_list_focused_holo = 0x7f0800a1;
    public static final int abc_list_longpressed_holo = 0x7f0800a2;
    public static final int abc_list_pressed_holo_dark = 0x7f0800a3;
    public static final int abc_list_pressed_holo_light = 0x7f0800a4;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800a5;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800a6;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800a7;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800a8;
    public static final int abc_list_selector_holo_dark = 0x7f0800a9;
    public static final int abc_list_selector_holo_light = 0x7f0800aa;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800ab;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800ac;
    public static final int abc_ratingbar_indicator_material = 0x7f0800ad;
    public static final int abc_ratingbar_material = 0x7f0800ae;
    public static final int abc_ratingbar_small_material = 0x7f0800af;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800b0;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800b1;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800b2;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800b3;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800b4;
    public static final int abc_seekbar_thumb_material = 0x7f0800b5;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800b6;
    public static final int abc_seekbar_track_material = 0x7f0800b7;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800b8;
    public static final int abc_spinner_textfield_background_material = 0x7f0800b9;
    public static final int abc_switch_thumb_material = 0x7f0800ba;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800bb;
    public static final int abc_tab_indicator_material = 0x7f0800bc;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800bd;
    public static final int abc_text_cursor_material = 0x7f0800be;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f0800bf;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f0800c0;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f0800c1;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f0800c2;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f0800c3;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f0800c4;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800c5;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800c6;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800c7;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800c8;
    public static final int abc_textfield_search_material = 0x7f0800c9;
    public static final int abc_vector_test = 0x7f0800ca;
    public static final int avd_hide_password = 0x7f0800cb;
    public static final int avd_show_password = 0x7f0800cc;
    /**
     * This is the first gap in the sequence. The field above ends in 0x00cc and this one ends in
     * 0x00ce, so 0x7f0800cd is not assigned to any field in this class. Do not assume the value
     * halfway between two neighbours names a resource.
     */
    public static final int brvah_sample_footer_loading = 0x7f0800ce;
    public static final int brvah_sample_footer_loading_progress = 0x7f0800cf;
    public static final int btn_checkbox_checked_mtrl = 0x7f0800d0;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d1;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d2;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d3;
    public static final int btn_radio_off_mtrl = 0x7f0800d4;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d5;
    public static final int btn_radio_on_mtrl = 0x7f0800d6;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d7;
    public static final int button_normal_background = 0x7f0800d8;
    public static final int button_normal_no_corner_background = 0x7f0800d9;
    public static final int button_small_background = 0x7f0800da;
    public static final int button_white_normal_background = 0x7f0800db;
    public static final int button_white_small_background = 0x7f0800dc;
    /**
     * Another one-step gap: the field above ends in 0x00dc and this one in 0x00de. The jump to the
     * next line is much larger, from 0x00de to 0x00ff, which skips 32 numbers.
     */
    public static final int checkbox_background = 0x7f0800de;
    public static final int design_bottom_navigation_item_background = 0x7f0800ff;
    public static final int design_fab_background = 0x7f080100;
    public static final int design_ic_visibility = 0x7f080101;
    public static final int design_ic_visibility_off = 0x7f080102;
    public static final int design_password_eye = 0x7f080103;
    public static final int design_snackbar_background = 0x7f080104;
    public static final int dialog_background = 0x7f080105;
    /**
     * The values here jump from 0x0105 to 0x012d, a step of 40. Adjacent lines can sit far apart
     * in value, so the position of a field in this list says nothing about the distance between
     * their numbers.
     */
    public static final int edittext_search_border_background = 0x7f08012d;
    public static final int empty = 0x7f08012e;
    public static final int gradient_buy = 0x7f08019f;
    public static final int gradient_red = 0x7f0801a0;
    public static final int green_clickable = 0x7f0801a1;
    /**
     * This value sits four above green_clickable, since 0x01a5 minus 0x01a1 equals 4. Later,
     * ic_check_white_24dp comes four above this one. Lookups must use the field itself rather than
     * an offset from a neighbour.
     */
    public static final int ic_back = 0x7f0801a5;
    public static final int ic_check_white_24dp = 0x7f0801a9;
    public static final int ic_clear_white_24dp = 0x7f0801aa;
    public static final int ic_close = 0x7f0801ab;
    public static final int ic_error_outline_white_24dp = 0x7f0801ad;
    public static final int ic_info_outline_white_24dp = 0x7f0801af;
    public static final int ic_mtrl_checked_circle = 0x7f0801b3;
    public static final int ic_mtrl_chip_checked_black = 0x7f0801b4;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0801b5;
    public static final int ic_mtrl_chip_close_circle = 0x7f0801b6;
    public static final int material_ic_calendar_black_24dp = 0x7f0801c6;
    public static final int material_ic_clear_black_24dp = 0x7f0801c7;
    public static final int material_ic_edit_black_24dp = 0x7f0801c8;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801c9;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ca;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801cb;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801cc;
    public static final int mtrl_dialog_background = 0x7f0801d1;
    public static final int mtrl_dropdown_arrow = 0x7f0801d2;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801d3;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0801d4;
    public static final int mtrl_ic_cancel = 0x7f0801d5;
    public static final int mtrl_ic_error = 0x7f0801d6;
    public static final int mtrl_popupmenu_background = 0x7f0801d7;
    public static final int mtrl_popupmenu_background_dark = 0x7f0801d8;
    public static final int mtrl_tabs_default_indicator = 0x7f0801d9;
    public static final int navigation_empty_icon = 0x7f0801da;
    public static final int notification_action_background = 0x7f0801db;
    public static final int notification_bg = 0x7f0801dc;
    public static final int notification_bg_low = 0x7f0801dd;
    public static final int notification_bg_low_normal = 0x7f0801de;
    public static final int notification_bg_low_pressed = 0x7f0801df;
    public static final int notification_bg_normal = 0x7f0801e0;
    public static final int notification_bg_normal_pressed = 0x7f0801e1;
    public static final int notification_icon_background = 0x7f0801e2;
    public static final int notification_template_icon_bg = 0x7f0801e3;
    public static final int notification_template_icon_low_bg = 0x7f0801e4;
    public static final int notification_tile_bg = 0x7f0801e5;
    public static final int notify_panel_notification_icon_bg = 0x7f0801e6;
    /**
     * The values here jump from 0x01e6 to 0x023d, which skips 86 numbers. The next run,
     * progress_blue through red_clickable, is contiguous again, from 0x023d to 0x0240.
     */
    public static final int progress_blue = 0x7f08023d;
    public static final int progress_red_gray = 0x7f08023e;
    public static final int progress_red_white = 0x7f08023f;
    public static final int red_clickable = 0x7f080240;
    public static final int shape_blue_corner_12dp = 0x7f080248;
    public static final int shape_green_background_14 = 0x7f080253;
    public static final int shape_indicator_10_background = 0x7f080256;
    public static final int shape_indicator_10_uncheck_background = 0x7f080257;
    public static final int shape_indicator_5_background = 0x7f080258;
    public static final int shape_indicator_5_uncheck_background = 0x7f080259;
    public static final int shape_popupwindow_background = 0x7f080266;
    public static final int shape_white_5dp = 0x7f080277;
    /**
     * This is the widest step in the list. The field above ends in 0x0277 and this one in 0x0377,
     * a distance of exactly 0x100, or 256.
     */
    public static final int splash_window_background = 0x7f080377;
    public static final int test_custom_background = 0x7f0803d0;
    public static final int toast_frame = 0x7f0803d1;
    public static final int tooltip_frame_dark = 0x7f0803d2;
    public static final int tooltip_frame_light = 0x7f0803d3;
    /**
     * This is the last and largest value in the class. Any code that sorts or range-checks these
     * IDs will find that every field falls between 0x7f080075 and 0x7f0803ec inclusive.
     */
    public static final int white_clickable = 0x7f0803ec;
}
