/*
 * Runs one screen for both registering an account and resetting a forgotten password, with the
 * mode picked by the integer "flag" extra (1 or 2). The user enters a phone number, a password and
 * an SMS code. The code button checks the phone and asks the presenter for a code. The confirm
 * button validates all inputs and the agreement checkbox, then calls either registUser or
 * resetPassword. The success methods take the server responses: the code callback stores msgid,
 * which confirm needs, and the other two show the server message and close the screen.
 */
package com.cymeto.loginmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cymeto.loginmodule.databinding.ActivityRegistorforgetpasswordBinding;
import com.cymeto.loginmodule.present.ForgetPassWordPresent;
import com.cymeto.loginmodule.response.GetVerificationCodeResponse;
import com.cymeto.loginmodule.response.RegisterResponse;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.privutils.CountDownTimerUtils;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.utilscore.MkvUtils;

/**
 * 注册、忘记密码
 * 1：注册   2：忘记密码
 */
public class RegistOrForgetPassWordActivity extends XBindingActivity<ForgetPassWordPresent, ActivityRegistorforgetpasswordBinding> {

    /**
     * Read in onClick handlers to choose the title, the code request type and which presenter call
     * confirm makes.
     */
    private int flag;//1：注册   2：忘记密码
    /**
     * Stays null until getVerificationCodeSuccess runs, so confirm is refused until a code has
     * been requested successfully.
     */
    private String msgid;//验证码消息ID
    /**
     * Set only when confirm is tapped; kept as a field so the reset callback can read the
     * submitted value.
     */
    private String phoneNum;
    private String password;

    /**
     * Static launcher; pass 1 for registration or 2 for password reset, which initData reads back
     * from the "flag" extra.
     */
    public static void startActivity(Context mContext, int flag) {
        Intent intent = new Intent(mContext, RegistOrForgetPassWordActivity.class);
        intent.putExtra("flag", flag);
        mContext.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra falls back to 1, so the screen opens in registration mode; any value
        // other than 1 is treated as reset when confirm is tapped.
        flag = getIntent().getIntExtra("flag", 1);//默认是注册
        if (flag == 2) {//忘记密码
            getBinding().titleTv.setText("忘记密码");
            getBinding().confirmButton.setText("修改密码");
        }

        // Sets up the input listeners, the button handlers, and the tappable agreement text.
        initEditText();
        initClick();
        initUserXYpRriv();
    }

    @Override
    public void bindEvent() {

    }

    public void initEditText() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when all three fields are non-blank after trimming;
                // for example, a phone field holding only spaces keeps it disabled.
                getBinding().confirmButton.setEnabled((!TextUtils.isEmpty(getBinding().alEtRegisterPhone.getText().toString().trim()))
                        && (!TextUtils.isEmpty(getBinding().alEtRegisterPassword.getText().toString().trim())
                        && (!TextUtils.isEmpty(getBinding().alEtRegisterCode.getText().toString().trim()))));
            }
        };
        // The one watcher is shared by all three fields, so an edit in any of them re-checks the
        // whole set.
        getBinding().alEtRegisterPhone.addTextChangedListener(watcher);
        getBinding().alEtRegisterPassword.addTextChangedListener(watcher);
        getBinding().alEtRegisterCode.addTextChangedListener(watcher);
    }

    @Override
    public ForgetPassWordPresent newP() {
        return new ForgetPassWordPresent();
    }

    @Override
    protected ActivityRegistorforgetpasswordBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityRegistorforgetpasswordBinding.inflate(layoutInflater);
    }

    public void initClick() {

        // Tapping the header area dismisses the keyboard.
        getBinding().header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInputs(mContext, v);
            }
        });

        getBinding().alIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取验证码
        getBinding().alBRegisterCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInputs(mContext, v);
                String phone = getBinding().alEtRegisterPhone.getText().toString().trim();

                // Blocks the request before any network call when the trimmed phone fails the
                // simple mobile-number check.
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }

                // The mode is sent as the string "1" or "2", so the server can tell a registration
                // code from a reset code.
                getP().getMsgId(String.valueOf(flag), phone);
            }
        });

        //注册、忘记密码
        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved into fields rather than locals because resetPasswordSuccess later caches
                // password.
                phoneNum = getBinding().alEtRegisterPhone.getText().toString().trim();
                password = getBinding().alEtRegisterPassword.getText().toString().trim();
                String code = getBinding().alEtRegisterCode.getText().toString().trim();

                // Checks run in order: phone format, code and msgid, password length, agreement.
                // The first failure shows its toast and stops.
                if (!RegexUtils.isMobileSimple(phoneNum)) {
                    ToastUtils.showShort("请输入正确手机号");
                    return;
                }

                // Fails when the code box is empty, and also when no code has been issued yet
                // (msgid still null).
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(msgid)) {
                    ToastUtils.showShort("请输入正确验证码");
                    return;
                }

                // Length is taken after trimming and must be 8 to 20 inclusive: 7 characters is
                // rejected, 8 and 20 are accepted.
                if ((password.length() < 8) || (password.length() > 20)) {
                    ToastUtils.showShort("请输入8-20位密码");
                    return;
                }

                // The selected state of selectRuleIcon is the only record of agreement; its own
                // click handler toggles it.
                if (!getBinding().selectRuleIcon.isSelected()) {
                    ToastUtils.showShort("请阅读协议并勾选同意!");
                    return;
                }

                // Any flag other than 1 goes to resetPassword.
                if (flag == 1) {//注册
                    getP().registUser(phoneNum, password, code, msgid);
                } else {//修改密码
                    getP().resetPassword(phoneNum, password, code, msgid);
                }
            }
        });

        //密码是否可见
        getBinding().alIvRegisterVisible.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state of the eye icon tracks whether the password is shown.
                if (view.isSelected()) {
                    view.setSelected(false);
                    //密码不可见
                    getBinding().alEtRegisterPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    view.setSelected(true);
                    //密码可见
                    getBinding().alEtRegisterPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        //是否同意协议书
        getBinding().selectRuleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the selected state on each tap; confirm reads this state later.
                if (view.isSelected()) {
                    view.setSelected(false);
                } else {
                    view.setSelected(true);
                }
            }
        });
    }
    //给部分文字加颜色，并设置点击事件
    public void initUserXYpRriv() {
        // 需要显示的文本
        String str = "请您阅读并同意《用户服务协议》和《隐私政策》";
        // Index of the opening bracket of each title; the span offsets below are measured from it.
        int xyStart = str.indexOf("《用户服务协议》");
        int yStart = str.indexOf("《隐私政策》");
        SpannableStringBuilder spb = new SpannableStringBuilder(str);
        //变色
        final ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#f58220"));
        // xyStart+1 skips the opening bracket and xyStart+7 stops before the closing one, covering
        // the six characters of the user agreement title.
        spb.setSpan(span, xyStart + 1, xyStart + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#f58220"));
        // yStart+1 to yStart+5 covers the four characters of the privacy policy title, leaving out
        // both brackets.
        spb.setSpan(span2, yStart + 1, yStart + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Opens the user agreement page in the shared web screen.
                CommonWebActivity.startActivity(mContext, ConstantNet.H5_USER_XY, "用户协议");
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                CommonWebActivity.startActivity(mContext, ConstantNet.H5_PRIVACY_POLICY, "隐私政策");
            }
        };
        // 参数一：附加该行为的对应的内容
        // 参数二：开始位置
        // 参数三：结束位置
        // 参数四：Flag 标识
        spb.setSpan(clickableSpan, xyStart + 1, xyStart + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The click spans use the same ranges as the colour spans, so only the coloured text
        // reacts to taps.
        spb.setSpan(clickableSpan2, yStart + 1, yStart + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 点击必须要设置setMovementMethod，否则点击无效
        getBinding().readRuleTv.setMovementMethod(LinkMovementMethod.getInstance());
        // 添加到 TextView 中显示
        getBinding().readRuleTv.setText(spb);
    }

    //获取验证码
    public void getVerificationCodeSuccess(HttpResponse<GetVerificationCodeResponse> response) {
        // Starts the countdown on the code button each time a code is issued, using 60 and 1.
        new CountDownTimerUtils(getBinding().alBRegisterCode, 60L, 1L, mContext, true).start();
        // This id must go with the entered code when registering or resetting; requesting again
        // replaces it.
        msgid = response.getContent().msgid;
    }

    //重置密码
    public void resetPasswordSuccess(HttpResponse response) {
        //缓存新密码
        MkvUtils.getInstance().encode("user_pwd", password);
        // After the new password is cached under "user_pwd", shows the server's message and closes
        // the screen.
        ToastUtils.showShort(response.getMessage());
        finish();
    }

    //注册
    public void registerSuccess(HttpResponse<RegisterResponse> response) {
        // Registration only shows the server's message and closes; unlike reset, nothing is
        // cached.
        ToastUtils.showShort(response.getMessage());
        finish();
    }


}
