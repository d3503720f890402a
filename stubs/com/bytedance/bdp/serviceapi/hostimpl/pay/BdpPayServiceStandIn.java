// Stand-in for the host's payment SDKs behind BdpPayService (WeChat Pay and Alipay, billing
// services, not rebuilt here): no order is ever paid through it. Every order, WeChat's or
// Alipay's, answers unpaid; only a test's own call to setAnswerForTest gives another answer. The
// program registers it (META-INF/services), where the mini-app SDK finds it through BdpManager.
package com.bytedance.bdp.serviceapi.hostimpl.pay;

import android.app.Activity;

import com.bytedance.bdp.serviceapi.hostimpl.pay.model.WxMpPayParamEntity;

public final class BdpPayServiceStandIn implements BdpPayService {
    public static final String UNPAID = "unpaid";
    public static final String PAID = "paid";
    public static final String CANCELLED = "cancelled";

    private volatile String answer = UNPAID;

    @Override
    public void doWXPay(Activity activity, WxMpPayParamEntity entity, ClientPayListener listener) {
        answer(listener);
    }

    @Override
    public void doAliPay(Activity activity, String aliPayParams, ClientPayListener listener) {
        answer(listener);
    }

    /** What the next orders answer: PAID, CANCELLED, or UNPAID again. */
    public void setAnswerForTest(String answer) {
        this.answer = answer;
    }

    private void answer(ClientPayListener listener) {
        String current = answer;
        if (PAID.equals(current)) {
            listener.onSuccess();
        } else if (CANCELLED.equals(current)) {
            listener.onCancel();
        } else {
            listener.onFailed(UNPAID);
        }
    }
}
