/*
 * Base for an asynchronous user-info handler with two optional Boolean flags. handleApi builds a
 * ParamParser and forwards it to the subclass. This parser assigns no error, so every call reaches
 * the subclass. CallbackParamBuilder assembles the success payload (userInfo, rawData,
 * encryptedData, iv, signature, realNameAuthenticationStatus) in one SandboxJsonObject, which
 * build returns as is.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsGetUserInfoApiHandler extends AbsAsyncApiHandler {

    public AbsGetUserInfoApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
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
     * 回调参数构造器
     */
    public final static class CallbackParamBuilder {
        /**
         * Every setter writes into this single object and returns the builder, so calls can be
         * chained before build.
         */
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }


        public CallbackParamBuilder userInfo(JSONObject userInfo) {
            params.put("userInfo", userInfo);
            return this;
        }


        public CallbackParamBuilder rawData(String rawData) {
            params.put("rawData", rawData);
            return this;
        }


        public CallbackParamBuilder encryptedData(String encryptedData) {
            params.put("encryptedData", encryptedData);
            return this;
        }


        public CallbackParamBuilder iv(String iv) {
            params.put("iv", iv);
            return this;
        }


        public CallbackParamBuilder signature(String signature) {
            params.put("signature", signature);
            return this;
        }


        public CallbackParamBuilder realNameAuthenticationStatus(String realNameAuthenticationStatus) {
            params.put("realNameAuthenticationStatus", realNameAuthenticationStatus);
            return this;
        }

    }

    public final class ParamParser {

        public ApiCallbackData errorCallbackData;


        /**
         * Both flags are always non-null: a missing value or a value that is not a Boolean becomes
         * false.
         */
        public final Boolean withCredentials;
        public final Boolean withRealNameAuthenticationInfo;


        public ParamParser(ApiInvokeInfo apiInvokeInfo) {

            String apiName = apiInvokeInfo.getApiName();

            // These locals let each final field be assigned exactly once, after the branches have
            // chosen a value.
            Boolean withCredentials;
            Boolean withRealNameAuthenticationInfo;

            Object paramObj;

            // 参数处理：withCredentials
            paramObj = apiInvokeInfo.getParam("withCredentials", Boolean.class);
            if (paramObj instanceof Boolean) {
                withCredentials = (Boolean) paramObj;
            } else if (paramObj == null) { // 不是必须字段，使用默认值
                withCredentials = false;
            } else {

                // A wrong type, such as the string "true", is not reported as an error; it falls
                // back to false, just like a missing value.
                withCredentials = false;
            }
            this.withCredentials = withCredentials;
            // 参数处理：withRealNameAuthenticationInfo
            paramObj = apiInvokeInfo.getParam("withRealNameAuthenticationInfo", Boolean.class);
            if (paramObj instanceof Boolean) {
                withRealNameAuthenticationInfo = (Boolean) paramObj;
            } else if (paramObj == null) { // 不是必须字段，使用默认值
                withRealNameAuthenticationInfo = false;
            } else {

                // As with withCredentials, a non-Boolean value here is treated as false rather
                // than rejected.
                withRealNameAuthenticationInfo = false;
            }
            this.withRealNameAuthenticationInfo = withRealNameAuthenticationInfo;

        }
    }
}
