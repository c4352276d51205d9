/*
 * Request that adds or removes a collected item through USER_QUERY. When collecting a whole line,
 * setCollectionInfo fills the object fields, user, city, cancel and up_down. It leaves station_id
 * and station_name null.
 */
package com.cymeto.homemodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class SetCollectionInfoRequest extends HttpRequest {

    public static class Content {
        public int user_id;
        public String object_kind;
        public String object_name;
        public String object_id ;
        public String cancel ;//0-收藏 1-取消
        public String city;
        public String up_down;

        public String station_id;
        public String station_name;
    }

    public static class H5Data {
        public String line_id;
        public String station_id;
        public String station_name;
        public String cancel;
    }


    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }
}
