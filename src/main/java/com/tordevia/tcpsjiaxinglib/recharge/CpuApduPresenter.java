/*
 * Fetches a batch of card commands from the server, runs them on the NFC card, and stores the
 * card's answers for the activity. queryMonthPreRead sends a signed request under 3100, parses the
 * OUTAPDU list from the reply and passes it to buildApduResult. That method converts each entry to
 * an ApdusForOut, runs the list through chip between NFC_Open and NFC_Close, and packs each result
 * into JSON. The outcome goes to AppConfig.apduResult, and the activity is told through
 * activityCallback, with different argument counts for success and failure.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;
import android.nfc.Tag;

import com.tordevia.cardpay.table.ApdusForOut;
import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.NfcPresenter;
import com.tordevia.tcpsjiaxinglib.bean.CpuMonthPreReadBean;
import com.tordevia.tcpsjiaxinglib.bean.OUTAPDU;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * cpu月长传APDU指令处理
 */

public final class CpuApduPresenter extends NfcPresenter {
    /**
     * Reused between calls and cleared at the start of each buildApduResult, so it holds only the
     * latest batch.
     */
    ArrayList<ApdusForOut> apduList = new ArrayList<>();
    /**
     * Card results of the latest batch, one map per command, read by the keys apdu, status and
     * return.
     */
    ArrayList<HashMap<String, String>> permeationResults = null;

    private Tag nfcTag = null;


    public CpuApduPresenter(Context context, Tag nfcTag) {
        super(context, nfcTag);
        this.nfcTag = nfcTag;
    }

    /**
     * 月长传指令
     */
    public final void queryMonthPreRead() {
        showLoading();

        JSONObject json_send = new JSONObject();
        try {
            json_send.put("IMEI", AppConfig.imei);
            json_send.put("CALLTIME", System.currentTimeMillis());
            json_send.put("CITYNO", AppConfig.cityNo);
            json_send.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(json_send, AppConfig.transKey)));

        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        client.sendData("3100",
                json_send.toString(), new ResultCallback() {
                    @Override
                    public void onError(String tag, String returnCode, String returnMsg, Exception exception) {
                        dismissLoading();
                        ToastUtil.show(context, returnMsg);
                        // Failure forwards the return code and message with tag 3100 through the
                        // three-argument onResult.
                        activityCallback.onResult(returnCode, returnMsg, "3100");
                    }

                    @Override
                    public void onSuccess(String echoData) {
                        dismissLoading();
                        OUTAPDU outapdu = GsonUtil.jsonToBean(echoData, CpuMonthPreReadBean.class).getOUTAPDU();
                        // The built JSON is kept in AppConfig for later use; null here means the
                        // reply carried no commands.
                        AppConfig.apduResult = buildApduResult(outapdu);
                        if (AppConfig.apduResult == null) {
                            onDataError();
                            // Empty codes in the three-argument form tell the activity the run
                            // produced nothing, while success below uses the two-argument form.
                            activityCallback.onResult("", "", "3100");
                            return;
                        }
                        activityCallback.onResult("", "3100");
                    }
                });
    }

    /**
     * Returns null when the reply has no APDU list or an empty one. Otherwise the card is opened,
     * getPermeationOUT runs every command, and the result maps are renamed to APDUDATA, APDUSW and
     * RETDATA inside an APDU array, with APDUSUM set to its length, so two results give APDUSUM 2.
     */
    final JSONObject buildApduResult(OUTAPDU outapdu) {
        ArrayList<OUTAPDU.APDU> apdu = outapdu.getAPDU();
        int count = apdu == null ? 0 : apdu.size();

        apduList.clear();
        if (apdu == null || count == 0) {
        } else {
            for (int i = 0; i < count; i++) {
                OUTAPDU.APDU temp = apdu.get(i);
                // Each server entry supplies its APDUDATA, DATAFLAG and RETSW fields, in that
                // order.
                ApdusForOut apdusForOut = new ApdusForOut(temp.getAPDUDATA(), temp.getDATAFLAG(), temp.getRETSW());
                apduList.add(apdusForOut);
            }
        }

        if (apduList.isEmpty() || apduList == null) {
            LogUtil.e("0000", "error");
            dismissLoading();
            return null;
        } else {
            chip.NFC_Open();

            permeationResults = chip.getPermeationOUT(apduList);

            int sum = permeationResults.size();

            JSONObject returnJson = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            LogUtil.d("0000", "------>" + sum);
            try {
                for (int i = 0; i < sum; i++) {

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("APDUDATA", permeationResults
                            .get(i).get("apdu"));
                    jsonObject.put("APDUSW", permeationResults
                            .get(i).get("status"));
                    jsonObject.put("RETDATA", permeationResults
                            .get(i).get("return"));
                    jsonArray.put(i, jsonObject);
                }

                returnJson.put("APDU", jsonArray);
                returnJson.put("APDUSUM", sum);
            } catch (Exception e) {
                LogUtil.e(e.toString());
                onDataError();

            }
            // The card is closed after packing, also when a JSON error was caught, and the object
            // built so far is returned.
            chip.NFC_Close();
            return returnJson;
        }
    }
}
