/*
 * Maps names of string entries to fixed int identifiers, held as public static final fields of one
 * final class with no methods. Nothing is computed or changed at runtime, so there is no shared
 * mutable state and no call order to respect. Each value is larger than the one declared before
 * it, so no two fields share a value, but the numbers skip in places and neighbouring names do not
 * always differ by one. Because every field is a compile-time constant, Java copies the number
 * into any class that reads it when that class is compiled, so a changed value here only reaches
 * callers that are compiled again.
 */
package com.huawei.openalliance.adscore;

/**
 * Declared final, so it cannot be subclassed. With no constructor declared, Java supplies a public
 * no-argument one, but an instance would carry no state because every field is static.
 */
public final class R$string {
    /**
     * The fields from here through the toolbar collapse entry share the abc_ prefix and form an
     * unbroken run. Each is exactly one more than the last, from 2131820544 to 2131820570, which
     * makes twenty-seven fields.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * The run breaks after the abc_ block: 2131820570 is followed here by 2131820573, and the next
     * field jumps to 2131820632. One identifier therefore cannot be derived from another by adding
     * a fixed offset.
     */
    public static final int ag_sdk_cbg_root = 2131820573;
    public static final int app_name = 2131820632;
    /**
     * Each name ending in Tv pairs with the same name without that suffix, and in every such pair
     * the Tv value is exactly one more, for example 2131820675 here and 2131820676 next. The _CN,
     * _EU, _HK and _RU variants that follow repeat the same base-then-Tv pattern.
     */
    public static final int haid_h5_content_server = 2131820675;
    public static final int haid_h5_content_serverTv = 2131820676;
    public static final int haid_h5_content_server_CN = 2131820677;
    public static final int haid_h5_content_server_CNTv = 2131820678;
    public static final int haid_h5_content_server_EU = 2131820679;
    public static final int haid_h5_content_server_EUTv = 2131820680;
    public static final int haid_h5_content_server_HK = 2131820681;
    public static final int haid_h5_content_server_HKTv = 2131820682;
    public static final int haid_h5_content_server_RU = 2131820683;
    public static final int haid_h5_content_server_RUTv = 2131820684;
    public static final int haid_third_ad_info = 2131820685;
    public static final int haid_third_ad_infoTv = 2131820686;
    /**
     * The fields from here down to hiad_whether_download all carry the hiad_ prefix. Their names
     * end in Server, Path, _sig or describe messages, yet each is only an int, and the text it
     * selects is not held in this class.
     */
    public static final int hiad_account_list_scope = 2131820687;
    /**
     * None of the five names ending in server_sig, this one included, has a Tv partner. They
     * appear singly between the paired server and path entries.
     */
    public static final int hiad_acd_server_sig = 2131820688;
    public static final int hiad_adInfoPath = 2131820689;
    public static final int hiad_adInfoPathTv = 2131820690;
    public static final int hiad_ad_label_new = 2131820692;
    public static final int hiad_adxServer = 2131820693;
    public static final int hiad_adxServerTv = 2131820694;
    public static final int hiad_analyticsServer = 2131820695;
    public static final int hiad_analyticsServerTv = 2131820696;
    public static final int hiad_appDataServer = 2131820697;
    /**
     * Unlike the pairs above, hiad_appDataServer and this entry have no Tv partner. Pairing by
     * suffix therefore does not hold for every server name.
     */
    public static final int hiad_appInsListConfigServer = 2131820698;
    public static final int hiad_app_allow_continue_btn = 2131820699;
    public static final int hiad_app_allow_continue_install = 2131820700;
    public static final int hiad_app_allow_dont_remind_again = 2131820701;
    public static final int hiad_app_allow_install_pure = 2131820702;
    /**
     * Names ending in _t sit directly after their partner without the suffix and are one higher,
     * as with 2131820702 and 2131820703 here. The permi and pure_mode pairs below follow the same
     * pattern at 2131820704/2131820705 and 2131820706/2131820707.
     */
    public static final int hiad_app_allow_install_pure_t = 2131820703;
    public static final int hiad_app_allow_permi = 2131820704;
    public static final int hiad_app_allow_permi_t = 2131820705;
    public static final int hiad_app_allow_pure_mode = 2131820706;
    public static final int hiad_app_allow_pure_mode_t = 2131820707;
    public static final int hiad_app_data_report_server_sig = 2131820708;
    public static final int hiad_app_detail_version = 2131820709;
    public static final int hiad_app_permission = 2131820712;
    public static final int hiad_app_preorder = 2131820713;
    public static final int hiad_app_preordered = 2131820714;
    public static final int hiad_calender_add = 2131820716;
    public static final int hiad_calender_already_appoint = 2131820717;
    public static final int hiad_calender_appoint_dialog_message = 2131820718;
    public static final int hiad_calender_appoint_failed = 2131820719;
    public static final int hiad_calender_appoint_success = 2131820720;
    public static final int hiad_calender_cancel_dialog_message = 2131820721;
    public static final int hiad_calender_cancel_failed = 2131820722;
    public static final int hiad_calender_cancel_success = 2131820723;
    public static final int hiad_calender_delete = 2131820724;
    public static final int hiad_calender_description_new = 2131820725;
    public static final int hiad_calender_dialog = 2131820726;
    public static final int hiad_calender_permission_appoint_message = 2131820727;
    public static final int hiad_calender_permission_cancel_message = 2131820728;
    public static final int hiad_calender_permission_description = 2131820729;
    public static final int hiad_calender_permission_dialog = 2131820730;
    public static final int hiad_calender_set = 2131820731;
    public static final int hiad_camera_permission_description = 2131820732;
    public static final int hiad_choices_whythisad = 2131820736;
    public static final int hiad_click_open = 2131820737;
    public static final int hiad_click_to_try_again = 2131820738;
    /**
     * This is another base-then-Tv pair, 2131820741 and 2131820742. The value of 2131820738 before
     * it leaves a gap of three, so position in the list does not fix the number.
     */
    public static final int hiad_configServer = 2131820741;
    public static final int hiad_configServerTv = 2131820742;
    public static final int hiad_confirm_download_app = 2131820743;
    public static final int hiad_consentConfigServer = 2131820744;
    public static final int hiad_consume_data_to_play_video = 2131820745;
    public static final int hiad_consume_data_to_play_video_no_data_size = 2131820746;
    public static final int hiad_consuming_data_to_play_video = 2131820747;
    public static final int hiad_content_server_sig = 2131820748;
    public static final int hiad_continue_download_new = 2131820750;
    public static final int hiad_continue_to_play = 2131820751;
    public static final int hiad_copy_link = 2131820752;
    public static final int hiad_data_size_prompt = 2131820753;
    public static final int hiad_default_app_name = 2131820754;
    public static final int hiad_default_skip_text = 2131820755;
    public static final int hiad_default_skip_text_time = 2131820756;
    public static final int hiad_detail = 2131820757;
    public static final int hiad_detail_download_now = 2131820758;
    public static final int hiad_device_list_scope = 2131820759;
    public static final int hiad_dialog_accept = 2131820760;
    public static final int hiad_dialog_allow = 2131820761;
    public static final int hiad_dialog_allow_tmp = 2131820762;
    public static final int hiad_dialog_cancel = 2131820763;
    public static final int hiad_dialog_close = 2131820764;
    public static final int hiad_dialog_deny = 2131820766;
    public static final int hiad_dialog_install_desc = 2131820768;
    public static final int hiad_dialog_install_source = 2131820769;
    public static final int hiad_dialog_ok = 2131820770;
    public static final int hiad_dialog_reject = 2131820772;
    public static final int hiad_dialog_title_tip = 2131820774;
    public static final int hiad_download_app_via_mobile_data = 2131820775;
    public static final int hiad_download_download = 2131820776;
    public static final int hiad_download_downloading = 2131820778;
    public static final int hiad_download_failed_toast_content = 2131820779;
    public static final int hiad_download_file_corrupted = 2131820780;
    public static final int hiad_download_file_not_exist = 2131820781;
    public static final int hiad_download_install = 2131820782;
    public static final int hiad_download_installing = 2131820783;
    public static final int hiad_download_no_space = 2131820784;
    public static final int hiad_download_open = 2131820785;
    public static final int hiad_download_resume = 2131820786;
    public static final int hiad_download_retry_toast_content = 2131820787;
    public static final int hiad_download_use_mobile_network = 2131820788;
    /**
     * A _zh name follows its partner by one: 2131820788 then 2131820789 here, and the same holds
     * for hiad_non_wifi_download_prompt at 2131820817 and 2131820818. These are separate
     * constants, so choosing between them is left to the code that reads them.
     */
    public static final int hiad_download_use_mobile_network_zh = 2131820789;
    public static final int hiad_eventServer = 2131820790;
    public static final int hiad_eventServerTv = 2131820791;
    public static final int hiad_exSplashConfig = 2131820792;
    public static final int hiad_go_to_settings = 2131820797;
    public static final int hiad_installAuthServer = 2131820798;
    public static final int hiad_installed_and_play_now = 2131820800;
    public static final int hiad_installed_description = 2131820801;
    public static final int hiad_installed_optimize_description = 2131820802;
    public static final int hiad_kitConfigServer = 2131820804;
    public static final int hiad_kitConfigServerTv = 2131820805;
    public static final int hiad_landing_page_open_app = 2131820806;
    public static final int hiad_link_already_copied = 2131820807;
    public static final int hiad_loading_tips = 2131820808;
    public static final int hiad_loc_message = 2131820809;
    public static final int hiad_loc_title = 2131820810;
    public static final int hiad_net_error = 2131820812;
    public static final int hiad_network_disconnect_to_try = 2131820813;
    public static final int hiad_network_error = 2131820814;
    public static final int hiad_network_no_available = 2131820815;
    public static final int hiad_no_more_remind = 2131820816;
    public static final int hiad_non_wifi_download_prompt = 2131820817;
    public static final int hiad_non_wifi_download_prompt_zh = 2131820818;
    public static final int hiad_oaidPath = 2131820819;
    public static final int hiad_oaidPathTv = 2131820820;
    public static final int hiad_oaidServer = 2131820821;
    public static final int hiad_oaidServerTv = 2131820822;
    public static final int hiad_open_in_browser = 2131820823;
    public static final int hiad_page_load_failed = 2131820824;
    public static final int hiad_permissionServer = 2131820825;
    public static final int hiad_permission_camera = 2131820826;
    public static final int hiad_permission_dialog_title = 2131820827;
    public static final int hiad_phone_message = 2131820828;
    public static final int hiad_phone_num_title = 2131820829;
    public static final int hiad_ppskit_config_server_sig = 2131820830;
    public static final int hiad_preorder_download = 2131820831;
    public static final int hiad_privacyOverseaPath = 2131820835;
    public static final int hiad_privacyOverseaPathTv = 2131820836;
    public static final int hiad_privacyPath = 2131820837;
    public static final int hiad_privacyPathTv = 2131820838;
    public static final int hiad_privacyServer = 2131820839;
    public static final int hiad_privacyServerTv = 2131820840;
    public static final int hiad_privacyServer_host = 2131820841;
    public static final int hiad_privacyServer_hostTv = 2131820842;
    public static final int hiad_privacyThirdPath = 2131820843;
    public static final int hiad_privacyThirdPathTv = 2131820844;
    public static final int hiad_privacy_policy = 2131820845;
    public static final int hiad_refresh = 2131820846;
    public static final int hiad_reminder_app_over_size = 2131820847;
    public static final int hiad_reward_abort_download = 2131820848;
    public static final int hiad_reward_app_developer = 2131820849;
    public static final int hiad_reward_app_version = 2131820850;
    public static final int hiad_reward_close_dialog_close = 2131820851;
    public static final int hiad_reward_close_dialog_continue = 2131820852;
    public static final int hiad_sdk_server_sig = 2131820854;
    public static final int hiad_setting_location_based_ad_new = 2131820855;
    public static final int hiad_start_ownload_failed_downloading = 2131820857;
    public static final int hiad_statisticsPath = 2131820858;
    public static final int hiad_statisticsPathTv = 2131820859;
    /**
     * hiad_statisticsServer has no Tv partner, although hiad_statisticsPath just above it is
     * paired. Path and server entries of the same stem are not paired alike.
     */
    public static final int hiad_statisticsServer = 2131820860;
    public static final int hiad_str_2 = 2131820861;
    public static final int hiad_str_3 = 2131820862;
    public static final int hiad_third_party_page_hint = 2131820865;
    public static final int hiad_tmsServer = 2131820866;
    public static final int hiad_tmsServerTv = 2131820867;
    public static final int hiad_whether_download = 2131820870;
    /**
     * keywords_ad_checker, at 2131820882, ends the hiad_ run after a gap of twelve from
     * 2131820870. no_browser_tips below jumps much further, to 2131820974.
     */
    public static final int keywords_ad_checker = 2131820882;
    public static final int no_browser_tips = 2131820974;
    /**
     * The opendevice_ entries run from 2131820976 to 2131821011 with no gaps, thirty-six fields in
     * declaration order.
     */
    public static final int opendevice_ad_info = 2131820976;
    public static final int opendevice_ad_privacy_statement = 2131820977;
    public static final int opendevice_all_advertisers = 2131820978;
    public static final int opendevice_bt_cancel = 2131820979;
    public static final int opendevice_bt_reset = 2131820980;
    public static final int opendevice_dlg_msg_ad_reset = 2131820981;
    public static final int opendevice_dlg_title_reset_ad = 2131820982;
    public static final int opendevice_here = 2131820983;
    public static final int opendevice_hw_ad_service = 2131820984;
    /**
     * A _new name follows its partner by one: 2131820984 then 2131820985 here. The same pattern
     * holds for the disable-collection description, the reset description, the privacy description
     * and the oversea privacy description pairs further down.
     */
    public static final int opendevice_hw_ad_service_new = 2131820985;
    public static final int opendevice_item_ad_reset_desc = 2131820986;
    public static final int opendevice_item_collection_ad_desc_more_info = 2131820987;
    public static final int opendevice_item_disable_collection_ad = 2131820988;
    public static final int opendevice_item_disable_collection_ad_desc = 2131820989;
    public static final int opendevice_item_disable_collection_ad_desc_new = 2131820990;
    public static final int opendevice_item_more_settings = 2131820991;
    public static final int opendevice_item_oaid_desc = 2131820992;
    public static final int opendevice_item_reset_ad = 2131820993;
    public static final int opendevice_item_reset_ad_des = 2131820994;
    public static final int opendevice_item_reset_ad_des_new = 2131820995;
    public static final int opendevice_item_your_oaid = 2131820996;
    public static final int opendevice_item_your_oaid_desc = 2131820997;
    public static final int opendevice_limit_ad_tracking = 2131820998;
    public static final int opendevice_limit_ad_tracking_detail = 2131820999;
    public static final int opendevice_limit_recommend = 2131821000;
    public static final int opendevice_network_no_available = 2131821001;
    public static final int opendevice_privacy_desc = 2131821002;
    public static final int opendevice_privacy_desc_new = 2131821003;
    public static final int opendevice_privacy_oversea_desc = 2131821004;
    public static final int opendevice_privacy_oversea_desc_new = 2131821005;
    public static final int opendevice_recommend_desc = 2131821006;
    public static final int opendevice_setting_network = 2131821007;
    public static final int opendevice_title_oaid = 2131821008;
    public static final int opendevice_title_oaid_statement = 2131821009;
    public static final int opendevice_title_stattistics_statement = 2131821010;
    public static final int opendevice_view_ad_info = 2131821011;
    /**
     * The four permission_ fields are not consecutive: 2131821017, 2131821019, 2131821022 and
     * 2131821027. Nothing here lets one be reached from another by counting.
     */
    public static final int permission_calender = 2131821017;
    public static final int permission_camera = 2131821019;
    public static final int permission_location = 2131821022;
    public static final int permission_storage = 2131821027;
    public static final int player_local_host = 2131821029;
    public static final int search_menu_title = 2131821032;
    public static final int status_bar_notification_info_overflow = 2131821050;
    /**
     * trial_play holds the largest value in the class. All the identifiers lie between 2131820544
     * at the first field and 2131821056 here.
     */
    public static final int trial_play = 2131821056;
}
