/*
 * Base of the asynchronous closeModalWebview handler, which requires one String id. The final
 * handleApi builds a ParamParser, sends its error when id is missing or of the wrong type, and
 * otherwise passes the id to the subclass's two-argument handleApi. The subclass can reject an
 * unknown id with callbackInvalidWebviewId.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * closeModalWebview: id, the id of the modal web view, is a required String.
 */
public abstract class AbsCloseModalWebviewApiHandler extends AbsAsyncApiHandler {
    public AbsCloseModalWebviewApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Final, so a call with a bad id never reaches the subclass.
     */
    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    /**
     * Called only after id has been read as a String; the subclass must report its own result.
     */
    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String id;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // getParam is asked for a String; the result is tested below, not trusted.
            Object idObj = apiInvokeInfo.getParam("id", String.class);
            if (idObj instanceof String) {
                id = (String) idObj;
            } else {
                // id must still be assigned on the failing path because the field is final.
                id = null;
                // A null result means id is absent and gives the required-parameter error; any
                // other non-String value, for example the number 5, gives the type error naming
                // String.
                errorCallbackData = idObj == null
                        ? AbsApiHandler.Companion.buildParamsIsRequired(apiName, "id")
                        : AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "id", "String");
            }
        }
    }

    /**
     * Fails with code 21100 and attaches the caller's data as response data, unlike the other
     * prebuilt failures here, which carry none.
     */
    public final void callbackInvalidWebviewId(SandboxJsonObject data) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "invalid webview id", 21100).responseData(data).build());
    }
}
