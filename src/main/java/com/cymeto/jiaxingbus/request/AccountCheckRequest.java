/*
 * Request for the periodic account check. Content carries the stored credentials, the cached user
 * id, the card numbers and a device id, and getInterFaceName sends it to ConstantNet.USER_QUERY.
 */
package com.cymeto.jiaxingbus.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class AccountCheckRequest extends HttpRequest {

    public static class Content{
        public String user_name ;
        public String password;
        public int user_id ;
        public String login_name;
        public String identity_card;
        public String ic_card;
        public String phone_id;
    }

    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }
}
