/*
 * Checks the two path parameters of a file-copy style call and hands them to a subclass. The final
 * one-argument handleApi builds a ParamParser and returns the parser's error data at once if any
 * check failed. Otherwise it passes the parser to the abstract two-argument handleApi, where
 * subclasses do the work. Subclasses can use the build helpers to return failure data, each with
 * its own fixed error code.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsCopyFileApiHandler extends AbsTwinApiHandler {

    public AbsCopyFileApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    /**
     * Marked final so no subclass can skip the parameter checks. The result is returned directly
     * rather than sent through a callback, so the subclass overload must also return its result.
     */
    @Override
    public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
        ParamParser parser = new ParamParser(apiInvokeInfo);
        if (parser.errorCallbackData != null) {
            return parser.errorCallbackData;
        }
        return handleApi(parser, apiInvokeInfo);
    }

    /**
     * The message has a space before the arrow but none after it: prefix "copy", srcPath "a" and
     * targetPath "b" give "permission denied, copy a ->b".
     */
    public final ApiCallbackData buildPermissionDenied(String prefix, String srcPath, String targetPath) {
        return ApiCallbackData.Builder.createFail (getApiName (), String.format ("permission denied, %s %s ->%s", prefix, srcPath, targetPath), 21101 ).build ();
    }

    /**
     * prefix and filePath are joined with no separator, so any space between them must be part of
     * prefix.
     */
    public final ApiCallbackData buildInvalidPathType(String prefix, String filePath) {
        return ApiCallbackData.Builder.createFail (getApiName (), String.format ("operation not permitted, %s%s", prefix, filePath), 21102 ).build ();
    }

    public final ApiCallbackData buildNoSuchFile(String errMsg, String srcPath, String targetPath) {
        return ApiCallbackData.Builder.createFail (getApiName (), String.format ("no such file or directory, %s %s ->%s", errMsg, srcPath, targetPath), 21103 ).build ();
    }

    public final ApiCallbackData buildOverSizeLimit() {
        return ApiCallbackData.Builder.createFail (getApiName (), "user dir saved file size limit exceeded", 21104 ).build ();
    }

    /**
     * Each failed check overwrites errorCallbackData, so when several checks fail only the last
     * one is reported. For example, a missing srcPath together with an empty destPath yields only
     * the destPath error.
     */
    public final class ParamParser {
        public ParamParser(ApiInvokeInfo apiInvokeInfo) {
            String apiName = apiInvokeInfo.getApiName (  );

            Object srcPathParam = apiInvokeInfo.getParam ( "srcPath", String.class );
            if (srcPathParam instanceof String) {
                this.srcPath = ( String ) srcPathParam;
            } else if (srcPathParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired ( apiName, "srcPath" );
                this.srcPath = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid ( apiName, "srcPath", "String" );
                this.srcPath = null;
            }
// An empty string passes the type check above, so it is rejected here as an invalid value rather
// than as a missing one.
if (this.srcPath != null && (this.srcPath.equals ( "" ))) {errorCallbackData = AbsApiHandler.Companion.buildParamInvalid ( apiName, "srcPath" );}
            Object destPathParam = apiInvokeInfo.getParam ( "destPath", String.class );
            if (destPathParam instanceof String) {
                this.destPath = ( String ) destPathParam;
            } else if (destPathParam == null) {
                errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired ( apiName, "destPath" );
                this.destPath = null;
            } else {
                errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid ( apiName, "destPath", "String" );
                this.destPath = null;
            }
if (this.destPath != null && (this.destPath.equals ( "" ))) {errorCallbackData = AbsApiHandler.Companion.buildParamInvalid ( apiName, "destPath" );}
        }

        public final String srcPath;
        public final String destPath;

        public ApiCallbackData errorCallbackData;
    }

    public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo) ;
}
