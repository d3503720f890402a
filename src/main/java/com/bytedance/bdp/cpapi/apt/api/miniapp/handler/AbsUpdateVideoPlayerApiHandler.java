/*
 * Builds a VideoModelWrap from all JSON parameters of an asynchronous video-player update and
 * hands it, with the invocation, to the subclass. The final handleApi sends the parser's error
 * callback and stops if one is set; otherwise it calls the abstract handleApi.
 */
package com.bytedance.bdp.cpapi.apt.api.miniapp.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.tt.miniapp.component.nativeview.api.VideoModelParser;
import com.tt.miniapp.component.nativeview.api.VideoModelWrap;

/**
 * Base for updating a video player. As for insertVideoPlayer, all JSON parameters go through
 * VideoModelParser as one object.
 */
public abstract class AbsUpdateVideoPlayerApiHandler extends AbsAsyncApiHandler {

    public AbsUpdateVideoPlayerApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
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

    public final class ParamParser {
        public VideoModelWrap params;

        public ApiCallbackData errorCallbackData;

        /**
         * Failures in reading the JSON or in VideoModelParser.parse go to the outer handler's
         * handleInnerException and leave params null. errorCallbackData is not assigned in this
         * constructor.
         */
        public ParamParser(ApiInvokeInfo invokeInfo) {
            try {
                params = new VideoModelParser(invokeInfo.getJsonParams().toJson()).parse();
            } catch (Exception e) {
                handleInnerException(e);
            }
        }
    }
}
