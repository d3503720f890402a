/*
 * Checks an event name and an optional extra object for a synchronous call, then hands them to the
 * subclass. The final handleApi returns the parser's error as the result when there is one, and
 * otherwise returns what the abstract handleApi returns. Only event can fail the check; extra
 * never blocks the call.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

/**
 * Base for traceEventSync. event is a required String, extra an optional object; a parse error is
 * returned as the result and the subclass handler is not called.
 */
public abstract class AbsTraceEventSyncApiHandler extends AbsSyncApiHandler {

    public AbsTraceEventSyncApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        /**
         * Non-null whenever errorCallbackData is null, since only a String sets it.
         */
        public final String event;
        public final JSONObject extra;

        public ApiCallbackData errorCallbackData;

        /**
         * event is checked first: a missing value gives a params-is-required error, and a non-null
         * value of another type gives a type-invalid error naming String. extra is read even when
         * event has failed, so both final fields are assigned before the constructor ends.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object eventObj = apiInvokeInfo.getParam("event", String.class);
            if (eventObj instanceof String) {
                event = (String) eventObj;
            } else {
                if (eventObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "event");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "event", "String");
                }
                event = null;
            }
            // extra is optional: anything but an object becomes null with no error.
            Object extraObj = apiInvokeInfo.getParam("extra", JSONObject.class);
            extra = extraObj instanceof JSONObject ? (JSONObject) extraObj : null;
        }
    }
}
