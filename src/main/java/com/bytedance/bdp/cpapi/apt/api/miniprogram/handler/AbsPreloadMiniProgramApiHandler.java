/*
 * Checks the arguments of a mini-program preload call before a subclass acts on them. The final
 * handleApi builds a ParamParser, sends its errorCallbackData if one was set, and otherwise calls
 * the abstract two-argument handleApi. appList is required as a JSONArray, and extraData is an
 * optional JSONObject that becomes null when absent or of another type. The parser does not look
 * inside appList, so emptiness and app-id checks fall to the subclass, which has fixed failure
 * replies for both.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsPreloadMiniProgramApiHandler extends AbsAsyncApiHandler {
    public AbsPreloadMiniProgramApiHandler(IApiRuntime context, ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

    /**
     * The subclass hook runs only when errorCallbackData is null, so appList is non-null, though
     * it may be empty.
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

    public final class ParamParser {
        // 需要前置加载的小程序列表
        public final JSONArray appList;
        // 预加载时的额外数据
        public final JSONObject extraData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            final String apiName = apiInvokeInfo.getApiName();

            // Null gives a "required" error and a value of another type gives a type error naming
            // JSONArray. The field is still set to null so that it is definitely assigned.
            final Object appListObj = apiInvokeInfo.getParam("appList", JSONArray.class);
            if (appListObj instanceof JSONArray) {
                appList = (JSONArray) appListObj;
            } else {
                if (appListObj == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "appList");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "appList", "JSONArray");
                }
                appList = null;
            }

            final Object extraDataObj = apiInvokeInfo.getParam("extraData", JSONObject.class);
            if (extraDataObj instanceof JSONObject) {
                extraData = (JSONObject) extraDataObj;
            } else {
                extraData = null;
            }
        }
        // 回调对象，不为空时直接回调
        public ApiCallbackData errorCallbackData;
    }

    /**
     * Fails with code 20000 and "Empty app list"; an empty appList passes the parser, so only the
     * subclass can raise this.
     */
    public final void callbackEmptyAppList() {
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "Empty app list", 20000)
                .build());
    }

    /**
     * Fails with code 21100 and "No valid appid", a separate code from the empty-list case so
     * callers can tell the two apart.
     */
    public final void callbackNoValidAppId() {
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "No valid appid", 21100)
                .build());
    }
}
