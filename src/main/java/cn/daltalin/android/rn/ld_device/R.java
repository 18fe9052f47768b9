package cn.daltalin.android.rn.ld_device;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_config_failed=0x7f08008a;

    public static final int bg_device_config=0x7f08008b;

    public static final int ic_add_device=0x7f080101;

    public static final int ic_arrow_expand=0x7f08010e;

    public static final int ic_arrow_right=0x7f080110;

    public static final int ic_authorize_failed=0x7f080113;

    public static final int ic_authorize_success=0x7f080114;

    public static final int ic_empty_add_device=0x7f080140;

    public static final int ic_loading_v2=0x7f08016b;

    public static final int ic_offline=0x7f080182;

    public static final int ic_popup_add=0x7f080187;

    public static final int ic_popup_group=0x7f080188;

    public static final int ic_pwd_normal=0x7f080190;

    public static final int ic_pwd_selected=0x7f080191;

    public static final int ic_space_all=0x7f0801b4;

    public static final int ic_wifi_normal=0x7f0801cf;

    public static final int ic_wifi_selected=0x7f0801d0;

    public static final int icon_search_history=0x7f0801d6;

    public static final int ld_device_bg_category=0x7f0801fa;

    public static final int ld_device_bg_property_value=0x7f0801fc;

    public static final int ld_device_bg_transparent=0x7f0801fd;

    private drawable() {}
  }

  public static final class id {
    public static final int actionBar=0x7f0a0047;

    public static final int action_bar=0x7f0a004b;

    public static final int appCompatImageView=0x7f0a0076;

    public static final int appCompatImageView2=0x7f0a0077;

    public static final int appCompatTextView=0x7f0a0078;

    public static final int appCompatTextView3=0x7f0a0079;

    public static final int btFalse=0x7f0a00a8;

    public static final int btNext=0x7f0a00a9;

    public static final int btTrue=0x7f0a00aa;

    public static final int btn_ali_share=0x7f0a00b1;

    public static final int btn_alipay=0x7f0a00b2;

    public static final int btn_login=0x7f0a00bb;

    public static final int btn_result=0x7f0a00c1;

    public static final int btn_save=0x7f0a00c2;

    public static final int btn_submit=0x7f0a00c5;

    public static final int btn_wechat_pay=0x7f0a00c8;

    public static final int btn_wechat_share=0x7f0a00c9;

    public static final int cl_all=0x7f0a0107;

    public static final int cl_title=0x7f0a011b;

    public static final int commonActionBar=0x7f0a012c;

    public static final int commonActionBar3=0x7f0a012d;

    public static final int configDeviceFailedFragment=0x7f0a0130;

    public static final int configDeviceSuccessFragment=0x7f0a0131;

    public static final int configuringDeviceFragment=0x7f0a0132;

    public static final int connectApFragment=0x7f0a0135;

    public static final int deviceApiTestFragment=0x7f0a015a;

    public static final int deviceHasBindFragment=0x7f0a015b;

    public static final int device_update=0x7f0a015d;

    public static final int devices=0x7f0a015e;

    public static final int divider=0x7f0a0168;

    public static final int drawer=0x7f0a0175;

    public static final int et=0x7f0a0187;

    public static final int et_name=0x7f0a018e;

    public static final int et_phone=0x7f0a0192;

    public static final int et_pwd=0x7f0a0193;

    public static final int fl=0x7f0a01ae;

    public static final int frameLayout=0x7f0a01c0;

    public static final int graph_config_device=0x7f0a01ca;

    public static final int graph_device=0x7f0a01cb;

    public static final int graph_device_manager=0x7f0a01cc;

    public static final int group_devices=0x7f0a01dd;

    public static final int guideOfInitFragment=0x7f0a01e5;

    public static final int guideOfResetFragment=0x7f0a01e6;

    public static final int guideOfScanFragment=0x7f0a01e7;

    public static final int guideline2=0x7f0a01e9;

    public static final int guideline4=0x7f0a01eb;

    public static final int home=0x7f0a01ef;

    public static final int imageView=0x7f0a01ff;

    public static final int indicator=0x7f0a0205;

    public static final int item_iv_failed=0x7f0a0213;

    public static final int item_iv_success=0x7f0a0214;

    public static final int item_root=0x7f0a0219;

    public static final int item_tv=0x7f0a0222;

    public static final int item_tv_content=0x7f0a0223;

    public static final int item_tv_name=0x7f0a0224;

    public static final int item_tv_offline=0x7f0a0225;

    public static final int item_tv_room=0x7f0a0226;

    public static final int iv=0x7f0a0228;

    public static final int iv_add=0x7f0a022b;

    public static final int iv_banner_1=0x7f0a0233;

    public static final int iv_bg=0x7f0a0234;

    public static final int iv_expand=0x7f0a0243;

    public static final int iv_expand_all=0x7f0a0244;

    public static final int iv_icon=0x7f0a0249;

    public static final int iv_msg=0x7f0a0254;

    public static final int iv_pwd=0x7f0a025f;

    public static final int iv_pwd_switch=0x7f0a0260;

    public static final int iv_result=0x7f0a0265;

    public static final int iv_selector=0x7f0a026a;

    public static final int iv_ssid=0x7f0a026d;

    public static final int iv_status=0x7f0a026e;

    public static final int layout_empty=0x7f0a0289;

    public static final int layout_new_recommend=0x7f0a028a;

    public static final int layout_not_logged=0x7f0a028b;

    public static final int ll_add=0x7f0a029e;

    public static final int ll_group=0x7f0a02a9;

    public static final int ll_make_sure=0x7f0a02ae;

    public static final int ll_name=0x7f0a02b0;

    public static final int ll_pwd=0x7f0a02b2;

    public static final int ll_result=0x7f0a02b4;

    public static final int ll_space=0x7f0a02b8;

    public static final int ll_ssid=0x7f0a02b9;

    public static final int ll_submit=0x7f0a02bb;

    public static final int mIvIcon=0x7f0a02d2;

    public static final int mIvLoading=0x7f0a02d3;

    public static final int mTvName=0x7f0a02e7;

    public static final int mTvTips=0x7f0a02ec;

    public static final int mainButton=0x7f0a02fd;

    public static final int main_button=0x7f0a02fe;

    public static final int pager=0x7f0a0377;

    public static final int productsFragment=0x7f0a0393;

    public static final int rb=0x7f0a03c0;

    public static final int refreshLayout=0x7f0a03ca;

    public static final int rv=0x7f0a03f2;

    public static final int rvTag=0x7f0a03f3;

    public static final int rv_categories=0x7f0a03f8;

    public static final int rv_devices=0x7f0a03fd;

    public static final int rv_products=0x7f0a0405;

    public static final int rv_space=0x7f0a040a;

    public static final int rv_step=0x7f0a040b;

    public static final int searchDeviceFragment=0x7f0a041b;

    public static final int selectConnectWayFragment=0x7f0a0426;

    public static final int selectGatewayFragment=0x7f0a0427;

    public static final int seletWifiFragment=0x7f0a042c;

    public static final int stateLayout=0x7f0a0467;

    public static final int sv_not_logged=0x7f0a0477;

    public static final int testFragment=0x7f0a0489;

    public static final int tips1=0x7f0a04a5;

    public static final int tips2=0x7f0a04a6;

    public static final int tv=0x7f0a04b9;

    public static final int tv_Tips=0x7f0a04bb;

    public static final int tv_add=0x7f0a04be;

    public static final int tv_all_space=0x7f0a04c9;

    public static final int tv_ap=0x7f0a04ce;

    public static final int tv_desc=0x7f0a04eb;

    public static final int tv_device=0x7f0a04ed;

    public static final int tv_dismiss=0x7f0a04ef;

    public static final int tv_history=0x7f0a04ff;

    public static final int tv_house=0x7f0a0501;

    public static final int tv_loc=0x7f0a050d;

    public static final int tv_manager=0x7f0a050f;

    public static final int tv_name=0x7f0a0511;

    public static final int tv_name_tip=0x7f0a0513;

    public static final int tv_new=0x7f0a0515;

    public static final int tv_pre=0x7f0a0521;

    public static final int tv_reset=0x7f0a052d;

    public static final int tv_reset_desc=0x7f0a052e;

    public static final int tv_result=0x7f0a052f;

    public static final int tv_scan_desc=0x7f0a0535;

    public static final int tv_share=0x7f0a053b;

    public static final int tv_share_line=0x7f0a053c;

    public static final int tv_space=0x7f0a0540;

    public static final int tv_space_tip=0x7f0a0541;

    public static final int tv_ssid=0x7f0a0543;

    public static final int tv_status=0x7f0a0545;

    public static final int tv_sub=0x7f0a0549;

    public static final int tv_success_count=0x7f0a054e;

    public static final int tv_tips=0x7f0a0553;

    public static final int tv_title=0x7f0a0557;

    public static final int tv_unbind=0x7f0a055b;

    public static final int viewPager=0x7f0a0576;

    public static final int vp=0x7f0a0586;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_config_device_failed=0x7f0d0051;

    public static final int fragment_config_device_success=0x7f0d0052;

    public static final int fragment_configuring_device=0x7f0d0053;

    public static final int fragment_connect_ap=0x7f0d0054;

    public static final int fragment_device_api_test=0x7f0d0058;

    public static final int fragment_device_has_bind=0x7f0d0059;

    public static final int fragment_device_update=0x7f0d005b;

    public static final int fragment_devices=0x7f0d005c;

    public static final int fragment_discover_device=0x7f0d005d;

    public static final int fragment_guide_of_init=0x7f0d0068;

    public static final int fragment_guide_of_reset=0x7f0d0069;

    public static final int fragment_guide_of_scan=0x7f0d006a;

    public static final int fragment_home=0x7f0d006b;

    public static final int fragment_home_space=0x7f0d006c;

    public static final int fragment_products=0x7f0d0081;

    public static final int fragment_search_device=0x7f0d0089;

    public static final int fragment_select_config_way=0x7f0d008d;

    public static final int fragment_select_gateway=0x7f0d008e;

    public static final int fragment_select_wifi=0x7f0d008f;

    public static final int fragment_test=0x7f0d0096;

    public static final int item_bind_device_in_space=0x7f0d00ad;

    public static final int item_chain_discover=0x7f0d00b0;

    public static final int item_configuring_device=0x7f0d00b7;

    public static final int item_configuring_device_vm=0x7f0d00b8;

    public static final int item_connect_way=0x7f0d00b9;

    public static final int item_device=0x7f0d00bb;

    public static final int item_home_space=0x7f0d00c7;

    public static final int item_product=0x7f0d00da;

    public static final int item_products_category=0x7f0d00db;

    public static final int item_search_device=0x7f0d00e8;

    public static final int item_search_device_history=0x7f0d00e9;

    public static final int item_select_gateway=0x7f0d00ec;

    public static final int item_sub_category=0x7f0d00ef;

    public static final int layout_home_space_empty=0x7f0d00fd;

    public static final int layout_new_recommend=0x7f0d0104;

    public static final int popup_home_add=0x7f0d014d;

    public static final int sheet_device_anthorize=0x7f0d0162;

    public static final int test_product=0x7f0d017b;

    public static final int test_sub_category=0x7f0d017d;

    private layout() {}
  }

  public static final class navigation {
    public static final int graph_config_device=0x7f100002;

    public static final int graph_device=0x7f100003;

    public static final int graph_device_manager=0x7f100004;

    private navigation() {}
  }

  public static final class string {
    public static final int add_device=0x7f130025;

    public static final int add_light_group=0x7f130027;

    public static final int all_spaces=0x7f13004b;

    public static final int confirm_update=0x7f1300c5;

    public static final int device=0x7f1300d2;

    public static final int device_group=0x7f1300d3;

    public static final int device_info=0x7f1300d4;

    public static final int device_offline=0x7f1300d5;

    public static final int login_now=0x7f130147;

    public static final int manager=0x7f130163;

    public static final int new_recommend=0x7f1301e3;

    public static final int space=0x7f13027a;

    private string() {}
  }
}
