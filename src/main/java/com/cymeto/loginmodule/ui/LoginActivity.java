/*
 * Drives the login screen. The confirm button is enabled only while both fields hold non-blank
 * text, and a tap checks the agreement box before it sends the account, password and latest
 * location fix through the presenter. Success then runs a chain where each handler stores its
 * result in MkvUtils and starts the next request: first the session and credentials, then the user
 * info, then the first account entry, after which the screen closes. A location helper feeds
 * aMapLocation while the screen is in the foreground. If the account is being cancelled, a dialog
 * can undo the cancellation, and the login is then sent again with the same input.
 */
package com.cymeto.loginmodule.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cymeto.loginmodule.databinding.ActivityLoginBinding;
import com.cymeto.loginmodule.present.LoginPresent;
import com.cymeto.loginmodule.response.AddUserCancelRecordResponse;
import com.cymeto.loginmodule.response.LoginResponse;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.GetUserAccountResponse;
import com.cymeto.publicmodule.bean.GetUserInfoResponse;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.privutils.AmapLocationUtils;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.publicmodule.weight.HintDialog;
import com.cymeto.utilscore.MkvUtils;
import com.cymeto.utilscore.StatusBarUtil;

/**
 * 登录activity
 */
public class LoginActivity extends XBindingActivity<LoginPresent, ActivityLoginBinding> implements AMapLocationListener {
    /**
     * Holds the running instance from initData until onDestroy resets it to null.
     */
    public static LoginActivity loginActivity;
    /**
     * Opens this screen from any context without extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set on each confirm tap and read again by loginSuccess, by the cancellation dialog and by
     * the retry in addUserCancelRecordSuccess.
     */
    private String loginName;
    private String password;
    private AmapLocationUtils amapLocationUtils;
    /**
     * Latest fix from onLocationChanged; it stays null until the first callback, and until then
     * latitude and longitude are sent as empty strings.
     */
    private AMapLocation aMapLocation;
    /**
     * Built on first use and then reused, so its listener is attached only once.
     */
    private HintDialog hintDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        loginActivity = this;
        StatusBarUtil.addMarginTopEqualStatusBarHeight(getBinding().imgBack);
        // Must run here, because onResume, onPause and onDestroy call amapLocationUtils without a
        // null check.
        initAmapLocation();
        initRoundIcon();
        initEditText();
        initClick();
        initUserXYpRriv();
    }

    void initAmapLocation(){
        // This activity is the listener, so each fix arrives in onLocationChanged.
        amapLocationUtils = new AmapLocationUtils(mContext,0L,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates run only while the screen is in the foreground; onPause stops them again.
        amapLocationUtils.startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        amapLocationUtils.stopLocation();
    }

    /**
     * 显示圆形的头像
     */
    private void initRoundIcon() {
        Glide.with(mContext).load(getResources().getDrawable(R.mipmap.icon_launcher)).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(getBinding().iconLog);
    }


    /**
     * 监听编辑框，账号和密码都不为空时启用登录按钮
     */
    public void initEditText() {
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks trimmed text, so input of only spaces keeps the button disabled; the same
                // watcher is on both fields, so an edit to either one rechecks both.
                getBinding().confirmButton.setEnabled(!TextUtils.isEmpty(getBinding().edtPhone.getText().toString().trim()) && !TextUtils.isEmpty(getBinding().passwordEt.getText().toString().trim()));

            }
        };
        getBinding().edtPhone.addTextChangedListener(textWatcher);
        getBinding().passwordEt.addTextChangedListener(textWatcher);
    }

    public void initClick() {
        getBinding().rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInputs(mContext,v);
            }
        });
        getBinding().imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read untrimmed, so leading and trailing spaces reach the login
                // request and storage unchanged.
                loginName = getBinding().edtPhone.getText().toString();
                password = getBinding().passwordEt.getText().toString();
                if (TextUtils.isEmpty(loginName)){
                    ToastUtils.showShort("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // The icon's selected state is the only record of consent; the listener below
                // toggles it on each tap.
                if (!getBinding().selectRuleIcon.isSelected()){
                    ToastUtils.showShort("请阅读协议并勾选同意!");
                    return;
                }
                // Coordinates go out as decimal strings, or both as empty strings when no fix has
                // arrived yet.
                getP().login(loginName,password,aMapLocation == null ? "" : String.valueOf(aMapLocation.getLatitude()),aMapLocation == null ? "" : String.valueOf(aMapLocation.getLongitude()));
            }
        });


        //选择是否隐藏密码，和显示密码
        getBinding().showPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state records which input type was last applied to the
                // password field.
                boolean selected = v.isSelected();
                if (selected) {
                    v.setSelected(false);
                    getBinding().passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                } else {
                    v.setSelected(true);
                    getBinding().passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }


            }
        });

        //选择协议
        getBinding().selectRuleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = v.isSelected();
                if (selected) {
                    v.setSelected(false);
                } else {
                    v.setSelected(true);
                }
            }
        });

        //跳转到注册界面
        getBinding().tvRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 opens the shared activity for registration; mode 2 below opens it for
                // password reset.
                RegistOrForgetPassWordActivity.startActivity(mContext,1);
            }
        });

        //跳转到忘记密码界面
        getBinding().tvForgetpassowrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegistOrForgetPassWordActivity.startActivity(mContext,2);
            }
        });
    }

    public void initUserXYpRriv() {
        String str = "请您阅读并同意《用户服务协议》和《隐私政策》";
        String user = "《用户服务协议》";
        String privacy = "《隐私政策》";
        // Each Chinese character is one char, so indexOf returns 7 for the user title and 16 for
        // the privacy title; the span offsets below are measured from these.
        int startUser = str.indexOf(user);
        int startPrivacy = str.indexOf(privacy);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);

        // The color spans use the same two start points as the links, with a fixed color and
        // exclusive ends.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f58220")),startUser + 2,startUser + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f58220")),startPrivacy + 2,startPrivacy + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebActivity.startActivity(mContext, ConstantNet.H5_USER_XY, "用户协议");
            }
        };

        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebActivity.startActivity(mContext, ConstantNet.H5_PRIVACY_POLICY, "隐私政策");
            }
        };

        // The clickable ranges leave out the brackets: with startUser at 7 the link covers indices
        // 8 to 13, and with startPrivacy at 16 it covers 17 to 20.
        spannableStringBuilder.setSpan(clickableSpanUser, startUser + 1, startUser + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(clickableSpanPrivacy, startPrivacy + 1, startPrivacy + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        getBinding().readRuleTv.setMovementMethod(LinkMovementMethod.getInstance());

        getBinding().readRuleTv.setText(spannableStringBuilder);
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    @Override
    protected ActivityLoginBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityLoginBinding.inflate(layoutInflater);
    }

    @Override
    public boolean isHiddenStartus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location helper and clears the static reference so that it does not outlive
        // this activity.
        amapLocationUtils.unRetist();
        loginActivity = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each callback replaces the previous fix, which the next login request then uses.
        this.aMapLocation = aMapLocation;
    }

    /**
     * First step of the success chain: stores the session id, account and password, then requests
     * user info with the same credentials.
     */
    public void loginSuccess(HttpResponse<LoginResponse> response){
        MkvUtils.getInstance().encode("session_id",response.getContent().session_id);
        MkvUtils.getInstance().encode("user_account",loginName);
        MkvUtils.getInstance().encode("user_pwd",password);
        getP().getUserInfo(loginName,password);
    }

    public void getUserInfoSuccess(HttpResponse<GetUserInfoResponse> response){
        // Second step: caches the user info payload under its key, then requests the account list.
        MkvUtils.getInstance().putModel("model_user_info",response.getContent().data);
        getP().getUserAccount();
    }

    public void getUserAccountSuccess(HttpResponse<GetUserAccountResponse> response){
        // Caches only the first account, and only when the list is non-empty; the toast and finish
        // still run either way.
        if (response.getContent() != null && response.getContent().data != null && response.getContent().data.size() > 0){
            MkvUtils.getInstance().putModel("model_user_account",response.getContent().data.get(0));
        }
        ToastUtils.showShort("登录成功");
        finish();
    }


    /**
     * 登录失败显示取消注销，该用户处于注销流程中
     */
    public void loginFailedCancelAccount(){
        showCancelAccountDialog();
    }


    private void showCancelAccountDialog(){
        // Built once; the listener reads the loginName field at tap time, so it uses the account
        // from the latest confirm.
        if (hintDialog == null) {
            hintDialog = new HintDialog(mContext);
            hintDialog.setContent("您的账号目前正在注销中，您确定要取消注销并登录吗？")
                    .setNegativeButton("取 消")
                    .setPositiveButton("登 录")
                    .setListener(new HintDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Only the positive button sends the cancellation request; the
                            // negative choice sends nothing.
                            if (confirm) {
                                getP().addUserCancelRecord(loginName);
                            }
                        }
                    });
        }
        hintDialog.show();
    }

    public void addUserCancelRecordSuccess(HttpResponse<AddUserCancelRecordResponse> response){
        // Once the cancellation is recorded, sends the login again with the stored input and the
        // current fix, which starts the success chain again.
        getP().login(loginName,password,aMapLocation == null ? "" : String.valueOf(aMapLocation.getLatitude()),aMapLocation == null ? "" : String.valueOf(aMapLocation.getLongitude()));
    }

    public void getUserAccountFailed(){
        // Session and user info are already stored at this point, so a failed account lookup still
        // reports success and closes the screen.
        ToastUtils.showShort("登录成功");
        finish();
    }
}
