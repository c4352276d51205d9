/*
 * Request for adding a user cancellation record, posted to the shared USER_QUERY interface;
 * LoginPresent.addUserCancelRecord fills its Content with phone, a blank reason and state 0.
 */
package com.cymeto.loginmodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class AddUserCancelRecordRequest extends HttpRequest {
    @Override
    protected String getInterFaceName() {
        return ConstantNet.USER_QUERY;
    }

    public static class Content {
        public String phone;
        public String reason;
        public int state;
    }
}
