package cn.daltalin.android.rn.ld_common;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int maxHeight = 2130969414;

        private attr() {
        }
    }

    public static final class color {
        public static final int accent = 2131099673;
        public static final int black = 2131099686;
        public static final int black_333 = 2131099687;
        public static final int black_84 = 2131099688;
        public static final int col_dc = 2131099708;
        public static final int colorAccent = 2131099709;
        public static final int colorPrimaryDark = 2131099712;
        public static final int colorPrimary_50alpha = 2131099713;
        public static final int color_00000000 = 2131099715;
        public static final int color_033333 = 2131099717;
        public static final int color_144983 = 2131099718;
        public static final int color_1a0000 = 2131099719;
        public static final int color_1c1a19 = 2131099720;
        public static final int color_21bf55 = 2131099721;
        public static final int color_222222 = 2131099722;
        public static final int color_2a2724 = 2131099723;
        public static final int color_32cceb = 2131099725;
        public static final int color_33c2ab = 2131099727;
        public static final int color_408ce2 = 2131099729;
        public static final int color_40a7e2 = 2131099730;
        public static final int color_429afc = 2131099731;
        public static final int color_44000000 = 2131099732;
        public static final int color_449e9e9e = 2131099733;
        public static final int color_464646 = 2131099734;
        public static final int color_4996e5 = 2131099735;
        public static final int color_4e536f = 2131099736;
        public static final int color_544f4a = 2131099737;
        public static final int color_5487e1 = 2131099738;
        public static final int color_55a6be = 2131099739;
        public static final int color_5aa9e1 = 2131099740;
        public static final int color_645464 = 2131099741;
        public static final int color_66000000 = 2131099742;
        public static final int color_663c97ff = 2131099743;
        public static final int color_68a7ed = 2131099745;
        public static final int color_6c6c6c = 2131099747;
        public static final int color_746999 = 2131099748;
        public static final int color_77464646 = 2131099749;
        public static final int color_7c7f93 = 2131099750;
        public static final int color_7d736e = 2131099751;
        public static final int color_7eb96e = 2131099752;
        public static final int color_80c269 = 2131099753;
        public static final int color_88888888 = 2131099755;
        public static final int color_8c8c8c = 2131099756;
        public static final int color_8dc2fe = 2131099757;
        public static final int color_90e460 = 2131099758;
        public static final int color_979797 = 2131099759;
        public static final int color_999999 = 2131099760;
        public static final int color_9dabb8 = 2131099761;
        public static final int color_CC4600 = 2131099762;
        public static final int color_a0a0a0 = 2131099763;
        public static final int color_a6c5ec = 2131099764;
        public static final int color_a9d2 = 2131099765;
        public static final int color_a9d2ed = 2131099766;
        public static final int color_aaaaaa = 2131099767;
        public static final int color_afb1bd = 2131099768;
        public static final int color_b1000000 = 2131099769;
        public static final int color_b8b6b8 = 2131099770;
        public static final int color_bbbbbb = 2131099771;
        public static final int color_bcd6f4 = 2131099772;
        public static final int color_bdbdbd = 2131099773;
        public static final int color_c6deea = 2131099776;
        public static final int color_c8e1ff = 2131099778;
        public static final int color_cccccc = 2131099780;
        public static final int color_cccdd5 = 2131099781;
        public static final int color_d29738 = 2131099783;
        public static final int color_d2d2d2 = 2131099784;
        public static final int color_d3c1ab = 2131099785;
        public static final int color_d7ecff = 2131099786;
        public static final int color_d8d8d8 = 2131099787;
        public static final int color_d8d8fc = 2131099788;
        public static final int color_dbdbdb = 2131099790;
        public static final int color_e2ecf6 = 2131099791;
        public static final int color_e4585a = 2131099792;
        public static final int color_e45dde = 2131099793;
        public static final int color_e5e5e5 = 2131099794;
        public static final int color_e5e663 = 2131099795;
        public static final int color_e8f0fd = 2131099796;
        public static final int color_eb6877 = 2131099797;
        public static final int color_ebf3f5 = 2131099798;
        public static final int color_ebf4ff = 2131099799;
        public static final int color_ec485b = 2131099800;
        public static final int color_ef4848 = 2131099802;
        public static final int color_f3772d = 2131099806;
        public static final int color_f3a62d = 2131099807;
        public static final int color_f5f5f5 = 2131099809;
        public static final int color_f8f8f8 = 2131099811;
        public static final int color_f98b65 = 2131099812;
        public static final int color_fad06e = 2131099813;
        public static final int color_fb6662 = 2131099814;
        public static final int color_fc8d6c = 2131099815;
        public static final int color_fda688 = 2131099816;
        public static final int color_feaf3b = 2131099817;
        public static final int color_feb237 = 2131099818;
        public static final int color_feecce = 2131099819;
        public static final int color_fef0b9 = 2131099820;
        public static final int color_ff0000 = 2131099822;
        public static final int color_ff00fa = 2131099823;
        public static final int color_ff424b = 2131099825;
        public static final int color_ffa63c = 2131099827;
        public static final int color_ffb84e = 2131099828;
        public static final int color_ffc567 = 2131099829;
        public static final int color_fff7e6 = 2131099830;
        public static final int color_space_alternative = 2131099832;
        public static final int color_space_normal = 2131099833;
        public static final int divider = 2131099890;
        public static final int list_line_color = 2131099911;
        public static final int list_primary_color = 2131099912;
        public static final int list_sub_color = 2131099913;
        public static final int page_bg = 2131100384;
        public static final int primary = 2131100389;
        public static final int purple_200 = 2131100398;
        public static final int purple_500 = 2131100399;
        public static final int purple_700 = 2131100400;
        public static final int rippelColor = 2131100402;
        public static final int teal_200 = 2131100415;
        public static final int teal_700 = 2131100416;
        public static final int textDeepColor = 2131100420;
        public static final int textShallowColor = 2131100421;
        public static final int text_accent = 2131100422;
        public static final int text_hint = 2131100423;
        public static final int text_primary = 2131100424;
        public static final int text_sub = 2131100437;
        public static final int uvv_black = 2131100441;
        public static final int uvv_gray = 2131100442;
        public static final int uvv_light_gray = 2131100443;
        public static final int uvv_titlebar_bg = 2131100444;
        public static final int white = 2131100445;
        public static final int colorPrimary = 2131099711;
        public static final int colorBackground = 2131099710;
        public static final int black_999 = 2131099689;
        public static final int col333 = 2131099707;
        public static final int color_ffffff = 2131099831;
        public static final int color_666666 = 2131099744;
        public static final int color_dadada = 2131099789;
        public static final int color_c2c2c2 = 2131099775;
        public static final int color_f2b156 = 2131099805;
        public static final int color_f1f1f1 = 2131099804;
        public static final int color_ff5e48 = 2131099826;
        public static final int color_fef2f0 = 2131099821;
        public static final int color_333333 = 2131099726;
        public static final int color_c7c7c7 = 2131099777;
        public static final int color_bfbfbf = 2131099774;
        public static final int color_d0d0d0 = 2131099782;
        public static final int color_838383 = 2131099754;
        public static final int color_f3f3f3 = 2131099808;
        public static final int color_f6f6f6 = 2131099810;
        public static final int color_3c97ff = 2131099728;
        public static final int color_ff3a39 = 2131099824;
        public static final int color_303030 = 2131099724;
        public static final int color_eff7f9 = 2131099803;
        public static final int color_eeeeee = 2131099801;
        public static final int app_bg_color = 2131099681;
        public static final int color_6bb258 = 2131099746;
        public static final int color_000520 = 2131099716;
        public static final int color_000000 = 2131099714;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_dialog = 2131230860;
        public static final int bg_item_houses = 2131230871;
        public static final int bg_top_icon = 2131230902;
        public static final int bg_white_button = 2131230905;
        public static final int border_item_space = 2131230906;
        public static final int btn_disabled_accent = 2131230912;
        public static final int btn_disabled_primary = 2131230913;
        public static final int btn_normal_accent = 2131230919;
        public static final int btn_normal_primary = 2131230920;
        public static final int btn_pressed_primary = 2131230921;
        public static final int button_accent = 2131230927;
        public static final int button_primary = 2131230928;
        public static final int divider_white = 2131230958;
        public static final int face_example = 2131230959;
        public static final int ic_add = 2131230976;
        public static final int ic_add_main_v2 = 2131230979;
        public static final int ic_checked = 2131231016;
        public static final int ic_checked_primary = 2131231017;
        public static final int ic_checked_sub = 2131231018;
        public static final int ic_drawer_close = 2131231036;
        public static final int ic_drawer_selected = 2131231037;
        public static final int ic_expand = 2131231042;
        public static final int ic_face_camera = 2131231043;
        public static final int ic_feedback_logo = 2131231049;
        public static final int ic_forward = 2131231056;
        public static final int ic_history_clear = 2131231061;
        public static final int ic_history_search = 2131231062;
        public static final int ic_msg = 2131231097;
        public static final int ic_record = 2131231124;
        public static final int ic_refresh = 2131231127;
        public static final int ic_unchecked = 2131231172;
        public static final int ic_unchecked_primary = 2131231173;
        public static final int ic_unchecked_sub = 2131231174;
        public static final int item_house_bg = 2131231191;
        public static final int ld_common_bg_cloud = 2131231219;
        public static final int ld_common_bg_config_device_failed = 2131231220;
        public static final int ld_common_bg_phone = 2131231221;
        public static final int ld_common_icon_arrow_down_1 = 2131231222;
        public static final int ld_common_icon_logo = 2131231223;
        public static final int ld_common_icon_right_arrow = 2131231224;
        public static final int ld_device_bg_ap_connect = 2131231225;
        public static final int ld_device_bg_has_bind = 2131231227;
        public static final int ld_device_bg_wifi1 = 2131231230;
        public static final int ld_device_icon_add_device_failed = 2131231231;
        public static final int ld_device_icon_add_device_success = 2131231232;
        public static final int ld_device_icon_camera = 2131231233;
        public static final int ld_device_icon_help_back = 2131231234;
        public static final int ld_device_icon_wifi = 2131231237;
        public static final int search_empty = 2131231294;
        public static final int selector_check_anim = 2131231295;
        public static final int selector_check_anim_primary = 2131231296;
        public static final int selector_check_anim_sub = 2131231297;
        public static final int toggle_checked_unchecked = 2131231305;
        public static final int toggle_checked_unchecked_primary = 2131231306;
        public static final int toggle_unchecked_checked = 2131231307;
        public static final int toggle_unchecked_checked_primary = 2131231308;
        public static final int banner_1 = 2131230851;
        public static final int default_avatar_male = 2131230951;
        public static final int divider = 2131230957;
        public static final int default_avatar_female = 2131230950;
        public static final int ic_add_main = 2131230978;
        public static final int bg_popup = 2131230885;
        public static final int ic_tick = 2131231168;
        public static final int placeholder_device = 2131231287;
        public static final int bg_item_space = 2131230873;
        public static final int ld_device_icon_pwd_show = 2131231236;
        public static final int ld_device_icon_pwd_hide = 2131231235;

        private drawable() {
        }
    }

    public static final class font {
        public static final int misans_latin_medium = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int checked = 2131362045;
        public static final int item_btn = 2131362318;
        public static final int iv = 2131362344;
        public static final int main = 2131362556;
        public static final int unchecked = 2131363172;
        public static final int tv = 2131363001;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_api_test = 2131558569;
        public static final int layout_empty = 2131558651;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689475;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int account = 2131951645;
        public static final int by_qq = 2131951717;
        public static final int by_wechat = 2131951718;
        public static final int date = 2131951821;
        public static final int history_search = 2131951869;
        public static final int modify_success = 2131952004;
        public static final int name = 2131952049;
        public static final int pass = 2131952121;
        public static final int phone_2 = 2131952137;
        public static final int phone_3 = 2131952138;
        public static final int refresh = 2131952177;
        public static final int reject = 2131952178;
        public static final int save = 2131952198;
        public static final int search = 2131952202;
        public static final int settings = 2131952238;
        public static final int sort = 2131952249;
        public static final int app_name = 2131951695;
        public static final int edit = 2131951835;
        public static final int input_correct_phone_pls = 2131951908;
        public static final int done = 2131951830;
        public static final int delete = 2131951822;
        public static final int tip = 2131952296;
        public static final int yes = 2131952340;
        public static final int delete_success = 2131951823;
        public static final int unset = 2131952309;
        public static final int think_about_it = 2131952292;
        public static final int nav_house_member = 2131952071;
        public static final int nav_msg_setting = 2131952079;
        public static final int nav_authorize_device = 2131952054;
        public static final int nav_about = 2131952050;
        public static final int nav_login_code = 2131952074;
        public static final int nav_login_forgot = 2131952075;
        public static final int nav_login_pwd = 2131952076;
        public static final int nav_login_reset = 2131952077;
        public static final int nav_user_info = 2131952097;
        public static final int nav_image_show = 2131952073;
        public static final int nav_album = 2131952051;
        public static final int nav_web = 2131952098;
        public static final int nav_rn_download = 2131952083;
        public static final int nav_test = 2131952096;
        public static final int nav_create_scene = 2131952060;
        public static final int nav_spaces = 2131952095;
        public static final int nav_houses = 2131952072;
        public static final int nav_security_qr = 2131952089;
        public static final int nav_security_cctv = 2131952087;
        public static final int nav_security_weather = 2131952091;
        public static final int nav_security_face = 2131952088;
        public static final int nav_security_bluetooth = 2131952086;
        public static final int nav_security_visitor = 2131952090;
        public static final int nav_main = 2131952078;
        public static final int nav_selectWifi = 2131952094;
        public static final int nav_guideReset = 2131952068;
        public static final int nav_guideInit = 2131952067;
        public static final int nav_guideScan = 2131952069;
        public static final int nav_deviceHasBind = 2131952061;
        public static final int nav_connectAp = 2131952058;
        public static final int nav_noGateway = 2131952080;
        public static final int nav_configuring = 2131952057;
        public static final int nav_selectConfigWay = 2131952092;
        public static final int nav_connect_way = 2131952059;
        public static final int nav_selectGateway = 2131952093;
        public static final int nav_configSuccess = 2131952056;
        public static final int nav_configFailed = 2131952055;
        public static final int nav_devices = 2131952064;
        public static final int nav_house_audit_feedback = 2131952070;
        public static final int nav_device_update = 2131952063;
        public static final int nav_question_list = 2131952082;
        public static final int nav_feedback = 2131952065;
        public static final int nav_device_api_test = 2131952062;
        public static final int nav_feedback_post = 2131952066;
        public static final int nav_scenes = 2131952085;
        public static final int nav_rn_equip = 2131952084;
        public static final int nav_products = 2131952081;
        public static final int submit = 2131952276;
        public static final int bracket_qty = 2131951714;
        public static final int cancel_all_select = 2131951730;
        public static final int all_select = 2131951690;

        private string() {
        }
    }

    public static final class style {
        public static final int CircleImageView = 2132017439;
        public static final int LD_EditText = 2132017449;
        public static final int Rounded10ImageView = 2132017487;
        public static final int Rounded16ImageView = 2132017488;
        public static final int Rounded8ImageView = 2132017489;
        public static final int Theme_TorrezoYisi = 2132017665;

        private style() {
        }
    }

    public static final class styleable {
        public static final int MaxHeightScrollView_maxHeight = 0;
        public static final int[] MaxHeightScrollView = {2130969414};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2132148225;

        private xml() {
        }
    }
}
