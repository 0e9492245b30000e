package com.lanlavo.pakogo;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int colorBackgroundCacheHint = 2130837504;
        public static final int left_bottom_radius = 2130837505;
        public static final int left_top_radius = 2130837506;
        public static final int m_radius = 2130837507;
        public static final int right_bottom_radius = 2130837508;
        public static final int right_top_radius = 2130837509;
        public static final int vciv_et_background = 2130837510;
        public static final int vciv_et_cursor_color = 2130837511;
        public static final int vciv_et_cursor_height = 2130837512;
        public static final int vciv_et_cursor_width = 2130837513;
        public static final int vciv_et_foucs_background = 2130837514;
        public static final int vciv_et_height = 2130837515;
        public static final int vciv_et_inputType = 2130837516;
        public static final int vciv_et_number = 2130837517;
        public static final int vciv_et_spacing = 2130837518;
        public static final int vciv_et_text_color = 2130837519;
        public static final int vciv_et_text_size = 2130837520;
        public static final int vciv_et_underline_default_color = 2130837521;
        public static final int vciv_et_underline_focus_color = 2130837522;
        public static final int vciv_et_underline_height = 2130837523;
        public static final int vciv_et_underline_show = 2130837524;
        public static final int vciv_et_width = 2130837525;
        public static final int windowAnimationStyle = 2130837526;
        public static final int windowBackground = 2130837527;
        public static final int windowIsTranslucent = 2130837528;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2130903040;
        public static final int transparent = 2130903041;
        public static final int white = 2130903042;
        public static final int zy_agree_bg = 2130903043;
        public static final int zy_main = 2130903044;
        public static final int zy_text_color_2 = 2130903045;
        public static final int zy_text_color_3 = 2130903046;
        public static final int zy_text_color_4 = 2130903047;
        public static final int zy_text_color_5 = 2130903048;
        public static final int zy_text_color_6 = 2130903049;
        public static final int zy_text_color_9 = 2130903050;
        public static final int zy_text_color_C = 2130903051;
        public static final int zy_text_color_E = 2130903052;
        public static final int zy_text_hint = 2130903053;
        public static final int zy_text_red = 2130903054;

        private color() {
        }
    }

    public static final class drawable {
        public static final int hot_icon = 2130968576;
        public static final int toast_style = 2130968577;
        public static final int vciv_et_cursor = 2130968578;
        public static final int vciv_paste_bg = 2130968579;
        public static final int zy_agree_bg = 2130968580;
        public static final int zy_btn_bg = 2130968581;
        public static final int zy_btn_bg_disable = 2130968582;
        public static final int zy_btn_bg_pressed = 2130968583;
        public static final int zy_btn_close = 2130968584;
        public static final int zy_change_login = 2130968585;
        public static final int zy_checkbxk_style = 2130968586;
        public static final int zy_dialog_bg = 2130968587;
        public static final int zy_dialog_premission_bg = 2130968588;
        public static final int zy_et_bg = 2130968589;
        public static final int zy_icon_back = 2130968590;
        public static final int zy_icon_back_light = 2130968591;
        public static final int zy_icon_changeuser = 2130968592;
        public static final int zy_icon_changeuser_ispressed = 2130968593;
        public static final int zy_icon_customer = 2130968594;
        public static final int zy_icon_customer_ispressed = 2130968595;
        public static final int zy_icon_password = 2130968596;
        public static final int zy_icon_password_ispressed = 2130968597;
        public static final int zy_image_top_bg = 2130968598;
        public static final int zy_inputcode_et_bg = 2130968599;
        public static final int zy_login_btn_bg = 2130968600;
        public static final int zy_logincustomer_test = 2130968601;
        public static final int zy_logo_bg = 2130968602;
        public static final int zy_logo_with_blank = 2130968603;
        public static final int zy_main_btn_bg = 2130968604;
        public static final int zy_new_back = 2130968605;
        public static final int zy_new_disselect = 2130968606;
        public static final int zy_new_game_logo = 2130968607;
        public static final int zy_new_lock = 2130968608;
        public static final int zy_new_phone = 2130968609;
        public static final int zy_new_question = 2130968610;
        public static final int zy_new_select = 2130968611;
        public static final int zy_radius_while_bg = 2130968612;
        public static final int zy_realname_bg = 2130968613;
        public static final int zy_refuse_bg = 2130968614;
        public static final int zy_refuse_btn_bg = 2130968615;
        public static final int zy_refuse_premiss_bg = 2130968616;
        public static final int zy_taptap = 2130968617;
        public static final int zy_taptap_white = 2130968618;
        public static final int zy_user_auto_login = 2130968619;
        public static final int zy_user_center_back = 2130968620;
        public static final int zy_user_possword = 2130968621;
        public static final int zy_weixin_logo = 2130968622;
        public static final int zy_while_bg = 2130968623;
        public static final int zy_while_login_bg = 2130968624;
        public static final int zy_yinlian_logo = 2130968625;
        public static final int zy_zhifubao_logo = 2130968626;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_bar_container = 2131034112;
        public static final int btn_back = 2131034113;
        public static final int btn_bind_phone = 2131034114;
        public static final int btn_commit = 2131034115;
        public static final int btn_login = 2131034116;
        public static final int btn_next_step = 2131034117;
        public static final int btn_sure_pay = 2131034118;
        public static final int cb_agreement = 2131034119;
        public static final int cb_wx = 2131034120;
        public static final int cb_yl = 2131034121;
        public static final int cb_zfb = 2131034122;
        public static final int et_number = 2131034123;
        public static final int et_number_bindphone = 2131034124;
        public static final int et_password = 2131034125;
        public static final int et_password_one = 2131034126;
        public static final int et_password_two = 2131034127;
        public static final int et_realname = 2131034128;
        public static final int et_realname_number = 2131034129;
        public static final int et_repassword = 2131034130;
        public static final int imageView = 2131034131;
        public static final int immersion_fits_layout_overlap = 2131034132;
        public static final int immersion_navigation_bar_view = 2131034133;
        public static final int immersion_status_bar_view = 2131034134;
        public static final int iv_back = 2131034135;
        public static final int iv_back_bindphone = 2131034136;
        public static final int iv_back_one = 2131034137;
        public static final int iv_back_two = 2131034138;
        public static final int iv_close = 2131034139;
        public static final int iv_login_top = 2131034140;
        public static final int iv_taptap = 2131034141;
        public static final int iv_title = 2131034142;
        public static final int ll_changeLogin = 2131034143;
        public static final int ll_minority_content_main = 2131034144;
        public static final int ll_realname_content_main = 2131034145;
        public static final int message = 2131034146;
        public static final int number = 2131034147;
        public static final int numberPassword = 2131034148;
        public static final int rl_bind_phone = 2131034149;
        public static final int rl_change_user = 2131034150;
        public static final int rl_main = 2131034151;
        public static final int rl_main_two = 2131034152;
        public static final int rl_pay_wx = 2131034153;
        public static final int rl_pay_yl = 2131034154;
        public static final int rl_pay_zfb = 2131034155;
        public static final int rl_rootview = 2131034156;
        public static final int rl_step_one = 2131034157;
        public static final int rl_step_two = 2131034158;
        public static final int rl_user_center_main = 2131034159;
        public static final int text = 2131034160;
        public static final int textPassword = 2131034161;
        public static final int thinking_analytics_tag_view_fragment_name = 2131034162;
        public static final int thinking_analytics_tag_view_id = 2131034163;
        public static final int thinking_analytics_tag_view_ignored = 2131034164;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 2131034165;
        public static final int thinking_analytics_tag_view_properties = 2131034166;
        public static final int thinking_analytics_tag_view_value = 2131034167;
        public static final int tv_Verification_code = 2131034168;
        public static final int tv_account_key = 2131034169;
        public static final int tv_agree = 2131034170;
        public static final int tv_agree_content = 2131034171;
        public static final int tv_agree_title = 2131034172;
        public static final int tv_agreement = 2131034173;
        public static final int tv_cancle = 2131034174;
        public static final int tv_cb_agreement = 2131034175;
        public static final int tv_change = 2131034176;
        public static final int tv_change_user1 = 2131034177;
        public static final int tv_change_user2 = 2131034178;
        public static final int tv_check_user_account = 2131034179;
        public static final int tv_content = 2131034180;
        public static final int tv_delete_user = 2131034181;
        public static final int tv_forgetPassword = 2131034182;
        public static final int tv_get_codenumber = 2131034183;
        public static final int tv_minority_content_main = 2131034184;
        public static final int tv_pay_account = 2131034185;
        public static final int tv_pay_key = 2131034186;
        public static final int tv_pay_value = 2131034187;
        public static final int tv_privacy = 2131034188;
        public static final int tv_question = 2131034189;
        public static final int tv_question_bindphone = 2131034190;
        public static final int tv_question_one = 2131034191;
        public static final int tv_question_two = 2131034192;
        public static final int tv_realname_content_main = 2131034193;
        public static final int tv_realname_content_tips = 2131034194;
        public static final int tv_refuse = 2131034195;
        public static final int tv_reget = 2131034196;
        public static final int tv_submmit = 2131034197;
        public static final int tv_sure = 2131034198;
        public static final int tv_tj_changeuser = 2131034199;
        public static final int tv_tj_customer = 2131034200;
        public static final int tv_tj_edit_password = 2131034201;
        public static final int tv_user_account = 2131034202;
        public static final int unitySurfaceView = 2131034203;
        public static final int vciv_code = 2131034204;
        public static final int webView_wxpay = 2131034205;
        public static final int web_View = 2131034206;
        public static final int zy_splash_layout = 2131034207;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_web_view_wx = 2131099648;
        public static final int activity_webview_noview = 2131099649;
        public static final int activity_zy_input_vercode = 2131099650;
        public static final int activity_zy_login = 2131099651;
        public static final int activity_zy_minority = 2131099652;
        public static final int activity_zy_pawd_login = 2131099653;
        public static final int activity_zy_pay = 2131099654;
        public static final int activity_zy_realname = 2131099655;
        public static final int activity_zy_set_pas_word = 2131099656;
        public static final int activity_zy_set_pas_word_sure = 2131099657;
        public static final int activity_zy_splash = 2131099658;
        public static final int activity_zy_time_count = 2131099659;
        public static final int activity_zy_user_center = 2131099660;
        public static final int activity_zy_web_view = 2131099661;
        public static final int activity_zy_zgree = 2131099662;
        public static final int dialog_premission = 2131099663;
        public static final int dialog_quit = 2131099664;
        public static final int zy_toast = 2131099665;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int app_icon = 2131165184;
        public static final int app_icon_round = 2131165185;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int FreeformWindowOrientation_landscape = 2131230720;
        public static final int FreeformWindowOrientation_portrait = 2131230721;
        public static final int FreeformWindowSize_maximize = 2131230722;
        public static final int FreeformWindowSize_phone = 2131230723;
        public static final int FreeformWindowSize_tablet = 2131230724;
        public static final int accessibility_service_description = 2131230725;
        public static final int accessibility_service_label = 2131230726;
        public static final int account_error = 2131230727;
        public static final int app_name = 2131230728;
        public static final int error_bind_acc_exc = 2131230729;
        public static final int error_bind_get_sid_fail = 2131230730;
        public static final int error_bind_token_create_fail = 2131230731;
        public static final int error_db_exc = 2131230732;
        public static final int error_get_idtoken_exc = 2131230733;
        public static final int error_get_userinfo_fail = 2131230734;
        public static final int error_ntype_exc = 2131230735;
        public static final int error_third_has_binded = 2131230736;
        public static final int error_third_setting_exc_bind = 2131230737;
        public static final int error_this_user_has_binded = 2131230738;
        public static final int error_thred_token_exc = 2131230739;
        public static final int error_uuid_res = 2131230740;
        public static final int game_view_content_description = 2131230741;
        public static final int zy_account = 2131230742;
        public static final int zy_account_banned = 2131230743;
        public static final int zy_account_login = 2131230744;
        public static final int zy_account_or_password_error = 2131230745;
        public static final int zy_account_verifcation = 2131230746;
        public static final int zy_agreement = 2131230747;
        public static final int zy_agreement_agree = 2131230748;
        public static final int zy_agreement_refuse = 2131230749;
        public static final int zy_agreement_tips = 2131230750;
        public static final int zy_and = 2131230751;
        public static final int zy_apply_delete_account = 2131230752;
        public static final int zy_certifited_failed = 2131230753;
        public static final int zy_change_account = 2131230754;
        public static final int zy_change_password = 2131230755;
        public static final int zy_change_zhuyue_account_password_to_login = 2131230756;
        public static final int zy_check_binded_phone_number = 2131230757;
        public static final int zy_contact_customer = 2131230758;
        public static final int zy_create_account_error = 2131230759;
        public static final int zy_create_account_token_error = 2131230760;
        public static final int zy_create_new_account_faild = 2131230761;
        public static final int zy_current_channel_banned = 2131230762;
        public static final int zy_current_media_banned = 2131230763;
        public static final int zy_current_media_no_registed = 2131230764;
        public static final int zy_forget_password = 2131230765;
        public static final int zy_game_setting_failed = 2131230766;
        public static final int zy_get_msg_code = 2131230767;
        public static final int zy_get_sms_too_often = 2131230768;
        public static final int zy_input_account = 2131230769;
        public static final int zy_input_card_number = 2131230770;
        public static final int zy_input_is_not_same = 2131230771;
        public static final int zy_input_name = 2131230772;
        public static final int zy_input_password = 2131230773;
        public static final int zy_input_right_card_number = 2131230774;
        public static final int zy_ip_or_device_has_limied = 2131230775;
        public static final int zy_local_userinfo_Expired = 2131230776;
        public static final int zy_login_failed = 2131230777;
        public static final int zy_login_or_register = 2131230778;
        public static final int zy_meet_problem = 2131230779;
        public static final int zy_minor_years_notice = 2131230780;
        public static final int zy_minority_content_main = 2131230781;
        public static final int zy_msg_code_error = 2131230782;
        public static final int zy_next_step = 2131230783;
        public static final int zy_not_explore_third = 2131230784;
        public static final int zy_password_error = 2131230785;
        public static final int zy_password_explain = 2131230786;
        public static final int zy_password_is_null = 2131230787;
        public static final int zy_password_must_include_number_letters = 2131230788;
        public static final int zy_password_must_more_than_six = 2131230789;
        public static final int zy_pay_account = 2131230790;
        public static final int zy_pay_center = 2131230791;
        public static final int zy_pay_orror_10 = 2131230792;
        public static final int zy_pay_orror_1000 = 2131230793;
        public static final int zy_pay_orror_20 = 2131230794;
        public static final int zy_pay_orror_200 = 2131230795;
        public static final int zy_pay_orror_201 = 2131230796;
        public static final int zy_pay_orror_30 = 2131230797;
        public static final int zy_pay_orror_40 = 2131230798;
        public static final int zy_pay_orror_41 = 2131230799;
        public static final int zy_pay_orror_42 = 2131230800;
        public static final int zy_pay_orror_43 = 2131230801;
        public static final int zy_pay_orror_44 = 2131230802;
        public static final int zy_pay_orror_45 = 2131230803;
        public static final int zy_pay_tips = 2131230804;
        public static final int zy_pay_value = 2131230805;
        public static final int zy_pay_way_ali = 2131230806;
        public static final int zy_pay_way_uni = 2131230807;
        public static final int zy_pay_way_wx = 2131230808;
        public static final int zy_please_edit_real_name = 2131230809;
        public static final int zy_please_edit_real_name_number = 2131230810;
        public static final int zy_please_input_binded_phone_number = 2131230811;
        public static final int zy_please_input_msg_code = 2131230812;
        public static final int zy_please_input_new_password = 2131230813;
        public static final int zy_please_input_new_password_again = 2131230814;
        public static final int zy_please_input_password = 2131230815;
        public static final int zy_please_input_phone_number = 2131230816;
        public static final int zy_please_login_first = 2131230817;
        public static final int zy_please_right_phone_number = 2131230818;
        public static final int zy_privacy_agreement = 2131230819;
        public static final int zy_read_and_agreed = 2131230820;
        public static final int zy_read_blow_agreement = 2131230821;
        public static final int zy_real_name = 2131230822;
        public static final int zy_real_name_number = 2131230823;
        public static final int zy_realname_again = 2131230824;
        public static final int zy_realname_content_main = 2131230825;
        public static final int zy_realname_content_title = 2131230826;
        public static final int zy_realname_failed = 2131230827;
        public static final int zy_realname_tips = 2131230828;
        public static final int zy_select_pay_way = 2131230829;
        public static final int zy_send_msg_to = 2131230830;
        public static final int zy_send_sms_failed = 2131230831;
        public static final int zy_service_error = 2131230832;
        public static final int zy_set_new_password = 2131230833;
        public static final int zy_set_password_success = 2131230834;
        public static final int zy_sms_error = 2131230835;
        public static final int zy_submit = 2131230836;
        public static final int zy_sure_pay = 2131230837;
        public static final int zy_today_sms_has_limit = 2131230838;
        public static final int zy_user_agreement = 2131230839;

        private string() {
        }
    }

    public static final class style {
        public static final int Animation = 2131296256;
        public static final int AppBaseTheme = 2131296257;
        public static final int AppTheme = 2131296258;
        public static final int BaseUnityTheme = 2131296259;
        public static final int PayTransparent = 2131296260;
        public static final int Theme_ZhuYueSDK = 2131296261;
        public static final int Theme_black = 2131296262;
        public static final int Theme_white = 2131296263;
        public static final int Theme_zy_main = 2131296264;
        public static final int Transparent = 2131296265;
        public static final int UnityThemeSelector = 2131296266;
        public static final int UnityThemeSelector_Translucent = 2131296267;
        public static final int premission_dialog_style = 2131296268;
        public static final int usercenter_dialog_style = 2131296269;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RoundCornerImageView_left_bottom_radius = 0;
        public static final int RoundCornerImageView_left_top_radius = 1;
        public static final int RoundCornerImageView_m_radius = 2;
        public static final int RoundCornerImageView_right_bottom_radius = 3;
        public static final int RoundCornerImageView_right_top_radius = 4;
        public static final int Theme_colorBackgroundCacheHint = 0;
        public static final int Theme_windowAnimationStyle = 1;
        public static final int Theme_windowBackground = 2;
        public static final int Theme_windowIsTranslucent = 3;
        public static final int VerificationCodeInputView_vciv_et_background = 0;
        public static final int VerificationCodeInputView_vciv_et_cursor_color = 1;
        public static final int VerificationCodeInputView_vciv_et_cursor_height = 2;
        public static final int VerificationCodeInputView_vciv_et_cursor_width = 3;
        public static final int VerificationCodeInputView_vciv_et_foucs_background = 4;
        public static final int VerificationCodeInputView_vciv_et_height = 5;
        public static final int VerificationCodeInputView_vciv_et_inputType = 6;
        public static final int VerificationCodeInputView_vciv_et_number = 7;
        public static final int VerificationCodeInputView_vciv_et_spacing = 8;
        public static final int VerificationCodeInputView_vciv_et_text_color = 9;
        public static final int VerificationCodeInputView_vciv_et_text_size = 10;
        public static final int VerificationCodeInputView_vciv_et_underline_default_color = 11;
        public static final int VerificationCodeInputView_vciv_et_underline_focus_color = 12;
        public static final int VerificationCodeInputView_vciv_et_underline_height = 13;
        public static final int VerificationCodeInputView_vciv_et_underline_show = 14;
        public static final int VerificationCodeInputView_vciv_et_width = 15;
        public static final int[] RoundCornerImageView = {R.attr.left_bottom_radius, R.attr.left_top_radius, R.attr.m_radius, R.attr.right_bottom_radius, R.attr.right_top_radius};
        public static final int[] Theme = {R.attr.colorBackgroundCacheHint, R.attr.windowAnimationStyle, R.attr.windowBackground, R.attr.windowIsTranslucent};
        public static final int[] VerificationCodeInputView = {R.attr.vciv_et_background, R.attr.vciv_et_cursor_color, R.attr.vciv_et_cursor_height, R.attr.vciv_et_cursor_width, R.attr.vciv_et_foucs_background, R.attr.vciv_et_height, R.attr.vciv_et_inputType, R.attr.vciv_et_number, R.attr.vciv_et_spacing, R.attr.vciv_et_text_color, R.attr.vciv_et_text_size, R.attr.vciv_et_underline_default_color, R.attr.vciv_et_underline_focus_color, R.attr.vciv_et_underline_height, R.attr.vciv_et_underline_show, R.attr.vciv_et_width};

        private styleable() {
        }
    }

    public static final class anim {
        public static final int anim_zy_in = 2130771968;
        public static final int anim_zy_out = 2130771969;

        private anim() {
        }
    }

    public static final class xml {
        public static final int accessibility_service_config = 2131427328;
        public static final int files_path = 2131427329;

        private xml() {
        }
    }
}
