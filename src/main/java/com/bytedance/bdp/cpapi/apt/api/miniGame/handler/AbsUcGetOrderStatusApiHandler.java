/*
 * Base for an order-status query API handler. The final handleApi requires a String out_order_no
 * and returns a params-required or type-invalid error when it is absent or mistyped. Otherwise it
 * hands the parser to the subclass. The subclass returns its answer as a single "code" field built
 * with CallbackParamBuilder.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsUcGetOrderStatusApiHandler extends AbsAsyncApiHandler {

    public AbsUcGetOrderStatusApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
        super(runtime, apiInfoEntity);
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
     * build returns the builder's own SandboxJsonObject, not a copy, so the payload reflects every
     * code call made before it is delivered.
     */
    public static final class CallbackParamBuilder {
        private final SandboxJsonObject params = new SandboxJsonObject();

        public static CallbackParamBuilder create() {
            return new CallbackParamBuilder();
        }

        private CallbackParamBuilder() {
        }

        public SandboxJsonObject build() {
            return params;
        }

        public CallbackParamBuilder code(Integer code) {
            params.put("code", code);
            return this;
        }
    }

    /**
     * A successful parse guarantees out_order_no is a non-null String. An empty String still
     * passes, because no content check is made.
     */
    public final class ParamParser {
        public final String out_order_no;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            // The name is read first because both possible error results are tagged with it.
            String name = apiInvokeInfo.getApiName();
            {
                Object paramValue = apiInvokeInfo.getParam("out_order_no", String.class);
                if (paramValue instanceof String) {
                    out_order_no = (String) paramValue;
                } else {
                    // Missing and mistyped values get different builder errors, so a caller can
                    // tell an absent out_order_no from one of the wrong type.
                    if (paramValue == null) {
                        errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(name, "out_order_no");
                    } else {
                        errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(name, "out_order_no", "String");
                    }

                    out_order_no = null;
                }
            }
        }
    }

}
