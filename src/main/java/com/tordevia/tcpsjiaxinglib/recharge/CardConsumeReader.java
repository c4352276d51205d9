/*
 * Reads a card's consumption records over NFC and stores them as display-ready Consume beans in
 * AppConfig.consumeRecords. requestConsumeRecords sends a signed request "2004" to the server,
 * which replies with one or more candidate APDU sets, each with character ranges for the record
 * fields. Each set is tried on the open chip in turn until one returns status "9000". The records
 * from that set are sliced into number, terminal, amount, type and time fields. The activity
 * callback then receives "2004". The chip session is opened once before the loop, and is closed on
 * success or on the final error branch.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;
import android.nfc.Tag;

import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.NfcPresenter;
import com.tordevia.tcpsjiaxinglib.bean.CardConsumeBean;
import com.tordevia.tcpsjiaxinglib.bean.Consume;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.CardHelper;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 卡片消费记录读取流程
 * 请求消费记录APDU → NFC读卡 → 解析消费记录 → 存入AppConfig
 */
public final class CardConsumeReader extends NfcPresenter {

    /**
     * Reused for every APDU set in the response and cleared before each one, so it only ever holds
     * the commands of the set currently being sent to the chip.
     */
    ArrayList<String> apduList = new ArrayList();
    private CardHelper helper = new CardHelper();

    public CardConsumeReader(Context context, Tag tag) {
        super(context, tag);
    }

    /**
     * 读取卡片消费记录
     * @param cityNo 城市编码
     */
    public final void requestConsumeRecords(String cityNo) {
        JSONObject object = new JSONObject();
        try {
            object.put("IMEI", AppConfig.imei);
            object.put("CITYNO", cityNo);
            object.put("CALLTIME", System.currentTimeMillis());
            // The signature is computed over IMEI, CITYNO and CALLTIME with the transport key that
            // SessionInitFlow stores in AppConfig; SIGN is added only afterwards so that it is not
            // part of the signed content.
            String sign = MakeSignUtil.getSignParmWithTransKey(object,AppConfig.transKey);
            object.put("SIGN", AppDes.MD5(sign));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }
        client.sendData("2004", object.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String response) {
                CardConsumeBean bean = GsonUtil.jsonToBean(response, CardConsumeBean.class);
                final List<CardConsumeBean.UNION> unions = bean.getUNION();
                // Opened once for all sets; each later exit that goes through a close call uses
                // this same session.
                chip.NFC_Open();
                int unionsize = unions.size();
                for (int i = 0; i < unionsize; i++) {
                    String apduss = unions.get(i).getAPDUS();
                    // APDUS is a comma-separated list of commands, sent to the chip in the order
                    // listed.
                    String[] apdus = apduss.split("\\,");
                    int leng = apdus.length;
                    apduList.clear();
                    for (int j = 0; j < leng; j++) {
                        apduList.add(j, apdus[j]);
                    }

                    // Each field range is "start,end" and is used as substring indices into a
                    // record's hex string, e.g. "4,8" selects characters 4 to 7.
                    String[] tnum = unions.get(i).getTNUM().split("\\,");
                    String[] tmoney = unions.get(i).getTMONEY().split("\\,");
                    String[] ttype = unions.get(i).getTTYPE().split("\\,");
                    String[] tter = unions.get(i).getTTER().split("\\,");
                    String[] ttime = unions.get(i).getTTIME().split("\\,");
                    // Every range must split into exactly two numbers, or the whole read stops
                    // here with no callback and no toast.
                    if (tnum.length != 2 || tmoney.length != 2 || ttype.length != 2 || tter.length != 2 || ttime.length != 2) {
                        return;
                    }
                    // The chip returns a map holding a "status" entry plus the record strings
                    // keyed "1", "2" and so on.
                    HashMap<String, String> map = chip.getQueryRecords(apduList);
                    if (map.isEmpty() || map == null) {
                        return;
                    }
                    String status = map.get("status");
                    LogUtil.e("0000", "---state----->>" + map.get("status"));
                    if ("9000".equals(status)) {
                        chip.NFC_Close();
                        int size = map.size();
                        AppConfig.consumeRecords.clear();
                        // Walks keys "1" up to size-2 and stops early at the first record whose
                        // transaction number is "0000", which is treated as an empty slot. The
                        // list is cleared first, so it reflects only this read.
                        for (int j = 1; j < size - 1; j++) {
                            Consume consumelistbean = new Consume();
                            String data = map.get(String.valueOf(j));
                            LogUtil.e("0000", "消费记录data" + data);
                            String transnum = data.substring(Integer.valueOf(tnum[0]), Integer.valueOf(tnum[1]));
                            if (transnum.equals("0000")) {
                                break;
                            }
                            String ter = data.substring(Integer.valueOf(tter[0]), Integer.valueOf(tter[1]));
                            consumelistbean.setTransImei(ter);
                            // The amount field is hex in cents, e.g. "000003E8" is 1000, which
                            // gives 10.0.
                            long m = Long.parseLong(data.substring(Integer.valueOf(tmoney[0]), Integer.valueOf(tmoney[1])), 16);
                            Double tmon = Double.valueOf(m / 100.0);
                            String ttmon = tmon.toString();
                            int ilast = ttmon.lastIndexOf(".");
                            String x = ttmon.substring(ilast + 1);
                            // Pads a single trailing zero so that whole amounts display with two
                            // decimals: "10.0" becomes "10.00". "12.34" is left unchanged.
                            if ("0".equals(x)) {
                                ttmon = ttmon + "0";
                            }
                            consumelistbean.setTransMoney(ttmon);
                            String transtype = data.substring(Integer.valueOf(ttype[0]), Integer.valueOf(ttype[1]));
                            consumelistbean.setTransType(transtype);
                            String trandata = data.substring(Integer.valueOf(ttime[0]), Integer.valueOf(ttime[1]));
                            // Expects a 14-digit yyyyMMddHHmmss value and rebuilds it as
                            // "yyyy-MM-dd  HH:mm:ss", with two spaces between the date and the
                            // time.
                            String ttrandata = trandata.substring(0, 4) + "-" + trandata.substring(4, 6) + "-" + trandata.substring(6, 8) + "  " + trandata.substring(8, 10) + ":" + trandata.substring(10, 12) + ":" + trandata.substring(12, 14);
                            consumelistbean.setTransTime(ttrandata);
                            AppConfig.consumeRecords.add(consumelistbean);
                        }
                        // The records are passed through AppConfig, not through the callback, so
                        // the callback only signals completion with an empty response.
                        activityCallback.onSuccess("", "2004");
                        return;
                    } else if (status.startsWith("yy") && i != unionsize - 1) {
                        continue;
                    } else {
                        chip.NFC_Close();
                        dismissLoading();
                        ToastUtil.show(context, "读卡错误请重试，或检查所持卡片是否正确");
                        break;
                    }
                }
            }

            @Override
            public void onError(String flag, String code, String msg, Exception e) {
                dismissLoading();
                ToastUtil.show(context, msg);
            }
        });
    }
}
