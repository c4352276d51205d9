/*
 * Decides whether this phone can recharge the current card over NFC and reports the outcome to the
 * activity callback. queryCardState first asks the server for the card's state, and only a card
 * whose state and wallet flag are both "1" goes on. handleCardState then relies on a support flag
 * cached in StatePreferences. When no answer is cached, it fetches APDU test groups from the
 * server, runs them on the chip, caches the outcome and reports it back through reportAKeyResult.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.nfc.Tag;
import android.os.Build;

import com.tordevia.cardpay.table.AKeyApdus;
import com.tordevia.cardpay.table.Apdus;
import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.NfcPresenter;
import com.tordevia.tcpsjiaxinglib.bean.AKeyTestBean;
import com.tordevia.tcpsjiaxinglib.bean.QueryCardStateInfoBean;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.StatePreferences;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class CardRechargePresenter extends NfcPresenter {
    private Tag nfcTag;
    ArrayList<Apdus> apduList;
    ArrayList<String> apduStateList;
    /**
     * Reused for each test group: it is cleared and refilled with a single AKeyApdus before every
     * chip test.
     */
    ArrayList<AKeyApdus> akeyApduList;
    /**
     * Filled from the 2002 response; this and walletAllowed must both equal "1" for the card to go
     * on.
     */
    private String cardState;
    private String walletAllowed;
    private String cachedState;
    /**
     * Carries UCMONEY from the state query to activityCallback.onResult when the phone supports
     * the card.
     */
    String balanceLimit;

    public CardRechargePresenter(Context context, Tag tag) {
        super(context, tag);
        apduList = new ArrayList<>();
        apduStateList = new ArrayList<>();
        akeyApduList = new ArrayList<>();
        cachedState = null;
        balanceLimit = "";
        nfcTag = tag;
    }

    /**
     * Sends request code 2002 with the IMEI, city and card number, stores the returned state,
     * wallet flag and balance limit, then hands over to handleCardState. On a server error it
     * shows the message in a toast and hides the loading indicator.
     */
    public void queryCardState(final String cityno) {
        showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", cityno);
            jsonObject.put("CARDNO", AppConfig.cardNo);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            // SIGN is the MD5 of the string MakeSignUtil builds from the fields already put and
            // AppConfig.transKey, so it must be added after them.
            String md5 = AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey));
            jsonObject.put("SIGN", md5);
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2002", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                QueryCardStateInfoBean bean = GsonUtil.jsonToBean(response, QueryCardStateInfoBean.class);
                walletAllowed = "";
                cardState = "";
                balanceLimit = "";
                // The city is saved to AppConfig only on success, because handleCardState and
                // reportAKeyResult read it from there.
                AppConfig.cityNo = cityno;
                cardState = bean.getCSTATE();
                balanceLimit = bean.getUCMONEY();
                walletAllowed = bean.getWCALLOWED();
                // handleCardState reads the phone's cached support state, which the card state
                // must not overwrite.
                StatePreferences.getInstance(context);
                handleCardState(CardRechargePresenter.this);
            }

            @Override
            public void onError(String resCode, String errCode, String msg,
                                Exception ex) {
                ToastUtil.show(context, msg);
                dismissLoading();
            }
        });
    }

    /**
     * An invalid card ends here with a toast. Otherwise the cached support flag decides whether
     * the chip is tested or the stored answer is reported at once.
     */
    private void handleCardState(CardRechargePresenter presenter) {
        if (!presenter.walletAllowed.equals("1") || !presenter.cardState.equals("1")) {
            ToastUtil.show(presenter.context, "该卡状态无效或该卡不允许钱包充值");
            presenter.dismissLoading();
            return;
        }
        //取出本地数据中保存的状态
        StatePreferences.getInstance(context);
        // Nothing cached ("") is untested too; any other value matches no branch below.
        String state = StatePreferences.getState();//0——不支持，1——支持，2——未检测过
        LogUtil.e("state===" + state);
        if ("2".equals(state) || "".equals(state)) {
            // Request 3005 carries only the IMEI and city, with no card number, and its response
            // is parsed into the test groups run below.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("IMEI", AppConfig.imei);
                jsonObject.put("CITYNO", AppConfig.cityNo);
                jsonObject.put("CALLTIME", System.currentTimeMillis());
                String md5 = AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey));
                jsonObject.put("SIGN", md5);
            } catch (Exception e) {
                LogUtil.e(e.toString());
                onDataError();
                return;
            }
            client.sendData("3005", jsonObject.toString(), new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    showLoading();
                    AKeyTestBean bean = GsonUtil.jsonToBean(response, AKeyTestBean.class);
                    List<AKeyTestBean.UNION> unions = bean.getUNION();
                    int size = unions.size();
                    // The NFC channel is opened once before the loop and closed by whichever
                    // branch returns.
                    chip.NFC_Open();
                    for (int i = 0; i < size; i++) {
                        //每次只测试当前这一组指令
                        akeyApduList.clear();
                        String apdusxy = unions.get(i).getAPDUSXYY();
                        String apdusxf = unions.get(i).getAPDUSXF();
                        String time = unions.get(i).getTIME();
                        String timeoverapdusxf = unions.get(i).getTIMEOVERAPDUSXF();
                        AKeyApdus temp = new AKeyApdus(apdusxy, apdusxf, time, timeoverapdusxf);
                        akeyApduList.add(temp);
                        // This local state shadows the cached flag read above; it holds the chip's
                        // result for the current group only.
                        String state = chip.AkeyTests(akeyApduList);
                        LogUtil.e("0000", "---state----->>" + state);
                        // A result of "9000" on any group marks the phone as supporting the card:
                        // "1" is reported and cached, and the balance limit is passed on.
                        if ("9000".equals(state)) {
                            //用AKEY模式
                            chip.NFC_Close();
                            dismissLoading();
                            reportAKeyResult(CardRechargePresenter.this, "1");
                            StatePreferences.getInstance(context);
                            StatePreferences.saveState("1");
                            activityCallback.onResult(balanceLimit, "AirRechargeCardNo");
                            return;
                        } else if (state.startsWith("yy") && i != size - 1) {
                            continue;
                        } else {
                            //该卡不支持
                            chip.NFC_Close();
                            dismissLoading();
                            // The failure is cached as "0", so later checks skip the test and show
                            // the unsupported dialog until retry resets the flag.
                            reportAKeyResult(CardRechargePresenter.this, "0");

                            StatePreferences.getInstance(context);
                            StatePreferences.saveState("0");
                            showUnsupportedDialog();
                            return;
                        }
                    }
                }

                @Override
                public void onError(String resCode, String errCode, String msg, Exception ex) {
                    ToastUtil.show(context, msg);
                    dismissLoading();
                }
            });
        } else if ("0".equals(state)) {
            //该卡不支持
            dismissLoading();
            showUnsupportedDialog();
        } else if ("1".equals(state)) {
            //该卡支持
            dismissLoading();
            activityCallback.onResult(balanceLimit, "AirRechargeCardNo");
        }
    }

    /**
     * Sends request 3006 with the outcome ("1" or "0") and a phone description made of
     * manufacturer, model, display, baseband and kernel version joined by "/". The reply and any
     * error are ignored.
     */
    private static void reportAKeyResult(CardRechargePresenter presenter, String isok) {
        JSONObject jsonObject = new JSONObject();
        try {
            String phonemodel = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.DISPLAY + "/" + getBasebandVersion() + "/" + getKernelVersion();
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("PHONEMODEL", phonemodel);
            jsonObject.put("USERID", AppConfig.userId);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            jsonObject.put("ISOK", isok);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            String md5 = AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey));
            jsonObject.put("SIGN", md5);
        } catch (Exception e) {
            LogUtil.e(e.toString());
            // The report is skipped, but the caller still goes on to cache the state and continue
            // after this returns.
            presenter.onDataError();
            return;
        }
        presenter.client.sendData("3006", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {

            }

            @Override
            public void onError(String resCode, String errCode, String msg, Exception ex) {

            }
        });
    }

    /**
     * Retry resets the cached flag to "2", so the next check runs the chip test again. OK reports
     * an empty limit with the result "AirRechargeCardNoFill".
     */
    void showUnsupportedDialog() {
        new AlertDialog.Builder(context).setTitle("提醒").setMessage("您的手机暂不支持此卡的充值功能，请进行补登缴费。").setCancelable(false).setNegativeButton("重试", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatePreferences.getInstance(context);
                StatePreferences.saveState("2");
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activityCallback.onResult("", "AirRechargeCardNoFill");
            }
        }).create().show();
    }

    /**
     * Reads the gsm.version.baseband system property by reflection on android.os.SystemProperties,
     * with "no message" as the default. Any failure leaves an empty string.
     */
    private static String getBasebandVersion() {
        String version = "";
        try {
            Class cl = Class.forName("android.os.SystemProperties");
            Object invoker = cl.newInstance();
            Method m =
                    cl.getMethod("get", new Class[]{String.class, String.class});
            Object result = m.invoke(invoker, new Object[]{"gsm.version.baseband", "no message"});
            version = (String) result;
        } catch (Exception e) {
        }

        return version;
    }

    /**
     * Reads /proc/version into one string and returns the word after "version "; for example, the
     * text "Linux version X.Y abc" yields "X.Y".
     */
    private static String getKernelVersion() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /proc/version");
        } catch (IOException e) {
            e.printStackTrace();
        }
        InputStream inputStream = process.getInputStream();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8 * 1024);
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (result != "") {
            // If no space follows the version word, indexOf returns -1 and substring throws; the
            // catch then leads to returning an empty string.
            try {
                String keyword = "version ";
                int index = result.indexOf(keyword);
                line = result.substring(index + keyword.length());
                index = line.indexOf(" ");
                return line.substring(0, index);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
