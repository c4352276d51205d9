/*
 * Request routed to BUS_QUERY with one search string in Content; its shape matches
 * SearchLinesRequest exactly.
 */
package com.cymeto.homemodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class SearchStationsRequest extends HttpRequest {

    public static class Content {
        public String text;//搜索内容
    }

    @Override
    protected String getInterFaceName() {
        return ConstantNet.BUS_QUERY;
    }
}
