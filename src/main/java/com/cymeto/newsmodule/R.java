package com.cymeto.newsmodule;

public final class R {

    private R(){}

    public static final class layout {
        public static final int fragment_news                         = 0x7f0b006c;
        private layout() {
        }
    }

    public static final class string {
        public static final int app_name                              = 0x7f100021;
        private string() {
        }
    }

    public static final class color {
        public static final int black                                 = 0x7f050022;
        public static final int purple_200                            = 0x7f050291;
        public static final int purple_500                            = 0x7f050292;
        public static final int purple_700                            = 0x7f050293;
        public static final int teal_200                              = 0x7f0502a5;
        public static final int teal_700                              = 0x7f0502a6;
        public static final int white                                 = 0x7f0502cf;
        private color() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher                           = 0x7f0d0011;
        public static final int ic_launcher_round                     = 0x7f0d0012;
        private mipmap() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background                = 0x7f070083;
        public static final int ic_launcher_foreground                = 0x7f070084;
        private drawable() {
        }
    }

    public static final class id {
        public static final int title_nv                              = 0x7f080338;
        public static final int x5webview                             = 0x7f0803d5;
        private id() {
        }
    }
}
