package com.cymeto.paycore.alipay;

import java.util.Map;

/**
 * Alipay's answer to an authorisation: resultStatus ("9000" done) and result, the
 * "k=v&k=v" text that carries result_code ("200" granted) and auth_code.
 */
public class AuthResult {
    private final String resultStatus;
    private final String result;
    private String resultCode;

    /**
     * removeBrackets takes the quotes off the values in result.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String text = rawResult == null ? null : rawResult.get("result");
        result = text != null && removeBrackets ? text.replace("\"", "") : text;
        if (result != null) {
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length());
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResult() {
        return result;
    }
}
