/*
 * Request for fetching identity data: ACCOUNT_QUERY is the interface name, and Content holds the
 * auth code and phone set by H5RealNamePresent.
 */
package com.cymeto.qrcodemodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

/**
 * 获取用户身份证信息
 */
public class GetIdentityCardRequest extends HttpRequest {
    @Override
    protected String getInterFaceName() {
        return ConstantNet.ACCOUNT_QUERY;
    }

    public static class Content {
        public String auth_code;
        public String phone;
    }
}
