/*
 * Checks the one required points parameter of an asynchronous call before the subclass sees it.
 * The final handleApi builds a ParamParser. If parsing left an error callback, that error is sent
 * through callbackData and the call ends; otherwise the parser, holding a non-null points, goes to
 * the abstract handleApi.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

/**
 * Base for reportTimeline. points (the script's timeline points, a JSON array as text) is a
 * required String.
 */
public abstract class AbsReportTimelineApiHandler extends AbsAsyncApiHandler {

    public AbsReportTimelineApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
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

    public final class ParamParser {
        public final String points;

        public ApiCallbackData errorCallbackData;

        /**
         * There are three outcomes. A String is kept. A missing value gives a params-is-required
         * error. A non-null value of another type gives a type-invalid error naming String. In
         * both error cases points is set to null, because a final field must be assigned on every
         * path.
         */
        public ParamParser(ApiInvokeInfo invokeInfo) {
            String apiName = invokeInfo.getApiName();
            Object pointsObj = invokeInfo.getParam("points", String.class);
            if (pointsObj instanceof String) {
                points = (String) pointsObj;
            } else {
                if (pointsObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "points");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "points", "String");
                }
                points = null;
            }
        }
    }
}
