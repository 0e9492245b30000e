package peltetix.gamesdk;

public final class R {

    private R() {

    }

    /**
     * 动画
     */
    public static final class anim {
        private anim(){

        }
        public static final int anim_zy_in = 0x7f010000;
        public static final int anim_zy_out = 0x7f010001;
    }

    /**
     * 属性
     */
    public static final class attr {
        private attr(){

        }
        public static final int colorBackgroundCacheHint = 0x7f020000;
        public static final int windowAnimationStyle = 0x7f020016;
        public static final int windowBackground = 0x7f020017;
        public static final int windowIsTranslucent = 0x7f020018;

        public static final int vciv_et_background  = 0x7f020006;
        public static final int vciv_et_cursor_color = 0x7f020007;
        public static final int vciv_et_cursor_height = 0x7f020008;
        public static final int vciv_et_cursor_width = 0x7f020009;
        public static final int vciv_et_foucs_background = 0x7f02000a;
        public static final int vciv_et_height = 0x7f02000b;
        public static final int vciv_et_inputType = 0x7f02000c;
        public static final int vciv_et_number = 0x7f02000d;
        public static final int vciv_et_spacing = 0x7f02000e;
        public static final int vciv_et_text_color = 0x7f02000f;
        public static final int vciv_et_text_size = 0x7f020010;
        public static final int vciv_et_underline_default_color = 0x7f020011;
        public static final int vciv_et_underline_focus_color = 0x7f020012;
        public static final int vciv_et_underline_height = 0x7f020013;
        public static final int vciv_et_underline_show = 0x7f020014;
        public static final int vciv_et_width = 0x7f020015;

        public static final int left_bottom_radius = 0x7f020001;
        public static final int left_top_radius = 0x7f020002;
        public static final int m_radius = 0x7f020003;
        public static final int right_bottom_radius = 0x7f020004;
        public static final int right_top_radius = 0x7f020005;
    }

    /**
     * 颜色
     */
    public static final class color {
        private color(){

        }
        public static final int transparent = 0x7f030001;
        public static final int black = 0x7f030000;
        public static final int white = 0x7f030002;
        public static final int zy_agree_bg = 0x7f030003;
        public static final int zy_main = 0x7f030004;
        public static final int zy_text_color_2 = 0x7f030005;
        public static final int zy_text_color_3 = 0x7f030006;
        public static final int zy_text_color_4 = 0x7f030007;
        public static final int zy_text_color_5 = 0x7f030008;
        public static final int zy_text_color_6 = 0x7f030009;
        public static final int zy_text_color_9 = 0x7f03000a;
        public static final int zy_text_color_C = 0x7f03000b;
        public static final int zy_text_color_E = 0x7f03000c;
        public static final int zy_text_hint = 0x7f03000d;
        public static final int zy_text_red = 0x7f03000e;
    }

    /**
     * Drawable
     */

    public static final class drawable {
        private drawable(){

        }
        /**
         * 热区角标
         */
        public static final int hot_icon = 0x7f040000;
        /**
         * Toast 样式
         */
        public static final int toast_style = 0x7f040001;
        /**
         * 光标
         */
        public static final int vciv_et_cursor = 0x7f040002;
        /**
         * 粘贴背景
         */
        public static final int vciv_paste_bg = 0x7f040003;

        /**
         * 「同意隐私协议」
         */
        public static final int zy_agree_bg = 0x7f040004;
        public static final int zy_btn_bg = 0x7f040005;
        public static final int zy_btn_bg_disable = 0x7f040006;
        public static final int zy_btn_bg_pressed = 0x7f040007;
        public static final int zy_btn_close = 0x7f040008;
        public static final int zy_change_login = 0x7f040009;
        public static final int zy_checkbxk_style = 0x7f04000a;
        public static final int zy_dialog_bg = 0x7f04000b;
        /**
         * 提示权限的dialog背景图片
         */
        public static final int zy_dialog_premission_bg = 0x7f04000c;
        /**
         * 编辑框 背景 样式
         */
        public static final int zy_et_bg = 0x7f04000d;
        public static final int zy_icon_back = 0x7f04000e;
        public static final int zy_icon_back_light = 0x7f04000f;


        /**
         * 用户账号「切换」图片
         */
        public static final int zy_icon_changeuser = 0x7f040010;

        public static final int zy_icon_changeuser_ispressed = 0x7f040011;

        public static final int zy_icon_customer = 0x7f040012;


        public static final int zy_icon_customer_ispressed = 0x7f040013;

        /**
         * 「密码」 图标信息
         */
        public static final int zy_icon_password = 0x7f040014;
        /**
         * 选择状态的密码图标
         */
        public static final int zy_icon_password_ispressed = 0x7f040015;

        /**
         * 顶部的bg
         */
        public static final int zy_image_top_bg = 0x7f040016;
        /**
         * 输入验证码背景
         */
        public static final int zy_inputcode_et_bg = 0x7f040017;
        public static final int zy_login_btn_bg = 0x7f040018;

        public static final int zy_logincustomer_test = 0x7f040019;

        public static final int zy_logo_bg = 0x7f04001a;
        public static final int zy_logo_with_blank = 0x7f04001b;

        public static final int zy_main_btn_bg = 0x7f04001c;
        /**
         * 新的「返回」按钮icon
         */
        public static final int zy_new_back = 0x7f04001d;

        public static final int zy_new_disselect = 0x7f04001e;
        public static final int zy_new_game_logo = 0x7f04001f;
        public static final int zy_new_lock = 0x7f040020;
        public static final int zy_new_phone = 0x7f040021;
        public static final int zy_new_question = 0x7f040022;
        public static final int zy_new_select = 0x7f040023;
        public static final int zy_radius_while_bg = 0x7f040024;
        /**
         * 实名认证界面的背景图
         */
        public static final int zy_realname_bg = 0x7f040025;

        public static final int zy_refuse_bg = 0x7f040026;
        public static final int zy_refuse_btn_bg = 0x7f040027;

        public static final int zy_refuse_premiss_bg = 0x7f040028;

        // TapTap 的图标
        public static final int zy_taptap = 0x7f040029;
        public static final int zy_taptap_white = 0x7f04002a;
        public static final int zy_user_auto_login = 0x7f04002b;

        //用户中心的「返回」按钮图片
        public static final int zy_user_center_back = 0x7f04002c;
        public static final int zy_user_possword = 0x7f04002d;
        public static final int zy_weixin_logo = 0x7f04002e;
        public static final int zy_while_bg = 0x7f04002f;
        public static final int zy_while_login_bg = 0x7f040030;
        public static final int zy_yinlian_logo = 0x7f040031;
        public static final int zy_zhifubao_logo = 0x7f040032;
    }

    /**
     * id
     */
    public static final class id {
        private id(){

        }

        public static final int action_bar_container = 0x7f050000;
        /**
         * 返回按钮
         */
        public static final int btn_back = 0x7f050001;
        public static final int btn_bind_phone = 0x7f050002;
        /**
         * 「提交」按钮
         */
        public static final int btn_commit = 0x7f050003;
        /**
         * 「登录」按钮
         */
        public static final int btn_login = 0x7f050004;
        public static final int btn_next_step = 0x7f050005;
        /**
         * 确定支付按钮
         */
        public static final int btn_sure_pay = 0x7f050006;
        /**
         * 许可协议框
         */
        public static final int cb_agreement = 0x7f050007;


        /**
         * 微信checked状态
         */
        public static final int cb_wx = 0x7f050008;


        /*
         * 银联checked按键*/
        public static final int cb_yl = 0x7f050009;
        /**
         * 支付宝的checked按键
         */
        public static final int cb_zfb = 0x7f05000a;
        /**
         * 账号的Editext的id
         */
        public static final int et_number = 0x7f05000b;
        public static final int et_number_bindphone = 0x7f05000c;
        /**
         * 密码的的Edittext的id
         */
        public static final int et_password = 0x7f05000d;
        /**
         * 用户「密码」的id
         */
        public static final int et_password_one = 0x7f05000e;
        public static final int et_password_two = 0x7f05000f;
        public static final int et_realname = 0x7f050010;
        public static final int et_realname_number = 0x7f050011;
        public static final int et_repassword = 0x7f050012;
        public static final int imageView = 0x7f050013;
        /**
         * Immsersion 的 layout 的id
         */
        public static final int immersion_fits_layout_overlap = 0x7f050014;
        public static final int immersion_navigation_bar_view = 0x7f050015;
        public static final int immersion_status_bar_view = 0x7f050016;
        /**
         * 「返回」按钮的id
         */
        public static final int iv_back = 0x7f050017;
        /**
         * 绑定手机「返回」按钮
         */
        public static final int iv_back_bindphone = 0x7f050018;
        public static final int iv_back_one = 0x7f050019;
        public static final int iv_back_two = 0x7f05001a;
        public static final int iv_close = 0x7f05001b;
        /**
         * 首页界面的logo
         */
        public static final int iv_login_top = 0x7f05001c;
        public static final int iv_taptap = 0x7f05001d;
        public static final int iv_title = 0x7f05001e;
        /**
         * 切换账号登录
         */
        public static final int ll_changeLogin = 0x7f05001f;
        public static final int ll_minority_content_main = 0x7f050020;
        public static final int ll_realname_content_main = 0x7f050021;
        public static final int message = 0x7f050022;
        public static final int number = 0x7f050023;
        public static final int numberPassword = 0x7f050024;
        public static final int rl_bind_phone = 0x7f050025;

        /**
         * 切换用户控件
         */
        public static final int rl_change_user = 0x7f050026;

        /**
         * 控制主界面的layout
         */
        public static final int rl_main = 0x7f050027;


        public static final int rl_main_two = 0x7f050028;

        /**
         * 微信的relativelayout
         */
        public static final int rl_pay_wx = 0x7f050029;

        /**
         * 银联支付的relativelayout
         */
        public static final int rl_pay_yl = 0x7f05002a;

        /**
         * 支付宝支付的relativelayout
         */
        public static final int rl_pay_zfb = 0x7f05002b;

        public static final int rl_rootview = 0x7f05002c;

        public static final int rl_step_one = 0x7f05002d;
        public static final int rl_step_two = 0x7f05002e;
        public static final int rl_user_center_main = 0x7f05002f;

        public static final int text = 0x7f050030;
        public static final int textPassword = 0x7f050031;

        /**
         * ThinkingData 统计
         */
        public static final int thinking_analytics_tag_view_fragment_name = 0x7f050032;
        public static final int thinking_analytics_tag_view_id = 0x7f050033;
        public static final int thinking_analytics_tag_view_ignored = 0x7f050034;
        public static final int thinking_analytics_tag_view_onclick_timestamp = 0x7f050035;
        public static final int thinking_analytics_tag_view_properties = 0x7f050036;

        public static final int thinking_analytics_tag_view_value = 0x7f050037;

        public static final int tv_Verification_code = 0x7f050038;
        /**
         * 账户的key
         */
        public static final int tv_account_key = 0x7f050039;
        /**
         * 「同意」
         */
        public static final int tv_agree = 0x7f05003a;
        public static final int tv_agree_content = 0x7f05003b;

        public static final int tv_agree_title = 0x7f05003c;

        /**
         * textview id展示组合协议信息
         */

        public static final int tv_agreement = 0x7f05003d;

        /**
         * 取消的按钮
         */
        public static final int tv_cancle = 0x7f05003e;
        public static final int tv_cb_agreement = 0x7f05003f;

        public static final int tv_change = 0x7f050040;
        public static final int tv_change_user1 = 0x7f050041;
        public static final int tv_change_user2 = 0x7f050042;
        public static final int tv_check_user_account = 0x7f050043;
        public static final int tv_content = 0x7f050044;


        /**
         * 删除的用户
         */
        public static final int tv_delete_user = 0x7f050045;

        /**
         * 忘记密码
         */
        public static final int tv_forgetPassword = 0x7f050046;
        public static final int tv_get_codenumber = 0x7f050047;
        public static final int tv_minority_content_main = 0x7f050048;
        /**
         * 支付账户的信息展示
         */
        public static final int tv_pay_account = 0x7f050049;

        /**
         * 支付key
         */
        public static final int tv_pay_key = 0x7f05004a;

        /**
         * 支付的价格数值
         */
        public static final int tv_pay_value = 0x7f05004b;
        public static final int tv_privacy = 0x7f05004c;
        public static final int tv_question = 0x7f05004d;
        public static final int tv_question_bindphone = 0x7f05004e;
        public static final int tv_question_one = 0x7f05004f;
        public static final int tv_question_two = 0x7f050050;
        public static final int tv_realname_content_main = 0x7f050051;

        public static final int tv_realname_content_tips = 0x7f050052;

        /**
         * 提示「不同意」textview的控件id
         */
        public static final int tv_refuse = 0x7f050053;

        /**
         * 「重新发送」验证码
         */
        public static final int tv_reget = 0x7f050054;

        /**
         * 验证码「提交」按钮
         */
        public static final int tv_submmit = 0x7f050055;
        public static final int tv_sure = 0x7f050056;

        /**
         * 切换用户
         */
        public static final int tv_tj_changeuser = 0x7f050057;

        /**
         * 账号客服
         */
        public static final int tv_tj_customer = 0x7f050058;

        /**
         * 修改密码
         */
        public static final int tv_tj_edit_password = 0x7f050059;

        /**
         * 用户「account」
         */
        public static final int tv_user_account = 0x7f05005a;
        /**
         * 验证码输入控件
         */
        public static final int vciv_code = 0x7f05005c;

        /**
         * webView id 微信支付的
         */
        public static final int webView_wxpay = 0x7f05005d;

        public static final int web_View = 0x7f05005e;
        public static final int zy_splash_layout = 0x7f05005f;
    }

    /**
     * layout
     */
    public static final class layout {
        private layout(){

        }
        /**
         * 微信支付的界面
         */
        public static final int activity_web_view_wx = 0x7f060000;
        /**
         * webview 展示用
         */
        public static final int activity_webview_noview = 0x7f060001;

        /**
         * 验证码界面
         */
        public static final int activity_zy_input_vercode = 0x7f060002;
        /**
         * 输入账号密码的界面
         */
        public static final int activity_zy_login = 0x7f060003;
        /**
         * minority未成年界面
         */
        public static final int activity_zy_minority = 0x7f060004;
        public static final int activity_zy_pawd_login = 0x7f060005;

        /**
         * 支付方式页面pay的layout界面
         */
        public static final int activity_zy_pay = 0x7f060006;

        public static final int activity_zy_realname = 0x7f060007;

        /**
         * 设置密码界面
         */
        public static final int activity_zy_set_pas_word = 0x7f060008;

        public static final int activity_zy_set_pas_word_sure = 0x7f060009;

        public static final int activity_zy_splash = 0x7f06000a;
        /**
         * 倒计时的界面
         */
        public static final int activity_zy_time_count = 0x7f06000b;
        /**
         * 用户中心界面
         */
        public static final int activity_zy_user_center = 0x7f06000c;
        /**
         * webview 加载网址展示用
         */
        public static final int activity_zy_web_view = 0x7f06000d;
        /**
         * 协议界面
         */
        public static final int activity_zy_zgree = 0x7f06000e;

        /**
         * 提示权限信息
         */
        public static final int dialog_premission = 0x7f06000f;
        /**
         * 退出提示
         */
        public static final int dialog_quit = 0x7f060010;
        /**
         * 提示
         */
        public static final int zy_toast = 0x7f060011;
    }

    public static final class string {

        private string(){

        }
        public static final int accessibility_service_description = 0x7f080005;
        public static final int accessibility_service_label = 0x7f080006;

        public static final int account_error = 0x7f080007;

        public static final int app_name = 0x7f080008;

        /**
         * "绑定帐号异常",
         * */
        public static final int error_bind_acc_exc = 0x7f080009;

        /**
         * "获取sessionid失败",
         */
        public static final int error_bind_get_sid_fail = 0x7f08000a;

        /**
         * "生产绑定帐号token失败",
         * */

        public static final int error_bind_token_create_fail = 0x7f08000b;

        /**
         * "数据库异常",
         */

        public static final int error_db_exc = 0x7f08000c;

        /**
         * "获取idtoken过程异常",
         */

        public static final int error_get_idtoken_exc = 0x7f08000d;

        /**
         * "获取用户信息失败",
         * */

        public static final int error_get_userinfo_fail = 0x7f08000e;

        /**
         * "帐号类型异常",
         *
         */

        public static final int error_ntype_exc = 0x7f08000f;

        public static final int error_third_has_binded = 0x7f080010;

        public static final int error_third_setting_exc_bind = 0x7f080011;

        /**
         * 当前用户已绑定其他第三方帐号
         */
        public static final int error_this_user_has_binded = 0x7f080012;

        public static final int error_thred_token_exc = 0x7f080013;

        public static final int error_uuid_res = 0x7f080014;

        public static final int zy_account = 0x7f080016;

        /**
         * "当前用户被封，无法登录",
         */
        public static final int zy_account_banned = 0x7f080017;

        public static final int zy_account_login = 0x7f080018;

        /**
         * "用户名或密码(验证码)错误",
         */
        public static final int zy_account_or_password_error = 0x7f080019;

        public static final int zy_account_verifcation = 0x7f08001a;
        public static final int zy_agreement = 0x7f08001b;
        public static final int zy_agreement_agree = 0x7f08001c;

        public static final int zy_agreement_refuse = 0x7f08001d;
        public static final int zy_agreement_tips = 0x7f08001e;
        public static final int zy_and = 0x7f08001f;
        public static final int zy_apply_delete_account = 0x7f080020;

        /**
         * "实名所填身份证不正确。如多次填写过实名，请更换并重试",
         */
        public static final int zy_certifited_failed = 0x7f080021;
        public static final int zy_change_account = 0x7f080022;
        public static final int zy_change_password = 0x7f080023;
        public static final int zy_change_zhuyue_account_password_to_login = 0x7f080024;

        /**
         * 「检查绑定手机号」
         */
        public static final int zy_check_binded_phone_number = 0x7f080025;
        public static final int zy_contact_customer = 0x7f080026;
        public static final int zy_create_account_error = 0x7f080027;
        public static final int zy_create_account_token_error = 0x7f080028;
        public static final int zy_create_new_account_faild = 0x7f080029;

        /**
         * "当前渠道被封，无法登录",
         */
        public static final int zy_current_channel_banned = 0x7f08002a;

        /**
         * "当前媒体被封，无法登录",
         */
        public static final int zy_current_media_banned = 0x7f08002b;

        public static final int zy_current_media_no_registed = 0x7f08002c;
        public static final int zy_forget_password = 0x7f08002d;

        public static final int zy_game_setting_failed = 0x7f08002e;

        /**
         * "验证码获取过于频繁。",
         */
        public static final int zy_get_sms_too_often = 0x7f080030;

        public static final int zy_get_msg_code = 0x7f08002f;


        public static final int zy_input_account = 0x7f080031;

        /**
         * 输入身份证号码
         */
        public static final int zy_input_card_number = 0x7f080032;
        public static final int zy_input_is_not_same = 0x7f080033;
        /**
         * "请输入真实姓名",
         */
        public static final int zy_input_name = 0x7f080034;

        public static final int zy_input_password = 0x7f080035;

        public static final int zy_input_right_card_number = 0x7f080036;

        /**
         * "当前登录ip/设备被限制登录",
         */
        public static final int zy_ip_or_device_has_limied = 0x7f080037;

        /**
         * 「用户缓存过期」*/
        public static final int zy_local_userinfo_Expired = 0x7f080038;

        public static final int zy_login_failed = 0x7f080039;

        public static final int zy_login_or_register = 0x7f08003a;
        public static final int zy_meet_problem = 0x7f08003b;
        public static final int zy_minor_years_notice = 0x7f08003c;
        public static final int zy_minority_content_main = 0x7f08003d;
        /**
         * "验证码错误",
         * */
        public static final int zy_msg_code_error = 0x7f08003e;

        /**
         * 「下一步」
         */
        public static final int zy_next_step = 0x7f08003f;
        public static final int zy_not_explore_third = 0x7f080040;
        public static final int zy_password_error = 0x7f080041;

        public static final int zy_password_explain = 0x7f080042;

        /**
         * "密码(或验证码)不能为空",
         */
        public static final int zy_password_is_null = 0x7f080043;

        /**
         * "密码必须由6-20位数字、字母或符号！",
         */
        public static final int zy_password_must_include_number_letters = 0x7f080044;

        /**
         * 「密码必须大于6位！」
         */
        public static final int zy_password_must_more_than_six = 0x7f080045;

        public static final int zy_pay_account = 0x7f080046;
        public static final int zy_pay_center = 0x7f080047;

        /**
         * "ops...获取订单数据异常",
         * */
        public static final int zy_pay_orror_10 = 0x7f080048;

        /**
         * "游戏开发者余额不足",
         */
        public static final int zy_pay_orror_1000 = 0x7f080049;

        /**
         * "付款请求错误(包含支付通道接口异常)",
         * */
        public static final int zy_pay_orror_20 = 0x7f08004a;
        public static final int zy_pay_orror_200 = 0x7f08004b;

        /**
         * "下单失败",
         * */
        public static final int zy_pay_orror_201 = 0x7f08004c;

        /**
         * "last_pay_time:上次下单时间，next_pay_time:下一次的下单时间",
         */
        public static final int zy_pay_orror_30 = 0x7f08004d;

        /**
         * "支付异常，请稍候再试",
         * */
        public static final int zy_pay_orror_40 = 0x7f08004e;
        public static final int zy_pay_orror_41 = 0x7f08004f;
        public static final int zy_pay_orror_42 = 0x7f080050;
        public static final int zy_pay_orror_43 = 0x7f080051;
        public static final int zy_pay_orror_44 = 0x7f080052;
        public static final int zy_pay_orror_45 = 0x7f080053;
        /**
         * "友情提示：此付款用于获取虚拟游戏币，付款成功后可立即获取",
         */
        public static final int zy_pay_tips = 0x7f080054;
        public static final int zy_pay_value = 0x7f080055;
        public static final int zy_pay_way_ali = 0x7f080056;
        public static final int zy_pay_way_uni = 0x7f080057;
        public static final int zy_pay_way_wx = 0x7f080058;
        public static final int zy_please_edit_real_name = 0x7f080059;
        public static final int zy_please_edit_real_name_number = 0x7f08005a;
        public static final int zy_please_input_binded_phone_number = 0x7f08005b;
        public static final int zy_please_input_msg_code = 0x7f08005c;
        public static final int zy_please_input_new_password = 0x7f08005d;
        public static final int zy_please_input_new_password_again = 0x7f08005e;
        public static final int zy_please_input_password = 0x7f08005f;


        public static final int zy_please_input_phone_number = 0x7f080060;
        public static final int zy_please_login_first = 0x7f080061;

        public static final int zy_please_right_phone_number = 0x7f080062;
        public static final int zy_privacy_agreement = 0x7f080063;
        public static final int zy_read_and_agreed = 0x7f080064;
        public static final int zy_read_blow_agreement = 0x7f080065;
        /**
         * 用户姓名
         */
        public static final int zy_real_name = 0x7f080066;
        /**
         * 用户身份证
         */
        public static final int zy_real_name_number = 0x7f080067;

        public static final int zy_realname_again = 0x7f080068;
        public static final int zy_realname_content_main = 0x7f080069;
        public static final int zy_realname_content_title = 0x7f08006a;
        public static final int zy_realname_failed = 0x7f08006b;
        public static final int zy_realname_tips = 0x7f08006c;

        /**
         * 「选择支付方式」
         */
        public static final int zy_select_pay_way = 0x7f08006d;
        public static final int zy_send_msg_to = 0x7f08006e;
        public static final int zy_send_sms_failed = 0x7f08006f;
        public static final int zy_service_error = 0x7f080070;
        public static final int zy_set_new_password = 0x7f080071;
        public static final int zy_set_password_success = 0x7f080072;
        public static final int zy_sms_error = 0x7f080073;

        /**
         * 按钮文字展示 「提交」
         */
        public static final int zy_submit = 0x7f080074;
        public static final int zy_sure_pay = 0x7f080075;
        public static final int zy_today_sms_has_limit = 0x7f080076;
        public static final int zy_user_agreement = 0x7f080077;
    }


    /**
     * 风格
     */
    public static final class style {

        private style() {

        }
        /**
         * 动画
         */
        public static final int Animation = 0x7f090000;
//        外观
        public static final int AppBaseTheme = 0x7f090001;
        public static final int AppTheme = 0x7f090002;


        public static final int PayTransparent = 0x7f090004;
        public static final int Theme_ZhuYueSDK = 0x7f090005;
        /**
         * 颜色 black
         */
        public static final int Theme_black = 0x7f090006;
        /**
         * 颜色 white
         */
        public static final int Theme_white = 0x7f090007;
        /**
         * 颜色 zy_main
         * */
        public static final int Theme_zy_main = 0x7f090008;

        public static final int Transparent = 0x7f090009;

        public static final int premission_dialog_style = 0x7f09000c;
        public static final int usercenter_dialog_style = 0x7f09000d;
    }


    public static final class styleable {

        private styleable() {

        }
        public static final int RoundCornerImageView_left_bottom_radius = 0x00000000;
        public static final int RoundCornerImageView_left_top_radius = 0x00000001;
        public static final int RoundCornerImageView_m_radius = 0x00000002;
        public static final int RoundCornerImageView_right_bottom_radius = 0x00000003;
        public static final int RoundCornerImageView_right_top_radius = 0x00000004;
        public static final int[] RoundCornerImageView = {
                0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004,
                0x7f020005

        };

        public static final int Theme_colorBackgroundCacheHint = 0;
        public static final int Theme_windowAnimationStyle = 1;
        public static final int Theme_windowBackground = 2;
        public static final int Theme_windowIsTranslucent = 3;



        public static final int[] Theme = {
                0x7f020000, 0x7f020016, 0x7f020017, 0x7f020018
        };
        /**
         * 背景
         */
        public static final int VerificationCodeInputView_vciv_et_background = 0x00000000;

        /**
         * cursor
         * 颜色以及高宽
         */
        public static final int VerificationCodeInputView_vciv_et_cursor_color = 0x00000001;
        public static final int VerificationCodeInputView_vciv_et_cursor_height = 0x00000002;
        public static final int VerificationCodeInputView_vciv_et_cursor_width = 0x00000003;

        /**
         * focs  后的背景
         * height
         * 以及 inputtype 输入类型
         */
        public static final int VerificationCodeInputView_vciv_et_foucs_background = 0x00000004;
        public static final int VerificationCodeInputView_vciv_et_height = 0x00000005;
        public static final int VerificationCodeInputView_vciv_et_inputType = 0x00000006;

        public static final int VerificationCodeInputView_vciv_et_number = 0x00000007;
        public static final int VerificationCodeInputView_vciv_et_spacing = 0x00000008;

        /**
         * 字体色
         * 以及字体大小
         */
        public static final int VerificationCodeInputView_vciv_et_text_color = 0x00000009;
        public static final int VerificationCodeInputView_vciv_et_text_size = 0x0000000a;
        public static final int VerificationCodeInputView_vciv_et_underline_default_color = 0x0000000b;
        public static final int VerificationCodeInputView_vciv_et_underline_focus_color = 0x0000000c;
        public static final int VerificationCodeInputView_vciv_et_underline_height = 0x0000000d;
        public static final int VerificationCodeInputView_vciv_et_underline_show = 0x0000000e;
        public static final int VerificationCodeInputView_vciv_et_width = 0x0000000f;
        public static final int[] VerificationCodeInputView = {
                0x7f020006, 0x7f020007, 0x7f020008, 0x7f020009,
                0x7f02000a, 0x7f02000b, 0x7f02000c, 0x7f02000d,
                0x7f02000e, 0x7f02000f, 0x7f020010, 0x7f020011,
                0x7f020012, 0x7f020013, 0x7f020014, 0x7f020015
        };
    }


    public static final class xml {
        private xml(){

        }
        public static final int accessibility_service_config = 0x7f0b0000;

        public static final int files_path = 0x7f0b0001;
    }
}
