// Stand-in for the Alipay SDK's PayTask, a payment service that can't be reached here. It answers unpaid
// (resultStatus 6001: the cashier was left). Only a test's own call to setPaidForTests(true) makes it answer
// paid (9000); it then tells the backend, as Alipay's server would, that the order string's trade is paid.
package com.alipay.sdk.app;

import android.app.Activity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static volatile boolean paid;

    /**
     * The activity is ignored, whereas Alipay's PayTask opens its cashier over it.
     */
    public PayTask(Activity activity) {
    }

    public static void setPaidForTests(boolean value) {
        paid = value;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", "");
        // Only out_trade_no is read here, whereas Alipay first checks the order string's
        // signature.
        Matcher trade = Pattern.compile("out_trade_no=([^&]+)").matcher(orderInfo == null ? "" : orderInfo);
        if (paid && trade.find()) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL("https://app.example/alipay/notify").openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.getOutputStream().write(("out_trade_no=" + trade.group(1) + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
                conn.getResponseCode();
                conn.disconnect();
            } catch (Exception e) {
                result.put("resultStatus", "6002");
            }
        }
        return result;
    }
}
