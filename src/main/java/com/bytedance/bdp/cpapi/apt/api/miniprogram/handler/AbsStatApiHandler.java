/*
 * Checks the required, non-empty path of a stat call and returns the result synchronously. Unlike
 * the async handlers, the final handleApi here returns ApiCallbackData: the parser's error if set,
 * otherwise whatever the abstract overload returns. The two build helpers format fail results for
 * a denied read (21101) and a missing file (21102), and CallbackParamBuilder wraps a stat object
 * for the success payload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsTwinApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsStatApiHandler extends AbsTwinApiHandler{
 /**
  * @ApiName: stat
  * @ApiDescription: 获取文件信息
  */

  public AbsStatApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
      super(apiRuntime, apiInfo);
  }

  /**
   * Returning the parser's error directly means the subclass overload is skipped whenever parsing
   * fails.
   */
  @Override
  public final ApiCallbackData handleApi(ApiInvokeInfo apiInvokeInfo) {
      ParamParser paramParser = new ParamParser(apiInvokeInfo);
      if (paramParser.errorCallbackData != null) {
          return paramParser.errorCallbackData;
      }

      return handleApi(paramParser, apiInvokeInfo);
  }
  public abstract ApiCallbackData handleApi(ParamParser paramParser, ApiInvokeInfo apiInvokeInfo);

  public final static class CallbackParamBuilder {
      private CallbackParamBuilder() {
        params = new SandboxJsonObject();
      }

      public static CallbackParamBuilder create() {
        return new CallbackParamBuilder();
      }

      public SandboxJsonObject build() {
        return params;
      }

      private final SandboxJsonObject params;

      public CallbackParamBuilder stat(JSONObject stat) {
        params.put("stat", stat);
        return this;
      }


  }

  //无读取权限
    public final ApiCallbackData buildReadPermissionDenied(String prefix, String suffix) {
        // prefix and suffix are joined with no separator, so prefix "a" and suffix "b" give
        // "permission denied, ab"; any space or comma between them has to be in the arguments.
        return ApiCallbackData.Builder
                .createFail(getApiName(), String.format("permission denied, %s%s", prefix, suffix), 21101)
                .build();
    }

    //无该文件
    public final ApiCallbackData buildNoSuchFile(String prefix, String suffix) {
        return ApiCallbackData.Builder
                .createFail(getApiName(), String.format("no such file or directory, %s%s", prefix, suffix), 21102)
                .build();
    }

  public final class ParamParser {
    public final String path;

    public ApiCallbackData errorCallbackData;

    public ParamParser(ApiInvokeInfo apiInvokeInfo) {
        String apiName = apiInvokeInfo.getApiName();
        Object pathObj = apiInvokeInfo.getParam("path", String.class);
        if (pathObj instanceof String) {
            path = (String) pathObj;
        } else if (pathObj == null) {
            //required
            path = null;
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "path");
        } else {
              path = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "path", "String");
            }


      // The emptiness test runs only when path is a String, since the failure branches leave it
      // null; an empty string then gets an invalid-parameter error, so path "" fails as invalid
      // while a missing path fails as required.
      if (this.path != null) {
            if (this.path.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "path");
            }
        }
        }
    }
}
