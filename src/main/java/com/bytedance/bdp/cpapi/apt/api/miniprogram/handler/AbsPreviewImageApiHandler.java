/*
 * Checks the previewImage parameters and hands them to a subclass that shows the images. The final
 * handleApi reports any parse error through callbackData and stops. Otherwise the subclass's
 * handleApi runs with the parsed urls and current and reports its outcome itself, using
 * callbackNoValidImages for the no-valid-images failure.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

/**
 * previewImage: urls is a required array of image links; current an optional String, the one shown
 * first.
 */
public abstract class AbsPreviewImageApiHandler extends AbsAsyncApiHandler {
    public AbsPreviewImageApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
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
        public final JSONArray urls;
        public final String current;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object urlsObj = apiInvokeInfo.getParam("urls", JSONArray.class);
            if (urlsObj instanceof JSONArray) {
                urls = (JSONArray) urlsObj;
            } else {
                urls = null;
                // The type error names "Array" as the expected type. An empty array is not
                // rejected here, so a subclass may still receive zero urls.
                errorCallbackData = urlsObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "urls")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "urls", "Array");
            }
            Object currentObj = apiInvokeInfo.getParam("current", String.class);
            // Lenient: a missing or non-String current becomes null instead of an error.
            current = currentObj instanceof String ? (String) currentObj : null;
        }
    }

    public final void callbackNoValidImages() {
        // Code 21101, with no payload.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "no valid images", 21101).build());
    }
}
