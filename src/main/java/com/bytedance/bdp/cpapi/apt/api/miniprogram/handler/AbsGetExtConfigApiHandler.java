/*
 * Base for an API built on AbsTwinApiHandler whose handleApi returns its result directly. The
 * final handleApi parses one optional Boolean, withFullExtInfo, and hands the parser to the
 * abstract overload. CallbackParamBuilder fills an extConfig object and, when requested, a
 * fullExtInfo object for the reply.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsGetExtConfigApiHandler extends AbsTwinApiHandler {
    public AbsGetExtConfigApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        // ParamParser's constructor never sets errorCallbackData, so this check passes for every
        // parser built here, and the overload runs for any input.
        if (null != parser.errorCallbackData) {
            return parser.errorCallbackData;
        }
        return handleApi(parser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser parser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Each setter puts one key into the shared object and returns the builder. build returns that
     * object itself.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        private CallbackParamBuilder() {
        }

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder extConfig(JSONObject $extConfig) {
            params.put("extConfig", $extConfig);
            return this;
        }

        public CallbackParamBuilder fullExtInfo(JSONObject $fullExtInfo) {
            params.put("fullExtInfo", $fullExtInfo);
            return this;
        }
    }

    public final class ParamParser {
        /**
         * Set to false when the parameter is absent or not a Boolean, so subclasses never see null
         * here.
         */
        public final Boolean withFullExtInfo;

        public ApiCallbackData errorCallbackData = null;

        public ParamParser(ApiInvokeInfo invokeInfo) {
            invokeInfo.getApiName();
            Object _withFullExtInfo = invokeInfo.getParam("withFullExtInfo", Boolean.class);
            if (_withFullExtInfo instanceof Boolean) {
                withFullExtInfo = (Boolean) _withFullExtInfo;
            } else {
                withFullExtInfo = false;
            }
        }
    }
}
