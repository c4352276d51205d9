package com.cymeto.homemodule.response;

import java.util.List;

/**
 * Every field is a string as the server sends it, including ids and times.
 */
public class GetCollectionInfoResponse {


    public List<Data> data;

    /**
     * For line entries, object_id is the line id that Line.id is compared against.
     */
    public static class Data {
        public String id;//收藏ID
        public String user_id;//用户ID
        public String city;//城市
        public String object_kind;//类型
        public String object_id;//链接对象ID
        public String object_name;//链接对象名称
        public String station_id;//站点ID
        public String station_name;//站点名称
        public String cancel;//是否取消
        public String up_down;
        public String first_station;//第一站
        public String last_station;//最后一站
        public String first_time;//第一班
        public String last_time;//最后一班
    }
}
