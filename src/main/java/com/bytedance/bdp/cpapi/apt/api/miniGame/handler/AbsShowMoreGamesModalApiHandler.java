/*
 * Base for a more-games modal API handler. The final handleApi builds a ParamParser holding the
 * optional appLaunchOptions array. That parser never sets errorCallbackData, so handleApi always
 * forwards to the subclass. callbackJumpFailed reports a failure with code 21301 and the caller's
 * reason as the message.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

public abstract class AbsShowMoreGamesModalApiHandler extends AbsAsyncApiHandler {

    public AbsShowMoreGamesModalApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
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
     * A missing or non-JSONArray appLaunchOptions becomes null rather than an error, so the
     * subclass must accept a null array and check its contents itself.
     */
    public final class ParamParser {
        public final JSONArray appLaunchOptions;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            {
                Object paramValue = apiInvokeInfo.getParam("appLaunchOptions", JSONArray.class);
                if (paramValue instanceof JSONArray) {
                    appLaunchOptions = (JSONArray) paramValue;
                } else {
                    appLaunchOptions = null;
                }
            }
        }
    }

    /**
     * The "%s" format copies the reason unchanged, except that a null reason becomes the text
     * "null".
     */
    public final void callbackJumpFailed(String reason) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s", reason), 21301).build());
    }

}
