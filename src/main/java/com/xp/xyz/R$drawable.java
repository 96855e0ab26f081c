/*
 * Maps drawable names to int resource identifiers for Android code that loads or assigns
 * drawables, one public static final int per name, with no methods and no mutable state. Callers
 * only read a constant and hand it to a framework call, so call order never matters and nothing is
 * shared beyond the values themselves. Every value has the form 0x7f08NNNN. In Android's
 * package-type-entry ID layout, 0x7f in the top byte is the application package and 0x08 is the
 * single type index shared by all entries here. The low 16 bits are the entry index, which rises
 * by one per constant in the order the names are listed.
 */
package com.xp.xyz;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and all access goes through the static fields. Each field is a static final int
 * set from an integer literal, which makes it a compile-time constant. javac therefore copies the
 * number into every class that reads it, and a class compiled against an older copy keeps the
 * older value until it is recompiled. Any field may also serve as a case label in a switch.
 */
public final class R$drawable {
  /**
   * The first entry index is 0x0075 and the last, on withdraw_white, is 0x03ed. That gives 0x03ed
   * - 0x0075 + 1 = 889 consecutive values, with one constant per value and no gaps or repeats. In
   * decimal this entry is 0x7f080000 + 0x75 = 2131230720 + 117 = 2131230837, the number seen when
   * such an ID is printed as a plain int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080075;

  /**
   * Names are ordered by raw character code, and the index follows that order, so a value can be
   * checked from its neighbours. This name and abc_ab_share_pack_mtrl_alpha first differ at the
   * sixth character, where 'c' comes after 'b'. That puts this entry one place later, at index
   * 0x0076.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080076;

  /**
   * All fields are plain ints with no type of their own. A drawable ID passed where another
   * resource kind is expected compiles without complaint, and only the shared 0x08 type byte tells
   * these numbers apart from other resource kinds in the same package.
   */
  public static final int abc_btn_borderless_material = 0x7f080077;

  /**
   * A name that is a strict prefix of another sorts first. abc_btn_check_material takes 0x0078 and
   * abc_btn_check_material_anim follows at 0x0079, because the shorter string runs out before any
   * character differs.
   */
  public static final int abc_btn_check_material = 0x7f080078;

  public static final int abc_btn_check_material_anim = 0x7f080079;

  /**
   * Digit suffixes are compared as characters, not numbers. Here _000 at 0x007a and _015 at 0x007b
   * happen to agree with numeric order because both have the same width. The expression_ entries
   * further down show where the two orders part.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08007a;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08007b;

  public static final int abc_btn_colored_material = 0x7f08007c;

  public static final int abc_btn_default_mtrl_shape = 0x7f08007d;

  public static final int abc_btn_radio_material = 0x7f08007e;

  public static final int abc_btn_radio_material_anim = 0x7f08007f;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080080;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080081;

  /**
   * The same width rule holds for _00001 at 0x0082 and _00012 at 0x0083. Five-digit zero-padded
   * suffixes sort in the same order as their numeric values.
   */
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

  /**
   * The star icons split into two runs of three. The abc_ic_star_black_ sizes take 0x0096 to
   * 0x0098, and the abc_ic_star_half_black_ sizes take 0x0099 to 0x009b, since 'b' sorts before
   * 'h'. Inside each run, 16, 36 and 48 are equal-width digits, so text order matches size order.
   */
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

  /**
   * Dark and light variants of one name sit side by side because 'd' sorts before 'l'. This pair
   * takes 0x00a5 and 0x00a6, and the disabled and plain selector pairs below repeat the pattern at
   * 0x00a7/0x00a8 and 0x00a9/0x00aa.
   */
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

  /**
   * The text-select-handle names form three dark/light pairs in left, middle, right order, from
   * 0x00bf to 0x00c4. That order comes from 'l' < 'm' < 'r', not from screen position.
   */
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

  /**
   * This entry, at 0x00ca, ends the abc_ prefix. The run covers 0x00ca - 0x0075 + 1 = 86 entries,
   * and the next name, avd_hide_password, follows because 'v' sorts after 'b' in the second
   * character.
   */
  public static final int abc_vector_test = 0x7f0800ca;

  public static final int avd_hide_password = 0x7f0800cb;

  public static final int avd_show_password = 0x7f0800cc;

  public static final int bg_loading_dialog = 0x7f0800cd;

  /**
   * brvah_sample_footer_loading takes 0x00ce and its longer form ending in _progress takes 0x00cf,
   * another case of the prefix-first rule.
   */
  public static final int brvah_sample_footer_loading = 0x7f0800ce;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800cf;

  /**
   * The btn_ run spans 0x00d0 to 0x00d7, eight entries. Here btn_checkbox_checked_mtrl precedes
   * btn_checkbox_checked_to_unchecked_mtrl_animation because 'm' is lower than 't' at the first
   * differing position.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800d0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800d1;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800d2;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d3;

  public static final int btn_radio_off_mtrl = 0x7f0800d4;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800d5;

  public static final int btn_radio_on_mtrl = 0x7f0800d6;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800d7;

  /**
   * button_ names come after every btn_ name because the second characters are 't' and 'u'. Within
   * the group, button_normal_background at 0x00d8 precedes button_normal_no_corner_background at
   * 0x00d9 because 'b' sorts before 'n'.
   */
  public static final int button_normal_background = 0x7f0800d8;

  public static final int button_normal_no_corner_background = 0x7f0800d9;

  public static final int button_small_background = 0x7f0800da;

  public static final int button_white_normal_background = 0x7f0800db;

  public static final int button_white_small_background = 0x7f0800dc;

  public static final int cert_image = 0x7f0800dd;

  public static final int checkbox_background = 0x7f0800de;

  /**
   * The four circle_ entries run from 0x00df to 0x00e2. circle_gray precedes circle_green because
   * 'a' sorts before 'e' at the fourth letter of the colour word.
   */
  public static final int circle_gray = 0x7f0800df;

  public static final int circle_green = 0x7f0800e0;

  public static final int circle_red = 0x7f0800e1;

  public static final int circle_white = 0x7f0800e2;

  public static final int clock_cover = 0x7f0800e3;

  public static final int common_full_open_on_phone = 0x7f0800e4;

  /**
   * The common_ entries from 0x00e4 to 0x00f6 number 19. In each variant the bare name comes
   * first, then _focused, _normal and _normal_background. For example, icon_dark is 0x00e5,
   * icon_dark_focused 0x00e6, icon_dark_normal 0x00e7 and icon_dark_normal_background 0x00e8.
   * icon_disabled follows at 0x00e9 because "da" sorts before "di".
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800e5;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800e6;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800e7;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800e8;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800e9;

  public static final int common_google_signin_btn_icon_light = 0x7f0800ea;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800eb;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800ec;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800ed;

  public static final int common_google_signin_btn_text_dark = 0x7f0800ee;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ef;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800f0;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800f1;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800f2;

  public static final int common_google_signin_btn_text_light = 0x7f0800f3;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800f4;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800f5;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800f6;

  public static final int course_wechat = 0x7f0800f7;

  public static final int custom_scroll_style = 0x7f0800f8;

  /**
   * The comparison is case-sensitive. Uppercase 'S' is 0x53 and '_' is 0x5f, so defaultShadowBg at
   * 0x00f9 sorts ahead of default_art at 0x00fa even though dictionary order would put it after.
   */
  public static final int defaultShadowBg = 0x7f0800f9;

  public static final int default_art = 0x7f0800fa;

  /**
   * The four scroll-handle sides take 0x00fb to 0x00fe in bottom, left, right, top order. That is
   * alphabetical, not clockwise, so a side cannot be found by adding a fixed step to bottom.
   */
  public static final int default_scroll_handle_bottom = 0x7f0800fb;

  public static final int default_scroll_handle_left = 0x7f0800fc;

  public static final int default_scroll_handle_right = 0x7f0800fd;

  public static final int default_scroll_handle_top = 0x7f0800fe;

  public static final int design_bottom_navigation_item_background = 0x7f0800ff;

  /**
   * The entry index carries from 0x00ff on the previous line to 0x0100 here without touching the
   * upper bytes. The index is a 16-bit field, so values up to 0xffff still keep the 0x7f08 prefix,
   * and 0x03ed at the end of this class is far below that limit.
   */
  public static final int design_fab_background = 0x7f080100;

  public static final int design_ic_visibility = 0x7f080101;

  public static final int design_ic_visibility_off = 0x7f080102;

  public static final int design_password_eye = 0x7f080103;

  public static final int design_snackbar_background = 0x7f080104;

  public static final int dialog_background = 0x7f080105;

  /**
   * The dkplayer_ run spans 0x0106 to 0x012c, 0x27 = 39 entries. dkplayer_battery_level comes
   * first because 'b' sorts before the 'i' and 'l' that start the other names.
   */
  public static final int dkplayer_battery_level = 0x7f080106;

  public static final int dkplayer_ic_action_arrow_back = 0x7f080107;

  public static final int dkplayer_ic_action_autorenew = 0x7f080108;

  /**
   * The bare dkplayer_ic_action_battery takes 0x0109, ahead of its suffixed forms _10 through _90
   * at 0x010a to 0x0112. Two-digit suffixes keep text and numeric order aligned, but a three-digit
   * suffix such as _100 would sort between _10 and _20.
   */
  public static final int dkplayer_ic_action_battery = 0x7f080109;

  public static final int dkplayer_ic_action_battery_10 = 0x7f08010a;

  public static final int dkplayer_ic_action_battery_20 = 0x7f08010b;

  public static final int dkplayer_ic_action_battery_30 = 0x7f08010c;

  public static final int dkplayer_ic_action_battery_40 = 0x7f08010d;

  public static final int dkplayer_ic_action_battery_50 = 0x7f08010e;

  public static final int dkplayer_ic_action_battery_60 = 0x7f08010f;

  public static final int dkplayer_ic_action_battery_70 = 0x7f080110;

  public static final int dkplayer_ic_action_battery_80 = 0x7f080111;

  public static final int dkplayer_ic_action_battery_90 = 0x7f080112;

  public static final int dkplayer_ic_action_brightness = 0x7f080113;

  public static final int dkplayer_ic_action_close = 0x7f080114;

  public static final int dkplayer_ic_action_fast_forward = 0x7f080115;

  public static final int dkplayer_ic_action_fast_rewind = 0x7f080116;

  public static final int dkplayer_ic_action_fullscreen = 0x7f080117;

  public static final int dkplayer_ic_action_fullscreen_exit = 0x7f080118;

  public static final int dkplayer_ic_action_lock_close = 0x7f080119;

  public static final int dkplayer_ic_action_lock_open = 0x7f08011a;

  public static final int dkplayer_ic_action_pause = 0x7f08011b;

  public static final int dkplayer_ic_action_play_arrow = 0x7f08011c;

  public static final int dkplayer_ic_action_replay = 0x7f08011d;

  public static final int dkplayer_ic_action_volume_off = 0x7f08011e;

  public static final int dkplayer_ic_action_volume_up = 0x7f08011f;

  public static final int dkplayer_layer_progress_bar = 0x7f080120;

  public static final int dkplayer_progress_loading = 0x7f080121;

  public static final int dkplayer_seekbar_thumb = 0x7f080122;

  public static final int dkplayer_seekbar_thumb_normal = 0x7f080123;

  public static final int dkplayer_seekbar_thumb_pressed = 0x7f080124;

  public static final int dkplayer_selector_full_screen_button = 0x7f080125;

  public static final int dkplayer_selector_lock_button = 0x7f080126;

  public static final int dkplayer_selector_play_button = 0x7f080127;

  public static final int dkplayer_shape_back_bg = 0x7f080128;

  public static final int dkplayer_shape_play_bg = 0x7f080129;

  /**
   * Comparison stops at the first differing character. This name and the next share
   * "dkplayer_shape_sta", then differ at 'n' against 'r'. So the top_bg entry takes 0x012a and the
   * bottom_bg entry takes 0x012b, even though "bottom" alone would sort before "top".
   */
  public static final int dkplayer_shape_standard_controller_top_bg = 0x7f08012a;

  public static final int dkplayer_shape_stardard_controller_bottom_bg = 0x7f08012b;

  public static final int dkplayer_shape_status_view_btn = 0x7f08012c;

  public static final int edittext_search_border_background = 0x7f08012d;

  /**
   * The field called empty holds the nonzero value 0x7f08012e and names an actual drawable entry.
   * Android uses 0 as the "no resource" ID, and none of the values here is 0, so callers can still
   * use 0 to mean no drawable.
   */
  public static final int empty = 0x7f08012e;

  public static final int exo_media_action_repeat_all = 0x7f08012f;

  public static final int exo_media_action_repeat_off = 0x7f080130;

  public static final int exo_media_action_repeat_one = 0x7f080131;

  /**
   * expression_ entries span 0x0132 to 0x019a, 0x69 = 105 entries, ordered as text. expression_1
   * is 0x0132, expression_10 is 0x0133 and expression_100 is 0x0134, so base + N does not give the
   * value for expression_N.
   */
  public static final int expression_1 = 0x7f080132;

  public static final int expression_10 = 0x7f080133;

  public static final int expression_100 = 0x7f080134;

  public static final int expression_101 = 0x7f080135;

  public static final int expression_102 = 0x7f080136;

  public static final int expression_103 = 0x7f080137;

  public static final int expression_104 = 0x7f080138;

  public static final int expression_105 = 0x7f080139;

  /**
   * expression_11 is 0x013a, after expression_100 through expression_105 at 0x0134 to 0x0139.
   * After the shared "expression_1", the character '0' in "105" is lower than '1' in "11".
   */
  public static final int expression_11 = 0x7f08013a;

  public static final int expression_12 = 0x7f08013b;

  public static final int expression_13 = 0x7f08013c;

  public static final int expression_14 = 0x7f08013d;

  public static final int expression_15 = 0x7f08013e;

  public static final int expression_16 = 0x7f08013f;

  public static final int expression_17 = 0x7f080140;

  public static final int expression_18 = 0x7f080141;

  public static final int expression_19 = 0x7f080142;

  /**
   * expression_2 at 0x0143 follows expression_19 at 0x0142 because '1' sorts before '2'. The same
   * shape repeats for each single digit d from 2 to 9: expression_d comes first, immediately
   * followed by expression_d0 through expression_d9.
   */
  public static final int expression_2 = 0x7f080143;

  public static final int expression_20 = 0x7f080144;

  public static final int expression_21 = 0x7f080145;

  public static final int expression_22 = 0x7f080146;

  public static final int expression_23 = 0x7f080147;

  public static final int expression_24 = 0x7f080148;

  public static final int expression_25 = 0x7f080149;

  public static final int expression_26 = 0x7f08014a;

  public static final int expression_27 = 0x7f08014b;

  public static final int expression_28 = 0x7f08014c;

  public static final int expression_29 = 0x7f08014d;

  public static final int expression_3 = 0x7f08014e;

  public static final int expression_30 = 0x7f08014f;

  public static final int expression_31 = 0x7f080150;

  public static final int expression_32 = 0x7f080151;

  public static final int expression_33 = 0x7f080152;

  public static final int expression_34 = 0x7f080153;

  public static final int expression_35 = 0x7f080154;

  public static final int expression_36 = 0x7f080155;

  public static final int expression_37 = 0x7f080156;

  public static final int expression_38 = 0x7f080157;

  public static final int expression_39 = 0x7f080158;

  public static final int expression_4 = 0x7f080159;

  public static final int expression_40 = 0x7f08015a;

  public static final int expression_41 = 0x7f08015b;

  public static final int expression_42 = 0x7f08015c;

  public static final int expression_43 = 0x7f08015d;

  public static final int expression_44 = 0x7f08015e;

  public static final int expression_45 = 0x7f08015f;

  public static final int expression_46 = 0x7f080160;

  public static final int expression_47 = 0x7f080161;

  public static final int expression_48 = 0x7f080162;

  public static final int expression_49 = 0x7f080163;

  public static final int expression_5 = 0x7f080164;

  public static final int expression_50 = 0x7f080165;

  public static final int expression_51 = 0x7f080166;

  public static final int expression_52 = 0x7f080167;

  public static final int expression_53 = 0x7f080168;

  public static final int expression_54 = 0x7f080169;

  public static final int expression_55 = 0x7f08016a;

  public static final int expression_56 = 0x7f08016b;

  public static final int expression_57 = 0x7f08016c;

  public static final int expression_58 = 0x7f08016d;

  public static final int expression_59 = 0x7f08016e;

  public static final int expression_6 = 0x7f08016f;

  public static final int expression_60 = 0x7f080170;

  public static final int expression_61 = 0x7f080171;

  public static final int expression_62 = 0x7f080172;

  public static final int expression_63 = 0x7f080173;

  public static final int expression_64 = 0x7f080174;

  public static final int expression_65 = 0x7f080175;

  public static final int expression_66 = 0x7f080176;

  public static final int expression_67 = 0x7f080177;

  public static final int expression_68 = 0x7f080178;

  public static final int expression_69 = 0x7f080179;

  public static final int expression_7 = 0x7f08017a;

  public static final int expression_70 = 0x7f08017b;

  public static final int expression_71 = 0x7f08017c;

  public static final int expression_72 = 0x7f08017d;

  public static final int expression_73 = 0x7f08017e;

  public static final int expression_74 = 0x7f08017f;

  public static final int expression_75 = 0x7f080180;

  public static final int expression_76 = 0x7f080181;

  public static final int expression_77 = 0x7f080182;

  public static final int expression_78 = 0x7f080183;

  public static final int expression_79 = 0x7f080184;

  public static final int expression_8 = 0x7f080185;

  public static final int expression_80 = 0x7f080186;

  public static final int expression_81 = 0x7f080187;

  public static final int expression_82 = 0x7f080188;

  public static final int expression_83 = 0x7f080189;

  public static final int expression_84 = 0x7f08018a;

  public static final int expression_85 = 0x7f08018b;

  public static final int expression_86 = 0x7f08018c;

  public static final int expression_87 = 0x7f08018d;

  public static final int expression_88 = 0x7f08018e;

  public static final int expression_89 = 0x7f08018f;

  /**
   * expression_9 takes 0x0190, and expression_90 through expression_99 fill 0x0191 to 0x019a,
   * closing the run. Mapping a number to one of these drawables therefore has to go through the
   * named field rather than arithmetic on the index.
   */
  public static final int expression_9 = 0x7f080190;

  public static final int expression_90 = 0x7f080191;

  public static final int expression_91 = 0x7f080192;

  public static final int expression_92 = 0x7f080193;

  public static final int expression_93 = 0x7f080194;

  public static final int expression_94 = 0x7f080195;

  public static final int expression_95 = 0x7f080196;

  public static final int expression_96 = 0x7f080197;

  public static final int expression_97 = 0x7f080198;

  public static final int expression_98 = 0x7f080199;

  public static final int expression_99 = 0x7f08019a;

  /**
   * The two fingerprint entries at 0x019b and 0x019c are ordered by the first word after the
   * shared prefix, "error" before "fp", because 'e' sorts before 'f'.
   */
  public static final int fingerprint_dialog_error_to_fp = 0x7f08019b;

  public static final int fingerprint_dialog_fp_to_error = 0x7f08019c;

  public static final int googleg_disabled_color_18 = 0x7f08019d;

  public static final int googleg_standard_color_18 = 0x7f08019e;

  /**
   * gradient_buy at 0x019f and gradient_red at 0x01a0 precede green_clickable at 0x01a1 because
   * "gra" sorts before "gre". Entries sharing a colour word are not kept together.
   */
  public static final int gradient_buy = 0x7f08019f;

  public static final int gradient_red = 0x7f0801a0;

  public static final int green_clickable = 0x7f0801a1;

  public static final int guide_page1 = 0x7f0801a2;

  public static final int guide_page2 = 0x7f0801a3;

  public static final int guide_page3 = 0x7f0801a4;

  /**
   * The ic_ run spans 0x01a5 to 0x01bc, 24 entries. ic_back comes first because its fifth
   * character 'c' is lower than the 's' in ic_baseline_.
   */
  public static final int ic_back = 0x7f0801a5;

  public static final int ic_baseline_email_24 = 0x7f0801a6;

  public static final int ic_baseline_gps_fixed_24 = 0x7f0801a7;

  public static final int ic_baseline_refresh_24 = 0x7f0801a8;

  public static final int ic_check_white_24dp = 0x7f0801a9;

  public static final int ic_clear_white_24dp = 0x7f0801aa;

  public static final int ic_close = 0x7f0801ab;

  public static final int ic_error_icon = 0x7f0801ac;

  public static final int ic_error_outline_white_24dp = 0x7f0801ad;

  public static final int ic_female = 0x7f0801ae;

  public static final int ic_info_outline_white_24dp = 0x7f0801af;

  public static final int ic_loading = 0x7f0801b0;

  public static final int ic_male = 0x7f0801b1;

  public static final int ic_menu = 0x7f0801b2;

  /**
   * ic_mtrl_checked_circle at 0x01b3 precedes the three ic_mtrl_chip_ entries at 0x01b4 to 0x01b6
   * because "che" sorts before "chi".
   */
  public static final int ic_mtrl_checked_circle = 0x7f0801b3;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801b4;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801b5;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801b6;

  public static final int ic_notification = 0x7f0801b7;

  public static final int ic_pause_white_24dp = 0x7f0801b8;

  public static final int ic_play_arrow_white_24dp = 0x7f0801b9;

  public static final int ic_skip_next_white_24dp = 0x7f0801ba;

  public static final int ic_skip_previous_white_24dp = 0x7f0801bb;

  public static final int ic_voice = 0x7f0801bc;

  /**
   * The jpush_ run spans 0x01bd to 0x01c4, eight entries. jpush_ic_action_close at 0x01bf and
   * jpush_ic_action_close2 at 0x01c0 follow the prefix-first rule.
   */
  public static final int jpush_btn_bg_green_playable = 0x7f0801bd;

  public static final int jpush_ic_action_cancle = 0x7f0801be;

  public static final int jpush_ic_action_close = 0x7f0801bf;

  public static final int jpush_ic_action_close2 = 0x7f0801c0;

  public static final int jpush_ic_richpush_actionbar_back = 0x7f0801c1;

  public static final int jpush_ic_richpush_actionbar_divider = 0x7f0801c2;

  public static final int jpush_richpush_btn_selector = 0x7f0801c3;

  public static final int jpush_richpush_progressbar = 0x7f0801c4;

  public static final int level_assessment_cover = 0x7f0801c5;

  /**
   * The seven material_ic_ entries take 0x01c6 through 0x01cc. All end in _black_24dp, so their
   * order is decided entirely by the word after material_ic_.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0801c6;

  public static final int material_ic_clear_black_24dp = 0x7f0801c7;

  public static final int material_ic_edit_black_24dp = 0x7f0801c8;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801c9;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801ca;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801cb;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801cc;

  public static final int mine_translate_order = 0x7f0801cd;

  public static final int mobcommon_authorize_bottom_left_round_btn = 0x7f0801ce;

  public static final int mobcommon_authorize_bottom_right_round_btn = 0x7f0801cf;

  public static final int mobcommon_authorize_dialog_bg = 0x7f0801d0;

  /**
   * mtrl_ names sort after mobcommon_ names because 't' is lower than 'o' only in reverse. Here
   * 'o' (0x6f) precedes 't' (0x74), so mobcommon_ at 0x01ce to 0x01d0 comes first, then the nine
   * mtrl_ entries at 0x01d1 to 0x01d9.
   */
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

  /**
   * The notification_ run spans 0x01db to 0x01e5, 11 entries. notify_panel_notification_icon_bg
   * follows at 0x01e6 because after the shared "notif", 'i' sorts before 'y'.
   */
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

  public static final int permission_shape_wait_background = 0x7f0801e7;

  /**
   * The picture_ run spans 0x01e8 to 0x0237, 0x50 = 80 entries, second only to the sobot_ run.
   */
  public static final int picture_album_bg = 0x7f0801e8;

  public static final int picture_anim_progress = 0x7f0801e9;

  public static final int picture_audio_placeholder = 0x7f0801ea;

  public static final int picture_btn_bottom_selector = 0x7f0801eb;

  public static final int picture_btn_left_bottom_selector = 0x7f0801ec;

  public static final int picture_btn_left_false = 0x7f0801ed;

  public static final int picture_btn_left_true = 0x7f0801ee;

  public static final int picture_btn_music_shape = 0x7f0801ef;

  public static final int picture_btn_right_bottom_selector = 0x7f0801f0;

  public static final int picture_btn_right_false = 0x7f0801f1;

  public static final int picture_btn_right_true = 0x7f0801f2;

  public static final int picture_check_green = 0x7f0801f3;

  public static final int picture_checkbox_num_selector = 0x7f0801f4;

  public static final int picture_checkbox_selector = 0x7f0801f5;

  public static final int picture_dialog_custom_bg = 0x7f0801f6;

  public static final int picture_dialog_shadow = 0x7f0801f7;

  public static final int picture_gif_tag = 0x7f0801f8;

  public static final int picture_ic_camera = 0x7f0801f9;

  public static final int picture_ic_flash_auto = 0x7f0801fa;

  public static final int picture_ic_flash_off = 0x7f0801fb;

  public static final int picture_ic_flash_on = 0x7f0801fc;

  public static final int picture_icon_arrow_down = 0x7f0801fd;

  public static final int picture_icon_arrow_up = 0x7f0801fe;

  public static final int picture_icon_audio = 0x7f0801ff;

  public static final int picture_icon_audio_bg = 0x7f080200;

  public static final int picture_icon_back = 0x7f080201;

  public static final int picture_icon_back_arrow = 0x7f080202;

  public static final int picture_icon_black_delete = 0x7f080203;

  public static final int picture_icon_blue_org_normal = 0x7f080204;

  public static final int picture_icon_camera = 0x7f080205;

  public static final int picture_icon_check = 0x7f080206;

  public static final int picture_icon_checked = 0x7f080207;

  public static final int picture_icon_close = 0x7f080208;

  public static final int picture_icon_data_error = 0x7f080209;

  public static final int picture_icon_def = 0x7f08020a;

  public static final int picture_icon_def_qq = 0x7f08020b;

  public static final int picture_icon_delete = 0x7f08020c;

  public static final int picture_icon_delete_photo = 0x7f08020d;

  public static final int picture_icon_grey_org_normal = 0x7f08020e;

  public static final int picture_icon_more = 0x7f08020f;

  public static final int picture_icon_no_data = 0x7f080210;

  public static final int picture_icon_orange_arrow_down = 0x7f080211;

  public static final int picture_icon_orange_arrow_up = 0x7f080212;

  public static final int picture_icon_org_normal = 0x7f080213;

  public static final int picture_icon_org_selected = 0x7f080214;

  public static final int picture_icon_placeholder = 0x7f080215;

  public static final int picture_icon_progress = 0x7f080216;

  public static final int picture_icon_sel = 0x7f080217;

  public static final int picture_icon_sel_qq = 0x7f080218;

  public static final int picture_icon_shadow_bg = 0x7f080219;

  public static final int picture_icon_video = 0x7f08021a;

  public static final int picture_icon_video_play = 0x7f08021b;

  public static final int picture_icon_warning = 0x7f08021c;

  public static final int picture_icon_wechat_check = 0x7f08021d;

  public static final int picture_icon_wechat_down = 0x7f08021e;

  public static final int picture_icon_wechat_up = 0x7f08021f;

  public static final int picture_image_placeholder = 0x7f080220;

  public static final int picture_item_select_bg = 0x7f080221;

  public static final int picture_layer_progress = 0x7f080222;

  /**
   * This entry starts a chain of prefixes. picture_num_oval takes 0x0223, picture_num_oval_blue
   * 0x0224 and picture_num_oval_blue_def 0x0225, each name extending the one before.
   */
  public static final int picture_num_oval = 0x7f080223;

  public static final int picture_num_oval_blue = 0x7f080224;

  public static final int picture_num_oval_blue_def = 0x7f080225;

  public static final int picture_orange_oval = 0x7f080226;

  public static final int picture_original_blue_checkbox = 0x7f080227;

  public static final int picture_original_checkbox = 0x7f080228;

  public static final int picture_original_wechat_checkbox = 0x7f080229;

  public static final int picture_original_wechat_normal = 0x7f08022a;

  public static final int picture_original_wechat_selected = 0x7f08022b;

  public static final int picture_preview_gallery_border_bg = 0x7f08022c;

  public static final int picture_sb_thumb = 0x7f08022d;

  public static final int picture_seek_bar_thumb_normal = 0x7f08022e;

  public static final int picture_seek_bar_thumb_pressed = 0x7f08022f;

  public static final int picture_send_button_bg = 0x7f080230;

  public static final int picture_send_button_default_bg = 0x7f080231;

  public static final int picture_view_normal = 0x7f080232;

  public static final int picture_view_press = 0x7f080233;

  public static final int picture_wechat_num_oval_normal = 0x7f080234;

  public static final int picture_wechat_num_oval_selected = 0x7f080235;

  public static final int picture_wechat_num_selector = 0x7f080236;

  public static final int picture_wechat_select_cb = 0x7f080237;

  /**
   * The play_ names take 0x0238 to 0x023c in list, not, single, voice order. play_voice_big
   * follows play_voice as its longer form.
   */
  public static final int play_list_loop = 0x7f080238;

  public static final int play_not_loop = 0x7f080239;

  public static final int play_single_loop = 0x7f08023a;

  public static final int play_voice = 0x7f08023b;

  public static final int play_voice_big = 0x7f08023c;

  public static final int progress_blue = 0x7f08023d;

  public static final int progress_red_gray = 0x7f08023e;

  public static final int progress_red_white = 0x7f08023f;

  public static final int red_clickable = 0x7f080240;

  public static final int selector_level_assessment_language = 0x7f080241;

  public static final int selector_normal_corner_5 = 0x7f080242;

  public static final int selector_postbar_tab = 0x7f080243;

  /**
   * The shape_ run spans 0x0244 to 0x027c, 0x39 = 57 entries, and follows selector_ because 'e'
   * sorts before 'h'.
   */
  public static final int shape_apply_button_background = 0x7f080244;

  public static final int shape_black_circle = 0x7f080245;

  public static final int shape_black_corner5 = 0x7f080246;

  public static final int shape_black_corner5_alpha = 0x7f080247;

  public static final int shape_blue_corner_12dp = 0x7f080248;

  public static final int shape_bottom_white_corner = 0x7f080249;

  public static final int shape_challenge_submit_background = 0x7f08024a;

  public static final int shape_circle_line = 0x7f08024b;

  public static final int shape_darkwhite_5dp = 0x7f08024c;

  public static final int shape_darkwhite_5dp_clickable = 0x7f08024d;

  public static final int shape_deepwhite_5dp = 0x7f08024e;

  public static final int shape_edittext_cursor_background = 0x7f08024f;

  public static final int shape_failed_corner_5 = 0x7f080250;

  public static final int shape_follow_button = 0x7f080251;

  public static final int shape_followed_button = 0x7f080252;

  public static final int shape_green_background_14 = 0x7f080253;

  public static final int shape_group_create = 0x7f080254;

  public static final int shape_group_single = 0x7f080255;

  /**
   * The indicator sizes sort as text. Both _10_ entries, at 0x0256 and 0x0257, precede both _5_
   * entries, at 0x0258 and 0x0259, because '1' is lower than '5'.
   */
  public static final int shape_indicator_10_background = 0x7f080256;

  public static final int shape_indicator_10_uncheck_background = 0x7f080257;

  public static final int shape_indicator_5_background = 0x7f080258;

  public static final int shape_indicator_5_uncheck_background = 0x7f080259;

  public static final int shape_left_part_circle = 0x7f08025a;

  public static final int shape_level_answer_success = 0x7f08025b;

  public static final int shape_lightwhite_corner5_background = 0x7f08025c;

  /**
   * shape_line at 0x025d heads a prefix chain. After it come shape_line_circle_gray at 0x025e,
   * shape_line_corner_10 and _15 at 0x025f and 0x0260, and shape_line_width_2 at 0x0261.
   */
  public static final int shape_line = 0x7f08025d;

  public static final int shape_line_circle_gray = 0x7f08025e;

  public static final int shape_line_corner_10 = 0x7f08025f;

  public static final int shape_line_corner_15 = 0x7f080260;

  public static final int shape_line_width_2 = 0x7f080261;

  public static final int shape_logistics_history_type = 0x7f080262;

  public static final int shape_logistics_top = 0x7f080263;

  public static final int shape_next_topic = 0x7f080264;

  public static final int shape_pay_unselect = 0x7f080265;

  public static final int shape_popupwindow_background = 0x7f080266;

  public static final int shape_postbar_review_background = 0x7f080267;

  public static final int shape_postbar_tab_select = 0x7f080268;

  public static final int shape_red_corner20_background = 0x7f080269;

  public static final int shape_red_corner5_background = 0x7f08026a;

  public static final int shape_review_input_background = 0x7f08026b;

  public static final int shape_right_corner_5 = 0x7f08026c;

  public static final int shape_right_part_circle = 0x7f08026d;

  public static final int shape_right_white = 0x7f08026e;

  public static final int shape_seekbar_thumb = 0x7f08026f;

  public static final int shape_seekbar_thumb_12 = 0x7f080270;

  public static final int shape_tag_indonesia = 0x7f080271;

  public static final int shape_teacher_cover = 0x7f080272;

  public static final int shape_translate_file = 0x7f080273;

  public static final int shape_translate_network = 0x7f080274;

  public static final int shape_vertical_dotted_line = 0x7f080275;

  public static final int shape_wechat_public_bottom = 0x7f080276;

  public static final int shape_white_5dp = 0x7f080277;

  public static final int shape_white_corner_20dp = 0x7f080278;

  /**
   * The four wrong_book entries run detail_green 0x0279, detail_red 0x027a, green 0x027b and red
   * 0x027c. The two "detail" names lead because 'd' sorts before 'g' and 'r'.
   */
  public static final int shape_wrong_book_detail_green = 0x7f080279;

  public static final int shape_wrong_book_detail_red = 0x7f08027a;

  public static final int shape_wrong_book_green = 0x7f08027b;

  public static final int shape_wrong_book_red = 0x7f08027c;

  /**
   * The sobot_ run spans 0x027d to 0x0376, 0xfa = 250 entries, the largest single prefix here.
   */
  public static final int sobot_announcement_img_icon = 0x7f08027d;

  public static final int sobot_attachment_right_arrow = 0x7f08027e;

  public static final int sobot_avatar_robot = 0x7f08027f;

  public static final int sobot_background_tab = 0x7f080280;

  public static final int sobot_bg_auto_complete_item = 0x7f080281;

  public static final int sobot_bg_default_long_pic = 0x7f080282;

  public static final int sobot_bg_default_map = 0x7f080283;

  public static final int sobot_bg_default_pic = 0x7f080284;

  public static final int sobot_bg_default_pic_img = 0x7f080285;

  public static final int sobot_bg_emoticon = 0x7f080286;

  public static final int sobot_bg_emoticon_pressed = 0x7f080287;

  public static final int sobot_bg_more_normal = 0x7f080288;

  public static final int sobot_bottombar_conversation = 0x7f080289;

  public static final int sobot_btn_back_grey_selector = 0x7f08028a;

  public static final int sobot_btn_back_selector = 0x7f08028b;

  public static final int sobot_btn_bg_help_center = 0x7f08028c;

  public static final int sobot_btn_bg_send_normal = 0x7f08028d;

  public static final int sobot_btn_bg_send_pressed = 0x7f08028e;

  public static final int sobot_btn_chat_room_long_left = 0x7f08028f;

  public static final int sobot_btn_evaluate_text_color_selector = 0x7f080290;

  public static final int sobot_btn_leavemsg_text_color_selector = 0x7f080291;

  public static final int sobot_btn_normal_selector = 0x7f080292;

  public static final int sobot_btn_sendmsg_selector = 0x7f080293;

  public static final int sobot_btn_text_color_selector = 0x7f080294;

  public static final int sobot_btn_text_selector = 0x7f080295;

  public static final int sobot_button_style = 0x7f080296;

  public static final int sobot_button_style_pressed = 0x7f080297;

  public static final int sobot_camera_picture_button_selector = 0x7f080298;

  public static final int sobot_camera_picture_normal = 0x7f080299;

  public static final int sobot_chat_bottom_bg_pressed = 0x7f08029a;

  public static final int sobot_chat_bottom_selector = 0x7f08029b;

  public static final int sobot_chat_circular_hollow_gray_bg = 0x7f08029c;

  public static final int sobot_chat_hollow_gray_bg = 0x7f08029d;

  /**
   * The three chat message backgrounds run left 0x029e, left_temp_1 0x029f and right 0x02a0. The
   * longer left name stays next to its prefix before right.
   */
  public static final int sobot_chat_msg_bg_left = 0x7f08029e;

  public static final int sobot_chat_msg_bg_left_temp_1 = 0x7f08029f;

  public static final int sobot_chat_msg_bg_right = 0x7f0802a0;

  public static final int sobot_chat_msg_hollow_bg_left = 0x7f0802a1;

  public static final int sobot_chat_msg_hollow_bg_right = 0x7f0802a2;

  public static final int sobot_chat_msg_template_bg_left = 0x7f0802a3;

  public static final int sobot_chat_msg_transfer_hollow_bg = 0x7f0802a4;

  public static final int sobot_chatting_bottom_bg_blur = 0x7f0802a5;

  public static final int sobot_chatting_bottom_bg_focus = 0x7f0802a6;

  public static final int sobot_chatting_default_head = 0x7f0802a7;

  public static final int sobot_chatting_writemsg_selector = 0x7f0802a8;

  public static final int sobot_choose_file_btn_selector = 0x7f0802a9;

  public static final int sobot_choose_file_normal = 0x7f0802aa;

  public static final int sobot_consult_bg_normal = 0x7f0802ab;

  public static final int sobot_default_pic = 0x7f0802ac;

  public static final int sobot_default_pic_err = 0x7f0802ad;

  public static final int sobot_delete_hismsg_normal = 0x7f0802ae;

  public static final int sobot_delete_hismsg_selector = 0x7f0802af;

  public static final int sobot_dialog_back = 0x7f0802b0;

  public static final int sobot_dialog_button_selector = 0x7f0802b1;

  public static final int sobot_doalig_bg_style = 0x7f0802b2;

  public static final int sobot_edittext_noborder_shape = 0x7f0802b3;

  public static final int sobot_emoticon_button_selector = 0x7f0802b4;

  public static final int sobot_emoticon_del_normal = 0x7f0802b5;

  public static final int sobot_emoticon_del_press = 0x7f0802b6;

  public static final int sobot_emoticon_del_selector = 0x7f0802b7;

  public static final int sobot_emoticon_normal = 0x7f0802b8;

  public static final int sobot_evaluate_btn_no_selector = 0x7f0802b9;

  public static final int sobot_evaluate_btn_yes_selector = 0x7f0802ba;

  public static final int sobot_evaluate_commit_def_selector = 0x7f0802bb;

  public static final int sobot_evaluate_commit_press_selector = 0x7f0802bc;

  public static final int sobot_evaluate_commit_selector = 0x7f0802bd;

  public static final int sobot_evaluate_def_bg = 0x7f0802be;

  public static final int sobot_evaluate_yes_no_bg_2 = 0x7f0802bf;

  public static final int sobot_failed_normal = 0x7f0802c0;

  public static final int sobot_failed_pressed = 0x7f0802c1;

  public static final int sobot_hollow_bg = 0x7f0802c2;

  /**
   * Every sobot_ic_ name sorts before every sobot_icon_ name because '_' (0x5f) is lower than 'o'
   * (0x6f). sobot_ic_back at 0x02c3 and sobot_ic_back2 at 0x02c4 sit in the first of these runs.
   */
  public static final int sobot_ic_back = 0x7f0802c3;

  public static final int sobot_ic_back2 = 0x7f0802c4;

  public static final int sobot_ic_camera = 0x7f0802c5;

  public static final int sobot_ic_cancel = 0x7f0802c6;

  public static final int sobot_ic_pause = 0x7f0802c7;

  public static final int sobot_ic_play = 0x7f0802c8;

  public static final int sobot_icon_arrow_down = 0x7f0802c9;

  public static final int sobot_icon_arrow_selector = 0x7f0802ca;

  public static final int sobot_icon_arrow_up = 0x7f0802cb;

  public static final int sobot_icon_back_grey = 0x7f0802cc;

  public static final int sobot_icon_call = 0x7f0802cd;

  public static final int sobot_icon_completed = 0x7f0802ce;

  public static final int sobot_icon_completed_point_selector = 0x7f0802cf;

  public static final int sobot_icon_consulting_default_pic = 0x7f0802d0;

  public static final int sobot_icon_dir = 0x7f0802d1;

  public static final int sobot_icon_evaluate = 0x7f0802d2;

  public static final int sobot_icon_evaluation_cancel = 0x7f0802d3;

  /**
   * sobot_icon_file at 0x02d4 is followed by its suffixed forms, doc through xls, at 0x02d5 to
   * 0x02dd. Together they form a run of ten.
   */
  public static final int sobot_icon_file = 0x7f0802d4;

  public static final int sobot_icon_file_doc = 0x7f0802d5;

  public static final int sobot_icon_file_mp3 = 0x7f0802d6;

  public static final int sobot_icon_file_mp4 = 0x7f0802d7;

  public static final int sobot_icon_file_pdf = 0x7f0802d8;

  public static final int sobot_icon_file_ppt = 0x7f0802d9;

  public static final int sobot_icon_file_rar = 0x7f0802da;

  public static final int sobot_icon_file_txt = 0x7f0802db;

  public static final int sobot_icon_file_unknow = 0x7f0802dc;

  public static final int sobot_icon_file_xls = 0x7f0802dd;

  public static final int sobot_icon_manualwork_normal = 0x7f0802de;

  public static final int sobot_icon_no_grey = 0x7f0802df;

  public static final int sobot_icon_no_white = 0x7f0802e0;

  public static final int sobot_icon_nonet = 0x7f0802e1;

  public static final int sobot_icon_play_seek_point = 0x7f0802e2;

  public static final int sobot_icon_point_create = 0x7f0802e3;

  public static final int sobot_icon_point_new = 0x7f0802e4;

  public static final int sobot_icon_point_old = 0x7f0802e5;

  public static final int sobot_icon_processing_point_selector = 0x7f0802e6;

  public static final int sobot_icon_processing_point_selector_2 = 0x7f0802e7;

  public static final int sobot_icon_radio_btn_normal = 0x7f0802e8;

  public static final int sobot_icon_radio_btn_selected = 0x7f0802e9;

  public static final int sobot_icon_remove = 0x7f0802ea;

  public static final int sobot_icon_right_arrow = 0x7f0802eb;

  public static final int sobot_icon_right_normal = 0x7f0802ec;

  public static final int sobot_icon_right_pressed = 0x7f0802ed;

  public static final int sobot_icon_right_selector = 0x7f0802ee;

  public static final int sobot_icon_switch = 0x7f0802ef;

  public static final int sobot_icon_switch_circle_img = 0x7f0802f0;

  public static final int sobot_icon_switch_robot = 0x7f0802f1;

  public static final int sobot_icon_tag_nonet = 0x7f0802f2;

  public static final int sobot_icon_triangle_down = 0x7f0802f3;

  public static final int sobot_icon_triangle_up = 0x7f0802f4;

  public static final int sobot_icon_vioce_normal = 0x7f0802f5;

  public static final int sobot_icon_zan_blue = 0x7f0802f6;

  public static final int sobot_icon_zan_white = 0x7f0802f7;

  public static final int sobot_indicator_oval_focus_bg = 0x7f0802f8;

  public static final int sobot_indicator_oval_normal_bg = 0x7f0802f9;

  public static final int sobot_indicator_point_nomal = 0x7f0802fa;

  public static final int sobot_indicator_point_select = 0x7f0802fb;

  public static final int sobot_item_setting_selector = 0x7f0802fc;

  public static final int sobot_iv_login_right = 0x7f0802fd;

  public static final int sobot_keyboard_button_selector = 0x7f0802fe;

  public static final int sobot_keyboard_normal = 0x7f0802ff;

  public static final int sobot_layout_lable_nomal = 0x7f080300;

  public static final int sobot_layout_lable_pressed = 0x7f080301;

  public static final int sobot_layout_lable_selector = 0x7f080302;

  public static final int sobot_leavemsg_normal = 0x7f080303;

  public static final int sobot_leavemsg_selector = 0x7f080304;

  public static final int sobot_ll_switch_robot_bg = 0x7f080305;

  public static final int sobot_loading_anim = 0x7f080306;

  public static final int sobot_loading_img = 0x7f080307;

  public static final int sobot_location_btn_selector = 0x7f080308;

  public static final int sobot_location_normal = 0x7f080309;

  public static final int sobot_logo_icon = 0x7f08030a;

  public static final int sobot_logo_small_icon = 0x7f08030b;

  public static final int sobot_manualwork_button_selector = 0x7f08030c;

  public static final int sobot_message_bubble_1 = 0x7f08030d;

  public static final int sobot_message_bubble_2 = 0x7f08030e;

  public static final int sobot_message_bubble_3 = 0x7f08030f;

  public static final int sobot_normal_btn_bg = 0x7f080310;

  public static final int sobot_not_readinfo = 0x7f080311;

  public static final int sobot_not_readinfo_btn = 0x7f080312;

  public static final int sobot_notify_bg = 0x7f080313;

  public static final int sobot_order_normal = 0x7f080314;

  public static final int sobot_ordercard_btn_selector = 0x7f080315;

  public static final int sobot_oval_gray_bg = 0x7f080316;

  public static final int sobot_oval_green_bg = 0x7f080317;

  public static final int sobot_oval_white_bg = 0x7f080318;

  public static final int sobot_phone = 0x7f080319;

  public static final int sobot_pic_delete_normal = 0x7f08031a;

  public static final int sobot_pic_delete_pressed = 0x7f08031b;

  public static final int sobot_pic_delete_selector = 0x7f08031c;

  public static final int sobot_pic_list_add = 0x7f08031d;

  public static final int sobot_picture_add_normal = 0x7f08031e;

  public static final int sobot_picture_button_selector = 0x7f08031f;

  public static final int sobot_picture_satisfaction_normal = 0x7f080320;

  public static final int sobot_picture_satisfaction_selector = 0x7f080321;

  public static final int sobot_po_seekbar = 0x7f080322;

  public static final int sobot_pop_black_right_normal = 0x7f080323;

  public static final int sobot_pop_black_right_pressed = 0x7f080324;

  public static final int sobot_pop_fuzhi_normal = 0x7f080325;

  public static final int sobot_pop_fuzhi_pressed = 0x7f080326;

  public static final int sobot_pop_satisfaction = 0x7f080327;

  /**
   * The five receive frames at 0x0328 to 0x032c precede the three send frames at 0x032d to 0x032f
   * because 'r' sorts before 's'. Frame numbers are single digits, so within each set the index
   * follows frame order.
   */
  public static final int sobot_pop_voice_receive_anime_1 = 0x7f080328;

  public static final int sobot_pop_voice_receive_anime_2 = 0x7f080329;

  public static final int sobot_pop_voice_receive_anime_3 = 0x7f08032a;

  public static final int sobot_pop_voice_receive_anime_4 = 0x7f08032b;

  public static final int sobot_pop_voice_receive_anime_5 = 0x7f08032c;

  public static final int sobot_pop_voice_send_anime_1 = 0x7f08032d;

  public static final int sobot_pop_voice_send_anime_2 = 0x7f08032e;

  public static final int sobot_pop_voice_send_anime_3 = 0x7f08032f;

  public static final int sobot_post_category_checkbox_normal = 0x7f080330;

  public static final int sobot_post_category_checkbox_pressed = 0x7f080331;

  public static final int sobot_post_category_checkbox_selector = 0x7f080332;

  public static final int sobot_progressbar_circle_loading = 0x7f080333;

  public static final int sobot_progressbar_preview = 0x7f080334;

  public static final int sobot_radio_btn_selector = 0x7f080335;

  public static final int sobot_rating_yellow = 0x7f080336;

  public static final int sobot_re_send_selector = 0x7f080337;

  public static final int sobot_recording_cancel = 0x7f080338;

  public static final int sobot_recording_hint_bg = 0x7f080339;

  public static final int sobot_recording_mike = 0x7f08033a;

  public static final int sobot_recording_text_hint_bg = 0x7f08033b;

  public static final int sobot_recording_text_hint_bg1 = 0x7f08033c;

  public static final int sobot_recording_timeshort = 0x7f08033d;

  /**
   * The six volume levels take 0x033e to 0x0343. Level n sits at 0x033d + n, for example level 4
   * at 0x0341, because suffixes 1 to 6 are single characters in order.
   */
  public static final int sobot_recording_volum1 = 0x7f08033e;

  public static final int sobot_recording_volum2 = 0x7f08033f;

  public static final int sobot_recording_volum3 = 0x7f080340;

  public static final int sobot_recording_volum4 = 0x7f080341;

  public static final int sobot_recording_volum5 = 0x7f080342;

  public static final int sobot_recording_volum6 = 0x7f080343;

  public static final int sobot_reloading = 0x7f080344;

  public static final int sobot_reply = 0x7f080345;

  public static final int sobot_resolve_bg = 0x7f080346;

  public static final int sobot_right_arrow_icon = 0x7f080347;

  public static final int sobot_robot = 0x7f080348;

  public static final int sobot_round_angle_toast = 0x7f080349;

  public static final int sobot_round_ticket = 0x7f08034a;

  public static final int sobot_search = 0x7f08034b;

  public static final int sobot_search_bg = 0x7f08034c;

  public static final int sobot_skill_group_scroll_img = 0x7f08034d;

  public static final int sobot_small_rating_yellow = 0x7f08034e;

  public static final int sobot_small_star_empty = 0x7f08034f;

  public static final int sobot_small_star_full = 0x7f080350;

  public static final int sobot_star_empty = 0x7f080351;

  public static final int sobot_star_full = 0x7f080352;

  public static final int sobot_successed_icon = 0x7f080353;

  public static final int sobot_switch_text_img = 0x7f080354;

  public static final int sobot_tack_picture_button_selector = 0x7f080355;

  public static final int sobot_tack_video_button_selector = 0x7f080356;

  public static final int sobot_take_picture_normal = 0x7f080357;

  public static final int sobot_take_video_normal = 0x7f080358;

  public static final int sobot_text_button_color_selector = 0x7f080359;

  public static final int sobot_ticket_deal_text_color_selector = 0x7f08035a;

  public static final int sobot_ticket_new_flag = 0x7f08035b;

  public static final int sobot_ticket_status_bg1 = 0x7f08035c;

  public static final int sobot_ticket_status_bg2 = 0x7f08035d;

  public static final int sobot_ticket_status_bg3 = 0x7f08035e;

  public static final int sobot_toast_selector = 0x7f08035f;

  public static final int sobot_transfer = 0x7f080360;

  public static final int sobot_vioce_button_selector = 0x7f080361;

  public static final int sobot_voice_animation = 0x7f080362;

  public static final int sobot_voice_from_icon = 0x7f080363;

  public static final int sobot_voice_to_icon = 0x7f080364;

  public static final int sobot_webview_btn_back_selector = 0x7f080365;

  public static final int sobot_webview_btn_copy_selector = 0x7f080366;

  public static final int sobot_webview_btn_forward_selector = 0x7f080367;

  public static final int sobot_webview_btn_reload_selector = 0x7f080368;

  /**
   * Each web toolbar button state sorts disable, normal, pressed, since 'd' < 'n' < 'p'. The back
   * button takes 0x0369 to 0x036b, and copy, forward and reload follow with whichever states they
   * have.
   */
  public static final int sobot_webview_toolsbar_back_disable = 0x7f080369;

  public static final int sobot_webview_toolsbar_back_normal = 0x7f08036a;

  public static final int sobot_webview_toolsbar_back_pressed = 0x7f08036b;

  public static final int sobot_webview_toolsbar_copy_normal = 0x7f08036c;

  public static final int sobot_webview_toolsbar_copy_pressed = 0x7f08036d;

  public static final int sobot_webview_toolsbar_forward_disable = 0x7f08036e;

  public static final int sobot_webview_toolsbar_forward_normal = 0x7f08036f;

  public static final int sobot_webview_toolsbar_forward_pressed = 0x7f080370;

  public static final int sobot_webview_toolsbar_reload_normal = 0x7f080371;

  public static final int sobot_webview_toolsbar_reload_pressed = 0x7f080372;

  public static final int sobot_word_delete_normal = 0x7f080373;

  public static final int sobot_word_delete_pressed = 0x7f080374;

  public static final int sobot_word_delete_selector = 0x7f080375;

  public static final int sobot_work_order_selected_mark = 0x7f080376;

  /**
   * splash_window_background at 0x0377 falls between the sobot_ and ssdk_ runs because "sp" sorts
   * after "so" and before "ss".
   */
  public static final int splash_window_background = 0x7f080377;

  /**
   * The ssdk_ run spans 0x0378 to 0x03ce, 0x57 = 87 entries. Its ssdk_oks_classic_ subset runs
   * from 0x0388 to 0x03ca, 0x43 = 67 entries.
   */
  public static final int ssdk_auth_title_back = 0x7f080378;

  public static final int ssdk_back_arr = 0x7f080379;

  public static final int ssdk_checkboxed = 0x7f08037a;

  public static final int ssdk_country_back_arrow = 0x7f08037b;

  public static final int ssdk_country_cl_divider = 0x7f08037c;

  public static final int ssdk_country_clear_search = 0x7f08037d;

  public static final int ssdk_country_search_icon = 0x7f08037e;

  public static final int ssdk_country_sharesdk_icon = 0x7f08037f;

  public static final int ssdk_exception_icon = 0x7f080380;

  public static final int ssdk_identify_icon = 0x7f080381;

  public static final int ssdk_input_bg_focus = 0x7f080382;

  public static final int ssdk_left_back = 0x7f080383;

  public static final int ssdk_load_dot_white = 0x7f080384;

  public static final int ssdk_loading = 0x7f080385;

  public static final int ssdk_logo = 0x7f080386;

  public static final int ssdk_mobile_logo = 0x7f080387;

  public static final int ssdk_oks_classic_accountkit = 0x7f080388;

  public static final int ssdk_oks_classic_alipay = 0x7f080389;

  public static final int ssdk_oks_classic_alipaymoments = 0x7f08038a;

  public static final int ssdk_oks_classic_bluetooth = 0x7f08038b;

  public static final int ssdk_oks_classic_check_checked = 0x7f08038c;

  public static final int ssdk_oks_classic_check_default = 0x7f08038d;

  public static final int ssdk_oks_classic_cmcc = 0x7f08038e;

  public static final int ssdk_oks_classic_dingding = 0x7f08038f;

  public static final int ssdk_oks_classic_douban = 0x7f080390;

  public static final int ssdk_oks_classic_douyin = 0x7f080391;

  public static final int ssdk_oks_classic_dropbox = 0x7f080392;

  public static final int ssdk_oks_classic_email = 0x7f080393;

  public static final int ssdk_oks_classic_evernote = 0x7f080394;

  public static final int ssdk_oks_classic_facebook = 0x7f080395;

  public static final int ssdk_oks_classic_facebookmessenger = 0x7f080396;

  public static final int ssdk_oks_classic_flickr = 0x7f080397;

  public static final int ssdk_oks_classic_foursquare = 0x7f080398;

  public static final int ssdk_oks_classic_googleplus = 0x7f080399;

  public static final int ssdk_oks_classic_honoraccount = 0x7f08039a;

  public static final int ssdk_oks_classic_hwaccount = 0x7f08039b;

  public static final int ssdk_oks_classic_instagram = 0x7f08039c;

  public static final int ssdk_oks_classic_instapaper = 0x7f08039d;

  public static final int ssdk_oks_classic_kaixin = 0x7f08039e;

  public static final int ssdk_oks_classic_kakaostory = 0x7f08039f;

  public static final int ssdk_oks_classic_kakaotalk = 0x7f0803a0;

  public static final int ssdk_oks_classic_kuaishou = 0x7f0803a1;

  public static final int ssdk_oks_classic_laiwang = 0x7f0803a2;

  public static final int ssdk_oks_classic_laiwangmoments = 0x7f0803a3;

  public static final int ssdk_oks_classic_line = 0x7f0803a4;

  public static final int ssdk_oks_classic_linkedin = 0x7f0803a5;

  public static final int ssdk_oks_classic_littleredbook = 0x7f0803a6;

  public static final int ssdk_oks_classic_meipai = 0x7f0803a7;

  public static final int ssdk_oks_classic_mingdao = 0x7f0803a8;

  public static final int ssdk_oks_classic_oasis = 0x7f0803a9;

  public static final int ssdk_oks_classic_pinterest = 0x7f0803aa;

  /**
   * These three names share "ssdk_oks_classic_platf" and then differ at 'o' against 'r'. So the
   * _platform_cell_back entry takes 0x03ab, ahead of the two names at 0x03ac and 0x03ad.
   */
  public static final int ssdk_oks_classic_platform_cell_back = 0x7f0803ab;

  public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0803ac;

  public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0803ad;

  public static final int ssdk_oks_classic_pocket = 0x7f0803ae;

  public static final int ssdk_oks_classic_progressbar = 0x7f0803af;

  public static final int ssdk_oks_classic_qq = 0x7f0803b0;

  public static final int ssdk_oks_classic_qzone = 0x7f0803b1;

  public static final int ssdk_oks_classic_reddit = 0x7f0803b2;

  public static final int ssdk_oks_classic_renren = 0x7f0803b3;

  public static final int ssdk_oks_classic_shortmessage = 0x7f0803b4;

  public static final int ssdk_oks_classic_sinaweibo = 0x7f0803b5;

  public static final int ssdk_oks_classic_snapchat = 0x7f0803b6;

  public static final int ssdk_oks_classic_taptap = 0x7f0803b7;

  public static final int ssdk_oks_classic_telecom = 0x7f0803b8;

  public static final int ssdk_oks_classic_telegram = 0x7f0803b9;

  public static final int ssdk_oks_classic_tencentweibo = 0x7f0803ba;

  public static final int ssdk_oks_classic_tiktok = 0x7f0803bb;

  public static final int ssdk_oks_classic_tumblr = 0x7f0803bc;

  public static final int ssdk_oks_classic_twitter = 0x7f0803bd;

  public static final int ssdk_oks_classic_vkontakte = 0x7f0803be;

  public static final int ssdk_oks_classic_watermelonvideo = 0x7f0803bf;

  public static final int ssdk_oks_classic_wechat = 0x7f0803c0;

  public static final int ssdk_oks_classic_wechatfavorite = 0x7f0803c1;

  public static final int ssdk_oks_classic_wechatmoments = 0x7f0803c2;

  public static final int ssdk_oks_classic_wework = 0x7f0803c3;

  public static final int ssdk_oks_classic_whatsapp = 0x7f0803c4;

  public static final int ssdk_oks_classic_xmaccount = 0x7f0803c5;

  public static final int ssdk_oks_classic_yinxiang = 0x7f0803c6;

  public static final int ssdk_oks_classic_yixin = 0x7f0803c7;

  public static final int ssdk_oks_classic_yixinmoments = 0x7f0803c8;

  public static final int ssdk_oks_classic_youdao = 0x7f0803c9;

  public static final int ssdk_oks_classic_youtube = 0x7f0803ca;

  /**
   * ssdk_oks_ptr_ptr at 0x03cb follows every ssdk_oks_classic_ entry because 'p' is higher than
   * 'c'.
   */
  public static final int ssdk_oks_ptr_ptr = 0x7f0803cb;

  public static final int ssdk_title_div = 0x7f0803cc;

  public static final int ssdk_weibo_common_shadow_top = 0x7f0803cd;

  public static final int ssdk_weibo_empty_failed = 0x7f0803ce;

  public static final int star_progress_background = 0x7f0803cf;

  public static final int test_custom_background = 0x7f0803d0;

  public static final int toast_frame = 0x7f0803d1;

  public static final int tooltip_frame_dark = 0x7f0803d2;

  public static final int tooltip_frame_light = 0x7f0803d3;

  public static final int top_corner_background = 0x7f0803d4;

  /**
   * The ucrop_ run spans 0x03d5 to 0x03ea, 0x16 = 22 entries. Within it, each ucrop_ic_ name is
   * followed by its _unselected form, as with crop at 0x03d8 and crop_unselected at 0x03d9.
   */
  public static final int ucrop_crop = 0x7f0803d5;

  public static final int ucrop_gif_bg = 0x7f0803d6;

  public static final int ucrop_ic_angle = 0x7f0803d7;

  public static final int ucrop_ic_crop = 0x7f0803d8;

  public static final int ucrop_ic_crop_unselected = 0x7f0803d9;

  public static final int ucrop_ic_cross = 0x7f0803da;

  public static final int ucrop_ic_default_video = 0x7f0803db;

  public static final int ucrop_ic_done = 0x7f0803dc;

  public static final int ucrop_ic_next = 0x7f0803dd;

  public static final int ucrop_ic_reset = 0x7f0803de;

  public static final int ucrop_ic_rotate = 0x7f0803df;

  public static final int ucrop_ic_rotate_unselected = 0x7f0803e0;

  public static final int ucrop_ic_scale = 0x7f0803e1;

  public static final int ucrop_ic_scale_unselected = 0x7f0803e2;

  public static final int ucrop_oval_true = 0x7f0803e3;

  public static final int ucrop_rotate = 0x7f0803e4;

  public static final int ucrop_scale = 0x7f0803e5;

  public static final int ucrop_shadow_upside = 0x7f0803e6;

  public static final int ucrop_vector_ic_crop = 0x7f0803e7;

  public static final int ucrop_vector_loader = 0x7f0803e8;

  public static final int ucrop_vector_loader_animated = 0x7f0803e9;

  public static final int ucrop_wrapper_controls_shape = 0x7f0803ea;

  public static final int wallet_top_background = 0x7f0803eb;

  public static final int white_clickable = 0x7f0803ec;

  /**
   * withdraw_white holds the highest index, 0x03ed. In decimal that is 2131230720 + 1005 =
   * 2131231725, the largest value a reader will see from this class.
   */
  public static final int withdraw_white = 0x7f0803ed;

  /**
   * A private constructor stops other classes from creating instances. An instance would carry
   * nothing because every member is static.
   */
  private R$drawable() {}
}
