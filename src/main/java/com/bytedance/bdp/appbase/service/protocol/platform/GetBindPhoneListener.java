package com.bytedance.bdp.appbase.service.protocol.platform;

import org.json.JSONObject;

/**
 * Told the phone number bound to the user, or why there is none.
 */
public interface GetBindPhoneListener {
    void onSuccess(JSONObject phoneNumber);

    void onFail(String errMsg);
}
