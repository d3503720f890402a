/*
 * Validates the name and idCardNumber strings for a startFacialRecognitionVerify call and supplies
 * the result builders a subclass needs. The final handleApi runs ParamParser, reports its
 * errorCallbackData through callbackData and returns when set, and otherwise calls the abstract
 * overload with the parsed strings. CallbackParamBuilder assembles a SandboxJsonObject with
 * errCode and verifyResult, and each callback helper attaches such an object as response data to a
 * fail result with a fixed message and code.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsStartFacialRecognitionVerifyApiHandler extends AbsAsyncApiHandler{
 /**
  * @ApiName: startFacialRecognitionVerify
  * @ApiDescription: 启动人脸识别认证，并获得验证结果
  */

  public AbsStartFacialRecognitionVerifyApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
      super(apiRuntime, apiInfo);
  }

  /**
   * Because this method is final, every call goes through parameter checking first; the
   * two-argument handleApi is never reached with a parse error pending.
   */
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

  /**
   * Builder for the responseData passed to the failure helpers below. Each setter puts one key
   * into the same SandboxJsonObject and returns this, so calls chain, for example
   * create().errCode(1).verifyResult(s).build().
   */
  public final static class CallbackParamBuilder {
      private CallbackParamBuilder() {
        params = new SandboxJsonObject();
      }

      public static CallbackParamBuilder create() {
        return new CallbackParamBuilder();
      }

      /**
       * Hands back the builder's own object rather than a copy, so later setter calls change the
       * object already returned.
       */
      public SandboxJsonObject build() {
        return params;
      }

      private final SandboxJsonObject params;

      /**
       * errCode accepts any Number, so integer and floating codes alike are stored as given.
       */
      public CallbackParamBuilder errCode(Number errCode) {
        params.put("errCode", errCode);
        return this;
      }

      public CallbackParamBuilder verifyResult(String verifyResult) {
        params.put("verifyResult", verifyResult);
        return this;
      }


  }

  //no permission
    public final void callbackNoPermission(SandboxJsonObject responseData) {
        // Each helper below passes the responseData it is given unchanged to the fail builder
        // alongside a fixed message and code; the codes fall into 10xxx for permission, denial and
        // support failures and 20000 or 21xxx for parameter, credit, service, network and
        // verification failures.
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "no permission", 10101)
                .responseData(responseData)
                .build()
        );
    }

    //run out of credit
    public final void callbackNoMoney(SandboxJsonObject responseData) {
        // Code 21101 here is the same number the red dot, stat and switchTab handlers use for
        // other failures, so its meaning depends on the API name sent with it.
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "run out of credit", 21101)
                .responseData(responseData)
                .build()
        );
    }

    //service error
    public final void callbackServiceError(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "service error", 21102)
                .responseData(responseData)
                .build()
        );
    }

    //invalid params
    public final void callbackParamsError(SandboxJsonObject responseData) {
        // This invalid-params result, code 20000, is separate from the parse errors built in
        // ParamParser; a subclass sends it with its own response data.
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "invalid params", 20000)
                .responseData(responseData)
                .build()
        );
    }

    //network error
    public final void callbackNetworkError(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "network error", 21103)
                .responseData(responseData)
                .build()
        );
    }

    //user denied verification
    public final void callbackUserDenyVerify(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "user deny", 10200)
                .responseData(responseData)
                .build()
        );
    }

    //user denied camera permission
    public final void callbackUserDenyCamera(SandboxJsonObject responseData) {
        // User and system camera denial share code 10208 and differ only in the message, so the
        // code alone does not tell them apart.
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "user denied camera permission", 10208)
                .responseData(responseData)
                .build()
        );
    }

    //system denied camera permission
    public final void callbackSysDenyCamera(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "system denied camera permission", 10208)
                .responseData(responseData)
                .build()
        );
    }

    //user cancelled login
    public final void callbackCancelLogin(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "user cancel login", 21104)
                .responseData(responseData)
                .build()
        );
    }

    //user action error
    public final void callbackActionError(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "user action error", 21105)
                .responseData(responseData)
                .build()
        );
    }

    //user name or id card error
    public final void callbackInfoError(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "user name or id card error", 21106)
                .responseData(responseData)
                .build()
        );
    }

    //facial recognition failed
    public final void callbackRecognitionFailed(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "facial recognition failed", 21107)
                .responseData(responseData)
                .build()
        );
    }

    //feature is not supported in app
    public final void callbackFeatureNotSupported(SandboxJsonObject responseData) {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "feature is not supported in app", 10301)
                .responseData(responseData)
                .build()
        );
    }

  /**
   * Both fields are required strings checked with the same three-way test; a later failure
   * overwrites an earlier one, so if both are missing the reported error names idCardNumber.
   */
  public final class ParamParser {
    public final String name;

    public final String idCardNumber;

    public ApiCallbackData errorCallbackData;

    public ParamParser(ApiInvokeInfo apiInvokeInfo) {
        String apiName = apiInvokeInfo.getApiName();
        Object nameObj = apiInvokeInfo.getParam("name", String.class);
        if (nameObj instanceof String) {
            name = (String) nameObj;
        } else if (nameObj == null) {
            //required
            name = null;
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "name");
        } else {
              name = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "name", "String");
            }
        
        // Checked after name, so its error replaces any error from name.
        Object idCardNumberObj = apiInvokeInfo.getParam("idCardNumber", String.class);
        if (idCardNumberObj instanceof String) {
            idCardNumber = (String) idCardNumberObj;
        } else if (idCardNumberObj == null) {
            //required
            idCardNumber = null;
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "idCardNumber");
        } else {
              idCardNumber = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "idCardNumber", "String");
            }

        }
    }
}
