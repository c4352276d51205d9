/*
 * Login request on the shared USER_QUERY interface; its Content mixes text fields with two int
 * codes, login_type and phone_type, which LoginPresent.login always sets to 1.
 */
package com.cymeto.loginmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class LoginRequest extends HttpRequest{
    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public String user_name;
        public String password;
        public int login_type;
        public int phone_type;
        public String phone_id;
        public String lat;
        public String lng;
    }
}
