/*
 * Defines a request that uses the web manuscript query path and carries an integer user id in its
 * nested Content class.
 */
package com.cymeto.publicmodule.bean;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

public class GetUnreadCountRequest extends HttpRequest {


    @Override
    protected String getInterFaceName() {
        return ConstantNet.MANUSCRIPT_QUERY_WEB;
    }

    public static class Content {
        public int user_id;//用户ID

    }
}
