/*
 * Shows the home menu as a grid of six tiles, and each tile first checks
 * AppConfig.transKeyObtained before it opens its page. On start the page stores the userId extra
 * and a fixed city number in AppConfig. It then asks for network and phone-state permissions, with
 * this activity as the callback. onGranted stores a device identifier in AppConfig.imei and then
 * takes one of two paths. If the annual-check tile set pendingYearCheck before its storage
 * request, it opens that page; otherwise it runs SessionInitFlow. That flag is the only state that
 * carries a tile click through to a later permission result.
 */
package com.tordevia.tcpsjiaxinglib.page;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.tcpsjiaxinglib.R;
import com.tordevia.tcpsjiaxinglib.adapter.MainGridAdapter;
import com.tordevia.tcpsjiaxinglib.base.BaseNfcActivity;
import com.tordevia.tcpsjiaxinglib.permission.PermissionCallback;
import com.tordevia.tcpsjiaxinglib.permission.PermissionRequester;
import com.tordevia.tcpsjiaxinglib.recharge.SessionInitFlow;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.PageNavigator;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TcpsMainActivity extends BaseNfcActivity implements PermissionCallback {
    private PermissionCallback permissionCallback;
    // 年检流程：权限通过后区分普通充值流程与年检流程
    private boolean pendingYearCheck = false;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_tcps_main;
    }

    @Override
    public final void initViews() {
        // Kept in a field because inside the anonymous click listener below `this` would mean the
        // listener, not the activity, so the listener passes this field as the permission callback
        // instead.
        permissionCallback = this;

        setTitleText("嘉兴");
        // imgs, names and bgs are parallel arrays: index i of each forms tile i. All three must
        // keep the same length and order, because the loop runs to imgs.length and reads names[i]
        // and bgs[i].
        int[] imgs = {R.mipmap.tcps_khchongzhi, R.mipmap.tcps_mydingdan, R.mipmap.tcps_nfcchongzhi, R.mipmap.tcps_check_year, R.mipmap.tcps_jiaoyijilu, R.mipmap.tcps_khmanage};
        String[] names = {"卡号充值", "充值订单", "NFC充值", "年检", "交易记录", "卡号维护"};
        int[] bgs = {R.color.kh_recharge, R.color.ding_dan, R.color.nfc_recharge, R.color.color_check_year, R.color.ji_lu, R.color.kh_manage};
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("image", imgs[i]);
            map.put("title", names[i]);
            map.put("bg", bgs[i]);
            items.add(map);
        }
        GridView gridView = findViewById(R.id.tcps_gv);
        gridView.setAdapter(new MainGridAdapter(context, items));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are routed by comparing the tile title with the literal labels below. If
                // a label in names changes, its matching branch must change too, or that tile does
                // nothing. At most one of these separate ifs can match.
                String title = (String) items.get(position).get("title");
                if (title.equals("卡号充值")) {
                    // When the transport key flag is false, each branch only shows the toast and
                    // opens no page.
                    if (AppConfig.transKeyObtained) {
                        PageNavigator.toCardNoFill(context);
                    } else {
                        ToastUtil.show(context,"获取传输密钥失败，请退出重试");
                    }
                }
                if (title.equals("交易记录")) {
                    // 交易记录：没有NFC直接提示
                    if (AppConfig.transKeyObtained) {
                        // A null nfcAdapter is treated as a phone without NFC. A dialog with a
                        // single dismiss button is shown instead of opening the page; the NFC
                        // recharge branch below does the same.
                        if (nfcAdapter == null) {
                            new AlertDialog.Builder(context)
                                    .setTitle("提醒")
                                    .setMessage("本手机无NFC功能，不支持此功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, TcpsCardRecordsActivity.class);
                            context.startActivity(intent);
                        }
                    } else {
                        ToastUtil.show(context,"获取传输密钥失败，请退出重试");
                    }
                }
                if (title.equals("充值订单")) {
                    if (AppConfig.transKeyObtained) {
                        PageNavigator.toTransactionRecords(context, "Main", "");
                    } else {
                        ToastUtil.show(context,"获取传输密钥失败，请退出重试");
                    }
                }
                if (title.equals("NFC充值")) {
                    if (AppConfig.transKeyObtained) {
                        if (nfcAdapter == null) {
                            new AlertDialog.Builder(context)
                                    .setTitle("提醒")
                                    .setMessage("本手机无NFC功能，不支持此功能")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, TcpsAirRecharge.class);
                            context.startActivity(intent);
                        }
                    } else {
                        ToastUtil.show(context,"获取传输密钥失败，请退出重试");
                    }
                }
                if (title.equals("卡号维护")) {
                    if (AppConfig.transKeyObtained) {
                        Intent intent = new Intent();
                        intent.setClass(context, TcpsCollectActivity.class);
                        context.startActivity(intent);
                    } else {
                        ToastUtil.show(context,"获取传输密钥失败，请退出重试");
                    }
                }
                if (title.equals("年检")) {
                    if (AppConfig.transKeyObtained) {
                        // 年检前先申请存储权限
                        pendingYearCheck = true;
                        new PermissionRequester(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCallback);
                    } else {
                        ToastUtil.show(context,"获取传输密钥失败，请退出重试");
                    }
                }
            }
        });
    }

    @Override
    public final void initListeners() {
        // Turns LogUtil debug output off before anything else on this page runs.
        LogUtil.isDebug = false;
        AppConfig.userId = getIntent().getStringExtra("userId");
        // A missing or empty userId stops here after a toast. No permission request is made, so
        // onGranted, with its device id and session setup, does not run from this path.
        if (AppConfig.userId == null || "".equals(AppConfig.userId)) {
            ToastUtil.show(context, "userId获取失败");
            return;
        }

        AppConfig.cityNo = "3140";
        // 申请权限
        new PermissionRequester(context, new String[]{
                Manifest.permission.ACCESS_NETWORK_STATE,// 网络状态
                Manifest.permission.READ_PHONE_STATE// 获取唯一设备编号
        }, permissionCallback);
    }

    @Override
    protected final void processTag() {

    }

    @Override
    public final void onGranted() {
        String deviceId = "";
        // Up to API 28 the identifier comes from TelephonyManager.getDeviceId, which needs the
        // READ_PHONE_STATE permission requested in initListeners. Newer versions use the derived
        // string below.
        if (Build.VERSION.SDK_INT <= 28) {

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            LogUtil.d("======");
            deviceId = telephonyManager.getDeviceId();

        } else if (Build.VERSION.SDK_INT > 28) {

            LogUtil.d("==Q====");

            // Android 10(Q)及以上：由设备信息拼出标识
            String m_szDevIDShort = "35" +
                    (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                    (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                    (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                    (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                    (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                    (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                    (Build.USER.length() % 10); //13 digits
            // The derived id is "35" followed by thirteen digits, each a Build field's length mod
            // 10, for fifteen characters in all. For example, a MODEL of length 12 adds the digit
            // 2. Phones whose fields have equal lengths get the same id.
            deviceId = m_szDevIDShort;
        }
        AppConfig.imei = deviceId;
        LogUtil.e("IMEI:" + AppConfig.imei);
        // A grant that follows the annual-check request opens that page and returns, skipping the
        // session setup. The flag is cleared first so that the next grant takes the normal path.
        if (pendingYearCheck) {
            pendingYearCheck = false;
            Intent intent = new Intent();
            intent.setClass(context, TcpsCheckYearActivity.class);
            context.startActivity(intent);
            return;
        }
        // If a transport key is already held, only the limit info is loaded; otherwise the flow
        // starts with downloadCertificate.
        if (AppConfig.transKeyObtained) {
            SessionInitFlow sessionInitFlow = new SessionInitFlow(context);
            sessionInitFlow.loadLimitInfo();
        } else {
            SessionInitFlow sessionInitFlow = new SessionInitFlow(context);
            sessionInitFlow.downloadCertificate();
        }
    }

    @Override
    public final void onDenied() {
        // Any refused permission ends with this toast, and no page or session setup is started.
        ToastUtil.show(context, "权限请求失败");
        LogUtil.d("===getPermissionFailure===");
    }

    @Override
    public final void onResult(String cardId, String amt) {

    }

    @Override
    public final void onResult(String cardId, String balance, String orderNo) {

    }
}
