/*
 * Request routed to the MANUSCRIPT_QUERY interface; its Content declares no fields at all.
 */
package com.cymeto.homemodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetHomePageImgRequest extends HttpRequest {

    public static class Content{

    }

    @Override
    protected String getInterFaceName() {
        return ConstantNet.MANUSCRIPT_QUERY;
    }
}
