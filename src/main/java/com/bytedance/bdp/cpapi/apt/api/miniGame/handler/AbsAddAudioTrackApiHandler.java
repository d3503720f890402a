/*
 * Base for the synchronous addAudioTrack handler. It validates two required parameters, videoPath
 * as a String and audioParams as a JSONArray, and hands them to the subclass only when both are
 * valid. handleApi builds a ParamParser, returns its error if one was set, and otherwise calls the
 * abstract two-argument handleApi that subclasses implement.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

public abstract class AbsAddAudioTrackApiHandler extends AbsSyncApiHandler {

    public AbsAddAudioTrackApiHandler(IApiRuntime context, ApiInfoEntity apiInfoEntity) {
        super(context, apiInfoEntity);
    }

    /**
     * This method is final so subclasses cannot skip validation. Because the handler is
     * synchronous, an error result is returned directly instead of being sent through a callback.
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
        public final String videoPath;
        public final JSONArray audioParams;
        public ApiCallbackData errorCallbackData;

        /**
         * Both parameters are always checked, even after the first one fails. When both are bad,
         * the audioParams error replaces the videoPath error because it is assigned later. A
         * missing value produces a required-parameter error, and a value of another type produces
         * a type-invalid error.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object videoPathObj = apiInvokeInfo.getParam("videoPath", String.class);
            if (videoPathObj instanceof String) {
                videoPath = (String) videoPathObj;
            } else {
                // The fields are final, so every branch has to assign them. Null marks a value
                // that failed validation.
                videoPath = null;
                if (videoPathObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "videoPath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "videoPath", "String");
                }
            }

            Object audioParamsObj = apiInvokeInfo.getParam("audioParams", JSONArray.class);
            if (audioParamsObj instanceof JSONArray) {
                audioParams = (JSONArray) audioParamsObj;
            } else {
                audioParams = null;
                if (audioParamsObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "audioParams");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "audioParams", "JSONArray");
                }
            }
        }
    }
}
