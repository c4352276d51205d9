package com.cymeto.homemodule;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131034146;
        public static final int white = 2131034831;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131165315;
        public static final int ic_launcher_foreground = 2131165316;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ar_ib_switch = 2131230828;
        public static final int ar_tv_home = 2131230829;
        public static final int ar_tv_work = 2131230830;
        public static final int ard_ll_point = 2131230832;
        public static final int ard_ll_scroll = 2131230833;
        public static final int ard_map = 2131230834;
        public static final int ard_vp_item = 2131230835;
        public static final int as_ll_location = 2131230838;
        public static final int as_tv_history = 2131230839;
        public static final int as_tv_location = 2131230840;
        public static final int badgeview = 2131230847;
        public static final int banner = 2131230849;
        public static final int bus_num = 2131230884;
        public static final int coordinator_view = 2131230937;
        public static final int cus_tswitch = 2131230943;
        public static final int design_bottom_sheet1 = 2131230958;
        public static final int distance_num = 2131230976;
        public static final int edt_serach = 2131230992;
        public static final int end_station = 2131230997;
        public static final int end_time = 2131230998;
        public static final int fnm_mv_map = 2131231028;
        public static final int frame = 2131231034;
        public static final int ft_iv_weather = 2131231036;
        public static final int ft_tv_temp = 2131231037;
        public static final int header_view = 2131231054;
        public static final int ibd_iv_img = 2131231065;
        public static final int ibd_ll_bus = 2131231066;
        public static final int ibd_ll_walk = 2131231067;
        public static final int ibd_tv_destination = 2131231068;
        public static final int ibd_tv_expand = 2131231069;
        public static final int ibd_tv_line = 2131231070;
        public static final int ibd_tv_off = 2131231071;
        public static final int ibd_tv_on = 2131231072;
        public static final int ibd_tv_title = 2131231073;
        public static final int ibu_iv_icon = 2131231080;
        public static final int ibu_tv_name = 2131231081;
        public static final int irb_tv_hint = 2131231106;
        public static final int irb_tv_info = 2131231107;
        public static final int irb_tv_title = 2131231108;
        public static final int irp_tv_info = 2131231109;
        public static final int irp_tv_title = 2131231110;
        public static final int is_collect = 2131231111;
        public static final int isp_iv_icon = 2131231112;
        public static final int isp_tv_name = 2131231113;
        public static final int iv1 = 2131231121;
        public static final int iv_back = 2131231128;
        public static final int iv_clear_search = 2131231129;
        public static final int jiushui_ll = 2131231136;
        public static final int li_tv_title = 2131231148;
        public static final int line_list_rv = 2131231153;
        public static final int line_name = 2131231154;
        public static final int line_name_rv = 2131231155;
        public static final int line_start_tv = 2131231156;
        public static final int line_station_list = 2131231157;
        public static final int ll_history = 2131231168;
        public static final int ll_item = 2131231169;
        public static final int lost_and_found_ll = 2131231187;
        public static final int mapview = 2131231195;
        public static final int more_tips = 2131231237;
        public static final int my_location_iv = 2131231266;
        public static final int nav_map_btn = 2131231267;
        public static final int notice_info = 2131231284;
        public static final int ns_search = 2131231288;
        public static final int phone_call = 2131231336;
        public static final int recycle = 2131231370;
        public static final int recycler = 2131231373;
        public static final int recycler_add = 2131231374;
        public static final int route_ll = 2131231395;
        public static final int rv_history = 2131231399;
        public static final int rv_line = 2131231400;
        public static final int rv_poi = 2131231401;
        public static final int rv_station = 2131231402;
        public static final int search = 2131231414;
        public static final int search_ll = 2131231421;
        public static final int search_rl = 2131231424;
        public static final int show_more = 2131231438;
        public static final int sl_tab = 2131231443;
        public static final int start_station = 2131231468;
        public static final int start_time = 2131231469;
        public static final int station_location_iv = 2131231475;
        public static final int station_name = 2131231476;
        public static final int title_nv = 2131231544;
        public static final int top_bg_color = 2131231554;
        public static final int top_ll = 2131231556;
        public static final int top_map = 2131231557;
        public static final int tv_add = 2131231581;
        public static final int tv_back = 2131231585;
        public static final int tv_end = 2131231593;
        public static final int tv_hint = 2131231597;
        public static final int tv_line = 2131231598;
        public static final int tv_msg_count = 2131231601;
        public static final int tv_poi = 2131231606;
        public static final int tv_star = 2131231611;
        public static final int tv_station = 2131231612;
        public static final int viewpager = 2131231655;
        public static final int weather_ll = 2131231661;
        public static final int work_ll = 2131231692;
        public static final int x5webview = 2131231701;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_amapsearch = 2131427357;
        public static final int activity_busbketch = 2131427358;
        public static final int activity_busroutedetail = 2131427359;
        public static final int activity_bustransfer = 2131427360;
        public static final int activity_h5jiushuibus = 2131427369;
        public static final int activity_nearstationmap = 2131427375;
        public static final int activity_search = 2131427378;
        public static final int adapter_busroutepager = 2131427383;
        public static final int adapter_bussegmentlist = 2131427384;
        public static final int adapter_bustransfer_route = 2131427385;
        public static final int adapter_collect_lie = 2131427386;
        public static final int adapter_lines = 2131427387;
        public static final int adapter_linesstartname = 2131427388;
        public static final int adapter_nearline = 2131427389;
        public static final int adapter_nearstation = 2131427390;
        public static final int adapter_useadded = 2131427391;
        public static final int fragment_busline = 2131427426;
        public static final int fragment_bustransferfirst = 2131427427;
        public static final int fragment_bustransfersecond = 2131427428;
        public static final int fragment_collectionline = 2131427429;
        public static final int fragment_home = 2131427433;
        public static final int fragment_nearstation = 2131427435;
        public static final int item_block_poi = 2131427438;
        public static final int layout_info = 2131427446;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558417;
        public static final int ic_launcher_round = 2131558418;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755041;

        private string() {
        }
    }
}
