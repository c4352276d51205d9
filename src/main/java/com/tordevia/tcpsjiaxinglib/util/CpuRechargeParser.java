/*
 * Builds a CpuRechargeBean from a recharge server reply: top-level strings first, then an OUTAPDU
 * block whose text is itself parsed as JSON, holding LASTAPDU and an APDU list that is also parsed
 * from text. Optional keys that are missing become empty strings. RETMSG is the exception and
 * becomes null when it is missing or empty.
 */
package com.tordevia.tcpsjiaxinglib.util;

import com.tordevia.tcpsjiaxinglib.bean.CpuRechargeBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 解析服务器返回的json
 *
 */
public final class CpuRechargeParser {

    public static CpuRechargeBean parseCpuRecharge(String json) throws JSONException {
        CpuRechargeBean bean = new CpuRechargeBean();
        JSONTokener jsonTokener = new JSONTokener(json);
        // The reply must start with a JSON object; any other top-level value makes this cast throw
        // ClassCastException.
        JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
        // RETCODE is the only required key; getString throws JSONException when it is missing.
        bean.setRETCODE(jsonObject.getString("RETCODE"));
        String retMsg = jsonObject.has("RETMSG") ? jsonObject.getString("RETMSG") : "";
        bean.setRETMSG("".equals(retMsg) ? null : retMsg);
        bean.setSTEP(jsonObject.has("STEP") ? jsonObject.getString("STEP") : "");
        bean.setQMONEY(jsonObject.has("QMONEY") ? jsonObject.getString("QMONEY") : "");
        bean.setHMONEY(jsonObject.has("HMONEY") ? jsonObject.getString("HMONEY") : "");
        bean.setSERNO(jsonObject.has("SERNO") ? jsonObject.getString("SERNO") : "");
        bean.setSIGN(jsonObject.has("SIGN") ? jsonObject.getString("SIGN") : "");

        // If OUTAPDU is missing or empty, the bean's OUTAPDU is left unset.
        if (jsonObject.has("OUTAPDU")) {
            String outapdu = jsonObject.getString("OUTAPDU");
            if (!"".equals(outapdu) && outapdu != null) {
                JSONTokener outApduTokener = new JSONTokener(outapdu);
                JSONObject object = (JSONObject) outApduTokener.nextValue();
                CpuRechargeBean.OUTAPDU outApdu = new CpuRechargeBean.OUTAPDU();
                outApdu.setLASTAPDU(object.has("LASTAPDU") ? object.getString("LASTAPDU") : "");
                // Items are appended to the list the new OUTAPDU already holds, and that list is
                // set back below.
                List<CpuRechargeBean.OUTAPDU.APDU> list = outApdu.getAPDU();
                if (object.has("APDU")) {
                    String apdu = object.getString("APDU");
                    JSONTokener apduTokener = new JSONTokener(apdu);
                    // Example: APDU text "[{\"APDUDATA\":\"00A4\"}]" gives one item with APDUDATA
                    // 00A4 and the other three fields "". A value that is not an array makes this
                    // cast throw.
                    JSONArray jsonArray = (JSONArray) apduTokener.nextValue();
                    int length = jsonArray.length();
                    if (length > 0) {
                        for (int i = 0; i < length; i++) {
                            JSONObject apduJson = jsonArray.getJSONObject(i);
                            CpuRechargeBean.OUTAPDU.APDU item = new CpuRechargeBean.OUTAPDU.APDU();
                            item.setAPDUDATA(apduJson.has("APDUDATA") ? apduJson.getString("APDUDATA") : "");
                            item.setENCFLAG(apduJson.has("ENCFLAG") ? apduJson.getString("ENCFLAG") : "");
                            item.setDATAFLAG(apduJson.has("DATAFLAG") ? apduJson.getString("DATAFLAG") : "");
                            item.setRETSW(apduJson.has("RETSW") ? apduJson.getString("RETSW") : "");
                            list.add(item);
                        }
                    }
                }
                outApdu.setAPDU(list);
                bean.setOUTAPDU(outApdu);
            }
        }
        return bean;
    }
}
