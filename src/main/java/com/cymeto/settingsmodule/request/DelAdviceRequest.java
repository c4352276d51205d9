/*
 * Request model for deleting one feedback record by its string id, sent to the USER_QUERY
 * interface.
 */
package com.cymeto.settingsmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class DelAdviceRequest extends HttpRequest {

    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public String id;
    }
}
