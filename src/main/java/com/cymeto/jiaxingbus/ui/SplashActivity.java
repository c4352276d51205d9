/*
 * Decides on launch whether the user must accept the privacy terms before the app moves on. The
 * flag lives under key "is_agree_privacy" in the "mkv_id_privacy" store. If it is unset, a dialog
 * asks for consent: agreeing saves the flag, tells the AMap location SDK, sets up the X5 web view
 * and schedules the jump, while refusing ends the process. If it is set, the SDK is told at once
 * and the jump is scheduled. The jump opens AdvertActivity and closes this screen after one
 * second.
 */
package com.cymeto.jiaxingbus.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.core.splashscreen.SplashScreen;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.cymeto.jiaxingbus.app.App;
import com.cymeto.jiaxingbus.databinding.ActivitySplashBinding;
import com.cymeto.jiaxingbus.present.SplashPresent;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.publicmodule.weight.PrivacyAgreementDialog;
import com.cymeto.utilscore.MkvUtils;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends XBindingActivity<SplashPresent, ActivitySplashBinding> {

    private SplashScreen splashScreen;
    boolean shouldKeepOnScreen = true;

    @Override
    public void initData(Bundle bundle) {
        LogUtils.i("xcc", "SplashActivity initData");
    }

    @Override
    public void bindEvent() {

    }

    private void routeToOtherActivity() {
        LogUtils.i("xcc", "onSplashScreenExit");
        // The default of false means a first launch, with nothing stored yet, always shows the
        // dialog.
        if (!MkvUtils.getInstance("mkv_id_privacy").decodeBoolean("is_agree_privacy", false)) {
            showPrivacyDialog();
        } else {
            // This matches what the dialog's agree path does, so both routes tell the location SDK
            // about consent before leaving the splash.
            AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true);
            AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true);
            jumpNextActivity();
        }
        LogUtils.i("xcc", "onSplashScreenExit2222");

    }

    public void jumpNextActivity() {
        // The task runs once on a single-thread pool after a one-second delay; doInBackground does
        // the navigation itself and returns null, so onSuccess has nothing to handle.
        ThreadUtils.executeBySingleWithDelay(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                AdvertActivity.startActivity(mContext);
                finish();
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {

            }
        }, 1, TimeUnit.SECONDS);//延时1s
    }

    @Override
    public SplashPresent newP() {
        return new SplashPresent();
    }

    @Override
    protected ActivitySplashBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        // Routing starts while the view binding is being built, before the splash screen is
        // installed and before the layout is inflated, so the dialog or the delayed jump is set up
        // as soon as the activity creates its view.
        routeToOtherActivity();
        splashScreen = SplashScreen.installSplashScreen(mContext);
        return ActivitySplashBinding.inflate(layoutInflater);
    }


    @Override
    public boolean isHiddenStartus() {
        return true;
    }

    public void showPrivacyDialog() {
        // The callback covers the four dialog outcomes: agree, refuse, and the two links that open
        // a document.
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(mContext, new PrivacyAgreementDialog.PrivacyAgrementCallback() {
            @Override
            public void onAgreeAgreement() {
                //用户同意隐私协议
                MkvUtils
                        .getInstance("mkv_id_privacy")
                        .encode("is_agree_privacy", true);

                AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true);
                AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true);
                App.initX5Web();
                jumpNextActivity();
            }

            @Override
            public void onRefuseAgreement() {
                // Refusing closes every activity in the task and then ends the process with status
                // 0.
                finishAffinity();
                System.exit(0);
            }

            @Override
            public void onPrivacyClick() {
                // Opening a document starts a web screen on top and leaves the dialog in place for
                // a decision.
                CommonWebActivity.startActivity(mContext, ConstantNet.H5_PRIVACY_POLICY, "隐私政策");
            }

            @Override
            public void onServerClick() {
                CommonWebActivity.startActivity(mContext, ConstantNet.H5_USER_XY, "用户协议");
            }
        });
        dialog.show();

    }
}
