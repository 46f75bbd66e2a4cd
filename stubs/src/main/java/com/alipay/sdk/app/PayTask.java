// Stand-in for the Alipay SDK (not served by any registry): pay() answers unpaid (resultStatus 6001, user cancelled) unless a test sets testAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /**
     * Tests only: the resultStatus every pay() answers with. The app never sets it, so Alipay
     * answers "6001" (user cancelled, unpaid); a test may set "9000" (paid).
     */
    public static String testAnswer = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Answers in Alipay's format, e.g. resultStatus={6001};memo={用户中途取消};result={}.
     * Like the real SDK, call it off the main thread.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String status = testAnswer;
        if ("9000".equals(status)) {
            return "resultStatus={9000};memo={处理成功};result={" + orderInfo + "&success=\"true\"}";
        }
        String memo = "6001".equals(status) ? "用户中途取消" : "支付失败";
        return "resultStatus={" + status + "};memo={" + memo + "};result={}";
    }
}
