/*
 * Parses the three required parameters of a sortFavorites call, appId, pivotAppId and isBefore,
 * before a subclass performs the reorder. The final handleApi runs the ParamParser and, when
 * errorCallbackData is set, reports it through callbackData instead of calling the abstract
 * overload. CallbackParamBuilder lets the subclass assemble a SandboxJsonObject holding a response
 * object for its success payload.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsSortFavoritesApiHandler extends AbsAsyncApiHandler{
 /**
  * @ApiName: sortFavorites
  * @ApiDescription: 重新排序用户收藏小程序列表
  */

  public AbsSortFavoritesApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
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

  public final static class CallbackParamBuilder {
      private CallbackParamBuilder() {
        params = new SandboxJsonObject();
      }

      public static CallbackParamBuilder create() {
        return new CallbackParamBuilder();
      }

      /**
       * Returns the builder's own params object, so a call to response after build still changes
       * what was returned.
       */
      public SandboxJsonObject build() {
        return params;
      }

      private final SandboxJsonObject params;

      public CallbackParamBuilder response(JSONObject response) {
        params.put("response", response);
        return this;
      }


  }

  /**
   * Each parameter is checked in turn with the same pattern: a value of the expected type is kept,
   * a null result gives a required error, and anything else gives a type error. Failures do not
   * stop parsing and each one overwrites errorCallbackData, so the last failing parameter decides
   * the reported error. For example, with appId absent and isBefore given as a string, the caller
   * sees the Boolean type error for isBefore, not the missing appId.
   */
  public final class ParamParser {
    public final String appId;

    public final String pivotAppId;

    public final Boolean isBefore;

    public ApiCallbackData errorCallbackData;

    public ParamParser(ApiInvokeInfo apiInvokeInfo) {
        String apiName = apiInvokeInfo.getApiName();
        Object appIdObj = apiInvokeInfo.getParam("appId", String.class);
        if (appIdObj instanceof String) {
            appId = (String) appIdObj;
        } else if (appIdObj == null) {
            //required
            appId = null;
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "appId");
        } else {
              appId = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "appId", "String");
            }
        
        Object pivotAppIdObj = apiInvokeInfo.getParam("pivotAppId", String.class);
        if (pivotAppIdObj instanceof String) {
            pivotAppId = (String) pivotAppIdObj;
        } else if (pivotAppIdObj == null) {
            //required
            pivotAppId = null;
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "pivotAppId");
        } else {
              pivotAppId = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "pivotAppId", "String");
            }
        
        // isBefore is checked last, so its error, if any, replaces one from appId or pivotAppId.
        Object isBeforeObj = apiInvokeInfo.getParam("isBefore", Boolean.class);
        if (isBeforeObj instanceof Boolean) {
            isBefore = (Boolean) isBeforeObj;
        } else if (isBeforeObj == null) {
            //required
            isBefore = null;
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "isBefore");
        } else {
              isBefore = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "isBefore", "Boolean");
            }

        }
    }
}
