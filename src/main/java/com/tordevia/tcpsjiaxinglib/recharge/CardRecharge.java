/*
 * Recharges a card over NFC as a loop between the server (transaction 3001) and the card. Every
 * request reports the card's results for the previous command group. Every response is checked
 * against its own signature and carries the next group, which chip.getPermeationOUT runs on the
 * card. step, serialNo, lastFlag and the three result lists carry state from round to round, and
 * rechargeDone and finished end the loop. State is reset only in the constructor, so each instance
 * serves one recharge.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;
import android.nfc.Tag;
import android.util.Log;

import com.tordevia.cardpay.table.Apdus;
import com.tordevia.cardpay.table.ApdusForOut;
import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.NfcPresenter;
import com.tordevia.tcpsjiaxinglib.bean.CpuRechargeBean;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.CpuRechargeParser;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardRecharge extends NfcPresenter {
    private int step = 0; // 指令序号
    private Tag tag;
    private String lastFlag = ""; // 是否为最后一步
    ArrayList<ApdusForOut> outApdus = new ArrayList<>();
    ArrayList<Apdus> apdus = new ArrayList<>();
    /**
     * Parallel lists of status, reply and command for each card command, indexed by position. They
     * are filled in the response handler and cleared once sendRechargeStep has serialised them.
     */
    private ArrayList<String> returnData = new ArrayList<>();
    private ArrayList<String> apduStatus = new ArrayList<>();
    private ArrayList<String> apduData = new ArrayList<>();
    /**
     * Count of results from the last card exchange, sent as APDUSUM.
     */
    int apduCount = 0;
    ArrayList<HashMap<String, String>> permeationResults = null;
    /**
     * Taken from each response and echoed as SERNO in later requests.
     */
    private String serialNo = "";
    private boolean finished = false; // 是否结束
    private boolean rechargeDone = false; // 是否充值完成
    /**
     * Keeps the loop in startRecharge from sending while a step is in flight.
     */
    private boolean running = false;

    public CardRecharge(final Context context, final Tag tag) {
        super(context, tag);
        this.tag = tag;
        finished = false;
        step = 0;
        rechargeDone = false;
        lastFlag = "";
    }

    public final void startRecharge() {
        showLoading();
        // Reopens the card channel before the first group is sent.
        chip.NFC_Close();
        chip.NFC_Open();
        ToastUtil.show(context, "正在充值，请不要移开卡片");

        // 只有在没有停止的时候才可以发送
        while (!finished && !running) {
            // running is set before sending, so the loop repeats only if a callback clears running
            // while finished is still false. Once an earlier run has set finished, this method
            // sends nothing.
            running = true;
            LogUtil.e("isLastStep==" + finished);
            sendRechargeStep();
        }
    }

    /**
     * 每一步的通信
     */
    public final void sendRechargeStep() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ORDERNO", AppConfig.orderNo);
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CARDNO", AppConfig.cardNo);
            jsonObject.put("TEMINALID", AppConfig.terminalId);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            // Step 0, set by the constructor, marks the opening request: INAPDU is empty and SERNO
            // is left out.
            jsonObject.put("STEP", step);
            jsonObject.put("ISLAST", lastFlag);
            String md5 = "";
            if (step == 0) {
                jsonObject.put("INAPDU", "");
                final String s = MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey);
                md5 = AppDes.MD5(s);
            } else {
                final JSONObject apduJson = new JSONObject();
                final JSONArray array = new JSONArray();
                LogUtil.d("0000", ("------>" + apduCount));
                // Packs the last round's results in command order. For example, two commands that
                // both return 9000 give APDUSUM 2 and two entries of APDUDATA, APDUSW and RETDATA.
                for (int i = 0; i < apduCount; i++) {
                    final JSONObject itemObj = new JSONObject();
                    itemObj.put("APDUDATA", apduData.get(i));
                    itemObj.put("APDUSW", apduStatus.get(i));
                    itemObj.put("RETDATA", returnData.get(i));
                    array.put(i, itemObj);
                }
                // Cleared right after serialising so the next round inserts from index 0.
                apduStatus.clear();
                apduData.clear();
                returnData.clear();
                apduJson.put("APDU", array);
                apduJson.put("APDUSUM", apduCount);
                jsonObject.put("INAPDU", apduJson);
                jsonObject.put("SERNO", serialNo);
                final String sign = MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey);
                md5 = AppDes.MD5(sign);
            }
            jsonObject.put("SIGN", md5);
            Log.e("0000", ("---step----，" + step));
        } catch (Exception e) {
            finished = true;
            LogUtil.e(e.toString());
            dismissLoading();
            activityCallback.onFailure("", "", "3001");
            return;
        }

        client.sendData("3001", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String responseContent) {
                try {
                    CpuRechargeBean cpuRechargeBean = CpuRechargeParser.parseCpuRecharge(responseContent);
                    String step = cpuRechargeBean.getSTEP();
                    final String qmoney = cpuRechargeBean.getQMONEY();
                    final String hmoney = cpuRechargeBean.getHMONEY();
                    serialNo = cpuRechargeBean.getSERNO();
                    final String sign = cpuRechargeBean.getSIGN();

                    // Rebuilds the response signature from RETCODE, STEP, QMONEY, HMONEY and
                    // SERNO, using the same transKey and MD5 scheme as the requests; no other
                    // response field is covered by it.
                    JSONObject signObj = new JSONObject();
                    signObj.put("RETCODE", cpuRechargeBean.getRETCODE());
                    signObj.put("STEP", step);
                    signObj.put("QMONEY", qmoney);
                    signObj.put("HMONEY", hmoney);
                    signObj.put("SERNO", serialNo);

                    String signEach = AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(signObj, AppConfig.transKey));
                    // The comparison ignores case. A null or different value ends the recharge as
                    // a failure before any state other than serialNo changes.
                    if (signEach == null || !signEach.equalsIgnoreCase(sign)) {
                        LogUtil.e("0000", "sign error");
                        finished = true;
                        running = false;
                        dismissLoading();
                        activityCallback.onFailure("", "", "3001");
                        return;
                    }

                    // rechargeDone was set by the response that flagged the final group, so this
                    // response answers the report of that group and completes the recharge.
                    if(rechargeDone){
                        dismissLoading();
                        ToastUtil.show(context, "充值成功。");
                        activityCallback.onSuccess("", "3001");
                    }else{
                        CpuRechargeBean.OUTAPDU out = cpuRechargeBean.getOUTAPDU();
                        final String apduFlag = out.getLASTAPDU();

                        // An empty STEP keeps the current value; a non-numeric STEP throws and
                        // lands in the catch below.
                        if(!"".equals(step)){
                            CardRecharge.this.step = Integer.valueOf(step);
                        }

                        // "01" flags the final group. finished stops the start loop, yet the
                        // report of this group is still sent from the callback, and its reply
                        // reaches the rechargeDone branch.
                        if("01".equals(apduFlag)){
                            // 最后一组指令
                            rechargeDone = true;
                            finished = true;
                            lastFlag = "1";
                        }else{
                            lastFlag = "0";
                        }

                        final ArrayList<CpuRechargeBean.OUTAPDU.APDU> outAPDUList =
                                (ArrayList<CpuRechargeBean.OUTAPDU.APDU>) out.getAPDU();
                        final int outAPDUCount = outAPDUList == null ? 0 : outAPDUList.size();
                        outApdus.clear();
                        if ((outAPDUList != null) && (outAPDUCount != 0)) {
                            for (int i = 0; i < outAPDUCount; i++) {
                                final CpuRechargeBean.OUTAPDU.APDU apdu = outAPDUList.get(i);
                                final ApdusForOut apdusForOut = new ApdusForOut(apdu.getAPDUDATA(),
                                        apdu.getDATAFLAG(), apdu.getRETSW());
                                outApdus.add(apdusForOut);
                            }
                        }
                        // A response with no commands (a null or empty list) is treated as a
                        // failure.
                        if (outApdus.isEmpty() || outApdus == null) {
                            LogUtil.e("0000", "error");
                            finished = true;
                            dismissLoading();
                            activityCallback.onFailure("", "", "3001");
                            return;
                        }
                        // Each result map gives the command under "apdu", the card reply under
                        // "return" and the status word under "status".
                        permeationResults = chip.getPermeationOUT(outApdus);
                        apduCount = permeationResults.size();
                        for (int i = 0; i < apduCount; i++) {
                            LogUtil.e("0000", ("---out--->>" + permeationResults.get(i).get("return")));
                            LogUtil.e("0000", ("---apdu--->>" + permeationResults.get(i).get("apdu")));
                            LogUtil.e("0000", ("---state--->>" + permeationResults.get(i).get("status")));
                            final String status = permeationResults.get(i).get("status");
                            // Any status other than 9000 or 9406 ends the recharge at once without
                            // reporting this round.
                            if (!"9000".equals(status) && !"9406".equals(status)) {
                                finished = true;
                                dismissLoading();
                                activityCallback.onFailure("", "", "3001");
                                return;
                            } else {
                                // Inserts at index i, relying on the lists being empty when the
                                // round starts.
                                apduStatus.add(i, status);
                                final String data = permeationResults.get(i).get("return");
                                final String apdu = permeationResults.get(i).get("apdu");
                                returnData.add(i, data);
                                apduData.add(i, apdu);
                                running = false;
                                // The next request goes out only after the last result is stored,
                                // so it carries the whole group; with apduCount 4 this happens at
                                // i == 3.
                                if (i == apduCount - 1) {
                                    sendRechargeStep();
                                }
                            }
                        }
                        permeationResults.clear();
                    }
                } catch (Exception e) {
                    // Also reached on a missing OUTAPDU or a bad STEP, and ends the recharge as a
                    // failure.
                    finished = true;
                    LogUtil.e(e.toString());
                    dismissLoading();
                    activityCallback.onFailure("", "", "3001");
                }
            }

            @Override
            public void onError(final String flag, final String code, final String msg, final Exception e) {
                dismissLoading();
                finished = true;
                running = false;
                // Only code 9703 is passed through to the activity; any other error code is
                // replaced by an empty string, while the message is kept.
                if ("9703".equals(code)) {
                    activityCallback.onFailure("9703", msg, "3001");
                } else {
                    activityCallback.onFailure("", msg, "3001");
                }
            }
        });
    }
}
