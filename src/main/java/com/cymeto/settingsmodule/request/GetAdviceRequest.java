/*
 * Request model for listing a user's feedback records; pageindex and pagesize pick the slice, sent
 * to the USER_QUERY interface.
 */
package com.cymeto.settingsmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetAdviceRequest extends HttpRequest {

    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public int user_id;
        public int pageindex;
        public int pagesize;
    }
}
