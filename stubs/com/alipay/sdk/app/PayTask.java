// Plain stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (and every payment channel the app reaches
// through it): no payment is ever made; every order answers "unpaid" (resultStatus 6001, user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result code for an order the user left unpaid. */
    public static final String UNPAID = "6001";

    public PayTask(Activity activity) {
    }

    /** The order's result in Alipay's map form: always unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID);
        result.put("memo", "unpaid");
        result.put("result", "");
        return result;
    }

    /** The order's result in Alipay's string form: always unpaid. */
    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + UNPAID + "};memo={unpaid};result={}";
    }

    /** Nothing is shown, so there is nothing to dismiss. */
    public void dismissLoading() {
    }
}
