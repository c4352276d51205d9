/*
 * Collects the string keys that identify screens across the app's modules, so every caller uses
 * one shared spelling of each route. Each value is URL-shaped: the segment after the host names
 * the module that owns the screen, and the last segment names the screen in lower case.
 */
package com.cymeto.publicmodule.router;

/**
 * @description 路由跳转中心
 */
public interface RouterPath {
    /**
     * Interface fields are implicitly public static final, so each entry is a compile-time
     * constant that is inlined wherever it is used. The trailing comments name the screen each
     * route opens.
     */
    String MainActivity = "http://cymeto.com/module_app/mainactivity"; // 主界面
    String LoginActivity = "http://cymeto.com/module_login/loginactivity"; // 登录界面
    String UpdataPhoneActivity = "http://cymeto.com/module_login/updataphoneactivity"; // 绑定手机号界面
    String SettingsActivity = "http://cymeto.com/module_settings/settingsactivity"; //设置界面
    String FeedBackActivity = "http://cymeto.com/module_settings/feedbackactivity"; //用户反馈界面
    String ForgetPassWordActivity = "http://cymeto.com/module_login/forgetpasswordactivity"; //忘记密码界面
    /**
     * The H5-prefixed routes are spread over the qrcode, settings and mine modules. The path text,
     * not the constant name, decides which module a route points into.
     */
    String H5RealNameActivity = "http://cymeto.com/module_qrcode/h5realnameactivity"; //实名认证界面
    String H5CarCodeRechargeActivity = "http://cymeto.com/module_qrcode/h5carcoderechargeactivity"; //车码充值界面
    String H5CardRefundActivity = "http://cymeto.com/module_qrcode/h5cardrefundactivity"; //车卡退款设置界面
    String H5ApplyForRefundActivity = "http://cymeto.com/module_qrcode/h5applyforrefundactivity"; //车卡申请退款界面
    String H5AppealRecordActivity = "http://cymeto.com/module_qrcode/h5appealrecordactivity"; //同车卡代付申诉记录界面
    String H5OrderRecordActivity = "http://cymeto.com/module_qrcode/h5orderrecordactivity"; //同车卡订单记录界面
    String H5CustomerServiceActivity = "http://cymeto.com/module_qrcode/h5customerserviceactivity"; //同车卡客服界面
    String H5CancelAccountActivity = "http://cymeto.com/module_settings/h5cancelaccountactivity"; //注销账号界面
    String H5JiuShuiBusActivity = "http://cymeto.com/module_settings/h5jiushuibusactivity"; //久水乘车卡的样式规格
    String H5RefundActivity = "http://cymeto.com/module_mine/h5refundactivity"; //退款界面
}
