package cn.daltalin.android.rn.ld_hybrid;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_mark = 2131231091;

    public static final int no_permission = 2131231269;

    public static final int rn_placeholder = 2131231290;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_bar = 2131361867;

    public static final int bar = 2131361937;

    public static final int btn_close = 2131361973;

    public static final int graph_hybrid = 2131362255;

    public static final int graph_rn_equip = 2131362258;

    public static final int iv_top = 2131362417;

    public static final int nav_host_fragment_rn = 2131362636;

    public static final int rn_download = 2131362781;

    public static final int rn_equip = 2131362782;

    public static final int rn_equip_activity = 2131362783;

    public static final int rootFl = 2131362794;

    public static final int tv = 2131363001;

    public static final int tv_loading = 2131363084;

    public static final int tv_title = 2131363159;

    public static final int web = 2131363210;

    private id() {
    }
  }

  public static final class layout {
    public static final int activity_rn_equip = 2131558437;

    public static final int device_not_permission = 2131558461;

    public static final int fragment_rn_download = 2131558535;

    public static final int fragment_web = 2131558562;

    public static final int layout_loading_rn = 2131558657;

    private layout() {
    }
  }

  public static final class navigation {
    public static final int graph_hybrid = 2131755015;

    public static final int graph_rn_equip = 2131755019;

    private navigation() {
    }
  }
}
