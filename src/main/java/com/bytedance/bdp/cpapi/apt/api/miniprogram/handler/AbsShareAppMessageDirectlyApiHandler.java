/*
 * Parses the optional arguments of a direct share call and gives subclasses one fixed failure
 * callback per share error. The final handleApi(ApiInvokeInfo) builds a ParamParser. If any
 * argument had the wrong type, the parser's error is called back and the abstract
 * handleApi(ParamParser, ApiInvokeInfo) is never reached. Absent arguments are not errors: the
 * String and JSONObject fields become null, and withShareTicket becomes false. The failure
 * callbacks use codes 21100 to 21113, and those that take an errMsg append it to their fixed
 * message.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import org.json.JSONObject;

/**
 * Async handler of shareAppMessageDirectly (and shareVideo): what to share, all optional (withShareTicket false when not given); each way a share can fail has its own error.
 */
public abstract class AbsShareAppMessageDirectlyApiHandler extends AbsAsyncApiHandler {

    public AbsShareAppMessageDirectlyApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        // No argument is required, so the only way to stop here is a value of the wrong type.
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    /**
     * Codes run in sequence from 21100, and a subclass picks the method that matches the error
     * instead of building a fail result itself. For example, callbackChannelBlock("x") sends
     * "share channel blocked: x" with code 21100.
     */
    public final void callbackChannelBlock(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "share channel blocked: " + errMsg, 21100).build());
    }

    /**
     * Callbacks without an errMsg send only their fixed text, so no detail about the cause reaches
     * the caller.
     */
    public final void callbackCannotAutoShare() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "cannot auto share", 21101).build());
    }

    /**
     * errMsg is concatenated as is, so a null errMsg gives the text "null" after the colon.
     */
    public final void callbackFileNotExist(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "file not exist: " + errMsg, 21102).build());
    }

    public final void callbackFileNotReadable(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "file not readable: " + errMsg, 21103).build());
    }

    public final void callbackVideoFileTooShort(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "video file too short: " + errMsg, 21104).build());
    }

    public final void callbackNoPermissionToShareRecordScreenVideo() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "no permission to share record screen video", 21105).build());
    }

    public final void callbackStickerIdAndCutTemplateIdBothExist() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "sticker id and cut template id both exist", 21106).build());
    }

    public final void callbackStickerIdUnavailable(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "sticker id unavailable: " + errMsg, 21107).build());
    }

    public final void callbackCutTemplateIdUnavailable(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "cut template id unavailable: " + errMsg, 21108).build());
    }

    public final void callbackUseCutTemplateFail() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "use cut template fail", 21109).build());
    }

    public final void callbackSharePermissionDenied() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "share permission denied", 21110).build());
    }

    public final void callbackGetUserInfoFailed() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "get user info failed", 21111).build());
    }

    public final void callbackUserHasNoPermission() {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "user has no permission", 21112).build());
    }

    public final void callbackPathVerifyFail(String errMsg) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "path verify fail: " + errMsg, 21113).build());
    }

    /**
     * Reads the parameters; a missing required one or one of another type leaves the error to
     * report (the last one found).
     */
    public final class ParamParser {
        /**
         * All fields are final and set on every branch. A field is null both when its key is
         * absent and when its value had the wrong type, so only errorCallbackData tells these two
         * cases apart.
         */
        public final String channel;

        public final String title;

        public final String desc;

        public final String imageUrl;

        public final String templateId;

        public final String query;

        public final String path;

        public final String entryPath;

        public final String linkTitle;

        public final Boolean withShareTicket;

        public final JSONObject extra;

        public ApiCallbackData errorCallbackData;

        /**
         * Every check runs even after an error is found, and each failure overwrites
         * errorCallbackData. For example, a non-String title plus a non-JSONObject extra leaves
         * the extra type-invalid error, because extra is checked last.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();
            // Each field follows the same three-way pattern: a value of the expected type is kept,
            // an absent one gets the default, and any other value records a type-invalid error
            // naming the expected type.
            Object channelObj = apiInvokeInfo.getParam("channel", String.class);
            if (channelObj instanceof String) {
                channel = (String) channelObj;
            } else if (channelObj == null) {
                channel = null;
            } else {
                channel = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "channel", "String");
            }
            Object titleObj = apiInvokeInfo.getParam("title", String.class);
            if (titleObj instanceof String) {
                title = (String) titleObj;
            } else if (titleObj == null) {
                title = null;
            } else {
                title = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "title", "String");
            }
            Object descObj = apiInvokeInfo.getParam("desc", String.class);
            if (descObj instanceof String) {
                desc = (String) descObj;
            } else if (descObj == null) {
                desc = null;
            } else {
                desc = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "desc", "String");
            }
            Object imageUrlObj = apiInvokeInfo.getParam("imageUrl", String.class);
            if (imageUrlObj instanceof String) {
                imageUrl = (String) imageUrlObj;
            } else if (imageUrlObj == null) {
                imageUrl = null;
            } else {
                imageUrl = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "imageUrl", "String");
            }
            Object templateIdObj = apiInvokeInfo.getParam("templateId", String.class);
            if (templateIdObj instanceof String) {
                templateId = (String) templateIdObj;
            } else if (templateIdObj == null) {
                templateId = null;
            } else {
                templateId = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "templateId", "String");
            }
            Object queryObj = apiInvokeInfo.getParam("query", String.class);
            if (queryObj instanceof String) {
                query = (String) queryObj;
            } else if (queryObj == null) {
                query = null;
            } else {
                query = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "query", "String");
            }
            Object pathObj = apiInvokeInfo.getParam("path", String.class);
            if (pathObj instanceof String) {
                path = (String) pathObj;
            } else if (pathObj == null) {
                path = null;
            } else {
                path = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "path", "String");
            }
            Object entryPathObj = apiInvokeInfo.getParam("entryPath", String.class);
            if (entryPathObj instanceof String) {
                entryPath = (String) entryPathObj;
            } else if (entryPathObj == null) {
                entryPath = null;
            } else {
                entryPath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "entryPath", "String");
            }
            Object linkTitleObj = apiInvokeInfo.getParam("linkTitle", String.class);
            if (linkTitleObj instanceof String) {
                linkTitle = (String) linkTitleObj;
            } else if (linkTitleObj == null) {
                linkTitle = null;
            } else {
                linkTitle = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "linkTitle", "String");
            }
            // Unlike the other fields, an absent withShareTicket defaults to Boolean false rather
            // than null, so a subclass reached after a successful parse can unbox it. It is null
            // only on the error path, which never reaches the subclass.
            Object withShareTicketObj = apiInvokeInfo.getParam("withShareTicket", Boolean.class);
            if (withShareTicketObj instanceof Boolean) {
                withShareTicket = (Boolean) withShareTicketObj;
            } else if (withShareTicketObj == null) {
                withShareTicket = false;
            } else {
                withShareTicket = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "withShareTicket", "Boolean");
            }
            // extra is taken as a whole JSONObject; the parser does not inspect its keys.
            Object extraObj = apiInvokeInfo.getParam("extra", JSONObject.class);
            if (extraObj instanceof JSONObject) {
                extra = (JSONObject) extraObj;
            } else if (extraObj == null) {
                extra = null;
            } else {
                extra = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "extra", "JSONObject");
            }
        }
    }
}
