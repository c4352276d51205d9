/*
 * Query for a user's collected items; NearStationMapPresent fills Content and head, and
 * getInterFaceName routes the request to USER_QUERY.
 */
package com.cymeto.homemodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetCollectionInfoRequest extends HttpRequest {

    public static class Content {
        public int user_id;
        public String city;
        public int kind;
    }

    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }
}
