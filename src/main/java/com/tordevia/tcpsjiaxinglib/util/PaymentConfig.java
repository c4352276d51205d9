/*
 * Holds payment switches in static fields; checkPaymentCode sets two of them from paymentCode,
 * which must be assigned before the call.
 */
package com.tordevia.tcpsjiaxinglib.util;

import android.content.Context;

import com.tordevia.rechargehttpssdk.utils.LogUtil;

public final class PaymentConfig {

    public static String paymentCode = null;
    public static boolean alipayEnabled = false;
    public static boolean ruralBankEnabled = false;
    public static boolean flagD = false;
    public static boolean flagE = false;
    public static boolean flagF = false;

    /*
     * 功能：
     * - 解析支付方式编码，第1位和第3位为"1"时开启对应标志
     */
    public static void checkPaymentCode(Context context) {
        LogUtil.e("0000", "payment----->>" + paymentCode);
        // 获取失败提示
        if (paymentCode == null) {
            ToastUtil.show(context, "\u83b7\u53d6\u652f\u4ed8\u65b9\u5f0f\u5931\u8d25,\u8bf7\u9000\u51fa\u7a0b\u5e8f\u91cd\u8bd5");
            return;
        }
        // Like the null case, a code shorter than 8 characters shows the toast and returns without
        // touching the flags, so their earlier values stay.
        if (paymentCode.length() < 8) {
            ToastUtil.show(context, "\u83b7\u53d6\u652f\u4ed8\u65b9\u5f0f\u5931\u8d25,\u8bf7\u9000\u51fa\u7a0b\u5e8f\u91cd\u8bd5");
            return;
        }
        // Only characters 0 and 2 are read: "10100000" turns both flags on, "01000000" turns both
        // off.
        if ("1".equals(paymentCode.substring(0, 1))) {
            alipayEnabled = true;
        } else {
            alipayEnabled = false;
        }
        if ("1".equals(paymentCode.substring(2, 3))) {
            ruralBankEnabled = true;
        } else {
            ruralBankEnabled = false;
        }
    }

}
