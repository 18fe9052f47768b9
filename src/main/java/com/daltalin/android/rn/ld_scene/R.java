package com.daltalin.android.rn.ld_scene;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_no_scenes=0x7f0800a4;

    public static final int ic_add_scene=0x7f080104;

    public static final int ic_click_scene=0x7f08012d;

    public static final int ic_condition_type_manual=0x7f080131;

    public static final int ic_delete_scene=0x7f080139;

    public static final int ic_delete_scene1=0x7f08013a;

    public static final int ic_more=0x7f080178;

    public static final int ic_sceme_btn=0x7f080198;

    public static final int ic_scene_item=0x7f080199;

    private drawable() {}
  }

  public static final class id {
    public static final int action_bar=0x7f0a004b;

    public static final int appCompatImageView=0x7f0a0076;

    public static final int btn=0x7f0a00ab;

    public static final int createSceneFragment=0x7f0a0140;

    public static final int deviceServiceFragment=0x7f0a015c;

    public static final int et_name=0x7f0a018e;

    public static final int flBtn=0x7f0a01af;

    public static final int graph_scene=0x7f0a01d3;

    public static final int item_action_ic=0x7f0a020b;

    public static final int item_action_name=0x7f0a020c;

    public static final int item_action_sub=0x7f0a020d;

    public static final int item_delete=0x7f0a020f;

    public static final int item_detail=0x7f0a0210;

    public static final int item_group_title=0x7f0a0211;

    public static final int item_ic=0x7f0a0212;

    public static final int item_ll=0x7f0a0216;

    public static final int item_name=0x7f0a0217;

    public static final int item_room=0x7f0a0218;

    public static final int item_root=0x7f0a0219;

    public static final int item_sb=0x7f0a021a;

    public static final int item_scene_name=0x7f0a021b;

    public static final int item_scroll=0x7f0a021c;

    public static final int item_service_name=0x7f0a021d;

    public static final int item_state=0x7f0a021e;

    public static final int item_sub=0x7f0a021f;

    public static final int item_title=0x7f0a0220;

    public static final int item_tv_switch=0x7f0a0227;

    public static final int iv=0x7f0a0228;

    public static final int iv_add=0x7f0a022b;

    public static final int iv_clear=0x7f0a0239;

    public static final int iv_expand=0x7f0a0243;

    public static final int ll_add_condition=0x7f0a029f;

    public static final int mask=0x7f0a02ff;

    public static final int rb_off=0x7f0a03c1;

    public static final int rb_on=0x7f0a03c2;

    public static final int refresh=0x7f0a03c9;

    public static final int rg_switch=0x7f0a03d4;

    public static final int rv=0x7f0a03f2;

    public static final int rv_action=0x7f0a03f4;

    public static final int rv_condition=0x7f0a03fa;

    public static final int state=0x7f0a0466;

    public static final int tv=0x7f0a04b9;

    public static final int tv_cancel=0x7f0a04d7;

    public static final int tv_shit=0x7f0a053d;

    public static final int tv_submit=0x7f0a054b;

    public static final int tv_title=0x7f0a0557;

    private id() {}
  }

  public static final class layout {
    public static final int fragment_create_scene=0x7f0d0055;

    public static final int fragment_device_service=0x7f0d005a;

    public static final int fragment_scenes=0x7f0d0088;

    public static final int fragment_select_condition_type=0x7f0d008c;

    public static final int item_action_devices=0x7f0d00a4;

    public static final int item_action_type_device=0x7f0d00a5;

    public static final int item_action_type_empty=0x7f0d00a6;

    public static final int item_condition_type_device_status_change=0x7f0d00b1;

    public static final int item_condition_type_empty=0x7f0d00b2;

    public static final int item_condition_type_location_change=0x7f0d00b3;

    public static final int item_condition_type_manual=0x7f0d00b4;

    public static final int item_condition_type_timing=0x7f0d00b5;

    public static final int item_condition_type_weather_change=0x7f0d00b6;

    public static final int item_device_service_type_property=0x7f0d00bc;

    public static final int item_device_service_type_service=0x7f0d00bd;

    public static final int item_scene_auto=0x7f0d00e5;

    public static final int item_scene_group_title=0x7f0d00e6;

    public static final int item_scene_manual=0x7f0d00e7;

    public static final int item_select_action_type=0x7f0d00ea;

    public static final int item_select_condition_type=0x7f0d00eb;

    public static final int layout_empty_scene=0x7f0d00fc;

    public static final int sheet_action_devices=0x7f0d015a;

    public static final int sheet_device_service_sheet=0x7f0d0163;

    public static final int sheet_select_action_type=0x7f0d016e;

    public static final int sheet_select_condition_type=0x7f0d016f;

    private layout() {}
  }

  public static final class navigation {
    public static final int graph_scene=0x7f10000c;

    private navigation() {}
  }
}
