/*
 * Base class for the adTrackUrls handler that turns the raw invocation into typed fields before
 * the subclass logic runs. handleApi builds a ParamParser and replies with its error data if it
 * holds any. Otherwise it passes the parser to the abstract overload that subclasses implement.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsAdTrackUrlsApiHandler extends AbsAsyncApiHandler {

  public AbsAdTrackUrlsApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
    super(apiRuntime, apiInfo);
  }

  public final class ParamParser {
    public final JSONArray urls;
    public final JSONObject params;

    public ApiCallbackData errorCallbackData;

    public ParamParser(ApiInvokeInfo invokeInfo) {
      invokeInfo.getApiName();
      // A missing value, or one that is not a JSONArray, leaves urls null instead of failing, so
      // subclasses must check for null. The params field below follows the same rule with
      // JSONObject.
      Object urlsParam = invokeInfo.getParam("urls", JSONArray.class);
      if (urlsParam instanceof JSONArray) {
        urls = (JSONArray) urlsParam;
      } else {
        urls = null;
      }
      Object paramsParam = invokeInfo.getParam("params", JSONObject.class);
      if (paramsParam instanceof JSONObject) {
        params = (JSONObject) paramsParam;
      } else {
        params = null;
      }
    }
  }

  /**
   * Declared final so every subclass goes through parsing first. The early return keeps the
   * subclass overload from running once an error callback has been sent.
   */
  @Override
  public final void handleApi(ApiInvokeInfo invokeInfo) {
    ParamParser parser = new ParamParser(invokeInfo);
    if (parser.errorCallbackData != null) {
      callbackData(parser.errorCallbackData);
      return;
    }
    handleApi(parser, invokeInfo);
  }

  public abstract void handleApi(ParamParser paramParser, ApiInvokeInfo invokeInfo);
}
