/*
 * Starts a top-up payment order. createOrderPay reads the stored user account and builds a request
 * whose head depends on the pay method and whose content carries the fee in cents. It then shows a
 * loading dialog and posts the request. Both callbacks dismiss the dialog, and on success the
 * response goes back to the activity together with the pay-method flag.
 */
package com.cymeto.qrcodemodule.present;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XPresent;
import com.cymeto.publicmodule.bean.PayRequestInfo;
import com.cymeto.publicmodule.bean.UserAccount;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.qrcodemodule.request.CreateOrderPayRequest;
import com.cymeto.qrcodemodule.response.CreateOrderPayResponse;
import com.cymeto.qrcodemodule.ui.H5CarCodeRechargeActivity;
import com.cymeto.utilscore.MkvUtils;

public class H5CarCodeRechargePresent extends XPresent<H5CarCodeRechargeActivity> {

    /**
     * 创建订单号，支付了
     */
    public void createOrderPay(PayRequestInfo payRequestInfo) {
        // Assumes a UserAccount was saved under model_user_account; its account number and id go
        // into the request content.
        UserAccount model = MkvUtils.getInstance().getModel("model_user_account", UserAccount.class);
        String account_no = model.account_no;
        String account_id = model.account_id;

        CreateOrderPayRequest createOrderPayRequest = new CreateOrderPayRequest();
        // payway "1" selects the wx_pay head name; any other value, including null, selects
        // ali_pay.
        boolean isWxPay = "1".equals(payRequestInfo.payway);
        final CreateOrderPayRequest.Head head = createOrderPayRequest.initHead(getV().getString(isWxPay ? R.string.wx_pay : R.string.ali_pay));

        CreateOrderPayRequest.Content content = new CreateOrderPayRequest.Content();
        content.account_no = account_no;
        content.account_id = account_id;
        content.reqType = "01";

        // Price is converted to whole cents, rounded: 0.29 * 100.0 is slightly under 29.
        content.fee =String.valueOf(Math.round(payRequestInfo.price * 100.0));
        LogUtils.i("createOrderPay", "fee:" + content.fee);
        createOrderPayRequest.head = head;
        createOrderPayRequest.content = content;
        getV().showLoadDialog("加载中...");
        EasyHttp.post(getV()).api(createOrderPayRequest).request(new OnHttpListener<HttpResponse<CreateOrderPayResponse>>() {
            @Override
            public void onSucceed(HttpResponse<CreateOrderPayResponse> response) {
                getV().hideProgressDialog();
                // isWxPay is passed back because one response type holds both payment shapes.
                getV().createOrderPaySuccess(response, isWxPay);
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showShort(e.getMessage());
                getV().hideProgressDialog();
            }
        });

    }


}
