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
        JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
        bean.setRETCODE(jsonObject.getString("RETCODE"));
        String retMsg = jsonObject.has("RETMSG") ? jsonObject.getString("RETMSG") : "";
        bean.setRETMSG("".equals(retMsg) ? null : retMsg);
        bean.setSTEP(jsonObject.has("STEP") ? jsonObject.getString("STEP") : "");
        bean.setQMONEY(jsonObject.has("QMONEY") ? jsonObject.getString("QMONEY") : "");
        bean.setHMONEY(jsonObject.has("HMONEY") ? jsonObject.getString("HMONEY") : "");
        bean.setSERNO(jsonObject.has("SERNO") ? jsonObject.getString("SERNO") : "");
        bean.setSIGN(jsonObject.has("SIGN") ? jsonObject.getString("SIGN") : "");

        if (jsonObject.has("OUTAPDU")) {
            String outapdu = jsonObject.getString("OUTAPDU");
            if (!"".equals(outapdu) && outapdu != null) {
                JSONTokener jsonTokener1 = new JSONTokener(outapdu);
                JSONObject object = (JSONObject) jsonTokener1.nextValue();
                CpuRechargeBean.OUTAPDU outpapdu = new CpuRechargeBean.OUTAPDU();
                outpapdu.setLASTAPDU(object.has("LASTAPDU") ? object.getString("LASTAPDU") : "");
                List<CpuRechargeBean.OUTAPDU.APDU> list = outpapdu.getAPDU();
                if (object.has("APDU")) {
                    String apdu = object.getString("APDU");
                    JSONTokener jsonTokener2 = new JSONTokener(apdu);
                    JSONArray jsonArray = (JSONArray) jsonTokener2.nextValue();
                    int length = jsonArray.length();
                    if (length > 0) {
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            CpuRechargeBean.OUTAPDU.APDU apdu1 = new CpuRechargeBean.OUTAPDU.APDU();
                            apdu1.setAPDUDATA(jsonObject1.has("APDUDATA") ? jsonObject1.getString("APDUDATA") : "");
                            apdu1.setENCFLAG(jsonObject1.has("ENCFLAG") ? jsonObject1.getString("ENCFLAG") : "");
                            apdu1.setDATAFLAG(jsonObject1.has("DATAFLAG") ? jsonObject1.getString("DATAFLAG") : "");
                            apdu1.setRETSW(jsonObject1.has("RETSW") ? jsonObject1.getString("RETSW") : "");
                            list.add(apdu1);
                        }
                    }
                }
                outpapdu.setAPDU(list);
                bean.setOUTAPDU(outpapdu);
            }
        }
        return bean;
    }
}
