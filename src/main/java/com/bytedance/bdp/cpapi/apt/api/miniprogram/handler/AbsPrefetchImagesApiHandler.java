/*
 * Reads an optional images array for a prefetch call and hands it to a subclass. The final
 * handleApi builds a ParamParser and calls the abstract two-argument handleApi unless
 * errorCallbackData is set. callbackImagesIsNull lets the subclass reject a call itself.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;

public abstract class AbsPrefetchImagesApiHandler extends AbsAsyncApiHandler {
    public AbsPrefetchImagesApiHandler(IApiRuntime context, ApiInfoEntity apiInfo) {
        super(context, apiInfo);
    }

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
        // 需要缓存的图片链接列表
        public final JSONArray images;

        /**
         * Nothing here sets errorCallbackData, so handleApi always reaches the subclass. images is
         * null whenever the parameter is absent or not a JSONArray, and an empty array is kept as
         * given.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();

            final Object imagesObj = apiInvokeInfo.getParam("images", JSONArray.class);
            if (imagesObj instanceof JSONArray) {
                images = (JSONArray) imagesObj;
            } else {
                images = null;
            }
        }
        // 回调对象，不为空时直接回调
        public ApiCallbackData errorCallbackData;
    }

    /**
     * Fails with code 20000 and the message "argument images is null.", for the subclass to send
     * when images came back null.
     */
    public final void callbackImagesIsNull() {
        this.callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "argument images is null.", 20000)
                .build());
    }

}
