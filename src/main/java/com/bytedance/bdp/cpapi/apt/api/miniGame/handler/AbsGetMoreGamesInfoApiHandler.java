/*
 * Validates the two required string parameters, appId and ticket, of an asynchronous API call and
 * hands the parsed values to a subclass. It also offers fixed failure callbacks that a subclass
 * uses to report app-lookup and data-reading errors. The final handleApi builds a ParamParser
 * first. Control reaches the abstract overload only when the parser recorded no error, so subclass
 * code always sees both fields as non-null strings.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsGetMoreGamesInfoApiHandler extends AbsAsyncApiHandler {

    public AbsGetMoreGamesInfoApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // Parsing runs before any subclass code; on an invalid call the parser's prepared failure
        // is sent through callbackData and the subclass overload is never reached.
        final ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }
    // ================ ERROR API =========================

    public final void callbackCurrentAppError() {
        // Each failure helper answers with its own code in the 21301 to 21304 range; this one uses
        // 21301 when the current app's info is unavailable.
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "cannot get current appInfo", 21301)
                .build());
    }

    public final void callbackCurrentNotGameCenter() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "current app is not gameCenter", 21302)
                .build());
    }

    public final void callbackIncorrectOriginAppId() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "incorrect appId", 21303)
                .build());
    }

    /**
     * Passes msg through as the whole error message; String.format turns a null msg into the text
     * "null".
     */
    public final void callbackReadDataFailed(String msg) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("%s", msg), 21304)
                .build());
    }

    /**
     * Called only with a parser whose errorCallbackData is null, so appId and ticket are both set.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String appId;
        public final String ticket;

        /**
         * Left null on success. Each failed check overwrites it, so when both appId and ticket are
         * missing, the ticket error is the one reported.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            Object object;
            object = apiInvokeInfo.getParam("appId", String.class);
            if(object instanceof String) {
                appId = (String) object;
            } else {
                if (object == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "appId");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "appId", "String");
                }
                appId = null;
            }
            object = apiInvokeInfo.getParam("ticket", String.class);
            if(object instanceof String) {
                ticket = (String) object;
            } else {
                if (object == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "ticket");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "ticket", "String");
                }
                ticket = null;
            }
        }
    }
}
