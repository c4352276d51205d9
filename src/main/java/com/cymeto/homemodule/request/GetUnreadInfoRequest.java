/*
 * Request routed to USER_QUERY, the interface the collection requests also use; its Content
 * declares no fields.
 */
package com.cymeto.homemodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetUnreadInfoRequest extends HttpRequest {

    public static class Content {

    }

    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }
}
