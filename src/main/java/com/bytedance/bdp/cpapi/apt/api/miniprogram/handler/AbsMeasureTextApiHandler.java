/*
 * Base for the synchronous measureText API: handleApi parses fontSize, font and text into a
 * ParamParser and returns its error as the result, or else returns whatever the subclass overload
 * computes from the parsed values. All three parameters are required, so a call reaches the
 * subclass only when each has the expected type.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * measureText: fontSize (Integer), font (an array of font names) and text (String) are required; answers the width of the text.
 */
public abstract class AbsMeasureTextApiHandler extends AbsSyncApiHandler {
    public AbsMeasureTextApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Returns rather than calls back because this handler is synchronous; the error object is
     * itself the API's result.
     */
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            return paramParser.errorCallbackData;
        }
        return handleApi(paramParser, apiInvokeInfo);
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final Integer fontSize;
        public final JSONArray font;
        public final String text;
        public ApiCallbackData errorCallbackData;

        /**
         * Every parameter is checked even after one fails, and each failure overwrites
         * errorCallbackData, so the last bad one is reported: with fontSize missing and text given
         * as 12, the caller sees the text type error.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object fontSizeObj = apiInvokeInfo.getParam("fontSize", Integer.class);
            if (fontSizeObj instanceof Integer) {
                fontSize = (Integer) fontSizeObj;
            } else {
                fontSize = null;
                // Absence and wrong type are told apart: null gives the required error, any other
                // value the Integer type error.
                errorCallbackData = fontSizeObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "fontSize")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "fontSize", "Integer");
            }
            // font must be a JSONArray; its type error names the expected type "Array", and the
            // array's elements are not checked here.
            Object fontObj = apiInvokeInfo.getParam("font", JSONArray.class);
            if (fontObj instanceof JSONArray) {
                font = (JSONArray) fontObj;
            } else {
                font = null;
                errorCallbackData = fontObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "font")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "font", "Array");
            }
            Object textObj = apiInvokeInfo.getParam("text", String.class);
            if (textObj instanceof String) {
                text = (String) textObj;
            } else {
                text = null;
                errorCallbackData = textObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "text")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "text", "String");
            }
        }
    }
}
