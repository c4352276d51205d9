package com.cymeto.qrcodemodule;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 2131034146;
        public static final int purple_200 = 2131034769;
        public static final int purple_500 = 2131034770;
        public static final int purple_700 = 2131034771;
        public static final int teal_200 = 2131034789;
        public static final int teal_700 = 2131034790;
        public static final int white = 2131034831;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165315;
        public static final int ic_launcher_foreground = 2131165316;

        private drawable() {}
    }

    public static final class id {
        public static final int custom_server_view = 2131230946;
        public static final int title_nv = 2131231544;
        public static final int x5webview = 2131231701;

        private id() {}
    }

    public static final class layout {
        public static final int activity_h5appealrecord = 2131427363;
        public static final int activity_h5applyforrefund = 2131427364;
        public static final int activity_h5carcoderecharge = 2131427366;
        public static final int activity_h5cardrefund = 2131427367;
        public static final int activity_h5customersservice = 2131427368;
        public static final int activity_h5orderrecord = 2131427370;
        public static final int activity_h5realname = 2131427371;
        public static final int fragment_qrcode = 2131427437;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558417;
        public static final int ic_launcher_round = 2131558418;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 2131755041;

        private string() {}
    }
}
