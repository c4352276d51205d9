/*
 * Runs a card annual check as a loop between the server (transaction 3253) and an NFC card. Each
 * request reports the card's results for the previous group of commands, and each response carries
 * the next group, which chip.getPermeationOUT runs on the card. Fields carry state from round to
 * round: step and serialNo echo the server, and the three result lists with apduCount carry card
 * replies into the next request. checkPassed and finished end the loop. startAnnualCheck must be
 * called first to reset that state; submitCheckInfo is a separate one-shot request.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;
import android.nfc.Tag;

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

public final class AnnualCheck extends NfcPresenter {
    /**
     * Commands of the current group, rebuilt from each response before they are sent to the card.
     */
    ArrayList<ApdusForOut> outApdus = new ArrayList<>();
    ArrayList<Apdus> apdus = new ArrayList<>();
    /**
     * returnData, apduStatus and apduData are parallel lists indexed by command position. They are
     * filled in the response handler and cleared right after sendCheckStep serialises them, so
     * each round starts with them empty.
     */
    private ArrayList<String> returnData = new ArrayList<>();
    private ArrayList<String> apduStatus = new ArrayList<>();
    private ArrayList<String> apduData = new ArrayList<>();
    /**
     * Number of card results from the last round; sent as APDUSUM and bounds the loop that
     * serialises the results.
     */
    int apduCount = 0;
    ArrayList<HashMap<String, String>> permeationResults = null;
    /**
     * Serial number taken from every response and echoed as SERNO in later requests.
     */
    private String serialNo = "";
    private boolean finished = false; // 是否结束
    private boolean checkPassed = false; // 是否年检完成
    /**
     * Step value from the last response; while it is 0, sendCheckStep sends an empty INAPDU and no
     * SERNO.
     */
    private int step = 0;
    /**
     * Sent as ISLAST: empty on the first request, "0" while more groups follow, and "1" once the
     * server has flagged the final group.
     */
    private String lastStepFlag = "";
    /**
     * Guards the loop in startAnnualCheck so it sends only while no step is in flight.
     */
    private boolean running = false;

    public AnnualCheck(Context context, Tag tag) {
        super(context, tag);
    }

    /**
     * 启动年检
     */
    public final void startAnnualCheck(String orderNo, String checkTime) {
        // Reopens the card channel before the first command group is sent.
        chip.NFC_Close();
        chip.NFC_Open();
        ToastUtil.show(context, "正在年检，请不要移开卡片");
        showLoading();
        // Resets all loop state so a reused instance starts again from step 0 with an empty
        // ISLAST.
        finished = false;
        running = false;
        step = 0;
        checkPassed = false;
        lastStepFlag = "";

        // 只有在没有停止的时候才可以发送
        while (!finished && !running) {
            // running is set before sending, so the loop repeats only if a callback has cleared
            // running while finished is still false. Later rounds are driven from the response
            // callback, not from this loop.
            running = true;
            LogUtil.e("isLastStep==" + finished);
            sendCheckStep(orderNo, checkTime);
        }
    }

    /**
     * 每一步的通信
     */
    private void sendCheckStep(final String orderNo, final String checkYear) {
        // The common fields go in first and SIGN is added last, so the signed string is built from
        // every other field.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            jsonObject.put("STEP", step);
            jsonObject.put("ISLAST", lastStepFlag);
            jsonObject.put("CARDNO", AppConfig.cardNo);
            jsonObject.put("YEARNUM", "");
            jsonObject.put("ORDERNO", orderNo);
            jsonObject.put("CYEARCHECK", checkYear);
            String md5 = "";
            // The first request has no card results to report, so INAPDU is empty.
            if (step == 0) {
                jsonObject.put("INAPDU", "");
                final String s = MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey);
                md5 = AppDes.MD5(s);
            } else {
                final JSONObject apduJson = new JSONObject();
                final JSONArray array = new JSONArray();
                LogUtil.d("0000", ("------>" + apduCount));
                // Packs each card result of the last round as APDUDATA, APDUSW and RETDATA. For
                // example, after three commands that all return 9000, APDUSUM is 3 and the array
                // has three entries in command order.
                for (int i = 0; i < apduCount; i++) {
                    final JSONObject itemObj = new JSONObject();
                    itemObj.put("APDUDATA", apduData.get(i));
                    itemObj.put("APDUSW", apduStatus.get(i));
                    itemObj.put("RETDATA", returnData.get(i));
                    array.put(i, itemObj);
                }
                // Cleared only after serialising, so the next round's inserts at index i line up
                // from 0 again.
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
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("3253", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(final String responseContent) {
                try {
                    final CpuRechargeBean cpuRechargeBean = CpuRechargeParser.parseCpuRecharge(responseContent);
                    final String step = cpuRechargeBean.getSTEP();
                    serialNo = cpuRechargeBean.getSERNO();

                    // checkPassed was set by the previous response, the one that flagged the final
                    // group. This response answers the report of that group's results, so reaching
                    // this branch ends the check with success.
                    if(checkPassed){
                        dismissLoading();
                        ToastUtil.show(context, "年检成功。");
                        activityCallback.onSuccess("", "3253");
                    }else{
                        CpuRechargeBean.OUTAPDU out = cpuRechargeBean.getOUTAPDU();
                        final String apduFlag = out.getLASTAPDU();

                        // An empty STEP keeps the previous value; a non-numeric STEP throws and
                        // ends in the catch below as a failure.
                        if(!"".equals(step)){
                            AnnualCheck.this.step = Integer.valueOf(step);
                        }

                        // "01" marks the final group. finished is set now so the start loop stops,
                        // but the report sent after this group runs still goes out from the
                        // callback, and its reply takes the checkPassed branch above.
                        if("01".equals(apduFlag)){
                            // 最后一组指令
                            checkPassed = true;
                            finished = true;
                            lastStepFlag = "1";
                        }else{
                            lastStepFlag = "0";
                        }

                        final ArrayList<CpuRechargeBean.OUTAPDU.APDU> outAPDUList =
                                (ArrayList<CpuRechargeBean.OUTAPDU.APDU>) out.getAPDU();
                        final int outAPDUCount = outAPDUList == null ? 0 : outAPDUList.size();
                        outApdus.clear();
                        // A null or empty APDU list leaves outApdus empty, which the next check
                        // treats as a failure.
                        if ((outAPDUList != null) && (outAPDUCount != 0)) {
                            for (int i = 0; i < outAPDUCount; i++) {
                                final CpuRechargeBean.OUTAPDU.APDU apdu = outAPDUList.get(i);
                                final ApdusForOut apdusForOut = new ApdusForOut(apdu.getAPDUDATA(),
                                        apdu.getDATAFLAG(), apdu.getRETSW());
                                outApdus.add(apdusForOut);
                            }
                        }
                        if (outApdus.isEmpty() || outApdus == null) {
                            LogUtil.e("0000", "error");
                            finished = true;
                            onDataError();
                            activityCallback.onFailure("", "", "3253");
                            return;
                        }
                        // Runs the whole group on the card. Each result map holds the command
                        // under "apdu", the reply under "return" and the status word under
                        // "status".
                        permeationResults = chip.getPermeationOUT(outApdus);
                        apduCount = permeationResults.size();
                        for (int i = 0; i < apduCount; i++) {
                            LogUtil.e("0000", ("---out--->>" + permeationResults.get(i).get("return")));
                            LogUtil.e("0000", ("---apdu--->>" + permeationResults.get(i).get("apdu")));
                            LogUtil.e("0000", ("---state--->>" + permeationResults.get(i).get("status")));
                            final String status = permeationResults.get(i).get("status");
                            // Only the statuses 9000 and 9406 are accepted; any other status ends
                            // the check at once, and this round's results are not reported.
                            if (!"9000".equals(status) && !"9406".equals(status)) {
                                finished = true;
                                onDataError();
                                activityCallback.onFailure("", "", "3253");
                                return;
                            } else {
                                // Inserting at index i relies on the lists being empty at the
                                // start of the round, which sendCheckStep ensures.
                                apduStatus.add(i, status);
                                final String data = permeationResults.get(i).get("return");
                                final String apdu = permeationResults.get(i).get("apdu");
                                returnData.add(i, data);
                                apduData.add(i, apdu);
                                running = false;
                                // The next request is sent only after the last result is stored,
                                // so it reports the whole group; with apduCount 3 it is sent at i
                                // == 2.
                                if (i == apduCount - 1) {
                                    sendCheckStep(orderNo, checkYear);
                                }
                            }
                        }
                        permeationResults.clear();
                    }
                } catch (Exception e) {
                    // Reached on parse errors, a missing OUTAPDU or a bad STEP; each of them ends
                    // the loop as a failure.
                    finished = true;
                    LogUtil.e(e.toString());
                    onDataError();
                    activityCallback.onFailure("", "", "3253");
                }
            }

            // A transport or server error ends the loop and passes the server's code and message
            // to the activity.
            @Override
            public void onError(final String flag, final String code, final String msg, final Exception e) {
                finished = true;
                running = false;
                ToastUtil.show(context, msg);
                dismissLoading();
                activityCallback.onFailure(code, msg, "3253");
            }
        });
    }

    /**
     * 提交年检信息
     */
    public final void submitCheckInfo(final JSONObject inApdu, final String isFlag) {
        // Sends transaction 3251 once with the caller's INAPDU and IS_FLAG and an empty UID, and
        // passes the raw response body to the activity on success.
        showLoading();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("IMEI", AppConfig.imei);
            jsonObject.put("CALLTIME", System.currentTimeMillis());
            jsonObject.put("CITYNO", AppConfig.cityNo);
            jsonObject.put("INAPDU", inApdu);
            jsonObject.put("UID", "");
            jsonObject.put("IS_FLAG", isFlag);
            final String sign = MakeSignUtil.getSignParmWithTransKey(jsonObject, AppConfig.transKey);
            jsonObject.put("SIGN", AppDes.MD5(sign));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("3251", jsonObject.toString(), new ResultCallback() {
            @Override
            public void onSuccess(final String body) {
                dismissLoading();
                activityCallback.onSuccess(body, "3251");
            }

            @Override
            public void onError(final String flag, final String code, final String msg, final Exception e) {
                dismissLoading();
                ToastUtil.show(context, msg);
                activityCallback.onFailure(code, msg, "3251");
            }
        });
    }

    @Override
    public final void timeOut() {
        // super.timeOut runs first; the activity then receives a failure for transaction 3253.
        super.timeOut();
        activityCallback.onFailure("", "", "3253");
    }
}
