// Stand-in for the vessel's payment SDK (com.bytedance.flutter.vessel_extra.pay, not served; payment is not rebuilt): makes a payment from the order's JSON. A WeChat order ("pay_type" wx, the only channel it is given an
// API for) needs WeChat installed; any other kind is unsupported. The payment it makes answers unpaid.
package com.bytedance.flutter.vessel_extra.pay;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public PayRequest createRequest(Activity activity, IWXAPI wxApi, String data, PayCallback callback) throws PayException {
        String payType;
        try {
            payType = new JSONObject(data).optString("pay_type", "wx");
        } catch (JSONException e) {
            throw new UnsupportedPayException("order is not JSON");
        }
        if (!"wx".equals(payType) || activity == null) {
            throw new UnsupportedPayException("pay type " + payType);
        }
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            throw new WXNotInstalledException();
        }
        return new PayRequest(data, callback);
    }
}
