package com.cymeto.loginmodule;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f050022;
    public static final int purple_200 = 0x7f050291;
    public static final int purple_500 = 0x7f050292;
    public static final int purple_700 = 0x7f050293;
    public static final int teal_200 = 0x7f0502a5;
    public static final int teal_700 = 0x7f0502a6;
    public static final int white = 0x7f0502cf;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_launcher_background = 0x7f070083;
    public static final int ic_launcher_foreground = 0x7f070084;

    private drawable() {}
  }

  public static final class id {
    public static final int al_b_register_code = 0x7f08005c;
    public static final int al_et_register_code = 0x7f08005d;
    public static final int al_et_register_password = 0x7f08005e;
    public static final int al_et_register_phone = 0x7f08005f;
    public static final int al_iv_back = 0x7f080060;
    public static final int al_iv_register_visible = 0x7f080061;
    public static final int al_ll_register = 0x7f080062;
    public static final int banner_ic = 0x7f080083;
    public static final int confirm_button = 0x7f0800cc;
    public static final int confirm_login = 0x7f0800cd;
    public static final int edt_phone = 0x7f08010f;
    public static final int header = 0x7f08014c;
    public static final int icon_log = 0x7f08016c;
    public static final int img_back = 0x7f08017b;
    public static final int password_et = 0x7f08025d;
    public static final int read_rule_tv = 0x7f080286;
    public static final int rl_root = 0x7f08029b;
    public static final int rule_is_read = 0x7f0802a6;
    public static final int select_rule_icon = 0x7f0802c5;
    public static final int show_password = 0x7f0802cf;
    public static final int title_tv = 0x7f08033a;
    public static final int tv_forgetpassowrd = 0x7f08036c;
    public static final int tv_regist = 0x7f080378;
    public static final int white_banner = 0x7f0803c9;

    private id() {}
  }

  public static final class layout {
    public static final int activity_login = 0x7f0b002d;
    public static final int activity_registorforgetpassword = 0x7f0b0031;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0d0011;
    public static final int ic_launcher_round = 0x7f0d0012;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f100021;

    private string() {}
  }
}
