/*
 * Collects nine optional settings and hands them to an asynchronous subclass.
 * handleApi(ApiInvokeInfo) builds a ParamParser. If errorCallbackData is set, it sends that
 * through callbackData and returns. Otherwise it calls the abstract handleApi(ParamParser,
 * ApiInvokeInfo). Every field is read with the same keep-if-right-type-else-null rule, so no input
 * is rejected here and the subclass must treat each field as possibly null.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsSetBgAudioStateApiHandler extends AbsAsyncApiHandler {
    public AbsSetBgAudioStateApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    /**
     * Receives fields that may each be null, since there is no required parameter.
     */
    public abstract void handleApi(ParamParser params, ApiInvokeInfo apiInvokeInfo);

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser params = new ParamParser(apiInvokeInfo);
        // This parser never assigns errorCallbackData, so the early return does not fire and any
        // input reaches the subclass.
        if (params.errorCallbackData != null) {
            callbackData(params.errorCallbackData);
            return;
        }
        handleApi(params, apiInvokeInfo);
    }

    public final class ParamParser {
        public final String src;

        public final Long startTime;

        /**
         * autoplay is read as an Integer, while loop and recreate are Booleans, so a Boolean
         * autoplay from getParam fails instanceof Integer and becomes null.
         */
        public final Integer autoplay;

        public final Boolean loop;

        public final String coverImgUrl;

        public final String title;

        public final String singer;

        /**
         * audioPage is kept as a raw JSONObject; none of its inner keys are checked here.
         */
        public final JSONObject audioPage;

        public final Boolean recreate;

        public ApiCallbackData errorCallbackData;

        /**
         * A missing value and a value of the wrong type both end as null, so the subclass cannot
         * tell the two apart.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            apiInvokeInfo.getApiName();
            Object srcObject = apiInvokeInfo.getParam("src", String.class);
            if (srcObject instanceof String) {
                this.src = (String) srcObject;
            } else {
                this.src = null;
            }
            // startTime must be a Long; a value getParam returns as an Integer would fail
            // instanceof Long and become null.
            Object startTimeObject = apiInvokeInfo.getParam("startTime", Long.class);
            if (startTimeObject instanceof Long) {
                this.startTime = (Long) startTimeObject;
            } else {
                this.startTime = null;
            }
            Object autoplayObject = apiInvokeInfo.getParam("autoplay", Integer.class);
            if (autoplayObject instanceof Integer) {
                this.autoplay = (Integer) autoplayObject;
            } else {
                this.autoplay = null;
            }
            Object loopObject = apiInvokeInfo.getParam("loop", Boolean.class);
            if (loopObject instanceof Boolean) {
                this.loop = (Boolean) loopObject;
            } else {
                this.loop = null;
            }
            Object coverImgUrlObject = apiInvokeInfo.getParam("coverImgUrl", String.class);
            if (coverImgUrlObject instanceof String) {
                this.coverImgUrl = (String) coverImgUrlObject;
            } else {
                this.coverImgUrl = null;
            }
            Object titleObject = apiInvokeInfo.getParam("title", String.class);
            if (titleObject instanceof String) {
                this.title = (String) titleObject;
            } else {
                this.title = null;
            }
            Object singerObject = apiInvokeInfo.getParam("singer", String.class);
            if (singerObject instanceof String) {
                this.singer = (String) singerObject;
            } else {
                this.singer = null;
            }
            Object audioPageObject = apiInvokeInfo.getParam("audioPage", JSONObject.class);
            if (audioPageObject instanceof JSONObject) {
                this.audioPage = (JSONObject) audioPageObject;
            } else {
                this.audioPage = null;
            }
            Object recreateObject = apiInvokeInfo.getParam("recreate", Boolean.class);
            if (recreateObject instanceof Boolean) {
                this.recreate = (Boolean) recreateObject;
            } else {
                this.recreate = null;
            }
        }
    }
}
