/*
 * Checks the file path for an asynchronous image-save call, then delegates to a subclass. The
 * parser requires a non-empty filePath string. handleApi sends the recorded error through
 * callbackData and stops; otherwise it passes the parser to the abstract overload. The subclass
 * then reports failures through the three callbacks below.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSaveImageToPhotosAlbumApiHandler extends AbsAsyncApiHandler {

    public final class ParamParser {

        public final String filePath;

        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object filePathValue = apiInvokeInfo.getParam("filePath",
                String.class);
            if (filePathValue instanceof String) {
                this.filePath = (String) filePathValue;
            } else {
                this.filePath = null;
                if (filePathValue == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "filePath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "filePath", "String");
                }
            }
            // An empty filePath passes the type check but still counts as invalid, so the subclass
            // only receives non-empty paths.
            if (filePath != null && filePath.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "filePath");
            }

        }

    }

    public AbsSaveImageToPhotosAlbumApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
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

    /**
     * Puts a single space between the message and the path, as in "no such file or directory
     * a.png".
     */
    public final void callbackNoSuchFile(String tmpFilePath) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("no such file or directory %s", tmpFilePath), 21101)
                .build());
    }

    /**
     * Both arguments go into the message separated by a space, after a comma, under code 21102.
     */
    public final void callbackNoFilePermission(String tmpFilePath, String fileName) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), String.format("permission denied, %s %s", tmpFilePath, fileName), 21102)
                .build());
    }

    /**
     * Takes no argument, so the message does not name the file whose format was rejected.
     */
    public final void callbackFormatNotSupport() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "Can't support this format.", 21103)
                .build());
    }


}
