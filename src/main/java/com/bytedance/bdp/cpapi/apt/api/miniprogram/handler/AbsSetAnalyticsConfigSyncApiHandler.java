/*
 * Synchronous variant that returns its result instead of calling back. handleApi(ApiInvokeInfo)
 * builds a ParamParser and returns either that parser's error or whatever the abstract
 * handleApi(ParamParser, ApiInvokeInfo) produces.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetAnalyticsConfigSyncApiHandler extends AbsSyncApiHandler {
    public AbsSetAnalyticsConfigSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public abstract ApiCallbackData handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser params = new ParamParser(apiInvokeInfo);
        // This parser assigns no error, so control always reaches the subclass call.
        if (params.errorCallbackData != null) {
            return params.errorCallbackData;
        }
        return handleApi(params, apiInvokeInfo);
    }

    public final class ParamParser {
        public final String mp_user_id;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            // mp_user_id is optional. A missing or non-String value becomes null, so the subclass
            // must handle null.
            Object mp_user_idObject = apiInvokeInfo.getParam("mp_user_id", String.class);
            if (mp_user_idObject instanceof String) {
                this.mp_user_id = (String) mp_user_idObject;
            } else {
                this.mp_user_id = null;
            }
        }
    }
}
