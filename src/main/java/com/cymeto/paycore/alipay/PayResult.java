package com.cymeto.paycore.alipay;

import java.util.Map;

/**
 * Alipay's answer to a payment: resultStatus ("9000" paid) and memo.
 */
public class PayResult {
    private final String resultStatus;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }
}
