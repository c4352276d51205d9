/*
 * Shows the app settings screen: version name, cache size and the masked login phone, with the
 * account-only buttons shown or hidden by login state on every resume. Click listeners are
 * attached once in initData and open web pages, router targets or dialogs. Each dialog is created
 * on first use, kept in a field and shown again later. Version checks, card-refund cancellation
 * and account fetches go through the SettingsPresent returned by newP, and the public ...Success
 * methods take HttpResponse results for those requests and update the UI or the MMKV store.
 */
package com.cymeto.settingsmodule.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cymeto.publicmodule.R;
import com.cymeto.publicmodule.base.XBindingActivity;
import com.cymeto.publicmodule.bean.CancelCheckOutResponse;
import com.cymeto.publicmodule.bean.CheckVersion;
import com.cymeto.publicmodule.bean.GetUserAccountResponse;
import com.cymeto.publicmodule.constants.ConstantNet;
import com.cymeto.publicmodule.net.model.HttpResponse;
import com.cymeto.publicmodule.privutils.DownloadManagerUtils;
import com.cymeto.publicmodule.privutils.TopActivityManager;
import com.cymeto.publicmodule.ui.CommonWebActivity;
import com.cymeto.publicmodule.weight.HintDialog;
import com.cymeto.publicmodule.weight.NormalDialog;
import com.cymeto.publicmodule.weight.ShareBottomDialog;
import com.cymeto.publicmodule.weight.UpdataDialog;
import com.cymeto.publicmodule.weight.UpdataPhoneDialog;
import com.cymeto.publicmodule.wxshare.WxShareModel;
import com.cymeto.publicmodule.wxshare.WxShareUtils;
import com.cymeto.settingsmodule.databinding.ActivitySettingsBinding;
import com.cymeto.settingsmodule.present.SettingsPresent;
import com.cymeto.utilscore.CacheHelper;
import com.cymeto.utilscore.MkvUtils;
import com.cymeto.utilscore.StringUtils;
import com.therouter.TheRouter;

public class SettingsActivity extends XBindingActivity<SettingsPresent, ActivitySettingsBinding> {
    /**
     * Static helper so other screens can open settings with only a Context; it adds no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context,SettingsActivity.class));
    }

    /**
     * Dialog fields start null and are built lazily by their show methods, so one instance per
     * activity is reused.
     */
    private ShareBottomDialog shareBottomDialog;
    private UpdataDialog updataDialog;
    /**
     * Version from the most recent check, read by the update dialog's confirm handler when it is
     * pressed.
     */
    private CheckVersion updataVersion;
    private UpdataPhoneDialog updataPhoneDialog;
    private HintDialog clearCacheDialog, loginoutDialog;
    private NormalDialog refundCardDialog;
    @Override
    public void initData(Bundle bundle) {
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in initData keeps login state, phone and cache size current
        // after returning from the login, reset-password or cancel-account screens.
        initView();
    }

    private void initView() {
        getBinding().tvVersion.setText("v" + AppUtils.getAppVersionName());
        // A failure reading the cache size is only logged; the rest of the view still updates.
        try {
            getBinding().tvCache.setText(CacheHelper.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passing false checks login state; llPhone's listener passes true instead.
        if (isLogin(false)) {
            // The stored account string is masked by StringUtils.desensit with argument 2 before
            // display.
            String userPhone = MkvUtils.getInstance().decodeString("user_account");
            getBinding().tvPhone.setText(StringUtils.desensit(userPhone, 2));
            getBinding().btLoginout.setVisibility(View.VISIBLE);
            getBinding().tvResetPwd.setVisibility(View.VISIBLE);
            getBinding().btRevoke.setVisibility(View.VISIBLE);
            getBinding().btCancelaccount.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvPhone.setText("未登录");
            getBinding().btLoginout.setVisibility(View.GONE);
            getBinding().tvResetPwd.setVisibility(View.GONE);
            getBinding().btRevoke.setVisibility(View.GONE);
            getBinding().btCancelaccount.setVisibility(View.GONE);
        }
    }


    @Override
    public void bindEvent() {

    }

    @Override
    public SettingsPresent newP() {
        return new SettingsPresent();
    }

    @Override
    protected ActivitySettingsBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivitySettingsBinding.inflate(layoutInflater);
    }


    /**
     * Each listener only starts an action; results that come back from the presenter are handled
     * by the ...Success methods below.
     */
    void initClick() {
        getBinding().btShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareModel shareModel = new WxShareModel();
                shareModel.title = "绿色出行，低碳生活";
                shareModel.webUrl = "http://www.app-download.example/app-release.apk";
                shareModel.imgId = R.drawable.icon_launcher;
                showShareDialog(shareModel);
            }
        });
        getBinding().btCancelaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注销账号
                H5CancelAccountActivity.startActivity(mContext);
            }
        });
        getBinding().btRevoke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //撤销退卡
                showRefundCardDialog();
            }
        });
        getBinding().btLoginout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出登录
                showLoginoutDialog();
            }
        });
        getBinding().btPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                CommonWebActivity.startActivity(mContext, ConstantNet.H5_PRIVACY_POLICY, "隐私政策");
            }
        });
        getBinding().btUserxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户协议
                CommonWebActivity.startActivity(mContext, ConstantNet.H5_USER_XY, "用户协议");
            }
        });
        getBinding().llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean result is ignored here.
                isLogin(true);
            }
        });
        getBinding().rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //版本更新
                getP().checkVerison();
            }
        });
        getBinding().tvResetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重置密码
                TheRouter
                        .build("http://cymeto.com/module_login/forgetpasswordactivity")
                        .withInt("flag",2)
                        .navigation();
            }
        });
        getBinding().rlClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearCacheDialog();
            }
        });
    }

    /**
     * Asks for confirmation before calling cancelCheckOut on the presenter; the dialog is anchored
     * to the current top activity from TopActivityManager rather than mContext.
     */
    private void showRefundCardDialog() {
        if (refundCardDialog == null) {
            refundCardDialog=new NormalDialog(TopActivityManager.getInstance().getCurrentActivity(), "提示", "您确定要撤销退卡吗", false);
            refundCardDialog.setConfirmlOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getP().cancelCheckOut();
                }
            });
        }
        refundCardDialog.show();
    }

    /**
     * Builds a dialog whose update action routes to the login module's change-phone screen.
     */
    private void showUpdataPhoneDialog() {
        if (updataPhoneDialog == null) {
            updataPhoneDialog = new UpdataPhoneDialog(this.mContext);
            updataPhoneDialog.setClickListener(new UpdataPhoneDialog.UpdataPhoneDialogClicklistener() {
                @Override
                public void updataPhone() {
                    //修改手机号
                    TheRouter.build("http://cymeto.com/module_login/updataphoneactivity").navigation();
                }
            });
        }
        updataPhoneDialog.show();
    }

    /**
     * The share sheet maps item 0 to a WeChat chat share and item 1 to a Moments share; any other
     * position does nothing.
     */
    public void showShareDialog(WxShareModel shareModel) {
        if (shareBottomDialog == null) {
            shareBottomDialog = new ShareBottomDialog(this.mContext);
            // This listener is created only on the first call, so it captures the shareModel
            // passed at that time.
            shareBottomDialog.setOntemtSelectListener(new ShareBottomDialog.OnShareSelectorListener() {
                @Override
                public void itemSelected(int position) {
                    switch (position) {
                        case 0:
                            //微信好友
                            WxShareUtils.shareWeb(mContext, shareModel, WxShareUtils.SESSION);
                            break;
                        case 1:
                            //微信朋友圈
                            WxShareUtils.shareWeb(mContext, shareModel, WxShareUtils.TIMELINE);
                            break;
                    }
                }
            });
        }
        shareBottomDialog.show();
    }

    private void showUpdataDialog(CheckVersion result) {
        // The reused dialog's confirm downloads the version of the latest check.
        updataVersion = result;
        // First creation puts a "v" prefix before the version; later calls only replace the
        // content through setContent.
        if (updataDialog == null) {
            updataDialog = new UpdataDialog(mContext, "v" + result.androidVersion + "\n" + result.androidUpdate, new UpdataDialog.UpdataClickListener() {
                @Override
                public void onCancelclick() {
                }

                @Override
                public void onConfirmclick() {
                    // 下载地址   result.androidDownLoad
                    String[] download = updataVersion.androidDownLoad.split("/");
                    String filename = download[download.length - 1];
                    DownloadManagerUtils.downLoadUrl(updataVersion.androidDownLoad, filename);
                }
            });
        } else {
            updataDialog.setContent(result.androidVersion + "\n" + result.androidUpdate);
        }
        updataDialog.show();
        // Applied after show on every call, passing true when forcedUpgrade is 1 and false
        // otherwise.
        updataDialog.isShowCancel(result.forcedUpgrade == 1);
    }

    /**
     * On confirm, clears application data, then re-reads the cache size so the label shows what
     * remains; a read failure is logged and the toast still appears.
     */
    public void showClearCacheDialog() {
        if (clearCacheDialog == null) {
            clearCacheDialog = new HintDialog(mContext);
            clearCacheDialog.setContent("是否需要清理缓存").setNegativeButton("取 消").setPositiveButton("确 定").setListener(new HintDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean ok) {
                    if (ok) {
                        CacheHelper.cleanApplicationData(mContext);
                        try {
                            getBinding().tvCache.setText(CacheHelper.getTotalCacheSize(mContext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtils.showShort("清理缓存成功");
                    }
                }
            });
        }
        clearCacheDialog.show();
    }

    /**
     * On confirm, clears application data and two MMKV stores, one with the http-cache id and one
     * with the empty id, then toasts and finishes this activity; a cancel does nothing.
     */
    public void showLoginoutDialog() {
        if (loginoutDialog == null) {
            loginoutDialog = new HintDialog(mContext);
            loginoutDialog.setContent("是否退出当前账号").setNegativeButton("取 消").setPositiveButton("确 定").setListener(new HintDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean ok) {
                    if (ok) {
                        CacheHelper.cleanApplicationData(mContext);
                        MkvUtils.clearAll("mkv_id_http_cache");
                        MkvUtils.clearAll("");
                        ToastUtils.showShort("退出成功");
                        SettingsActivity.this.finish();
                    }
                }
            });
        }
        loginoutDialog.show();
    }

    public void checkVerisonSuccess(HttpResponse<CheckVersion> checkVerison) {
        // Only a strictly greater server version code opens the update dialog, e.g. server 15
        // against installed 14 prompts, while 14 against 14 shows the up-to-date toast.
        if (checkVerison.getContent().newsVersion > AppUtils.getAppVersionCode()) {
            showUpdataDialog(checkVerison.getContent());
        } else {
            ToastUtils.showShort("当前已是最新版本");
        }
    }

    /**
     * After a successful revoke, asks the presenter for the user account again so the stored
     * account model can be refreshed.
     */
    public void cancelCheckOutSuccess(HttpResponse<CancelCheckOutResponse> cancelCheckOut) {
        getP().getUserAccount();
        ToastUtils.showShort("撤销成功");
    }

    /**
     * Saves only the first element of the data list under "model_user_account"; a null content, a
     * null list or an empty list writes nothing and leaves any earlier model in place.
     */
    public void getUserAccountSuccess(HttpResponse<GetUserAccountResponse> getUserAccount) {
        if (getUserAccount.getContent() != null){
            if (getUserAccount.getContent().data != null){
                if (getUserAccount.getContent().data.size() > 0){
                    MkvUtils.getInstance().putModel("model_user_account",getUserAccount.getContent().data.get(0));
                }
            }
        }
    }
}
