/*
 * Base for follow-official-account handlers. It offers a failure callback that carries
 * caller-supplied detail, and a builder for an errCode/errMsg payload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsFollowOfficialAccountApiHandler extends AbsAsyncApiHandler {
    public AbsFollowOfficialAccountApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    public final void callbackFollowOfficialAccountFail(String errMsg, SandboxJsonObject extraInfo) {
        // The message goes through String.format("%s"), which turns a null errMsg into the text
        // "null". The code is always 21101, and extraInfo is attached as response data.
        ApiCallbackData apiCallbackData = ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", errMsg), 21101)
                .responseData(extraInfo)
                .build();
        callbackData(apiCallbackData);
    }

    /**
     * Each setter writes one key into the shared object and returns this, so calls can be chained.
     * build hands back that object itself, not a copy.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params;

        public static CallbackParamBuilder create(){
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder(){
            params = new SandboxJsonObject();
        }

        public SandboxJsonObject build(){
            return params;
        }

        public CallbackParamBuilder errCode(Integer errCode){
            params.put("errCode", errCode);
            return this;
        }

        public CallbackParamBuilder errMsg(String errMsg){
            params.put("errMsg", errMsg);
            return this;
        }
    }
}
