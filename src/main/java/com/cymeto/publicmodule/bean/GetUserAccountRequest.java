/*
 * Defines a request on the same account query path CancelCheckOutRequest returns, with a nested
 * Content class that declares no fields.
 */
package com.cymeto.publicmodule.bean;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetUserAccountRequest extends HttpRequest {


    @Override
    protected String getInterFaceName() {
        return ConstantNet.ACCOUNT_QUERY;
    }

    public static class Content {

    }
}
