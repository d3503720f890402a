package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Async handler of login: the Boolean force (false when not given) asks for a host login first when the host user is not logged in.
 */
public abstract class AbsLoginApiHandler extends AbsAsyncApiHandler {

    public AbsLoginApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Reads the parameters; a missing required one or one of another type leaves the error to
     * report (the last one found).
     */
    public final class ParamParser {
        public final Boolean force;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object forceObj = apiInvokeInfo.getParam("force", Boolean.class);
            if (forceObj instanceof Boolean) {
                force = (Boolean) forceObj;
            } else if (forceObj == null) {
                force = false;
            } else {
                force = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "force", "Boolean");
            }
        }
    }
}
