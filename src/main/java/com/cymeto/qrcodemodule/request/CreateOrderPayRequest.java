/*
 * Request for creating a payment order: the interface name is ConstantNet.ACCOUNT_QUERY, and
 * Content carries the account and fee fields.
 */
package com.cymeto.qrcodemodule.request;

import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpRequest;

/**
 * 创建支付订单号
 */
public class CreateOrderPayRequest extends HttpRequest {
    @Override
    protected String getInterFaceName() {
        return ConstantNet.ACCOUNT_QUERY;
    }
    public static class Content{
        public String account_no;
        public String account_id;
        public String fee;//充值金额
        public String reqType;//充值渠道
    }
}
