/*
 * Validates the volume value of a synchronous system-volume call and returns the outcome directly.
 * handleApi parses the invocation and returns the parse error if one was recorded. Otherwise it
 * returns whatever the abstract handleApi produces for the parsed value.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsSyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetSystemVolumeApiHandler extends AbsSyncApiHandler {
    public AbsSetSystemVolumeApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Called only with a non-null Float value, and must return a non-null result.
     */
    @NonNull
    public abstract ApiCallbackData handleApi(@NonNull ParamParser apiParam, @NonNull ApiInvokeInfo apiInvokeInfo);

    @NonNull
    public final ApiCallbackData handleApi(@NonNull ApiInvokeInfo apiInvokeInfo) {
        ParamParser apiParam = new ParamParser(apiInvokeInfo);
        if (apiParam.errorCallbackData != null) {
            return apiParam.errorCallbackData;
        }
        return this.handleApi(apiParam, apiInvokeInfo);
    }

    public final class ParamParser {

        /**
         * 音量值
         */
        public final Float value;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            String innerName = apiInvokeInfo.getApiName();

            /**
             * 音量值
             */
            Object value = apiInvokeInfo.getParam("value", Float.class);
            // Any Float object is accepted with no range check, so limits on the volume are left
            // to the subclass.
            if (value instanceof Float) {
                this.value = (Float) value;
            } else {
                // A missing value and a value of another type yield different errors; the type
                // error names Float.
                if (value == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "value");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "value", "Float");
                }
                // Null satisfies the final field on the error path, and the recorded error stops
                // the call before the subclass sees it.
                this.value = null;
            }
        }
    }
}
