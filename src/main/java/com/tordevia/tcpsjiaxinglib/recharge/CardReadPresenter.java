/*
 * Reads a transit card over NFC after downloading the card-reading APDU command sets for the
 * selected city with command 2001. The server's APDUs are grouped into sets by the last character
 * of each STEP. The sets are tried in order on the chip until one returns status 9000. A
 * successful read writes the set id, card number, card type and balance into AppConfig, but only
 * after the city encoded in the card number matches the selected city. Results reach
 * activityCallback tagged 2001, as onResult with the city number or as onFailure.
 */
package com.tordevia.tcpsjiaxinglib.recharge;

import android.content.Context;
import android.nfc.Tag;

import com.tordevia.cardpay.table.AKeyApdus;
import com.tordevia.cardpay.table.Apdus;
import com.tordevia.rechargehttpssdk.utils.AppDes;
import com.tordevia.rechargehttpssdk.utils.GsonUtil;
import com.tordevia.rechargehttpssdk.utils.LogUtil;
import com.tordevia.rechargehttpssdk.utils.MakeSignUtil;
import com.tordevia.rechargehttpssdk.web.ResultCallback;
import com.tordevia.tcpsjiaxinglib.base.NfcPresenter;
import com.tordevia.tcpsjiaxinglib.bean.ReadCardBean;
import com.tordevia.tcpsjiaxinglib.util.ApduUtil;
import com.tordevia.tcpsjiaxinglib.util.AppConfig;
import com.tordevia.tcpsjiaxinglib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class CardReadPresenter extends NfcPresenter {

    /**
     * APDUs from the last 2001 response, as returned by the bean.
     */
    List<ReadCardBean.APDUS> apdus;
    /**
     * Commands of the set currently being tried; replaced for each set by ApduUtil.getApdusOfSet.
     */
    ArrayList<Apdus> apduList = new ArrayList<>();
    /**
     * Distinct set ids in first-seen order, taken from the STEP values.
     */
    ArrayList<String> setIds = new ArrayList<>();
    ArrayList<AKeyApdus> aKeyApdus = new ArrayList<>();
    /**
     * Chip status of the last set tried; 9000 means the read succeeded.
     */
    String status = null;

    public CardReadPresenter(Context c, Tag tag) {
        super(c, tag);
    }

    //加载读卡指令 2001

    public final void loadApdus() {
        //加载指令的时候如果第一套不对循环调用下一套 如果全部不对就跳出loop 提示错误请检查

        showLoading();
        // A selected city is required because the card's own city is compared with it after
        // reading; with none, the read fails before any request is sent.
        if ("".equals(AppConfig.cityNo) || AppConfig.cityNo == null) {
            dismissLoading();
            ToastUtil.show(context, "请检查所持卡片是否与选择的城市对应");
            activityCallback.onFailure("", "", "2001");
            return;
        }

        JSONObject js = new JSONObject();
        try {
            js.put("IMEI", AppConfig.imei);
            js.put("CITYNO", AppConfig.cityNo);
            js.put("CALLTIME", System.currentTimeMillis());
            // SIGN is computed before it is added, so the hash covers IMEI, CITYNO and CALLTIME
            // only.
            js.put("SIGN", AppDes.MD5(MakeSignUtil.getSignParmWithTransKey(js, AppConfig.transKey)));
        } catch (Exception e) {
            LogUtil.e(e.toString());
            onDataError();
            return;
        }

        client.sendData("2001", js.toString(), new ResultCallback() {
            @Override
            public void onSuccess(String result) {

                ReadCardBean bean = GsonUtil.jsonToBean(result, ReadCardBean.class);
                apdus = bean.getAPDUS();

                // Cleared so that commands from an earlier response do not carry over.
                apduList.clear();

                ArrayList<ReadCardBean.APDUS> readApdus = (ArrayList<ReadCardBean.APDUS>) apdus;
                int readApduCount = readApdus == null ? 0 : readApdus.size();
                if (readApdus != null && readApduCount != 0) {
                    // 指令的套号取 STEP 的最后一位
                    ArrayList<String> tempIdSets = new ArrayList<>();
                    for (int i = 0; i < readApdus.size(); i++) {
                        String id = readApdus.get(i).getSTEP();
                        // The set id is the last character of STEP, so a STEP of 12 belongs to set
                        // 2; the contains check keeps each id once.
                        String setid = id.substring(id.length() - 1);
                        if (!tempIdSets.contains(setid)) {
                            tempIdSets.add(setid);
                        }
                    }
                    setIds = tempIdSets;
                    int idSize = setIds.size();
                    if (idSize != 0) {
                        // The NFC channel is opened once for all sets and closed only when a set
                        // succeeds or the read is abandoned.
                        chip.NFC_Open();
                        for (int i = 0; i < idSize; i++) {
                            LogUtil.e("0000", "---第几套--->>" + setIds.get(i));
                            apduList = ApduUtil.getApdusOfSet(readApdus, setIds.get(i));
                            // Result keys 1 to 4 are requested in this order; below, 1 holds the
                            // card number, 2 the purse value in hex and 4 the card type.
                            String[] readOrder = {"3", "1", "4", "2"};
                            HashMap<String, String> data = chip.getPermeation(apduList, readOrder);  //读卡
                            LogUtil.e("0000", "---1--->>" + data.get("1"));
                            LogUtil.e("0000", "---2--->>" + data.get("2"));
                            LogUtil.e("0000", "---3--->>" + data.get("3"));
                            LogUtil.e("0000", "---4--->>" + data.get("4"));
                            LogUtil.e("0000", "---state--->>" + data.get("status"));
                            status = data.get("status");//9000正常
                            if ("9000".equals(status)) {//读取数据正常
                                chip.NFC_Close();
                                // The id of the set that read correctly becomes cardTx, which the
                                // 2051 order request later sends as CARDTX.
                                AppConfig.cardTx = setIds.get(i);
                                AppConfig.cardNo = data.get("1");
                                if (AppConfig.cardNo == null || AppConfig.cardNo.equals("")) {
                                    dismissLoading();
                                    ToastUtil.show(context, "读卡错误请重试，或检查所持卡片是否正确");
                                    activityCallback.onFailure("", "", "2001");
                                    return;
                                }

                                // A 20-character number with a leading zero loses that zero,
                                // leaving 19 characters.
                                if (AppConfig.cardNo.length() == 20 && AppConfig.cardNo.startsWith("0")) {
                                    AppConfig.cardNo = AppConfig.cardNo.substring(1);
                                }

                                // 由卡号中 48803 开头的七位判断卡片所属城市
                                String mycityno = null;
                                // The seven characters starting at the last 48803 pick the city: a
                                // number containing 4880301 maps to 3141. Any other suffix, or no
                                // 48803 at all, leaves mycityno empty and the read fails.
                                if (AppConfig.cardNo.contains("48803")) {
                                    String card = AppConfig.cardNo;
                                    int index = card.lastIndexOf("48803");
                                    String cardfinal = card.substring(index, index + 7);
                                    if ("4880300".equals(cardfinal)) {
                                        mycityno = "3140";
                                    } else if ("4880301".equals(cardfinal)) {
                                        mycityno = "3141";
                                    } else if ("4880302".equals(cardfinal)) {
                                        mycityno = "3142";
                                    } else if ("4880303".equals(cardfinal)) {
                                        mycityno = "3143";
                                    } else if ("4880304".equals(cardfinal)) {
                                        mycityno = "3144";
                                    } else if ("4880305".equals(cardfinal)) {
                                        mycityno = "3145";
                                    } else {
                                        mycityno = "";
                                    }
                                } else {
                                    mycityno = "";
                                }


                                // The card's city must be known and equal to the selected city
                                // before any card data is accepted.
                                if (!"".equals(mycityno) && AppConfig.cityNo.equals(mycityno)) {
                                    AppConfig.cardType = data.get("4");
                                    String temppurse = data.get("2");
                                    if ("0".equals(temppurse) || temppurse == null) {
                                        AppConfig.balance = "0";
                                    } else {
                                        // The purse value is hex, so 1F4 becomes a balance of 500;
                                        // a null value or 0 gives 0.
                                        AppConfig.balance = Integer.parseInt(temppurse, 16) + "";
                                    }
                                } else {
                                    dismissLoading();
                                    ToastUtil.show(context, "请检查卡片是否正确");
                                    activityCallback.onFailure("", "", "2001");
                                    return;
                                }
                                dismissLoading();
                                // The city number derived from the card is passed back as the
                                // result.
                                activityCallback.onResult(mycityno, "2001");
                                return;
                            } else if (status.startsWith("yy") && i != idSize - 1) {
                                continue;
                            } else {
                                chip.NFC_Close();
                                dismissLoading();
                                ToastUtil.show(context, "读卡错误请重试，或检查所持卡片是否正确");
                                activityCallback.onFailure("", "", "2001");
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String cmd, String code, String errorMsg, Exception e) {
                // A failed 2001 request shows the server message and ends the read as a failure.
                ToastUtil.show(context, errorMsg);
                dismissLoading();
                activityCallback.onFailure("", "", "2001");
            }
        });
    }
}
