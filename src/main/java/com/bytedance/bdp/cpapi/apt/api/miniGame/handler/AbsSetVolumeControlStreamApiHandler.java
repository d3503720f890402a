/*
 * Base for a handler that selects a volume-control stream. The parser requires an Integer
 * streamType and accepts only 1 or 2, storing any failure in errorCallbackData. The final
 * handleApi sends that failure back instead of calling the subclass. A valid parse reaches the
 * subclass's two-argument handleApi, which can report a failure through callbackTransformFailed.
 */
package com.bytedance.bdp.cpapi.apt.api.miniGame.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetVolumeControlStreamApiHandler extends AbsAsyncApiHandler {

    public AbsSetVolumeControlStreamApiHandler(IApiRuntime runtime, ApiInfoEntity apiInfoEntity) {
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
     * Failures are checked in order. A missing value gives a params-required error, a non-Integer
     * value gives a type-invalid error, and only an Integer outside 1 and 2 reaches the range
     * check.
     */
    public final class ParamParser {
        public final Integer streamType;
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            // The name is kept because each error result built below is tagged with it.
            String name = apiInvokeInfo.getApiName();
            {
                Object paramValue = apiInvokeInfo.getParam("streamType", Integer.class);
                if (paramValue instanceof Integer) {
                    streamType = (Integer) paramValue;
                } else {
                    // After instanceof has failed, null means the key was absent; any other object
                    // is present but of the wrong type.
                    if (paramValue == null) {
                        errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(name, "streamType");
                    } else {
                        errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(name, "streamType", "Integer");
                    }

                    streamType = null;
                }
            }

            // The range check runs only when the type check passed, so it never overwrites an
            // earlier error. For example, streamType 3 yields buildParamInvalid, while 2 leaves
            // errorCallbackData null.
            if (streamType != null) {
                boolean isValid = false;
                // Only cases 1 and 2 set isValid; default covers every other value, including 0
                // and negatives.
                switch (streamType) {
                    case 1: {
                        isValid = true;
                        break;
                    }
                    case 2: {
                        isValid = true;
                        break;
                    }
                    default: {
                        isValid = false;
                    }
                }

                if (!isValid) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(name, "streamType");
                }
            }
        }
    }

    /**
     * The only handler-specific failure. It reuses code 21101 with a fixed message, so the result
     * carries no detail about which streamType was involved.
     */
    public final void callbackTransformFailed() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "transform streamType failed", 21101).build());
    }

}
