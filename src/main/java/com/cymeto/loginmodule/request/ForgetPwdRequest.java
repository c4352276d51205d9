/*
 * Password reset request sent to the same USER_QUERY interface as the other requests; of its eight
 * Content fields, ForgetPassWordPresent.resetPassword sets phone, password, idecode and msgid.
 */
package com.cymeto.loginmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class ForgetPwdRequest extends HttpRequest {
    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public String id;
        public String user_name;
        public String password;
        public String machineid;
        public String msgid;
        public String idecode;
        public String new_password;
        public String phone;
    }
}
