/*
 * User info request on the shared USER_QUERY interface, carrying user_name and password;
 * LoginPresent.getUserInfo leaves is_compress null.
 */
package com.cymeto.loginmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetUserInfoRequest extends HttpRequest {
    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public String user_name;
        public String password;
        public String is_compress;
    }
}
