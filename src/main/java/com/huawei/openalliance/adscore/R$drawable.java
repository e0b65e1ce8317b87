/*
 * Declares named int constants, one identifier per drawable, gathered in one final class so that
 * other code can refer to drawables by name. Every member is a public static final int with a
 * literal initializer, so the class holds no mutable state, needs no call order, and its fields
 * can be read without creating an instance. Because these are compile-time constants, javac copies
 * their values into each class that reads them, so a changed value here reaches callers only once
 * they are recompiled too.
 */
package com.huawei.openalliance.adscore;

/**
 * The dollar sign is a legal character in a Java identifier, so R$drawable is the whole class name
 * and callers write it exactly so; being final, the class cannot be subclassed to add or shadow
 * entries, and since it declares no constructor the compiler supplies a public no-argument one
 * whose instances carry nothing.
 */
public final class R$drawable {
    /**
     * Declaration order has no effect on the values: dialog_bg is 2131165448, the next field is
     * 2131166055 and the one after drops to 2131165198, so nothing here may be read as sorted by
     * name or by number.
     */
    public static final int dialog_bg = 2131165448;
    public static final int transparent_icon = 2131166055;
    /**
     * Entries whose names start with abc_ take values from 2131165190
     * (abc_ab_share_pack_mtrl_alpha) up to 2131165275 (abc_vector_test); the class itself checks
     * nothing about ranges, so that span is only a pattern in the listed values.
     */
    public static final int abc_btn_default_mtrl_shape = 2131165198;
    public static final int abc_dialog_material_background = 2131165209;
    public static final int abc_tab_indicator_material = 2131165261;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int tooltip_frame_light = 2131166053;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165264;
    public static final int abc_cab_background_top_material = 2131165206;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;
    public static final int abc_text_cursor_material = 2131165263;
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int tooltip_frame_dark = 2131166052;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165272;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165269;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_textfield_default_mtrl_alpha = 2131165271;
    public static final int abc_cab_background_internal_bg = 2131165205;
    /**
     * Suffixes such as _000 and _015 on the check and radio entries, and _00001 and _00012 on the
     * switch entries, are part of the names as they stand; each is a separate constant, for
     * example 2131165195 for the _000 check entry and 2131165196 for this _015 one.
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165266;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;
    public static final int abc_edit_text_material = 2131165210;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;
    public static final int abc_textfield_search_material = 2131165274;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    /**
     * Fields prefixed hiad_ sit between 2131165474 (hiad_ad_adchoice) and 2131165608
     * (hiad_video_unmute), but not every number in that span has a field; 2131165485, between
     * hiad_app_down_btn_processing at 2131165484 and hiad_ar_btn_3d_chosen at 2131165486, appears
     * nowhere here.
     */
    public static final int hiad_app_allow_install_dialog_btn_bg = 2131165479;
    public static final int abc_btn_check_material = 2131165193;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_btn_radio_material = 2131165199;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165267;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165265;
    /**
     * The notification_ group plus notify_panel_notification_icon_bg fills 2131166005 through
     * 2131166016 with no gaps, from notification_action_background at 2131166005 to
     * notification_tile_bg at 2131166015 and the notify_panel entry at 2131166016.
     */
    public static final int notification_bg = 2131166006;
    public static final int notification_icon_background = 2131166012;
    public static final int notification_bg_normal_pressed = 2131166011;
    public static final int notification_template_icon_low_bg = 2131166014;
    public static final int notification_template_icon_bg = 2131166013;
    public static final int notification_bg_low_pressed = 2131166009;
    public static final int notification_bg_low_normal = 2131166008;
    public static final int notification_tile_bg = 2131166015;
    public static final int notify_panel_notification_icon_bg = 2131166016;
    public static final int notification_bg_normal = 2131166010;
    public static final int notification_bg_low = 2131166007;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165270;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_switch_thumb_material = 2131165259;
    /**
     * The opendevice_ entries run from 2131166017 to 2131166020, while
     * ic_opendevice_ic_public_arrow_right_emui10 further up is 2131165621, so a shared word in two
     * names says nothing about how close their values are.
     */
    public static final int opendevice_item_normal_selector = 2131166020;
    public static final int abc_btn_colored_material = 2131165197;
    public static final int notification_action_background = 2131166005;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165273;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int hiad_app_allow_install_dialog_bg = 2131165478;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    /**
     * Star icons come in 16dp, 36dp and 48dp sizes, full and half, each with its own value from
     * 2131165223 to 2131165228; the size lives only in the name, so moving to another size means
     * switching to another field.
     */
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_vector_test = 2131165275;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int ic_opendevice_ic_public_arrow_right_emui10 = 2131165621;
    /**
     * The chosen and unchosen AR and 3D button entries pair up by name with values 2131165486 to
     * 2131165489; a toggle between them has to hold both constants, since nothing in this class
     * computes one from the other.
     */
    public static final int hiad_ar_btn_ar_chosen = 2131165488;
    public static final int hiad_bg_permission_circle = 2131165499;
    public static final int opendevice_ic_public_arrow_right = 2131166017;
    public static final int hiad_ar_btn_ar_unchosen = 2131165489;
    public static final int opendevice_ic_wlan = 2131166018;
    public static final int hiad_switch_open = 2131165594;
    public static final int hiad_opendevice_arrow_hm = 2131165572;
    public static final int hiad_app_down_btn_processing = 2131165484;
    public static final int hiad_hollow_circle = 2131165553;
    public static final int hiad_filled_circle = 2131165548;
    public static final int hiad_close_btn = 2131165522;
    public static final int hiad_btn_open_normal = 2131165507;
    public static final int hiad_ar_detail_card = 2131165490;
    public static final int hiad_bg_ad_source = 2131165498;
    public static final int hiad_allow_install_checkbox_bg = 2131165476;
    public static final int hiad_selector_ar_btn = 2131165585;
    public static final int hiad_bg_reward_mute_button = 2131165500;
    public static final int hiad_scan = 2131165583;
    public static final int hiad_loading_image = 2131165571;
    public static final int hiad_linked_voice_off = 2131165569;
    public static final int hiad_switch_open_emui = 2131165596;
    /**
     * The hw_ button entries take 2131165609 to 2131165612, right after the last hiad_ value;
     * hwbutton_text_normal_emui lacks the underscore after hw yet belongs to the same run at
     * 2131165612.
     */
    public static final int hw_button_bg_emui10 = 2131165611;
    public static final int hiad_box_checked = 2131165502;
    public static final int hiad_linked_video_refresh = 2131165568;
    public static final int hiad_installed_notify_view_optimize_bg = 2131165561;
    public static final int hiad_ad_adchoice = 2131165474;
    public static final int hiad_video_buffer_progress = 2131165603;
    public static final int hiad_ic_load_fail = 2131165555;
    public static final int hiad_video_mute = 2131165604;
    public static final int hiad_app_down_btn_normal = 2131165482;
    public static final int hiad_chevron_right = 2131165510;
    public static final int hiad_trial_play_btn2 = 2131165602;
    public static final int hiad_video_progress_horizontal_hm = 2131165606;
    public static final int hiad_trial_play_btn = 2131165601;
    public static final int hiad_ar_btn_3d_unchosen = 2131165487;
    public static final int hiad_click_hint_hand = 2131165521;
    public static final int hiad_installed_notify_view_down_btn_normal = 2131165560;
    public static final int hiad_btn_open_pressed = 2131165508;
    public static final int hiad_ar_btn_3d_chosen = 2131165486;
    public static final int hiad_play = 2131165574;
    public static final int hiad_video_progress_horizontal = 2131165605;
    public static final int hiad_template_sound = 2131165599;
    public static final int hiad_click_hint_arc = 2131165520;
    public static final int hiad_default_dsp_logo = 2131165525;
    public static final int hiad_video_unmute = 2131165608;
    public static final int hiad_switch_selector_switchenable_emui = 2131165598;
    public static final int hiad_switch_selector = 2131165597;
    public static final int hiad_btn_bg_selector = 2131165504;
    public static final int hiad_template_sound_off = 2131165600;
    public static final int hiad_ic_details_more_normal = 2131165554;
    public static final int hw_button_bg_abortdownload = 2131165609;
    public static final int hiad_default_endcard_bg = 2131165526;
    public static final int hiad_installed_notify_close = 2131165557;
    public static final int hiad_linked_video_pause = 2131165566;
    public static final int hiad_installed_notify_optimize_close = 2131165558;
    public static final int hiad_ppswebview_app_down_btn_installing = 2131165575;
    public static final int hiad_landing_app_down_btn_normal = 2131165562;
    public static final int hiad_box_uncheck = 2131165503;
    public static final int hiad_default_app_icon = 2131165524;
    public static final int hiad_app_down_btn_installing = 2131165480;
    public static final int hiad_ar_detail_card_button_hm = 2131165492;
    public static final int hiad_linked_video_fullscreen = 2131165565;
    public static final int hiad_close_button = 2131165523;
    public static final int hiad_bg_ad_label_half = 2131165497;
    public static final int hwbutton_text_normal_emui = 2131165612;
    public static final int hiad_linked_voice_on = 2131165570;
    public static final int hiad_ad_whythisad_i = 2131165475;
    public static final int hiad_bg_ad_label = 2131165496;
    public static final int hiad_ar_detail_card_button = 2131165491;
    public static final int hiad_linked_video_play = 2131165567;
    public static final int opendevice_ic_wlan_emui10 = 2131166019;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_switch_track_mtrl_alpha = 2131165260;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165268;
    public static final int hiad_allow_install_close = 2131165477;
    public static final int hiad_default_popup_bg = 2131165527;
    /**
     * Each extended download-button state comes as four fields, plain, _elderly, _hm and
     * _hm_elderly, with consecutive values, here 2131165529 to 2131165532; the class defines no
     * link between neighbours, so reaching a variant by adding to another constant relies on a
     * pattern it never promises, and callers pick by name.
     */
    public static final int hiad_extand_app_down_btn_installing = 2131165529;
    public static final int hiad_extand_app_down_btn_installing_elderly = 2131165530;
    public static final int hiad_extand_app_down_btn_installing_hm = 2131165531;
    public static final int hiad_extand_app_down_btn_installing_hm_elderly = 2131165532;
    public static final int hiad_extand_app_down_btn_processing = 2131165533;
    public static final int hiad_extand_app_down_btn_processing_elderly = 2131165534;
    public static final int hiad_extand_app_down_btn_processing_hm = 2131165535;
    public static final int hiad_extand_app_down_btn_processing_hm_elderly = 2131165536;
    public static final int hiad_extand_landing_app_down_btn_normal = 2131165537;
    public static final int hiad_extand_landing_app_down_btn_normal_elderly = 2131165538;
    public static final int hiad_extand_landing_app_down_btn_normal_hm = 2131165539;
    public static final int hiad_extand_landing_app_down_btn_normal_hm_elderly = 2131165540;
    /**
     * The pre_scan state has only the plain and _elderly forms, 2131165541 and 2131165542, with no
     * _hm pair, so a lookup expecting all four variants for every state finds none here.
     */
    public static final int hiad_extand_landing_app_down_btn_pre_scan = 2131165541;
    public static final int hiad_extand_landing_app_down_btn_pre_scan_elderly = 2131165542;
    public static final int hiad_installed_notify_view_bg = 2131165559;
    public static final int hiad_linked_app_down_btn_installing = 2131165563;
    public static final int hiad_linked_app_down_btn_installing_elderly = 2131165564;
    /**
     * The ppswebview installing and processing states each have all four variants: installing
     * starts with the plain field declared further up at 2131165575 and runs to 2131165578, and
     * processing runs from 2131165579 to 2131165582.
     */
    public static final int hiad_ppswebview_app_down_btn_installing_elderly = 2131165576;
    public static final int hiad_ppswebview_app_down_btn_installing_hm = 2131165577;
    public static final int hiad_ppswebview_app_down_btn_installing_hm_elderly = 2131165578;
    public static final int hiad_ppswebview_app_down_btn_processing = 2131165579;
    public static final int hiad_ppswebview_app_down_btn_processing_elderly = 2131165580;
    public static final int hiad_ppswebview_app_down_btn_processing_hm = 2131165581;
    public static final int hiad_ppswebview_app_down_btn_processing_hm_elderly = 2131165582;
    public static final int hiad_selector_3d_btn = 2131165584;
    /**
     * The switch entries fill 2131165593 to 2131165598, with open, open_eink and open_emui as
     * separate fields at 2131165594, 2131165595 and 2131165596.
     */
    public static final int hiad_switch_close = 2131165593;
    public static final int hiad_switch_open_eink = 2131165595;
    public static final int hiad_video_seekbar_thumb = 2131165607;
    /**
     * Every field here is a constant expression, so each can serve as a case label in a switch,
     * and a value such as 2131165610 is copied into callers at compile time rather than read from
     * this class at run time.
     */
    public static final int hw_button_bg_download = 2131165610;
}
