package com.torsavan.android.kyoceratools;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int calculator_img1=0x7f020000;
        public static final int catalog_img1=0x7f020001;
        public static final int contact_img1=0x7f020002;
        public static final int ic_action_search=0x7f020003;
        public static final int ic_launcher=0x7f020004;
        public static final int ic_launcher2=0x7f020005;
        public static final int library_img1=0x7f020006;
        public static final int tab_bg_selected=0x7f020007;
        public static final int tab_bg_selector=0x7f020008;
        public static final int tab_bg_unselected=0x7f020009;
        public static final int tab_divider=0x7f02000a;
        public static final int tab_text_selector=0x7f02000b;
        public static final int video_img1=0x7f02000c;
    }
    public static final class id {
        public static final int cal=0x7f070008;
        public static final int cdepth=0x7f07000c;
        public static final int clpp=0x7f070011;
        public static final int crv=0x7f070010;
        public static final int cspeed=0x7f070001;
        public static final int cwidth=0x7f07000b;
        public static final int cyctime=0x7f070006;
        public static final int ddepth=0x7f070005;
        public static final int dia=0x7f070000;
        public static final int feedptooth=0x7f070004;
        public static final int frate=0x7f070003;
        public static final int fwdia=0x7f070012;
        public static final int idistance=0x7f07000e;
        public static final int item_view=0x7f070013;
        public static final int menu_settings=0x7f070016;
        public static final int numinserts=0x7f07000a;
        public static final int numpass=0x7f07000f;
        public static final int powreq=0x7f070007;
        public static final int realtabcontent=0x01010000;
        public static final int srev=0x7f070002;
        public static final int tabfeed=0x7f070009;
        public static final int tabsLayout=0x7f070014;
        public static final int tabsText=0x7f070015;
        public static final int wlength=0x7f07000d;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int calculator_drilling_layout=0x7f030001;
        public static final int calculator_layout=0x7f030002;
        public static final int calculator_milling_layout=0x7f030003;
        public static final int calculator_turning_layout=0x7f030004;
        public static final int catalogue_layout=0x7f030005;
        public static final int catalogue_list_item=0x7f030006;
        public static final int contact_layout=0x7f030007;
        public static final int library_layout=0x7f030008;
        public static final int tab_frag1_layout=0x7f030009;
        public static final int tab_frag2_layout=0x7f03000a;
        public static final int tab_frag3_layout=0x7f03000b;
        public static final int tab_frag4_layout=0x7f03000c;
        public static final int tab_frag5_layout=0x7f03000d;
        public static final int tabs_bg=0x7f03000e;
        public static final int tabs_layout=0x7f03000f;
        public static final int videos_layout=0x7f030010;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_main=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
