/*
 * Base for a set-user-group API handler. The final handleApi parses groupId, returns
 * errorCallbackData when it is set, and otherwise hands the parser to the subclass. The three
 * helpers report a bad session parameter, a null request result and a server failure, with codes
 * 21101 to 21103 and messages formatted from their arguments.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetUserGroupApiHandler extends AbsAsyncApiHandler {

    public AbsSetUserGroupApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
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
     * groupId is optional here: a missing or non-String value becomes null. Because nothing in the
     * parser sets errorCallbackData, the subclass is always called and must handle a null groupId.
     */
    public final class ParamParser {
        public final String groupId;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            {
                Object paramValue = apiInvokeInfo.getParam("groupId", String.class);
                if (paramValue instanceof String) {
                    groupId = (String) paramValue;
                } else {
                    groupId = null;
                }
            }
        }
    }

    /**
     * String.format renders null arguments as the text "null", so callbackParamError(null, "7",
     * "a1") sends "session = null aId = 7 appId = a1".
     */
    public final void callbackParamError(String st, String aid, String appId) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("session = %s aId = %s appId = %s", st, aid, appId), 21101).build());
    }

    public final void callbackNullResult() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "requestResult is null", 21102).build());
    }

    /**
     * Appends the server's code after its message: ("busy", "503") gives "busy errorCode = 503",
     * sent under code 21103.
     */
    public final void callbackServerError(String errorMessage, String errorCode) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("%s errorCode = %s", errorMessage, errorCode), 21103).build());
    }

}
