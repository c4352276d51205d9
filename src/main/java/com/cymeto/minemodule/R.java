package com.cymeto.minemodule;

/** @noinspection ALL*/
public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f050022;
        public static final int purple_200 = 0x7f050291;
        public static final int purple_500 = 0x7f050292;
        public static final int purple_700 = 0x7f050293;
        public static final int teal_200 = 0x7f0502a5;
        public static final int teal_700 = 0x7f0502a6;
        public static final int white = 0x7f0502cf;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f070083;
        public static final int ic_launcher_foreground = 0x7f070084;

        private drawable() {
        }
    }

    public static final class id {
        public static final int account_no = 0x7f08003e;
        public static final int af_ll_form = 0x7f080058;
        public static final int balance_tv = 0x7f080080;
        public static final int card_info = 0x7f0800b0;
        public static final int custom_server_view = 0x7f0800e2;
        public static final int feed_back = 0x7f080123;
        public static final int go_to_login_rl = 0x7f080142;
        public static final int header = 0x7f08014c;
        public static final int iv1 = 0x7f080191;
        public static final int iv2 = 0x7f080192;
        public static final int login_tv = 0x7f0801d0;
        public static final int lost_and_found = 0x7f0801d2;
        public static final int mine_webview = 0x7f0801fb;
        public static final int person_sign_et = 0x7f080265;
        public static final int person_sign_submit_btn = 0x7f080266;
        public static final int person_sign_tips = 0x7f080267;
        public static final int title_nv = 0x7f080338;
        public static final int true_name_tv = 0x7f080354;
        public static final int tv11 = 0x7f080356;
        public static final int tv22 = 0x7f080357;
        public static final int tv33 = 0x7f080358;
        public static final int tv_msg_count_advice = 0x7f080372;
        public static final int tv_msg_count_lose = 0x7f080373;
        public static final int user_birthday = 0x7f08038d;
        public static final int user_birthday_tv = 0x7f08038e;
        public static final int user_info = 0x7f08038f;
        public static final int user_info_rl = 0x7f080390;
        public static final int user_name_rl = 0x7f080391;
        public static final int user_nick_name_rl = 0x7f080392;
        public static final int user_nick_name_tv = 0x7f080393;
        public static final int user_remark = 0x7f080394;
        public static final int view3 = 0x7f08039e;
        public static final int x5webview = 0x7f0803d5;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_h5refund = 0x7f0b002c;
        public static final int activity_personcenter = 0x7f0b0030;
        public static final int fragment_mine = 0x7f0b006a;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0011;
        public static final int ic_launcher_round = 0x7f0d0012;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f100021;

        private string() {
        }
    }
}
