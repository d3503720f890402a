/*
 * Base for a show-keyboard API handler that fills five optional keyboard settings from the
 * invocation. Whenever a value is absent or not of the requested type, a default is substituted.
 * No branch sets errorCallbackData, so the final handleApi always passes the parser to the
 * subclass, and every field the subclass sees is non-null.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsShowKeyboardApiHandler extends AbsAsyncApiHandler {

    public AbsShowKeyboardApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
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
     * Each block reads one key and tests it with instanceof. A value that getParam does not return
     * as the requested type is replaced by the default rather than rejected, and no error is
     * reported.
     */
    public final class ParamParser {
        public final String defaultValue;
        public final Integer maxLength;
        public final Boolean multiple;
        public final Boolean confirmHold;
        public final String confirmType;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            {
                Object paramValue = apiInvokeInfo.getParam("defaultValue", String.class);
                if (paramValue instanceof String) {
                    defaultValue = (String) paramValue;
                } else {
                    // An absent defaultValue becomes an empty String, not null.
                    defaultValue = "";
                }
            }
            {
                Object paramValue = apiInvokeInfo.getParam("maxLength", Integer.class);
                if (paramValue instanceof Integer) {
                    maxLength = (Integer) paramValue;
                } else {
                    // 2147483647 is Integer.MAX_VALUE, so an absent maxLength imposes no practical
                    // limit. Adding anything to it as an int overflows to a negative number.
                    maxLength = 2147483647;
                }
            }
            {
                Object paramValue = apiInvokeInfo.getParam("multiple", Boolean.class);
                if (paramValue instanceof Boolean) {
                    multiple = (Boolean) paramValue;
                } else {
                    // Booleans default to false rather than null, so subclasses can unbox multiple
                    // and confirmHold directly.
                    multiple = false;
                }
            }
            {
                Object paramValue = apiInvokeInfo.getParam("confirmHold", Boolean.class);
                if (paramValue instanceof Boolean) {
                    confirmHold = (Boolean) paramValue;
                } else {
                    confirmHold = false;
                }
            }
            {
                Object paramValue = apiInvokeInfo.getParam("confirmType", String.class);
                if (paramValue instanceof String) {
                    confirmType = (String) paramValue;
                } else {
                    // confirmType falls back to the literal "done". Any String that is present is
                    // kept as given, since only its type is checked.
                    confirmType = "done";
                }
            }
        }
    }

}
