package cn.daltalin.android.rn.ld_security;

public final class R {
  private R() {}

  public static final class array {
    public static final int house_gradient_1 = 2130903044;

    public static final int house_gradient_2 = 2130903045;

    private array() {}
  }

  public static final class drawable {
    public static final int access_card = 2131230847;

    public static final int bg_qr_pass = 2131230888;

    public static final int bg_service_icon = 2131230897;

    public static final int ft_community_bg_close_door = 2131230960;

    public static final int ft_community_bg_door = 2131230961;

    public static final int ft_community_bg_open_door = 2131230962;

    public static final int ft_community_bg_open_door_error = 2131230963;

    public static final int ft_community_icon_setting = 2131230964;

    public static final int ft_community_icon_widget_bluetooth_door = 2131230965;

    public static final int ft_community_icon_widget_fast_action = 2131230966;

    public static final int ft_community_icon_widget_real_monitor = 2131230967;

    public static final int ft_mine_gradient_radius20_blue_bind = 2131230968;

    public static final int ic_access_door = 2131230975;

    public static final int ic_cctv_edit = 2131231011;

    public static final int ic_cctv_full_screen = 2131231012;

    public static final int ic_cctv_pause = 2131231013;

    public static final int ic_cctv_play = 2131231014;

    public static final int ic_cctv_small_screen = 2131231015;

    public static final int ic_close = 2131231023;

    public static final int ic_close_yellow = 2131231024;

    public static final int ic_contact = 2131231026;

    public static final int ic_date = 2131231029;

    public static final int ic_face_error = 2131231044;

    public static final int ic_face_success = 2131231045;

    public static final int ic_face_wait = 2131231046;

    public static final int ic_help_white = 2131231060;

    public static final int ic_loading_v3 = 2131231084;

    public static final int ic_members = 2131231095;

    public static final int ic_nav_search = 2131231104;

    public static final int ic_security_face = 2131231134;

    public static final int ic_security_invite = 2131231135;

    public static final int ic_security_qr = 2131231137;

    public static final int ic_visitor_face_pass = 2131231178;

    public static final int ic_visitor_invite_wx = 2131231179;

    public static final int ic_visitor_pass = 2131231180;

    public static final int ic_withdraw = 2131231185;

    public static final int jz_add_volume = 2131231203;

    public static final int jz_back_normal = 2131231204;

    public static final int jz_battery_level_10 = 2131231205;

    public static final int jz_battery_level_100 = 2131231206;

    public static final int jz_battery_level_30 = 2131231207;

    public static final int jz_battery_level_50 = 2131231208;

    public static final int jz_battery_level_70 = 2131231209;

    public static final int jz_battery_level_90 = 2131231210;

    public static final int jz_bottom_bg = 2131231211;

    public static final int jz_brightness_video = 2131231212;

    public static final int jz_close_volume = 2131231213;

    public static final int jz_dialog_progress = 2131231214;

    public static final int jz_dialog_progress_bg = 2131231215;

    public static final int jz_loading = 2131231216;

    public static final int jz_loading_bg = 2131231217;

    public static final int jz_title_bg = 2131231218;

    public static final int soild_all_radius8_ff000000 = 2131231300;

    private drawable() {}
  }

  public static final class id {
    public static final int action_bar = 2131361867;

    public static final int action_doorOpenFragment_to_doorOpenSettingFragment = 2131361877;

    public static final int back = 2131361928;

    public static final int back_tiny = 2131361929;

    public static final int battery_level = 2131361944;

    public static final int battery_time_layout = 2131361945;

    public static final int bottom_progress = 2131361953;

    public static final int bottom_seek_progress = 2131361954;

    public static final int brightness_progressbar = 2131361959;

    public static final int btn = 2131361963;

    public static final int btn_add_member = 2131361965;

    public static final int btn_exit = 2131361976;

    public static final int calendarView = 2131361997;

    public static final int cl_history = 2131362059;

    public static final int cl_info = 2131362061;

    public static final int cl_member = 2131362065;

    public static final int cl_qr = 2131362069;

    public static final int cl_tips = 2131362074;

    public static final int clarity = 2131362077;

    public static final int current = 2131362115;

    public static final int divider = 2131362152;

    public static final int doorOpenFragment = 2131362154;

    public static final int doorOpenSettingFragment = 2131362155;

    public static final int drawer = 2131362165;

    public static final int duration_image_tip = 2131362167;

    public static final int duration_progressbar = 2131362168;

    public static final int et_car = 2131362185;

    public static final int et_name = 2131362190;

    public static final int et_phone = 2131362194;

    public static final int et_search = 2131362197;

    public static final int fl_add_member = 2131362224;

    public static final int fullscreen = 2131362242;

    public static final int graph_security = 2131362260;

    public static final int graph_security_face = 2131362261;

    public static final int graph_security_visitor = 2131362262;

    public static final int graph_security_weather = 2131362263;

    public static final int group_add = 2131362268;

    public static final int group_function = 2131362271;

    public static final int group_rv = 2131362273;

    public static final int indicator = 2131362309;

    public static final int item_root = 2131362329;

    public static final int iv = 2131362344;

    public static final int iv_access_card = 2131362345;

    public static final int iv_add = 2131362347;

    public static final int iv_arrow = 2131362352;

    public static final int iv_clear = 2131362361;

    public static final int iv_close = 2131362362;

    public static final int iv_contact = 2131362363;

    public static final int iv_edit = 2131362369;

    public static final int iv_example = 2131362370;

    public static final int iv_expand = 2131362371;

    public static final int iv_icon = 2131362377;

    public static final int iv_mask = 2131362386;

    public static final int iv_msg = 2131362388;

    public static final int iv_next = 2131362389;

    public static final int iv_photo = 2131362393;

    public static final int iv_pre = 2131362397;

    public static final int iv_qr = 2131362402;

    public static final int layout_bottom = 2131362440;

    public static final int layout_top = 2131362444;

    public static final int ll_address = 2131362464;

    public static final int ll_auth = 2131362466;

    public static final int ll_car = 2131362468;

    public static final int ll_date = 2131362471;

    public static final int ll_info = 2131362476;

    public static final int ll_name = 2131362480;

    public static final int ll_phone = 2131362481;

    public static final int ll_setting = 2131362486;

    public static final int ll_status = 2131362490;

    public static final int loading = 2131362495;

    public static final int mIvBg = 2131362511;

    public static final int mIvDoor = 2131362513;

    public static final int mLlCamera = 2131362516;

    public static final int mLlDoor = 2131362517;

    public static final int mLlFast = 2131362518;

    public static final int mRb = 2131362521;

    public static final int mSbScreenOnDoor = 2131362525;

    public static final int mTitle = 2131362527;

    public static final int mTv = 2131362528;

    public static final int mTvAddress = 2131362529;

    public static final int mTvDoor = 2131362530;

    public static final int mTvDoorSetting = 2131362531;

    public static final int mTvErrorTip = 2131362532;

    public static final int mTvInvite = 2131362533;

    public static final int mTvScreenDoor = 2131362537;

    public static final int mTvTip = 2131362539;

    public static final int mTvTitle = 2131362541;

    public static final int mask_ll_setting = 2131362560;

    public static final int mask_rv_service = 2131362561;

    public static final int nav_security_face = 2131362637;

    public static final int nav_security_face_search = 2131362638;

    public static final int nav_security_face_state = 2131362639;

    public static final int nav_security_face_upload = 2131362640;

    public static final int nav_security_qr_pass = 2131362641;

    public static final int nav_security_visitor_detail = 2131362642;

    public static final int nav_security_visitor_invite = 2131362643;

    public static final int nav_security_visitor_records = 2131362644;

    public static final int nav_security_weather = 2131362645;

    public static final int nav_security_weather_detail = 2131362646;

    public static final int pager = 2131362679;

    public static final int replay_text = 2131362764;

    public static final int retry_btn = 2131362767;

    public static final int retry_layout = 2131362768;

    public static final int rv = 2131362802;

    public static final int rv_history = 2131362814;

    public static final int rv_houses = 2131362816;

    public static final int rv_in = 2131362817;

    public static final int rv_result = 2131362823;

    public static final int rv_service = 2131362825;

    public static final int start = 2131362913;

    public static final int start_layout = 2131362917;

    public static final int state = 2131362918;

    public static final int surface_container = 2131362932;

    public static final int swipe = 2131362937;

    public static final int thumb = 2131362978;

    public static final int title = 2131362983;

    public static final int total = 2131362991;

    public static final int tv_access_card = 2131363004;

    public static final int tv_address = 2131363007;

    public static final int tv_auth = 2131363024;

    public static final int tv_bottom_tip = 2131363026;

    public static final int tv_brightness = 2131363027;

    public static final int tv_cancel = 2131363031;

    public static final int tv_car = 2131363032;

    public static final int tv_check = 2131363033;

    public static final int tv_choose_identity = 2131363034;

    public static final int tv_current = 2131363044;

    public static final int tv_current_ym = 2131363046;

    public static final int tv_date = 2131363047;

    public static final int tv_date_title = 2131363048;

    public static final int tv_delete = 2131363049;

    public static final int tv_drawer_title = 2131363059;

    public static final int tv_duration = 2131363060;

    public static final int tv_error = 2131363063;

    public static final int tv_feedback = 2131363064;

    public static final int tv_history = 2131363071;

    public static final int tv_identity = 2131363077;

    public static final int tv_identity_prefix = 2131363078;

    public static final int tv_manager = 2131363087;

    public static final int tv_name = 2131363089;

    public static final int tv_name_prefix = 2131363090;

    public static final int tv_open_door = 2131363095;

    public static final int tv_phone = 2131363102;

    public static final int tv_phone_title = 2131363103;

    public static final int tv_refresh = 2131363115;

    public static final int tv_room_name = 2131363122;

    public static final int tv_security_function = 2131363127;

    public static final int tv_setting = 2131363130;

    public static final int tv_state = 2131363140;

    public static final int tv_status = 2131363141;

    public static final int tv_tip = 2131363154;

    public static final int tv_title = 2131363159;

    public static final int tv_type = 2131363161;

    public static final int tv_upload = 2131363166;

    public static final int tv_volume = 2131363169;

    public static final int tv_withdraw = 2131363171;

    public static final int v_divider = 2131363181;

    public static final int v_identity = 2131363182;

    public static final int v_name = 2131363183;

    public static final int v_phone = 2131363184;

    public static final int video_current_time = 2131363189;

    public static final int view_car = 2131363191;

    public static final int volume_image_tip = 2131363204;

    public static final int volume_progressbar = 2131363205;

    public static final int vp = 2131363206;

    private id() {}
  }

  public static final class layout {
    public static final int fast_widget_provider = 2131558471;

    public static final int fragment_cctv = 2131558479;

    public static final int fragment_door_open = 2131558494;

    public static final int fragment_door_open_setting = 2131558495;

    public static final int fragment_face = 2131558496;

    public static final int fragment_face_search = 2131558497;

    public static final int fragment_face_state = 2131558498;

    public static final int fragment_face_upload = 2131558499;

    public static final int fragment_qr_pass = 2131558530;

    public static final int fragment_security = 2131558538;

    public static final int fragment_security_community = 2131558539;

    public static final int fragment_visitor_detail = 2131558557;

    public static final int fragment_visitor_invite = 2131558558;

    public static final int fragment_visitor_records = 2131558559;

    public static final int fragment_weather = 2131558560;

    public static final int fragment_weather_detail = 2131558561;

    public static final int item_drawer_houses = 2131558593;

    public static final int item_face_control_eq = 2131558594;

    public static final int item_history_search = 2131558598;

    public static final int item_member_face = 2131558610;

    public static final int item_member_face_group = 2131558611;

    public static final int item_monitor = 2131558612;

    public static final int item_monitor_in = 2131558613;

    public static final int item_project_service = 2131558621;

    public static final int item_visitor_record = 2131558643;

    public static final int jz_dialog_brightness = 2131558648;

    public static final int jz_dialog_progress = 2131558649;

    public static final int jz_dialog_volume = 2131558650;

    public static final int layout_no_monitors = 2131558661;

    public static final int monitor_layout_standard = 2131558679;

    public static final int sheet_calendar = 2131558750;

    private layout() {}
  }

  public static final class navigation {
    public static final int graph_security = 2131755021;

    private navigation() {}
  }

  public static final class raw {
    public static final int opendoor = 2131886080;

    private raw() {}
  }

  public static final class string {
    public static final int add_member = 2131951656;

    public static final int audit_failed = 2131951700;

    public static final int audit_success = 2131951701;

    public static final int auditing = 2131951702;

    public static final int auth_range = 2131951704;

    public static final int car_license = 2131951735;

    public static final int car_license_number = 2131951736;

    public static final int check_face = 2131951772;

    public static final int click_to_restart = 2131951777;

    public static final int community_cctv = 2131951800;

    public static final int community_open_door = 2131951802;

    public static final int community_weather = 2131951803;

    public static final int confirm_add = 2131951805;

    public static final int confirm_to_withdraw_invitation = 2131951810;

    public static final int create_visitor_pass = 2131951818;

    public static final int exit_house = 2131951841;

    public static final int face_info = 2131951845;

    public static final int face_pass = 2131951846;

    public static final int face_tips = 2131951847;

    public static final int help_feedback = 2131951867;

    public static final int house = 2131951881;

    public static final int house_member_manager = 2131951886;

    public static final int identity = 2131951901;

    public static final int input_car_license_pls = 2131951906;

    public static final int input_member_name = 2131951910;

    public static final int input_member_phone_pls = 2131951911;

    public static final int input_name_or_phone_pls = 2131951912;

    public static final int input_visit_date_pls = 2131951922;

    public static final int input_visitor_name_pls = 2131951923;

    public static final int input_visitor_phone_pls = 2131951924;

    public static final int invite_again = 2131951931;

    public static final int manager = 2131951971;

    public static final int member_manager_desc = 2131951993;

    public static final int mobile_access_card = 2131951998;

    public static final int no_search_result = 2131952103;

    public static final int no_url = 2131952104;

    public static final int no_visitor_record = 2131952106;

    public static final int no_weather_station = 2131952107;

    public static final int owner = 2131952119;

    public static final int pic_upload = 2131952142;

    public static final int qr_load_error = 2131952161;

    public static final int qr_pass = 2131952162;

    public static final int qr_tips = 2131952163;

    public static final int replay = 2131952182;

    public static final int security_function = 2131952206;

    public static final int select_date = 2131952210;

    public static final int select_date_pls = 2131952211;

    public static final int select_member_identity_pls = 2131952213;

    public static final int share_to_visitor_by_wechat = 2131952242;

    public static final int stay_tuned = 2131952274;

    public static final int tenants = 2131952284;

    public static final int there_is_no_cctv = 2131952291;

    public static final int this_video_can_not_play = 2131952293;

    public static final int tips_not_wifi = 2131952297;

    public static final int tips_not_wifi_cancel = 2131952298;

    public static final int tips_not_wifi_confirm = 2131952299;

    public static final int upload_face = 2131952313;

    public static final int upload_tips = 2131952315;

    public static final int valid_date = 2131952319;

    public static final int video_loading_faild = 2131952323;

    public static final int visitor_address = 2131952326;

    public static final int visitor_detail = 2131952327;

    public static final int visitor_invite = 2131952328;

    public static final int visitor_name = 2131952329;

    public static final int visitor_pass = 2131952330;

    public static final int visitor_phone = 2131952331;

    public static final int visitor_phone_invalid = 2131952332;

    public static final int visitor_record = 2131952333;

    public static final int visitor_status = 2131952334;

    public static final int withdraw = 2131952339;

    private string() {}
  }

  public static final class style {
    public static final int custom_dialog = 2132018229;

    private style() {}
  }

  public static final class xml {
    public static final int fast_widget_provider_info = 2132148224;

    private xml() {}
  }
}
