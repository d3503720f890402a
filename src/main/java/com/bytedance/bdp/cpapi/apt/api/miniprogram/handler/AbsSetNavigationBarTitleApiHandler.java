/*
 * Validates the single title argument of an asynchronous navigation-bar title call before a
 * subclass acts on it. The final handleApi builds a ParamParser and, if it recorded an error,
 * sends that through callbackData and returns. Otherwise it passes the parser to the abstract
 * handleApi.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import androidx.annotation.NonNull;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSetNavigationBarTitleApiHandler extends AbsAsyncApiHandler {
    public AbsSetNavigationBarTitleApiHandler(@NonNull IApiRuntime apiRuntime, @NonNull ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Only reached when parsing succeeded, so apiParam.title is a non-null String here.
     */
    public abstract void handleApi(@NonNull ParamParser apiParam, @NonNull ApiInvokeInfo apiInvokeInfo);

    public final void handleApi(@NonNull ApiInvokeInfo apiInvokeInfo) {
        ParamParser apiParam = new ParamParser(apiInvokeInfo);
        if (apiParam.errorCallbackData != null) {
            callbackData(apiParam.errorCallbackData);
            return;
        }
        handleApi(apiParam, apiInvokeInfo);
    }

    public final class ParamParser {

        /**
         * 页面标题
         */
        public final String title;
        /**
         * 错误返回数据
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(@NonNull ApiInvokeInfo apiInvokeInfo) {
            String innerName = apiInvokeInfo.getApiName();

            /**
             * 页面标题
             */
            Object title = apiInvokeInfo.getParam("title", String.class);
            // An empty string passes, since only presence and type are checked.
            if (title instanceof String) {
                this.title = (String) title;
            } else {
                // A missing title and a title of another type produce different errors; the latter
                // names String.
                if (title == null) {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(innerName, "title");
                } else {
                    this.errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(innerName, "title", "String");
                }
                // Assigned null on the failure path because the final field must be set before the
                // constructor ends.
                this.title = null;
            }
        }
    }
}
