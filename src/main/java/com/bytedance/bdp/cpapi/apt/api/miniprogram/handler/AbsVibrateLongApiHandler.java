/*
 * Base for a long-vibration handler that adds no argument parsing, only a helper for the case
 * where the vibrator is unavailable.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsVibrateLongApiHandler extends AbsAsyncApiHandler {
    public AbsVibrateLongApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public final void callbackVibratorDisable() {
        // Reports code 21300 under the name from getApiName().
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "vibrator disable", 21300).build());
    }
}
