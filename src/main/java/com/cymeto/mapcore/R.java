package com.cymeto.mapcore;

public final class R {
    private R() {
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558417;
        public static final int ic_launcher_round = 2131558418;

        private mipmap() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165315;
        public static final int ic_launcher_foreground = 2131165316;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131034146;
        public static final int white = 2131034831;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755041;

        private string() {
        }
    }
}
