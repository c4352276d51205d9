package com.cymeto.settingsmodule;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black;
        public static final int purple_200;
        public static final int purple_500;
        public static final int purple_700;
        public static final int teal_200;
        public static final int teal_700;
        public static final int white;

        private color() {
        }

        static {
            purple_200 = 2131034769;
            purple_500 = 2131034770;
            purple_700 = 2131034771;
            teal_200 = 2131034789;
            teal_700 = 2131034790;
            black = 2131034146;
            white = 2131034831;
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background;
        public static final int ic_launcher_foreground;

        private drawable() {
        }

        static {
            ic_launcher_background = 2131165315;
            ic_launcher_foreground = 2131165316;
        }
    }

    public static final class id {
        public static final int af_et_area;
        public static final int beian;
        public static final int bt_cancelaccount;
        public static final int bt_commit;
        public static final int bt_loginout;
        public static final int bt_privacy;
        public static final int bt_revoke;
        public static final int bt_share;
        public static final int bt_userxy;
        public static final int contact_et;
        public static final int delete_img_iv;
        public static final int feed_back_type;
        public static final int get_pic_iv;
        public static final int ibf_ib_del;
        public static final int ibf_ll_back;
        public static final int ibf_tv_back;
        public static final int ibf_tv_backdate;
        public static final int ibf_tv_send;
        public static final int ibf_tv_senddate;
        public static final int img_rv = 2131231100;
        public static final int ll_phone;
        public static final int open_camera;
        public static final int recycle;
        public static final int recycle_img;
        public static final int recycle_img_list;
        public static final int repair_img_iv;
        public static final int rl_about;
        public static final int rl_about1;
        public static final int rl_clear_cache;
        public static final int sl_tab;
        public static final int submit_tv_type;
        public static final int submit_type;
        public static final int title_nv;
        public static final int tv_cache;
        public static final int tv_fankui;
        public static final int tv_noresult;
        public static final int tv_phone;
        public static final int tv_reset_pwd;
        public static final int tv_text_conut;
        public static final int tv_version;
        public static final int viewpager;
        public static final int vv_point;
        public static final int x5webview;

        private id() {
        }

        static {
            af_et_area = 2131230807;
            beian = 2131230857;
            bt_cancelaccount = 2131230868;
            bt_commit = 2131230869;
            bt_loginout = 2131230870;
            bt_privacy = 2131230871;
            bt_revoke = 2131230872;
            bt_share = 2131230873;
            bt_userxy = 2131230874;
            contact_et = 2131230928;
            delete_img_iv = 2131230954;
            feed_back_type = 2131231012;
            get_pic_iv = 2131231038;
            ibf_ib_del = 2131231074;
            ibf_ll_back = 2131231075;
            ibf_tv_back = 2131231076;
            ibf_tv_backdate = 2131231077;
            ibf_tv_send = 2131231078;
            ibf_tv_senddate = 2131231079;
            ll_phone = 2131231171;
            open_camera = 2131231307;
            recycle = 2131231370;
            recycle_img = 2131231371;
            recycle_img_list = 2131231372;
            repair_img_iv = 2131231377;
            rl_about = 2131231383;
            rl_about1 = 2131231384;
            rl_clear_cache = 2131231385;
            sl_tab = 2131231443;
            submit_tv_type = 2131231485;
            submit_type = 2131231486;
            title_nv = 2131231544;
            tv_cache = 2131231586;
            tv_fankui = 2131231594;
            tv_noresult = 2131231604;
            tv_phone = 2131231605;
            tv_reset_pwd = 2131231609;
            tv_text_conut = 2131231614;
            tv_version = 2131231617;
            viewpager = 2131231655;
            vv_point = 2131231659;
            x5webview = 2131231701;
        }
    }

    public static final class layout {
        public static final int activity_feedback;
        public static final int activity_h5cancelaccount;
        public static final int activity_settings;
        public static final int fragment_feedback;
        public static final int fragment_feedbackrecord;
        public static final int item_feedbackimg;
        public static final int item_feedbackrecord;

        private layout() {
        }

        static {
            activity_feedback = 2131427362;
            activity_h5cancelaccount = 2131427365;
            activity_settings = 2131427379;
            fragment_feedback = 2131427431;
            fragment_feedbackrecord = 2131427432;
            item_feedbackimg = 2131427439;
            item_feedbackrecord = 2131427440;
        }
    }

    public static final class mipmap {
        public static final int ic_launcher;
        public static final int ic_launcher_round;

        private mipmap() {
        }

        static {
            ic_launcher = 2131558417;
            ic_launcher_round = 2131558418;
        }
    }

    public static final class string {
        public static final int app_name;
        public static final int setting_about_us;

        private string() {
        }

        static {
            app_name = 2131755041;
            setting_about_us = 2131755281;
        }
    }
}
