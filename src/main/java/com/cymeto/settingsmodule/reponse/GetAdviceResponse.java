/*
 * Holds one page of feedback records from the list query: a page count plus records, each with
 * text, state, reply and attached images.
 */
package com.cymeto.settingsmodule.reponse;

import java.util.List;

public class GetAdviceResponse {

    public int pagecount;
    public List<Data> data;

    public static class Data {
        public String id;
        public String advice;
        public String date;
        public Object date_time;
        public String state;
        public String type_name;
        public int type;
        public String phone;
        public String contact_phone;
        public String user_name;
        public int user_id;
        public String back_date;
        public String reply;
        /**
         * Each image entry pairs an int index with a path string.
         */
        public List<ImgList> img_list;

        public static class ImgList {
            public int index;
            public String path;
        }
    }
}
