package com.cymeto.jiaxingbus;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black = 0x7f050022;
        public static final int purple_200 = 0x7f050291;
        public static final int purple_500 = 0x7f050292;
        public static final int purple_700 = 0x7f050293;
        public static final int teal_200 = 0x7f0502a5;
        public static final int teal_700 = 0x7f0502a6;
        public static final int white = 0x7f0502cf;
    }

    public static final class drawable {
        private drawable() {}

        public static final int banner_bg_meitu = 0x7f07005a;

        public static final int banner_bg_meitu_1 = 0x7f07005b;

        public static final int ic_launcher_background = 0x7f070083;

        public static final int ic_launcher_foreground = 0x7f070084;

        public static final int icon_launcher = 0x7f07008e;

        public static final int special_tab_bg = 0x7f070107;

        public static final int special_tab_round_bg = 0x7f070108;

        public static final int splash_icon = 0x7f070109;
    }

    public static final class id {
        private id() {}

        public static final int frame = 0x7f08013a;

        public static final int icon = 0x7f08016a;

        public static final int messages = 0x7f0801f8;

        public static final int pnv_bottom_tab = 0x7f08026a;

        public static final int start_now = 0x7f0802eb;

        public static final int title = 0x7f080334;

        public static final int vv = 0x7f0803aa;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_advert = 0x7f0b001c;

        public static final int activity_main = 0x7f0b002e;

        public static final int activity_splash = 0x7f0b0035;

        public static final int fragment_empty = 0x7f0b0066;

        public static final int special_tab = 0x7f0b00d7;

        public static final int special_tab_round = 0x7f0b00d8;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0d0011;

        public static final int ic_launcher_round = 0x7f0d0012;

        public static final int ic_navbar_home_nor = 0x7f0d0013;

        public static final int ic_navbar_home_sel = 0x7f0d0014;

        public static final int ic_navbar_mine_nor = 0x7f0d0015;

        public static final int ic_navbar_mine_sel = 0x7f0d0016;

        public static final int ic_navbar_route_nor = 0x7f0d0017;

        public static final int ic_navbar_route_sel = 0x7f0d0018;

        public static final int ic_navbar_search_nor = 0x7f0d0019;

        public static final int ic_navbar_search_sel = 0x7f0d001a;

        public static final int icon_launcher = 0x7f0d0024;

        public static final int or_code_icon = 0x7f0d004c;
    }

    public static final class raw {
        private raw() {}

        public static final int normal_video = 0x7f0f0000;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f100021;

        public static final int tab_buscard = 0x7f100114;

        public static final int tab_home = 0x7f100115;

        public static final int tab_mine = 0x7f100116;

        public static final int tab_news = 0x7f100117;
    }

    public static final class style {
        private style() {}

        public static final int Theme_CymeToFrame = 0x7f110219;

        public static final int Theme_SplashScreenMain = 0x7f110267;

        public static final int Theme_SplashScreen_Base = 0x7f110264;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f130000;

        public static final int data_extraction_rules = 0x7f130001;

        public static final int file_paths = 0x7f130002;

        public static final int network_security_config = 0x7f130003;
    }
}
