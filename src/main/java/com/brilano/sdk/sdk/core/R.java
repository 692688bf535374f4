package com.brilano.sdk.sdk.core;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static final int brilano_color_40000000 = 2131100902;
        public static final int brilano_color_73000000 = 2131100903;
        public static final int brilano_color_99000000 = 2131100904;
        public static final int brilano_color_999999 = 2131100905;
        public static final int brilano_color__confirm_dialog_continue = 2131100906;
        public static final int brilano_color_cccccc = 2131100907;
        public static final int brilano_color_confirm_dialog_line = 2131100908;
        public static final int brilano_color_cta_text = 2131100909;
        public static final int brilano_color_d9ffffff = 2131100910;
        public static final int brilano_color_ff000000 = 2131100911;
        public static final int brilano_color_red_packet_glod = 2131100912;
        public static final int brilano_color_red_packet_glod2 = 2131100913;
        public static final int brilano_color_reload_button = 2131100914;
        public static final int brilano_color_spread = 2131100915;
        public static final int brilano_dailog_background_color = 2131100916;
        public static final int brilano_splash_background_color = 2131100917;
        public static final int brilano_splash_cta_color_single = 2131100918;
    }

    public static final class dimen {
        private dimen() {}
        public static final int brilano_myoffer_ad_choice_margin_bottom = 2131166563;
        public static final int brilano_myoffer_ad_choice_margin_right = 2131166564;
        public static final int brilano_myoffer_ad_choice_margin_right_media_view = 2131166565;
        public static final int brilano_myoffer_banner_ad_logo_height = 2131166566;
        public static final int brilano_myoffer_banner_ad_logo_height_l = 2131166567;
        public static final int brilano_myoffer_banner_ad_logo_height_s = 2131166568;
        public static final int brilano_myoffer_banner_ad_logo_height_xs = 2131166569;
        public static final int brilano_myoffer_banner_ad_logo_width = 2131166570;
        public static final int brilano_myoffer_banner_ad_logo_width_l = 2131166571;
        public static final int brilano_myoffer_banner_ad_logo_width_s = 2131166572;
        public static final int brilano_myoffer_banner_ad_logo_width_xs = 2131166573;
        public static final int brilano_myoffer_half_screen_button_size = 2131166574;
        public static final int brilano_myoffer_half_screen_desc_size_landscape = 2131166575;
        public static final int brilano_myoffer_half_screen_desc_size_portrait = 2131166576;
        public static final int brilano_myoffer_half_screen_feedback_button_padding_left_right = 2131166577;
        public static final int brilano_myoffer_half_screen_feedback_button_padding_top_bottom = 2131166578;
        public static final int brilano_myoffer_half_screen_icon_size = 2131166579;
        public static final int brilano_myoffer_half_screen_title_size_landscape = 2131166580;
        public static final int brilano_myoffer_half_screen_title_size_portrait = 2131166581;
        public static final int brilano_myoffer_landscape_banner_cta_max_width = 2131166582;
        public static final int brilano_myoffer_landscape_banner_cta_padding_horizontal = 2131166583;
        public static final int brilano_myoffer_normal_ad_logo_height = 2131166584;
        public static final int brilano_myoffer_normal_ad_logo_width = 2131166585;
        public static final int brilano_myoffer_panel_text_size_large = 2131166586;
        public static final int brilano_myoffer_panel_text_size_middle = 2131166587;
        public static final int brilano_myoffer_panel_text_size_small = 2131166588;
        public static final int brilano_myoffer_splash_cta_height = 2131166589;
        public static final int brilano_myoffer_splash_cta_padding_horizontal = 2131166590;
        public static final int brilano_myoffer_splash_cta_padding_horizontal_v2 = 2131166591;
        public static final int brilano_myoffer_splash_cta_text_size = 2131166592;
        public static final int brilano_myoffer_spread_max_distance_large = 2131166593;
        public static final int brilano_myoffer_spread_max_distance_normal = 2131166594;
        public static final int brilano_myoffer_template_margin_bottom = 2131166595;
        public static final int brilano_myoffer_template_margin_white = 2131166596;
    }

    public static final class drawable {
        private drawable() {}
        public static final int brilano_browser_close_icon = 2131232619;
        public static final int brilano_core_blue_corner_button_bg = 2131232620;
        public static final int brilano_core_icon_close = 2131232621;
        public static final int brilano_core_loading = 2131232622;
        public static final int brilano_core_warn_icon = 2131232623;
        public static final int brilano_interstitial_loading_default = 2131232624;
        public static final int brilano_myoffer_ad_logo_default = 2131232625;
        public static final int brilano_myoffer_arrow_down_v2 = 2131232626;
        public static final int brilano_myoffer_base_close_icon = 2131232627;
        public static final int brilano_myoffer_bg_banner = 2131232628;
        public static final int brilano_myoffer_bg_banner_native = 2131232629;
        public static final int brilano_myoffer_bg_btn_cta_banner_radius_24 = 2131232630;
        public static final int brilano_myoffer_bg_circle_white = 2131232631;
        public static final int brilano_myoffer_bg_feedback_button = 2131232632;
        public static final int brilano_myoffer_bg_shake_thumb_hint = 2131232633;
        public static final int brilano_myoffer_close_icon = 2131232634;
        public static final int brilano_myoffer_feedback_icon = 2131232635;
        public static final int brilano_myoffer_finger_white_v1 = 2131232636;
        public static final int brilano_myoffer_half_screen_bg_feedback_normal = 2131232637;
        public static final int brilano_myoffer_half_screen_bg_feedback_pressed = 2131232638;
        public static final int brilano_myoffer_invalid_button_shape = 2131232639;
        public static final int brilano_myoffer_left_white_arrow = 2131232640;
        public static final int brilano_myoffer_native_bg_desc = 2131232641;
        public static final int brilano_myoffer_panel_textview_banner = 2131232642;
        public static final int brilano_myoffer_shake_icon = 2131232643;
        public static final int brilano_myoffer_splash_ad_label_bg = 2131232644;
        public static final int brilano_myoffer_splash_bg_info = 2131232645;
        public static final int brilano_myoffer_splash_bg_rectangle_btn_cta_asseblem = 2131232646;
        public static final int brilano_myoffer_splash_bg_skip = 2131232647;
        public static final int brilano_myoffer_video_mute_icon = 2131232648;
        public static final int brilano_myoffer_video_mute_v2 = 2131232649;
        public static final int brilano_myoffer_video_no_mute_v2 = 2131232650;
        public static final int brilano_player_view_placeholder_icon = 2131232651;
    }

    public static final class id {
        private id() {}
        public static final int brilano_base_media_ad_close = 2131363802;
        public static final int brilano_base_media_view_content = 2131363803;
        public static final int brilano_gdpr_btn_area = 2131363804;
        public static final int brilano_interstitial_iv_loading = 2131363805;
        public static final int brilano_interstitial_tv_loading = 2131363806;
        public static final int brilano_ll_title_desc = 2131363807;
        public static final int brilano_myoffer_ad_lable = 2131363808;
        public static final int brilano_myoffer_ad_local_logo = 2131363809;
        public static final int brilano_myoffer_ad_logo = 2131363810;
        public static final int brilano_myoffer_ad_logo_container = 2131363811;
        public static final int brilano_myoffer_banner_ad_desc = 2131363812;
        public static final int brilano_myoffer_banner_ad_from = 2131363813;
        public static final int brilano_myoffer_banner_ad_install_btn = 2131363814;
        public static final int brilano_myoffer_banner_ad_logo_container = 2131363815;
        public static final int brilano_myoffer_banner_ad_title = 2131363816;
        public static final int brilano_myoffer_banner_center_line = 2131363817;
        public static final int brilano_myoffer_banner_center_line2 = 2131363818;
        public static final int brilano_myoffer_banner_close = 2131363819;
        public static final int brilano_myoffer_banner_desc = 2131363820;
        public static final int brilano_myoffer_banner_icon = 2131363821;
        public static final int brilano_myoffer_banner_icon_container = 2131363822;
        public static final int brilano_myoffer_banner_root = 2131363823;
        public static final int brilano_myoffer_banner_self_ad_logo = 2131363824;
        public static final int brilano_myoffer_banner_self_ad_logo_label = 2131363825;
        public static final int brilano_myoffer_banner_template_view = 2131363826;
        public static final int brilano_myoffer_banner_view_id = 2131363827;
        public static final int brilano_myoffer_btn_close_id = 2131363828;
        public static final int brilano_myoffer_btn_close_shade_id = 2131363829;
        public static final int brilano_myoffer_btn_mute_id = 2131363830;
        public static final int brilano_myoffer_button_group = 2131363831;
        public static final int brilano_myoffer_center_line1 = 2131363832;
        public static final int brilano_myoffer_center_line2 = 2131363833;
        public static final int brilano_myoffer_count_down_view_id = 2131363834;
        public static final int brilano_myoffer_feedback_ll_id = 2131363835;
        public static final int brilano_myoffer_fl_invalid_btn = 2131363836;
        public static final int brilano_myoffer_four_element_container = 2131363837;
        public static final int brilano_myoffer_four_element_container_subinfo = 2131363838;
        public static final int brilano_myoffer_function_manage = 2131363839;
        public static final int brilano_myoffer_guide2click_container = 2131363840;
        public static final int brilano_myoffer_guide2click_mask = 2131363841;
        public static final int brilano_myoffer_guide_to_click_finger = 2131363842;
        public static final int brilano_myoffer_include_4_element = 2131363843;
        public static final int brilano_myoffer_invalid_btn = 2131363844;
        public static final int brilano_myoffer_iv_banner_icon = 2131363845;
        public static final int brilano_myoffer_ll_ad_mute = 2131363846;
        public static final int brilano_myoffer_ll_title_desc_container = 2131363847;
        public static final int brilano_myoffer_ll_top_content = 2131363848;
        public static final int brilano_myoffer_main_resouce_container = 2131363849;
        public static final int brilano_myoffer_media_ad_bg_blur = 2131363850;
        public static final int brilano_myoffer_media_ad_container = 2131363851;
        public static final int brilano_myoffer_media_ad_cta = 2131363852;
        public static final int brilano_myoffer_media_ad_cta_container = 2131363853;
        public static final int brilano_myoffer_media_ad_icon = 2131363854;
        public static final int brilano_myoffer_media_ad_main_image = 2131363855;
        public static final int brilano_myoffer_media_ad_main_image_container = 2131363856;
        public static final int brilano_myoffer_panel_cta_layout = 2131363857;
        public static final int brilano_myoffer_panel_view_blank = 2131363858;
        public static final int brilano_myoffer_permission_manage = 2131363859;
        public static final int brilano_myoffer_player_view_cover_icon_id = 2131363860;
        public static final int brilano_myoffer_player_view_cover_img_id = 2131363861;
        public static final int brilano_myoffer_player_view_id = 2131363862;
        public static final int brilano_myoffer_player_view_progress_bar_id = 2131363863;
        public static final int brilano_myoffer_privacy_agreement = 2131363864;
        public static final int brilano_myoffer_publisher_name = 2131363865;
        public static final int brilano_myoffer_rl = 2131363866;
        public static final int brilano_myoffer_rl_root = 2131363867;
        public static final int brilano_myoffer_rl_title = 2131363868;
        public static final int brilano_myoffer_splash_ad_bottom_container = 2131363869;
        public static final int brilano_myoffer_splash_ad_content_image_area = 2131363870;
        public static final int brilano_myoffer_splash_ad_cta_layout = 2131363871;
        public static final int brilano_myoffer_splash_ad_lable = 2131363872;
        public static final int brilano_myoffer_splash_ad_lable_area = 2131363873;
        public static final int brilano_myoffer_splash_ad_title = 2131363874;
        public static final int brilano_myoffer_splash_bg = 2131363875;
        public static final int brilano_myoffer_splash_desc = 2131363876;
        public static final int brilano_myoffer_splash_icon = 2131363877;
        public static final int brilano_myoffer_splash_skip = 2131363878;
        public static final int brilano_myoffer_splash_skip_area = 2131363879;
        public static final int brilano_myoffer_splash_skip_shade_area = 2131363880;
        public static final int brilano_myoffer_template_bg_desc = 2131363881;
        public static final int brilano_myoffer_title_desc = 2131363882;
        public static final int brilano_myoffer_tv_banner_desc = 2131363883;
        public static final int brilano_myoffer_tv_banner_title = 2131363884;
        public static final int brilano_myoffer_tv_reward_tip = 2131363885;
        public static final int brilano_myoffer_version_name = 2131363886;
        public static final int brilano_myoffer_wave_anim_image = 2131363887;
        public static final int brilano_myoffer_wave_anim_image2 = 2131363888;
        public static final int brilano_policy_agree_view = 2131363889;
        public static final int brilano_policy_content_view = 2131363890;
        public static final int brilano_policy_loading_view = 2131363891;
        public static final int brilano_policy_reject_view = 2131363892;
        public static final int brilano_policy_webview_area = 2131363893;
        public static final int brilano_tips = 2131363894;
        public static final int brilano_tips_area = 2131363895;
        public static final int brilano_web_load_fail_refresh = 2131363896;
    }

    public static final class layout {
        private layout() {}
        public static final int brilano_base_myoffer_media_ad_view = 2131560215;
        public static final int brilano_interstitial_loading_layout = 2131560216;
        public static final int brilano_myoffer_banner_ad_layout_template = 2131560217;
        public static final int brilano_myoffer_banner_native_ad_layout_300x250 = 2131560218;
        public static final int brilano_myoffer_banner_native_ad_layout_320x50 = 2131560219;
        public static final int brilano_myoffer_banner_native_ad_layout_320x90 = 2131560220;
        public static final int brilano_myoffer_banner_native_ad_layout_728x90 = 2131560221;
        public static final int brilano_myoffer_banner_native_ad_layout_no_main_res_320x90 = 2131560222;
        public static final int brilano_myoffer_feedback_button = 2131560223;
        public static final int brilano_myoffer_half_screen_empty_info = 2131560224;
        public static final int brilano_myoffer_half_screen_horizontal = 2131560225;
        public static final int brilano_myoffer_half_screen_vertical = 2131560226;
        public static final int brilano_myoffer_include_4_element = 2131560227;
        public static final int brilano_myoffer_include_4_element_banner = 2131560228;
        public static final int brilano_myoffer_include_4_element_with_feedback = 2131560229;
        public static final int brilano_myoffer_include_guide2click_container = 2131560230;
        public static final int brilano_myoffer_include_guide2click_mask = 2131560231;
        public static final int brilano_myoffer_include_invalid_button = 2131560232;
        public static final int brilano_myoffer_include_splash_ad_layout_ad_label = 2131560233;
        public static final int brilano_myoffer_include_splash_ad_layout_skip_area = 2131560234;
        public static final int brilano_myoffer_media_ad_view = 2131560235;
        public static final int brilano_myoffer_panel_view_bottom_banner = 2131560236;
        public static final int brilano_myoffer_panel_view_bottom_banner_without_icon = 2131560237;
        public static final int brilano_myoffer_panel_view_empty_info = 2131560238;
        public static final int brilano_myoffer_panel_view_endcard_horizontal_portrait = 2131560239;
        public static final int brilano_myoffer_panel_view_endcard_landscape = 2131560240;
        public static final int brilano_myoffer_panel_view_endcard_landscape_without_icon = 2131560241;
        public static final int brilano_myoffer_panel_view_endcard_portrait_without_icon = 2131560242;
        public static final int brilano_myoffer_panel_view_endcard_vertical_portrait = 2131560243;
        public static final int brilano_myoffer_panel_view_full_screen_empty_info = 2131560244;
        public static final int brilano_myoffer_panel_view_horizontal = 2131560245;
        public static final int brilano_myoffer_panel_view_horizontal_without_icon = 2131560246;
        public static final int brilano_myoffer_panel_view_letter = 2131560247;
        public static final int brilano_myoffer_panel_view_vertical = 2131560248;
        public static final int brilano_myoffer_panel_view_vertical_without_icon = 2131560249;
        public static final int brilano_myoffer_simple_guide_to_click_cta = 2131560250;
        public static final int brilano_myoffer_splash_ad_layout_asseblem_vertical_land = 2131560251;
        public static final int brilano_myoffer_splash_ad_layout_asseblem_vertical_port = 2131560252;
        public static final int brilano_myoffer_template_left_image = 2131560253;
        public static final int brilano_myoffer_template_left_text = 2131560254;
        public static final int brilano_myoffer_template_text_float = 2131560255;
        public static final int brilano_myoffer_template_top_image = 2131560256;
        public static final int brilano_myoffer_template_top_text = 2131560257;
        public static final int brilano_myoffer_thirdparty_full_screen = 2131560258;
        public static final int brilano_privace_policy_layout = 2131560259;
        public static final int brilano_web_load_fail_refresh = 2131560260;
    }

    public static final class string {
        private string() {}
        public static final int brilano_adx_sdk_check_tips_confirm = 2131953366;
        public static final int brilano_adx_sdk_check_tips_miss_adapter = 2131953367;
        public static final int brilano_adx_sdk_check_tips_miss_sdk = 2131953368;
        public static final int brilano_adx_sdk_check_tips_title = 2131953369;
        public static final int brilano_basead_ad_text = 2131953370;
        public static final int brilano_click_to_get_reward = 2131953371;
        public static final int brilano_interstitial_text_loading_default = 2131953372;
        public static final int brilano_interstitial_text_next_play = 2131953373;
        public static final int brilano_location_allow = 2131953374;
        public static final int brilano_location_ask_title = 2131953375;
        public static final int brilano_location_deny = 2131953376;
        public static final int brilano_myoffer_cta_install_now = 2131953377;
        public static final int brilano_myoffer_cta_learn_more = 2131953378;
        public static final int brilano_myoffer_panel_funtion = 2131953379;
        public static final int brilano_myoffer_panel_permission = 2131953380;
        public static final int brilano_myoffer_panel_privacy = 2131953381;
        public static final int brilano_myoffer_panel_version = 2131953382;
        public static final int brilano_myoffer_shake_full_title = 2131953383;
        public static final int brilano_myoffer_shake_full_title_download_type = 2131953384;
        public static final int brilano_myoffer_splash_skip_text = 2131953385;
        public static final int brilano_reward_in_close = 2131953386;
        public static final int brilano_reward_none_for_click = 2131953387;
        public static final int brilano_splash_ad_container_error = 2131953388;
        public static final int brilano_splash_mix_inter_will_close = 2131953389;
        public static final int brilano_web_download_file_cancel = 2131953390;
        public static final int brilano_web_download_file_confirm = 2131953391;
        public static final int brilano_web_download_file_confirm_title = 2131953392;
        public static final int brilano_web_land_page_dialog_stay = 2131953393;
        public static final int brilano_web_land_page_dialog_title = 2131953394;
        public static final int brilano_web_land_page_dialog_yes = 2131953395;
        public static final int brilano_web_load_fail_hint = 2131953396;
        public static final int brilano_web_load_fail_refresh = 2131953397;
    }

    public static final class style {
        private style() {}
        public static final int brilano_myoffer_banner_privacy_text_style = 2132018708;
        public static final int brilano_myoffer_half_screen = 2132018709;
        public static final int brilano_myoffer_half_screen_fit_by_o = 2132018710;
        public static final int brilano_myoffer_single_line = 2132018711;
        public static final int brilano_myoffer_single_line_nofontpadding = 2132018712;
        public static final int brilano_style_full_screen_translucent_dialog = 2132018713;
        public static final int brilano_system_dialog = 2132018714;
    }
}
