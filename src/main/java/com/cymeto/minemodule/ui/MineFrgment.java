package com.cymeto.minemodule.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cymeto.loginmodule.ui.LoginActivity;
import com.cymeto.minemodule.databinding.FragmentMineBinding;
import com.cymeto.minemodule.present.MinePresent;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingFragment;
import com.cymeto.publicmodule.bean.GetUnreadCountResponse;
import com.cymeto.publicmodule.bean.UserAccount;
import com.cymeto.publicmodule.bean.UserInfo;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.event.ChangeTabEvent;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.settingsmodule.ui.FeedBackActivity;
import com.cymeto.settingsmodule.ui.SettingsActivity;
import com.cymeto.utilscore.MkvUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.X5BridgeWebView;
import com.hjq.gson.factory.GsonFactory;
import com.therouter.TheRouter;

import org.greenrobot.eventbus.EventBus;

/**
 * Mine tab: the user (login, profile, settings), the card account and its balance, feedback and
 * lost and found with their unread counts, customer service, and the mine page.
 */
public class MineFrgment extends XBindingFragment<MinePresent, FragmentMineBinding> {
    private int adviceCount;

    public static MineFrgment getInstance() {
        return new MineFrgment();
    }

    @Override
    protected FragmentMineBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    public MinePresent newP() {
        return new MinePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        X5BridgeWebView webView = getBinding().mineWebview.getWeb();
        webView.registerHandler(getString(R.string.linkTo), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                CommonWebActivity.startActivity(mActivityContext, data);
            }
        });
        webView.registerHandler(getString(R.string.native_getUser), new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
                function.onCallBack(GsonFactory.getSingletonGson().toJson(userInfo));
            }
        });
        webView.loadUrl(ConstantNet.H5_MINE);
    }

    @Override
    public void bindEvent() {
        getBinding().goToLoginRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin(false)) {
                    LoginActivity.startActivity(mActivityContext);
                }
            }
        });
        getBinding().userInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin(true)) {
                    PersonCenterActivity.startActivity(mActivityContext);
                }
            }
        });
        getBinding().iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsActivity.startActivity(mActivityContext);
            }
        });
        getBinding().cardInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChangeTabEvent(2));
            }
        });
        getBinding().feedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin(true)) {
                    startActivity(new Intent(mActivityContext, FeedBackActivity.class).putExtra("advice_count", adviceCount));
                }
            }
        });
        getBinding().lostAndFound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
                CommonWebActivity.startActivity(mActivityContext, ConstantNet.H5_LOST_ARTICLE + "?user_id=" + (userInfo != null ? userInfo.id : 0));
                if (isLogin(false)) {
                    getP().setAllRead(1);
                }
            }
        });
        getBinding().customServerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TheRouter.build("http://cymeto.com/module_qrcode/h5customerserviceactivity").navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    /**
     * Shows the stored user and account, and asks for the unread counts while logged in.
     */
    private void showUser() {
        UserInfo userInfo = MkvUtils.getInstance().getModel("model_user_info", UserInfo.class);
        UserAccount account = MkvUtils.getInstance().getModel("model_user_account", UserAccount.class);
        boolean login = isLogin(false);
        String phone = MkvUtils.getInstance().decodeString("user_account");
        getBinding().loginTv.setText(!login ? "登录 / 注册"
                : userInfo != null && !TextUtils.isEmpty(userInfo.nick_name) ? userInfo.nick_name : phone);
        getBinding().userRemark.setText(login && userInfo != null ? userInfo.remark : "");
        getBinding().accountNo.setText(login && account != null ? account.account_no : "");
        getBinding().balanceTv.setText(login && account != null ? String.format("余额 %.2f 元", account.banlance) : "");
        if (login) {
            getP().getUnreadCount();
        } else {
            getUnreadCountSuccess(new GetUnreadCountResponse.Data());
        }
    }

    public void getUnreadCountSuccess(GetUnreadCountResponse.Data counts) {
        adviceCount = counts.advice_count;
        showCount(getBinding().tvMsgCountAdvice, counts.advice_count);
        showCount(getBinding().tvMsgCountLose, counts.loss_count);
    }

    private static void showCount(TextView badge, int count) {
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setText(String.valueOf(count));
    }
}
