/*
 * Checks the required, non-empty url of a switchTab call before a subclass performs the tab
 * switch. The final handleApi reports the parser's errorCallbackData through callbackData and
 * returns, otherwise it calls the abstract overload. Two helpers report fail results with
 * caller-supplied response data, an empty page stack (21101) and a target that is not a tab page
 * (21102), and CallbackParamBuilder builds that response data with an integer code.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsSwitchTabApiHandler extends AbsAsyncApiHandler{
 /**
  * @ApiName: switchTab
  * @ApiDescription: 切换到 tab Bar 的某一项
  */

  public AbsSwitchTabApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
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

      public SandboxJsonObject build() {
        return params;
      }

      private final SandboxJsonObject params;

      /**
       * Stores the Integer under the key code; this is the only field the builder offers.
       */
      public CallbackParamBuilder code(Integer code) {
        params.put("code", code);
        return this;
      }


  }

  //页面堆栈为空
    public final void callbackPageStackEmpty(SandboxJsonObject responseData) {
        // The message text is fixed and the responseData argument is attached unchanged, so any
        // details for the caller have to be in responseData.
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "top view is null", 21101)
                .responseData(responseData)
                .build()
        );
    }

    //目标页面非tab页
    public final void callbackNotTabPage(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "The target page is not tab", 21102)
                .responseData(responseData)
                .build()
        );
    }

  public final class ParamParser {
    public final String url;

    public ApiCallbackData errorCallbackData;

    public ParamParser(ApiInvokeInfo apiInvokeInfo) {
        String apiName = apiInvokeInfo.getApiName();
        Object urlObj = apiInvokeInfo.getParam("url", String.class);
        if (urlObj instanceof String) {
            url = (String) urlObj;
        } else if (urlObj == null) {
            //required
            url = null;
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "url");
        } else {
              url = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "url", "String");
            }


      // Runs only for a String url; an empty url then gets an invalid-parameter error, while a
      // missing or mistyped url keeps the error set above. Whitespace is not trimmed, so a url of
      // one space passes this check.
      if (this.url != null) {
            if (this.url.equals("")) {
                errorCallbackData = AbsApiHandler.Companion.buildParamInvalid(apiName, "url");
            }
        }
        }
    }
}
