/*
 * Checks the arguments of an asynchronous call, then delegates to a subclass. The ParamParser
 * requires two strings and accepts one optional integer, and it keeps only the last failing check
 * as its error. handleApi sends that error through callbackData and stops. Otherwise it passes the
 * parsed values to the abstract overload, which reports the result itself.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsRequestWXPaymentApiHandler extends AbsAsyncApiHandler {

    public final class ParamParser {

        public final String userName;
        public final String path;
        public final Integer miniprogramType;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            // userName is required: an absent value gives a required error, and a non-String value
            // gives a type error.
            Object userNameValue = apiInvokeInfo.getParam("userName", String.class);
            if (userNameValue instanceof String) {
                this.userName = (String) userNameValue;
            } else {
                this.userName = null;
                if (userNameValue == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "userName");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "userName", "String");
                }
            }
            // path is checked after userName, so when both are missing the reported error names
            // path.
            Object pathValue = apiInvokeInfo.getParam("path", String.class);
            if (pathValue instanceof String) {
                this.path = (String) pathValue;
            } else {
                this.path = null;
                if (pathValue == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "path");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "path", "String");
                }
            }
            // miniprogramType is optional: an absent or non-Integer value defaults to 0.
            Object miniprogramTypeValue = apiInvokeInfo.getParam("miniprogramType",
                Integer.class);
            if (miniprogramTypeValue instanceof Integer) {
                this.miniprogramType = (Integer) miniprogramTypeValue;
            } else {
                this.miniprogramType = 0;
            }
            // Only 0, 1 and 2 pass. A value of 3 records a param-invalid error and overrides any
            // userName or path error recorded above.
            if (null != this.miniprogramType && !(this.miniprogramType.equals(0) || this.miniprogramType.equals(1) || this.miniprogramType.equals(2))) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "miniprogramType");
            }

        }

    }

    public AbsRequestWXPaymentApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * The subclass overload runs only when every field passed, so it can rely on userName and path
     * being non-null there.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

}
