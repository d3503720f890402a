/*
 * Base for an asynchronous document-opening API handler that validates filePath, fileName and
 * fileType before a subclass opens the file. handleApi(ApiInvokeInfo) builds a ParamParser. If the
 * parser recorded an error, that error is sent through callbackData and the subclass is skipped;
 * otherwise the abstract handleApi receives the parsed values. filePath is required, fileName is
 * optional, and fileType must be empty or one of seven listed extensions. The callback helpers
 * report failures met while opening: a missing file (21101), denied permission (21102) and an
 * unsupported format (21103).
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsOpenDocumentApiHandler extends AbsAsyncApiHandler {
    public AbsOpenDocumentApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            callbackData(parser.errorCallbackData);
            return;
        }
        handleApi(parser, apiInvokeInfo);
    }

    public final class ParamParser {
        public ApiCallbackData errorCallbackData;
        public final String filePath;
        public final String fileName;
        public final String fileType;

        /**
         * Each check writes to the same local errorCallbackData, so when several parameters fail
         * only the last failing check is reported. With no filePath and fileType "txt", the result
         * is the fileType invalid error, not the missing filePath one.
         */
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            ApiCallbackData errorCallbackData = null;
            String apiName = apiInvokeInfo.getApiName();
            String filePath;
            String fileName;
            String fileType;
            Object paramobjFilePath = apiInvokeInfo.getParam("filePath", String.class);
            filePath = null;
            if (paramobjFilePath instanceof String) {
                filePath = (String) paramobjFilePath;
            } else {
                // A null result means the parameter was absent and gives a required-parameter
                // error. Any other non-String value gives a type error naming String.
                if (paramobjFilePath == null) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "filePath");
                } else {
                    errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "filePath", "String");
                }
            }
            Object paramobjFileName = apiInvokeInfo.getParam("fileName", String.class);
            fileName = null;
            if (paramobjFileName instanceof String) {
                fileName = (String) paramobjFileName;
            }
            Object paramobjFileType = apiInvokeInfo.getParam("fileType", String.class);
            // fileType starts as the empty string, so an absent or non-String value becomes "" and
            // passes the list check below.
            fileType = "";
            if (paramobjFileType instanceof String) {
                fileType = (String) paramobjFileType;
            }
            this.fileType = fileType;
            boolean isValid = true;
            // fileType is never null at this point, so the list check always runs. "pdf" passes,
            // while "PDF" or "txt" fail, because equals is case-sensitive.
            if (this.fileType != null) {
                isValid = (
                        fileType.equals("") ||
                                fileType.equals("doc") ||
                                fileType.equals("docx") ||
                                fileType.equals("xls") ||
                                fileType.equals("xlsx") ||
                                fileType.equals("ppt") ||
                                fileType.equals("pptx") ||
                                fileType.equals("pdf"));
            }
            if (!isValid) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "fileType");
            }
            this.errorCallbackData = errorCallbackData;
            // When filePath failed its check it is stored as null, but the handler then sends the
            // error and never gives this parser to the subclass.
            this.filePath = filePath;
            this.fileName = fileName;
        }
    }

    public final void callbackNoSuchFile(String filePath) {
        // The path is embedded in the message; for example, "x.pdf" gives "no such file or
        // directory x.pdf".
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory %s", filePath), 21101)
                        .build()
        );
    }

    /**
     * Both arguments are joined with a space after "permission denied,".
     */
    public final void callbackNoFilePermission(String filePath, String fileType) {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s %s", filePath, fileType), 21102)
                        .build()
        );
    }

    public final void callbackFormatNotSupport() {
        callbackData(
                ApiCallbackData.Builder.createFail(getApiName(), "Can't support this format.", 21103)
                        .build()
        );
    }


    public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);
}
