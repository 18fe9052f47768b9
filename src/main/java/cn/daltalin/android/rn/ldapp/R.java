package cn.daltalin.android.rn.ldapp;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black=0x7f060026;

    public static final int purple_200=0x7f0602ee;

    public static final int purple_500=0x7f0602ef;

    public static final int purple_700=0x7f0602f0;

    public static final int teal_200=0x7f0602ff;

    public static final int teal_700=0x7f060300;

    public static final int white=0x7f06031d;
  }

  public static final class drawable {
    private drawable() {}

    public static final int home_tab_text_selector=0x7f0800fc;

    public static final int ic_home_normal=0x7f080157;

    public static final int ic_home_selected=0x7f080158;

    public static final int ic_home_selector=0x7f080159;

    public static final int ic_home_top=0x7f08015a;

    public static final int ic_launcher_background=0x7f080168;

    public static final int ic_launcher_foreground=0x7f080169;

    public static final int ic_me_normal=0x7f080174;

    public static final int ic_me_selected=0x7f080175;

    public static final int ic_me_selector=0x7f080176;

    public static final int ic_scene_normal=0x7f08019a;

    public static final int ic_scene_selected=0x7f08019b;

    public static final int ic_scene_selector=0x7f08019c;

    public static final int ic_security_normal=0x7f0801a0;

    public static final int ic_security_selected=0x7f0801a2;

    public static final int ic_security_selector=0x7f0801a3;

    public static final int ic_shop_normal=0x7f0801ad;

    public static final int ic_shop_selected=0x7f0801ae;

    public static final int ic_shop_selector=0x7f0801af;

    public static final int ic_splash=0x7f0801bd;

    public static final int splash_bg=0x7f080245;
  }

  public static final class id {
    private id() {}

    public static final int btn_agree=0x7f0a00af;

    public static final int btn_cancel=0x7f0a00b4;

    public static final int graph_main=0x7f0a01d1;

    public static final int iv=0x7f0a0228;

    public static final int main=0x7f0a02fc;

    public static final int nav_host_fragment_main=0x7f0a034b;

    public static final int rootFl=0x7f0a03ea;

    public static final int splash=0x7f0a0452;

    public static final int tl=0x7f0a04ab;

    public static final int tv=0x7f0a04b9;

    public static final int tv_content=0x7f0a04e1;

    public static final int tv_env=0x7f0a04f6;

    public static final int tv_title=0x7f0a0557;

    public static final int vp=0x7f0a0586;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main=0x7f0d0020;

    public static final int dialog_agreement=0x7f0d003e;

    public static final int fragment_main=0x7f0d0077;

    public static final int fragment_splash=0x7f0d0095;

    public static final int item_home_tab=0x7f0d00c8;
  }

  public static final class navigation {
    private navigation() {}

    public static final int graph_main=0x7f100009;
  }

  public static final class string {
    private string() {}

    public static final int agree_to_use=0x7f130043;

    public static final int auth_failed=0x7f130057;

    public static final int community=0x7f1300b7;

    public static final int device=0x7f1300d2;

    public static final int home=0x7f130107;

    public static final int mine=0x7f13017d;

    public static final int not_agree=0x7f1301ec;

    public static final int residential=0x7f130239;

    public static final int scene=0x7f130248;

    public static final int security=0x7f13024d;

    public static final int shop=0x7f130273;
  }
}
