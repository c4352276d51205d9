package com.cymeto.publicmodule;

public final class R {
  private R() {}

  public static final class anim {
    public static final int animation_down_up_in_animation = 2130771980;

    public static final int animation_down_up_out_animation = 2130771981;

    private anim() {}
  }

  public static final class attr {
    public static final int backArrowVisiable = 2130903108;

    public static final int backImage = 2130903109;

    public static final int barBackgroundColor = 2130903149;

    public static final int barBackgroundDrawable = 2130903150;

    public static final int leftTitleText = 2130903691;

    public static final int leftTitleTextColor = 2130903692;

    public static final int leftTitleTextSize = 2130903693;

    public static final int lineVisiable = 2130903699;

    public static final int rightButton = 2130903904;

    public static final int rightText = 2130903905;

    public static final int rightTextColor = 2130903906;

    public static final int rightTextSize = 2130903907;

    public static final int showProgress = 2130903940;

    public static final int titleText = 2130904132;

    public static final int titleTextColor = 2130904134;

    public static final int titleTextSize = 2130904135;

    private attr() {}
  }

  public static final class color {
    public static final int black = 2131034146;

    public static final int color_333333 = 2131034164;

    public static final int color_3399ff = 2131034165;

    public static final int color_666666 = 2131034166;

    public static final int color_8a8a8a = 2131034167;

    public static final int color_background = 2131034168;

    public static final int color_blue = 2131034169;

    public static final int color_feed_back_bg = 2131034174;

    public static final int color_ffffff = 2131034175;

    public static final int color_primary = 2131034176;

    public static final int color_white = 2131034182;

    public static final int dialog_bg = 2131034221;

    public static final int gray_clear = 2131034232;

    public static final int gray_half = 2131034233;

    public static final int gray_light = 2131034234;

    public static final int navibar_text;

    public static final int station_color = 2131034782;

    public static final int text_clear;

    public static final int text_dark;

    public static final int text_light = 2131034796;

    public static final int toolbar_line;

    public static final int transparent = 2131034800;

    public static final int verification_code_color;

    public static final int verificationing_cplor;

    public static final int white;

    static {
      navibar_text = 2131034707;
      text_clear = 2131034794;
      text_dark = 2131034795;
      toolbar_line = 2131034797;
      verification_code_color = 2131034829;
      verificationing_cplor = 2131034830;
      white = 2131034831;
    }

    private color() {}
  }

  public static final class dimen {
    public static final int cut_line = 2131099742;

    public static final int cut_line_litter = 2131099743;

    public static final int cut_line_small = 2131099744;

    public static final int dimen_6 = 2131099796;

    public static final int dp_12 = 2131099800;

    public static final int dp_16 = 2131099801;

    public static final int dp_164 = 2131099802;

    public static final int dp_18 = 2131099803;

    public static final int dp_20 = 2131099804;

    public static final int dp_24 = 2131099805;

    public static final int dp_40 = 2131099807;

    public static final int dp_48 = 2131099808;

    public static final int dp_51 = 2131099809;

    public static final int dp_80 = 2131099810;

    public static final int interval_large = 2131099821;

    public static final int interval_litter = 2131099822;

    public static final int interval_mid = 2131099823;

    public static final int item_lager = 2131099824;

    public static final int item_lager_x = 2131099825;

    public static final int item_lager_xxxx = 2131099826;

    public static final int item_less = 2131099827;

    public static final int item_less_x = 2131099828;

    public static final int item_litter = 2131099829;

    public static final int sp_13 = 2131100245;

    public static final int text_large = 2131100271;

    public static final int text_large_x = 2131100272;

    public static final int text_little = 2131100273;

    public static final int text_mid = 2131100274;

    public static final int webview_progress_height = 2131100305;

    private dimen() {}
  }

  public static final class drawable {
    public static final int add_book_bg4 = 2131165270;

    public static final int arrow_top_down_selector = 2131165271;

    public static final int bg_blue_corners;

    public static final int bg_blue_dialog = 2131165277;

    public static final int bg_blue_feedback = 2131165278;

    public static final int bg_bottom_corners = 2131165279;

    public static final int bg_corners_ecf1ff = 2131165280;

    public static final int bg_radius4_gray = 2131165281;

    public static final int bg_radius4_white = 2131165282;

    public static final int bg_radius8_white = 2131165283;

    public static final int bg_round_red = 2131165284;

    public static final int border_blue = 2131165285;

    public static final int border_gray;

    public static final int border_search = 2131165287;

    public static final int btn_selected = 2131165296;

    public static final int collect_selected = 2131165297;

    public static final int dialog_bg = 2131165305;

    public static final int edittext_cousor = 2131165306;

    public static final int go_to_app_tv_bg = 2131165310;

    public static final int go_to_login = 2131165311;

    public static final int group_member_add_sub = 2131165312;

    public static final int ic_launcher_background = 2131165315;

    public static final int ic_launcher_foreground = 2131165316;

    public static final int ic_loading_bg = 2131165317;

    public static final int icon_launcher;

    public static final int login_center = 2131165327;

    public static final int login_confirm = 2131165328;

    public static final int login_confirm_un = 2131165329;

    public static final int search_f5f5f5_bg = 2131165439;

    public static final int show_password = 2131165446;

    public static final int want_to_login = 2131165490;

    public static final int xieyi_selected = 2131165491;

    static {
      bg_blue_corners = 2131165276;
      border_gray = 2131165286;
      icon_launcher = 2131165326;
    }

    private drawable() {}
  }

  public static final class id {
    public static final int agree_agreement;

    public static final int agreement_dialog_content;

    public static final int agreement_dialog_title;

    public static final int cancel;

    public static final int cancel_tv;

    public static final int confirm_tv;

    public static final int content;

    public static final int dialog_content_tv;

    public static final int icon;

    public static final int ih_tv_title;

    public static final int img;

    public static final int isp_iv_icon;

    public static final int isp_tv_name;

    public static final int line;

    public static final int line2;

    public static final int line3;

    public static final int lps_b_qq;

    public static final int lps_b_qzone;

    public static final int lps_b_sina;

    public static final int lps_b_wechat;

    public static final int lps_b_wxcircle;

    public static final int num;

    public static final int preview_image;

    public static final int progressbar;

    public static final int refuse_agreement;

    public static final int rv_station;

    public static final int submit;

    public static final int title_nv;

    public static final int tv_cancel;

    public static final int tv_loadingmsg;

    public static final int tv_updataphone;

    public static final int version_name_tv;

    public static final int warning_text_tv;

    public static final int x5webview;

    static {
      agree_agreement = 2131230809;
      agreement_dialog_content = 2131230810;
      agreement_dialog_title = 2131230811;
      cancel = 2131230891;
      cancel_tv = 2131230894;
      confirm_tv = 2131230926;
      content = 2131230930;
      dialog_content_tv = 2131230965;
      icon = 2131231082;
      ih_tv_title = 2131231088;
      img = 2131231098;
      isp_iv_icon = 2131231112;
      isp_tv_name = 2131231113;
      line = 2131231149;
      line2 = 2131231151;
      line3 = 2131231152;
      lps_b_qq = 2131231188;
      lps_b_qzone = 2131231189;
      lps_b_sina = 2131231190;
      lps_b_wechat = 2131231191;
      lps_b_wxcircle = 2131231192;
      num = 2131231289;
      preview_image = 2131231341;
      progressbar = 2131231345;
      refuse_agreement = 2131231376;
      rv_station = 2131231402;
      submit = 2131231483;
      title_nv = 2131231544;
      tv_cancel = 2131231587;
      tv_loadingmsg = 2131231599;
      tv_updataphone = 2131231616;
      version_name_tv = 2131231641;
      warning_text_tv = 2131231660;
      x5webview = 2131231701;
    }

    private id() {}
  }

  public static final class layout {
    public static final int activity_commonweb;

    public static final int activity_showphoto;

    public static final int agreement_server_privacy_dialog;

    public static final int dialog_bottom_share;

    public static final int dialog_confirm;

    public static final int dialog_hint;

    public static final int dialog_loading;

    public static final int dialog_normal;

    public static final int dialog_stationbottom;

    public static final int dialog_updata;

    public static final int dialog_updataphone;

    public static final int item_station_bottom;

    public static final int layout_badge;

    public static final int pay_result;

    public static final int progress_webview;

    static {
      activity_commonweb = 2131427361;
      activity_showphoto = 2131427380;
      agreement_server_privacy_dialog = 2131427392;
      dialog_bottom_share = 2131427411;
      dialog_confirm = 2131427412;
      dialog_hint = 2131427420;
      dialog_loading = 2131427421;
      dialog_normal = 2131427422;
      dialog_stationbottom = 2131427423;
      dialog_updata = 2131427424;
      dialog_updataphone = 2131427425;
      item_station_bottom = 2131427444;
      layout_badge = 2131427445;
      pay_result = 2131427514;
      progress_webview = 2131427516;
    }

    private layout() {}
  }

  public static final class mipmap {
    public static final int arrow_down = 2131558400;

    public static final int arrow_up = 2131558401;

    public static final int back;

    public static final int banner;

    public static final int bustation_2 = 2131558404;

    public static final int chat_img_icon;

    public static final int colse = 2131558406;

    public static final int come_back = 2131558407;

    public static final int cstomer = 2131558408;

    public static final int denglu_login_name = 2131558409;

    public static final int denglu_password = 2131558410;

    public static final int dengluye_banne = 2131558411;

    public static final int dingwei = 2131558413;

    public static final int feedback_me = 2131558414;

    public static final int gongjiaohuancheng = 2131558415;

    public static final int gongjiaoka = 2131558416;

    public static final int ic_launcher = 2131558417;

    public static final int ic_launcher_round = 2131558418;

    public static final int icon_address;

    public static final int icon_charter_car = 2131558428;

    public static final int icon_charter_switch = 2131558429;

    public static final int icon_delet = 2131558430;

    public static final int icon_feedback_back = 2131558431;

    public static final int icon_feedback_del = 2131558432;

    public static final int icon_gray_segment = 2131558433;

    public static final int icon_invisible = 2131558434;

    public static final int icon_label_vertical_yellow = 2131558435;

    public static final int icon_launcher;

    public static final int icon_line;

    public static final int icon_location;

    public static final int icon_map_station;

    public static final int icon_no_result = 2131558440;

    public static final int icon_point_blue;

    public static final int icon_point_gray;

    public static final int icon_route_arrow = 2131558443;

    public static final int icon_route_bus;

    public static final int icon_route_company = 2131558445;

    public static final int icon_route_down;

    public static final int icon_route_end;

    public static final int icon_route_green = 2131558448;

    public static final int icon_route_home = 2131558449;

    public static final int icon_route_line = 2131558450;

    public static final int icon_route_map_bus;

    public static final int icon_route_map_end;

    public static final int icon_route_map_start;

    public static final int icon_route_map_walk;

    public static final int icon_route_next;

    public static final int icon_route_poi;

    public static final int icon_route_red = 2131558457;

    public static final int icon_route_start;

    public static final int icon_route_walk;

    public static final int icon_search = 2131558460;

    public static final int icon_search_del = 2131558461;

    public static final int icon_station;

    public static final int icon_trip_add = 2131558463;

    public static final int icon_trip_bus = 2131558464;

    public static final int icon_trip_nocation = 2131558465;

    public static final int icon_underline_transparent_bottom;

    public static final int icon_underline_transparent_top = 2131558467;

    public static final int icon_underline_write_bottom = 2131558468;

    public static final int icon_underline_write_top = 2131558469;

    public static final int icon_update_bg = 2131558470;

    public static final int icon_visible12345 = 2131558471;

    public static final int jiguang_socialize_wechat = 2131558472;

    public static final int jiguang_socialize_wxcircle = 2131558473;

    public static final int jiushuibashi = 2131558474;

    public static final int next_gray = 2131558475;

    public static final int rexianfuwu = 2131558477;

    public static final int search2 = 2131558478;

    public static final int select = 2131558479;

    public static final int share = 2131558480;

    public static final int shiwuzhaoling = 2131558481;

    public static final int shoucang = 2131558482;

    public static final int shoucang_1 = 2131558483;

    public static final int tupian = 2131558533;

    public static final int unsec = 2131558534;

    public static final int validate = 2131558535;

    public static final int weather_clean;

    public static final int weather_cloudy;

    public static final int weather_fly_ash;

    public static final int weather_fog;

    public static final int weather_haze;

    public static final int weather_moon;

    public static final int weather_rain_hailthunder;

    public static final int weather_rain_shower;

    public static final int weather_rain_snow;

    public static final int weather_rain_x;

    public static final int weather_rain_x_xx;

    public static final int weather_rain_xx;

    public static final int weather_rain_xx_xxx;

    public static final int weather_rain_xxx;

    public static final int weather_rain_xxx_xxxx;

    public static final int weather_rain_xxxx;

    public static final int weather_rain_xxxx_xxxxx;

    public static final int weather_rain_xxxxx;

    public static final int weather_rain_xxxxx_xxxxxx;

    public static final int weather_rain_xxxxxx;

    public static final int weather_sand_blowing;

    public static final int weather_sand_storm;

    public static final int weather_sand_terrible;

    public static final int weather_sleet;

    public static final int weather_snow_shower;

    public static final int weather_snow_x;

    public static final int weather_snow_x_xx;

    public static final int weather_snow_xx;

    public static final int weather_snow_xx_xxx;

    public static final int weather_snow_xxx;

    public static final int weather_snow_xxxx;

    public static final int wo_shiwuzhaoling = 2131558567;

    public static final int wo_tousuyijian = 2131558568;

    public static final int xianlu = 2131558569;

    public static final int zhandian = 2131558570;

    public static final int zhandian_map;

    public static final int zhaoxian = 2131558572;

    static {
      back = 2131558402;
      banner = 2131558403;
      chat_img_icon = 2131558405;
      icon_address = 2131558427;
      icon_launcher = 2131558436;
      icon_line = 2131558437;
      icon_location = 2131558438;
      icon_map_station = 2131558439;
      icon_point_blue = 2131558441;
      icon_point_gray = 2131558442;
      icon_route_bus = 2131558444;
      icon_route_down = 2131558446;
      icon_route_end = 2131558447;
      icon_route_map_bus = 2131558451;
      icon_route_map_end = 2131558452;
      icon_route_map_start = 2131558453;
      icon_route_map_walk = 2131558454;
      icon_route_next = 2131558455;
      icon_route_poi = 2131558456;
      icon_route_start = 2131558458;
      icon_route_walk = 2131558459;
      icon_station = 2131558462;
      icon_underline_transparent_bottom = 2131558466;
      weather_clean = 2131558536;
      weather_cloudy = 2131558537;
      weather_fly_ash = 2131558538;
      weather_fog = 2131558539;
      weather_haze = 2131558540;
      weather_moon = 2131558541;
      weather_rain_hailthunder = 2131558542;
      weather_rain_shower = 2131558543;
      weather_rain_snow = 2131558544;
      weather_rain_x = 2131558545;
      weather_rain_x_xx = 2131558546;
      weather_rain_xx = 2131558547;
      weather_rain_xx_xxx = 2131558548;
      weather_rain_xxx = 2131558549;
      weather_rain_xxx_xxxx = 2131558550;
      weather_rain_xxxx = 2131558551;
      weather_rain_xxxx_xxxxx = 2131558552;
      weather_rain_xxxxx = 2131558553;
      weather_rain_xxxxx_xxxxxx = 2131558554;
      weather_rain_xxxxxx = 2131558555;
      weather_sand_blowing = 2131558556;
      weather_sand_storm = 2131558557;
      weather_sand_terrible = 2131558558;
      weather_sleet = 2131558559;
      weather_snow_shower = 2131558560;
      weather_snow_x = 2131558561;
      weather_snow_x_xx = 2131558562;
      weather_snow_xx = 2131558563;
      weather_snow_xx_xxx = 2131558564;
      weather_snow_xxx = 2131558565;
      weather_snow_xxxx = 2131558566;
      zhandian_map = 2131558571;
    }

    private mipmap() {}
  }

  public static final class string {
    public static final int Refreshbalance;

    public static final int account_check = 2131755036;

    public static final int add_advice_for_Jx;

    public static final int add_user_cancel_record;

    public static final int ali_pay;

    public static final int app_name = 2131755041;

    public static final int cancel_check_out;

    public static final int changeTitle;

    public static final int del_advice;

    public static final int get_advice;

    public static final int get_collection_info;

    public static final int get_document_info;

    public static final int get_homepage_img;

    public static final int get_identity_card;

    public static final int get_nearby_station;

    public static final int get_unread_count;

    public static final int get_unread_info;

    public static final int get_user_account;

    public static final int get_user_info;

    public static final int get_verification_code;

    public static final int goBackHomeVC;

    public static final int goSecondWebVC;

    public static final int http_cancel_account_error;

    public static final int http_data_explain_error;

    public static final int http_network_error;

    public static final int http_request_cancel;

    public static final int http_response_error;

    public static final int http_response_md5_error;

    public static final int http_response_null_body;

    public static final int http_server_error;

    public static final int http_server_out_time;

    public static final int http_token_error;

    public static final int linkTo;

    public static final int logFirst;

    public static final int login;

    public static final int native_back;

    public static final int native_closecard;

    public static final int native_getUser;

    public static final int native_opencard;

    public static final int native_realCertification;

    public static final int native_refund_card;

    public static final int native_refund_success;

    public static final int newsId;

    public static final int refreshFavoritesList;

    public static final int register;

    public static final int search_lines = 2131755277;

    public static final int set_all_read;

    public static final int set_collection_info;

    public static final int sureOrder = 2131755283;

    public static final int tips;

    public static final int update_pwd;

    public static final int update_user_info;

    public static final int wx_pay;

    static {
      Refreshbalance = 2131755008;
      add_advice_for_Jx = 2131755037;
      add_user_cancel_record = 2131755038;
      ali_pay = 2131755039;
      cancel_check_out = 2131755050;
      changeTitle = 2131755051;
      del_advice = 2131755057;
      get_advice = 2131755062;
      get_collection_info = 2131755063;
      get_document_info = 2131755064;
      get_homepage_img = 2131755065;
      get_identity_card = 2131755066;
      get_nearby_station = 2131755067;
      get_unread_count = 2131755068;
      get_unread_info = 2131755069;
      get_user_account = 2131755070;
      get_user_info = 2131755071;
      get_verification_code = 2131755072;
      goBackHomeVC = 2131755073;
      goSecondWebVC = 2131755074;
      http_cancel_account_error = 2131755076;
      http_data_explain_error = 2131755077;
      http_network_error = 2131755078;
      http_request_cancel = 2131755079;
      http_response_error = 2131755080;
      http_response_md5_error = 2131755081;
      http_response_null_body = 2131755082;
      http_server_error = 2131755083;
      http_server_out_time = 2131755084;
      http_token_error = 2131755085;
      linkTo = 2131755089;
      logFirst = 2131755090;
      login = 2131755091;
      native_back = 2131755173;
      native_closecard = 2131755174;
      native_getUser = 2131755175;
      native_opencard = 2131755176;
      native_realCertification = 2131755177;
      native_refund_card = 2131755178;
      native_refund_success = 2131755179;
      newsId = 2131755180;
      refreshFavoritesList = 2131755275;
      register = 2131755276;
      set_all_read = 2131755279;
      set_collection_info = 2131755280;
      tips = 2131755370;
      update_pwd = 2131755381;
      update_user_info = 2131755382;
      wx_pay = 2131755383;
    }

    private string() {}
  }

  public static final class style {
    public static final int BottomDialog;

    public static final int dialog_novel;

    public static final int progress_dialog;

    static {
      BottomDialog = 2131820830;
      dialog_novel = 2131821607;
      progress_dialog = 2131821609;
    }

    private style() {}
  }

  public static final class styleable {
    public static final int NavigationBar_backArrowVisiable = 0;

    public static final int NavigationBar_backImage = 1;

    public static final int NavigationBar_barBackgroundColor = 2;

    public static final int NavigationBar_barBackgroundDrawable = 3;

    public static final int NavigationBar_leftTitleText = 4;

    public static final int NavigationBar_leftTitleTextColor = 5;

    public static final int NavigationBar_leftTitleTextSize = 6;

    public static final int NavigationBar_lineVisiable = 7;

    public static final int NavigationBar_rightButton = 8;

    public static final int NavigationBar_rightText = 9;

    public static final int NavigationBar_rightTextColor = 10;

    public static final int NavigationBar_rightTextSize = 11;

    public static final int NavigationBar_titleText = 12;

    public static final int NavigationBar_titleTextColor = 13;

    public static final int NavigationBar_titleTextSize = 14;

    public static final int ProgressWebview_showProgress = 0;

    public static final int[] NavigationBar = {
      2130903108, 2130903109, 2130903149, 2130903150, 2130903691, 2130903692, 
      2130903693, 2130903699, 2130903904, 2130903905, 2130903906, 2130903907, 
      2130904132, 2130904134, 2130904135
    };

    public static final int[] ProgressWebview = {
      2130903940
    };

    private styleable() {}
  }
}
