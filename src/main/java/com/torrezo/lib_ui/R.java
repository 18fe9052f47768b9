package com.torrezo.lib_ui;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_left = 2130772032;
        public static final int slide_in_right = 2130772033;
        public static final int slide_out_left = 2130772034;
        public static final int slide_out_right = 2130772035;

        private anim() {
        }
    }

    public static final class array {
        public static final int btn_bg_primary = 2130903042;
        public static final int btn_bg_red = 2130903043;
        public static final int main_bg = 2130903048;

        private array() {
        }
    }

    public static final class attr {
        public static final int ac_text = 2130968578;
        public static final int ac_title = 2130968579;
        public static final int action_img = 2130968617;
        public static final int action_text = 2130968618;
        public static final int action_text_background = 2130968619;
        public static final int action_text_color = 2130968620;
        public static final int at_leading = 2130968649;
        public static final int at_sub_title = 2130968650;
        public static final int at_title = 2130968651;
        public static final int at_trailing = 2130968652;
        public static final int at_trailing_size = 2130968653;
        public static final int at_type = 2130968654;
        public static final int back_color = 2130968669;
        public static final int back_visible = 2130968670;
        public static final int cc_checked = 2130968772;
        public static final int cc_title = 2130968773;
        public static final int f_centerColor = 2130969052;
        public static final int f_duration = 2130969053;
        public static final int f_endAngle = 2130969054;
        public static final int f_endBgAngle = 2130969055;
        public static final int f_endColor = 2130969056;
        public static final int f_endProgress = 2130969057;
        public static final int f_progress = 2130969058;
        public static final int f_ringBgColor = 2130969059;
        public static final int f_ringColor = 2130969060;
        public static final int f_roundWidth = 2130969061;
        public static final int f_startAngle = 2130969062;
        public static final int f_startBgAngle = 2130969063;
        public static final int f_startColor = 2130969064;
        public static final int f_startProgress = 2130969065;
        public static final int f_strokeCap = 2130969066;
        public static final int f_strokeJoin = 2130969067;
        public static final int f_useGradient = 2130969068;
        public static final int inset_top = 2130969190;
        public static final int is_limit = 2130969196;
        public static final int leading_img = 2130969321;
        public static final int leading_text = 2130969322;
        public static final int limit_line_count = 2130969327;
        public static final int loading_view_size = 2130969349;
        public static final int max_select = 2130969421;
        public static final int mb_type = 2130969426;
        public static final int mr_maxHeight = 2130969487;
        public static final int qw_max = 2130969588;
        public static final int qw_min = 2130969589;
        public static final int qw_qty = 2130969590;
        public static final int rb_color = 2130969597;
        public static final int rb_duration = 2130969598;
        public static final int rb_radius = 2130969599;
        public static final int rb_rippleAmount = 2130969600;
        public static final int rb_scale = 2130969601;
        public static final int rb_strokeWidth = 2130969602;
        public static final int rb_type = 2130969603;
        public static final int rc_checked = 2130969604;
        public static final int rc_enabled = 2130969605;
        public static final int rc_title = 2130969606;
        public static final int sb_background = 2130969640;
        public static final int sb_border_width = 2130969641;
        public static final int sb_button_color = 2130969642;
        public static final int sb_checked = 2130969643;
        public static final int sb_checked_color = 2130969644;
        public static final int sb_checkedbutton_color = 2130969645;
        public static final int sb_checkline_color = 2130969646;
        public static final int sb_checkline_width = 2130969647;
        public static final int sb_effect_duration = 2130969648;
        public static final int sb_enable_effect = 2130969649;
        public static final int sb_shadow_color = 2130969650;
        public static final int sb_shadow_effect = 2130969651;
        public static final int sb_shadow_offset = 2130969652;
        public static final int sb_shadow_radius = 2130969653;
        public static final int sb_show_indicator = 2130969654;
        public static final int sb_uncheck_color = 2130969655;
        public static final int sb_uncheckbutton_color = 2130969656;
        public static final int sb_uncheckcircle_color = 2130969657;
        public static final int sb_uncheckcircle_radius = 2130969658;
        public static final int sb_uncheckcircle_width = 2130969659;
        public static final int tag_gravity = 2130969859;
        public static final int title = 2130969951;
        public static final int title_color = 2130969965;
        public static final int toc_text = 2130969966;
        public static final int toc_text_color = 2130969967;
        public static final int toc_title = 2130969968;
        public static final int type = 2130970000;

        private attr() {
        }
    }

    public static final class color {
        public static final int rippelColor = 2131100402;

        private color() {
        }
    }

    public static final class dimen {
        public static final int common_margin = 2131165274;
        public static final int common_padding = 2131165275;
        public static final int main_button_bottom_margin = 2131165504;
        public static final int rippleRadius = 2131165752;
        public static final int rippleStrokeWidth = 2131165753;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_torrezo_edit_text = 2131230852;
        public static final int bg_bar_action = 2131230856;
        public static final int bg_dialog_tips_blue = 2131230863;
        public static final int bg_dialog_tips_btn = 2131230864;
        public static final int bg_dialog_tips_orange = 2131230865;
        public static final int bg_dialog_tips_pink = 2131230866;
        public static final int bg_dialog_tips_white = 2131230867;
        public static final int bg_dynamic_indicator_line = 2131230869;
        public static final int bg_loading = 2131230879;
        public static final int bg_multi_level = 2131230883;
        public static final int btn_main_accent = 2131230915;
        public static final int btn_main_disabled = 2131230916;
        public static final int btn_main_normal = 2131230917;
        public static final int btn_main_primary = 2131230918;
        public static final int ic_arrow_backward = 2131230988;
        public static final int ic_arrow_forward = 2131230991;
        public static final int ic_clear = 2131231019;
        public static final int ic_close = 2131231023;
        public static final int ic_invisible = 2131231073;
        public static final int ic_loading = 2131231082;
        public static final int ic_plus = 2131231110;
        public static final int ic_reduce = 2131231126;
        public static final int ic_search = 2131231133;
        public static final int ic_toast_error = 2131231169;
        public static final int ic_toast_succeed = 2131231170;
        public static final int ic_toast_warn = 2131231171;
        public static final int ic_visible = 2131231177;
        public static final int icon_close = 2131231188;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Accent = 2131361793;
        public static final int Normal = 2131361805;
        public static final int Primary = 2131361806;
        public static final int arrow = 2131361915;
        public static final int bevel = 2131361949;
        public static final int btn = 2131361963;
        public static final int butt = 2131361994;
        public static final int center = 2131362036;
        public static final int cl_root = 2131362071;
        public static final int clear = 2131362078;
        public static final int fillRipple = 2131362210;
        public static final int indicator = 2131362309;
        public static final int item_line = 2131362325;
        public static final int item_root = 2131362329;
        public static final int item_tv = 2131362338;
        public static final int iv = 2131362344;
        public static final int iv_action = 2131362346;
        public static final int iv_back = 2131362354;
        public static final int iv_close = 2131362362;
        public static final int iv_leading = 2131362382;
        public static final int l_barrier = 2131362434;
        public static final int left = 2131362446;
        public static final int line = 2131362452;
        public static final int ll_root = 2131362485;
        public static final int miter = 2131362590;
        public static final int none = 2131362661;
        public static final int password = 2131362685;
        public static final int rb = 2131362752;
        public static final int right = 2131362773;
        public static final int root = 2131362793;
        public static final int round = 2131362796;
        public static final int square = 2131362904;
        public static final int strokeRipple = 2131362927;
        public static final int title = 2131362983;
        public static final int tv = 2131363001;
        public static final int tv_action = 2131363005;
        public static final int tv_content = 2131363041;
        public static final int tv_name = 2131363089;
        public static final int tv_sub_title = 2131363146;
        public static final int tv_title = 2131363159;
        public static final int tv_trailing = 2131363160;
        public static final int vp = 2131363206;

        private id() {
        }
    }

    public static final class layout {
        public static final int torrezo_tile = 2131558428;
        public static final int common_action_bar = 2131558441;
        public static final int dialog_tips = 2131558465;
        public static final int dynamic_level_item = 2131558467;
        public static final int dynamic_level_layout = 2131558468;
        public static final int dynamic_tab_item = 2131558469;
        public static final int ev_item_sheet_layout = 2131558470;
        public static final int layout_loading = 2131558656;
        public static final int layout_loading_v2 = 2131558658;
        public static final int multi_level_item = 2131558709;
        public static final int multi_level_layout = 2131558710;

        private layout() {
        }
    }

    public static final class string {
        public static final int cancel = 2131951729;
        public static final int confirm = 2131951804;
        public static final int desc_icon = 2131951825;
        public static final int ok = 2131952114;

        private string() {
        }
    }

    public static final class style {
        public static final int TorrezoBottomSheet = 2132017152;
        public static final int TorrezoBottomSheetStyle = 2132017153;
        public static final int CommonCheckBox = 2132017440;
        public static final int CommonRadioButton = 2132017441;
        public static final int Loading = 2132017450;

        private style() {
        }
    }

    public static final class styleable {
        public static final int TorrezoEditText_leading_img = 0;
        public static final int TorrezoEditText_leading_text = 1;
        public static final int TorrezoEditText_type = 2;
        public static final int TorrezoTile_at_leading = 0;
        public static final int TorrezoTile_at_sub_title = 1;
        public static final int TorrezoTile_at_title = 2;
        public static final int TorrezoTile_at_trailing = 3;
        public static final int TorrezoTile_at_trailing_size = 4;
        public static final int TorrezoTile_at_type = 5;
        public static final int ArrowCell_ac_text = 0;
        public static final int ArrowCell_ac_title = 1;
        public static final int CheckCell_cc_checked = 0;
        public static final int CheckCell_cc_title = 1;
        public static final int CommonActionBar_action_img = 0;
        public static final int CommonActionBar_action_text = 1;
        public static final int CommonActionBar_action_text_background = 2;
        public static final int CommonActionBar_action_text_color = 3;
        public static final int CommonActionBar_back_color = 4;
        public static final int CommonActionBar_back_visible = 5;
        public static final int CommonActionBar_inset_top = 6;
        public static final int CommonActionBar_title = 7;
        public static final int CommonActionBar_title_color = 8;
        public static final int LoadingView_android_color = 0;
        public static final int LoadingView_loading_view_size = 1;
        public static final int MainButton_mb_type = 0;
        public static final int MaxHeightRecyclerView_maxHeight = 0;
        public static final int MaxHeightRecyclerView_mr_maxHeight = 1;
        public static final int QtyWidget_qw_max = 0;
        public static final int QtyWidget_qw_min = 1;
        public static final int QtyWidget_qw_qty = 2;
        public static final int RadioCell_rc_checked = 0;
        public static final int RadioCell_rc_enabled = 1;
        public static final int RadioCell_rc_title = 2;
        public static final int RingProgressView_f_centerColor = 0;
        public static final int RingProgressView_f_duration = 1;
        public static final int RingProgressView_f_endAngle = 2;
        public static final int RingProgressView_f_endBgAngle = 3;
        public static final int RingProgressView_f_endColor = 4;
        public static final int RingProgressView_f_endProgress = 5;
        public static final int RingProgressView_f_progress = 6;
        public static final int RingProgressView_f_ringBgColor = 7;
        public static final int RingProgressView_f_ringColor = 8;
        public static final int RingProgressView_f_roundWidth = 9;
        public static final int RingProgressView_f_startAngle = 10;
        public static final int RingProgressView_f_startBgAngle = 11;
        public static final int RingProgressView_f_startColor = 12;
        public static final int RingProgressView_f_startProgress = 13;
        public static final int RingProgressView_f_strokeCap = 14;
        public static final int RingProgressView_f_strokeJoin = 15;
        public static final int RingProgressView_f_useGradient = 16;
        public static final int RippleBackground_rb_color = 0;
        public static final int RippleBackground_rb_duration = 1;
        public static final int RippleBackground_rb_radius = 2;
        public static final int RippleBackground_rb_rippleAmount = 3;
        public static final int RippleBackground_rb_scale = 4;
        public static final int RippleBackground_rb_strokeWidth = 5;
        public static final int RippleBackground_rb_type = 6;
        public static final int SwitchButton_sb_background = 0;
        public static final int SwitchButton_sb_border_width = 1;
        public static final int SwitchButton_sb_button_color = 2;
        public static final int SwitchButton_sb_checked = 3;
        public static final int SwitchButton_sb_checked_color = 4;
        public static final int SwitchButton_sb_checkedbutton_color = 5;
        public static final int SwitchButton_sb_checkline_color = 6;
        public static final int SwitchButton_sb_checkline_width = 7;
        public static final int SwitchButton_sb_effect_duration = 8;
        public static final int SwitchButton_sb_enable_effect = 9;
        public static final int SwitchButton_sb_shadow_color = 10;
        public static final int SwitchButton_sb_shadow_effect = 11;
        public static final int SwitchButton_sb_shadow_offset = 12;
        public static final int SwitchButton_sb_shadow_radius = 13;
        public static final int SwitchButton_sb_show_indicator = 14;
        public static final int SwitchButton_sb_uncheck_color = 15;
        public static final int SwitchButton_sb_uncheckbutton_color = 16;
        public static final int SwitchButton_sb_uncheckcircle_color = 17;
        public static final int SwitchButton_sb_uncheckcircle_radius = 18;
        public static final int SwitchButton_sb_uncheckcircle_width = 19;
        public static final int TagFlowLayout_is_limit = 0;
        public static final int TagFlowLayout_limit_line_count = 1;
        public static final int TagFlowLayout_max_select = 2;
        public static final int TagFlowLayout_tag_gravity = 3;
        public static final int TextCell_toc_text = 0;
        public static final int TextCell_toc_text_color = 1;
        public static final int TextCell_toc_title = 2;
        public static final int[] TorrezoEditText = {2130969321, 2130969322, 2130970000};
        public static final int[] TorrezoTile = {2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654};
        public static final int[] ArrowCell = {2130968578, 2130968579};
        public static final int[] CheckCell = {2130968772, 2130968773};
        public static final int[] CommonActionBar = {2130968617, 2130968618, 2130968619, 2130968620, 2130968669, 2130968670, 2130969190, 2130969951, 2130969965};
        public static final int[] LoadingView = {16843173, 2130969349};
        public static final int[] MainButton = {2130969426};
        public static final int[] MaxHeightRecyclerView = {2130969414, 2130969487};
        public static final int[] QtyWidget = {2130969588, 2130969589, 2130969590};
        public static final int[] RadioCell = {2130969604, 2130969605, 2130969606};
        public static final int[] RingProgressView = {2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068};
        public static final int[] RippleBackground = {2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603};
        public static final int[] SwitchButton = {2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659};
        public static final int[] TagFlowLayout = {2130969196, 2130969327, 2130969421, 2130969859};
        public static final int[] TextCell = {2130969966, 2130969967, 2130969968};

        private styleable() {
        }
    }
}
