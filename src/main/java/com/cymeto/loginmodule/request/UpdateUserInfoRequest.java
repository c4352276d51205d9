/*
 * Profile update request on the shared USER_QUERY interface; Content holds user_id, phone and text
 * fields such as nick_name, birth and remark, plus msgid and idecode.
 */
package com.cymeto.loginmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class UpdateUserInfoRequest extends HttpRequest {
    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public String user_id;
        public String msgid;
        public String idecode;
        public String phone;
        public String nick_name;
        public String birth;
        public String true_name;
        public String remark;
    }
}
