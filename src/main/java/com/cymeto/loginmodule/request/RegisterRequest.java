/*
 * Registration request on the shared USER_QUERY interface, whose Content holds exactly the five
 * fields ForgetPassWordPresent.registUser fills, with machineid taken from PhoneUtils.
 */
package com.cymeto.loginmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class RegisterRequest extends HttpRequest{
    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content{
        public String user_name;
        public String machineid;
        public String password;
        public String msgid;
        public String idecode;
    }
}
