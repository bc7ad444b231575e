/*
 * Wraps a raw pay result map, keeping only its resultStatus entry, which is null when absent.
 */
package com.mirenix.xinyigo.pay;

import java.util.Map;

public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
