/*
 * Checks the zipFilePath and targetPath arguments of an unzip-style call and passes them to a
 * subclass that reports its outcome asynchronously. The final handleApi parses both paths with
 * ParamParser. On any recorded error it sends that error through callbackData and returns without
 * calling the abstract handleApi. Subclasses report failures with the callback helpers, which
 * carry codes 21101 to 21104 under the name from getApiName().
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsUnzipApiHandler extends AbsAsyncApiHandler {
    public abstract void handleApi(
        ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

    public final class ParamParser {
        public final String targetPath;
        public final String zipFilePath;

        /**
         * Each failed check overwrites this field, and targetPath is checked after zipFilePath, so
         * when both are bad the targetPath error is the one delivered.
         */
        public ApiCallbackData errorCallbackData;

        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName();

            Object zipFilePathObj = apiInvokeInfo.getParam("zipFilePath", String.class);
            if (zipFilePathObj instanceof String) {
                this.zipFilePath = (String) zipFilePathObj;
            } else if (zipFilePathObj == null) {
                this.zipFilePath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "zipFilePath");
            } else {
                this.zipFilePath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "zipFilePath", "String");
            }
            // An empty zipFilePath survives the type checks and is reported as an invalid value,
            // not as a missing one.
            if (this.zipFilePath != null) {
                if (this.zipFilePath.equals("")) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "zipFilePath");
                }
            }

            Object targetPathObj = apiInvokeInfo.getParam("targetPath", String.class);
            if (targetPathObj instanceof String) {
                this.targetPath = (String) targetPathObj;
            } else if (targetPathObj == null) {
                this.targetPath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "targetPath");
            } else {
                this.targetPath = null;
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "targetPath", "String");
            }
            // The same empty-string rule applies as for zipFilePath; with zipFilePath "" and
            // targetPath absent, the reported error is that targetPath is required.
            if (this.targetPath != null) {
                if (this.targetPath.equals("")) {
                    errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "targetPath");
                }
            }
        }
    }

    public AbsUnzipApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfoEntity) {
        super(apiRuntime, apiInfoEntity);
    }

    @Override
    public final void handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser paramParser = new ParamParser(apiInvokeInfo);
        if (paramParser.errorCallbackData != null) {
            // Returning here keeps the subclass from running, so it never sees a null or empty
            // path.
            callbackData(paramParser.errorCallbackData);
            return;
        }
        handleApi(paramParser, apiInvokeInfo);
    }

    public final void callbackPermissionDenied(String apiName, String filePath) {
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("permission denied, %s%s", apiName, filePath), 21101).build());
    }

    public final void callbackInvalidPathType(String apiName, String filePath) {
        // Sends code 21102, with the API name and path joined with no separator.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("operation not permitted, %s%s", apiName, filePath), 21102).build());
    }

    public final void callbackNoSuchFile(String apiName, String zipFilePath, String targetPath) {
        // For apiName "unzip", zipFilePath "a.zip" and targetPath "out" the message reads "no such
        // file or directory, unzip a.zip ->out".
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), String.format("no such file or directory, %s %s ->%s", apiName, zipFilePath, targetPath), 21103).build());
    }

    public final void callbackOverSize() {
        // Takes no arguments because the message is fixed, and it uses code 21104.
        callbackData(ApiCallbackData.Builder.createFail(getApiName(), "user dir saved file size limit exceeded", 21104).build());
    }
}
