package com.android.ttcjpaysdk.i;

import android.content.Context;
import android.text.TextUtils;
import com.android.ttcjpaysdk.base.PayConfig;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers of the payment flow's pages: the parameters that every tracking event carries.
 */
public class DialogUtils {
    /** Told the result of a flow step that runs behind a dialog. */
    public interface ResultCallback {
    }

    /** merchant_id and app_id of the current payment, and the given trade number if any. */
    public static Map<String, String> getCommonParams(Context context, String tradeNo) {
        Map<String, String> params = new HashMap<>();
        PayConfig config = PayConfig.getInstance();
        params.put("merchant_id", config.getMerchantId() == null ? "" : config.getMerchantId());
        params.put("app_id", config.getAppId() == null ? "" : config.getAppId());
        if (!TextUtils.isEmpty(tradeNo)) {
            params.put("trade_no", tradeNo);
        }
        return params;
    }
}
