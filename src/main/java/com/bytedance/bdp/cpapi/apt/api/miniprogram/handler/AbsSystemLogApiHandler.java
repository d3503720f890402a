/*
 * Parses a systemLog call, with a required tag string and an optional JSON data object, and passes
 * them to a subclass. The final handleApi reports a parse error through callbackData and returns,
 * otherwise it calls the abstract overload. No callback builder or failure helpers are defined
 * here.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONObject;

public abstract class AbsSystemLogApiHandler extends AbsAsyncApiHandler{
 /**
  * @ApiName: systemLog
  * @ApiDescription: 输出后台 console 信息
  */

  public AbsSystemLogApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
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
    public final String tag;

    /**
     * May be null after parsing even when the call goes through, so code using data has to handle
     * null.
     */
    public final JSONObject data;

    public ApiCallbackData errorCallbackData;

    public ParamParser(ApiInvokeInfo apiInvokeInfo) {
        String apiName = apiInvokeInfo.getApiName();
        Object tagObj = apiInvokeInfo.getParam("tag", String.class);
        if (tagObj instanceof String) {
            tag = (String) tagObj;
        } else if (tagObj == null) {
            //required
            tag = null;
            errorCallbackData = AbsApiHandler.Companion.buildParamsIsRequired(apiName, "tag");
        } else {
              tag = null;
              errorCallbackData = AbsApiHandler.Companion.buildParamTypeInvalid(apiName, "tag", "String");
            }
        
        // data is optional: a null result and a value of another type both leave data null without
        // setting errorCallbackData, so a data argument of the wrong type is ignored rather than
        // rejected, and only tag can fail the call.
        Object dataObj = apiInvokeInfo.getParam("data", JSONObject.class);
        if (dataObj instanceof JSONObject) {
            data = (JSONObject) dataObj;
        } else if (dataObj == null) {
              data = null;
        } else {
              data = null;
            }

        }
    }
}
