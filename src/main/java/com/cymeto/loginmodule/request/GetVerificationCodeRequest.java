/*
 * Request payload for getMsgId in ForgetPassWordPresent: a type and a phone, posted to the same
 * USER_QUERY interface as every other request here.
 */
package com.cymeto.loginmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetVerificationCodeRequest extends HttpRequest {
    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public String type;
        public String phone;
    }
}
