/*
 * Gson target for the create-order response. Its data object carries either Alipay order
 * parameters or WeChat Pay parameters in one flat class. Fields missing from the JSON stay null,
 * and toString prints every field.
 */
package com.cymeto.qrcodemodule.response;

import com.google.gson.annotations.SerializedName;

public class CreateOrderPayResponse {
    public DataBean data;

    /**
     * Both field groups live side by side; H5CarCodeRechargePresent passes isWxPay with the
     * response so the reader knows which group to use.
     */
    public static class DataBean {
        /**
         * -------------------------阿里支付信息 --------------------------------------------
         */
        //交易流水号
        public String out_trade_no;
        //appid
        public String app_id;
        //支付的实体信息
        public String biz_content;
        //编码方式
        public String charset;
        //支付的方式
        public String method;
        //支付后的通知
        public String notify_url;
        //签名算法
        public String sign_type;
        //支付接口版本号
        public String version;


        /**
         * -------------------------微信支付信息 --------------------------------------------
         */
        /**公众账号ID*/
        public String appid;
        //随机字符串
        public String noncestr;
        /**
         * package is a Java keyword, so SerializedName maps the JSON key package onto packageX.
         */
        @SerializedName("package")
        public String packageX;
        //商户号
        public String partnerid;
        //支付交易会话ID
        public String prepayid;
        //签名
        public String sign;
        //时间戳
        public String timestamp;

        @Override
        public String toString() {
            // Includes both groups, so unset fields print as null, for example sign='null' when
            // the JSON had no sign key.
            return "DataBean{" +
                    "out_trade_no='" + out_trade_no + '\'' +
                    ", app_id='" + app_id + '\'' +
                    ", biz_content='" + biz_content + '\'' +
                    ", charset='" + charset + '\'' +
                    ", method='" + method + '\'' +
                    ", notify_url='" + notify_url + '\'' +
                    ", sign_type='" + sign_type + '\'' +
                    ", version='" + version + '\'' +
                    ", appid='" + appid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", packageX='" + packageX + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", sign='" + sign + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }
}
