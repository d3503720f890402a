/*
 * Maps the API name in an ApiInvokeInfo to a newly built handler for the ad, logging and
 * mini-program navigation APIs, pairing each handler with its ApiInfoEntity constant from
 * CpapiextApiInfoHolder. fetchApiHandler builds a new handler on every call and passes it the
 * caller's IApiRuntime; nothing is cached between calls. preloadClass is a separate static hook
 * that loads and initializes the same eleven handler classes before any fetch needs them.
 */
package com.bytedance.bdp.cpapi.apt.api.cpapiext.fetcher;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiHandlerFetcher;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.AdTrackUrlsApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.CancelDxppAdApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.DxppAdApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.GetAdSiteBaseInfoApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.OpenAdLandPageLinksApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.SendAdLogApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.SendLogV1ApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.SendLogV3ApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.SubscribeAppAdApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.ad.UnsubscribeAppAdApiHandler;
import com.bytedance.bdp.appbase.cpapi.impl.ext.handler.approute.NavigateToMiniProgramApiHandler;
import com.bytedance.bdp.cpapi.apt.api.cpapiext.info.CpapiextApiInfoHolder;

public final class CpapiextApiHandlerFetcher implements IApiHandlerFetcher {
  /**
   * A null result means this fetcher has no handler for the name. The name must not be null,
   * because a switch on a null String throws NullPointerException.
   */
  @Override
  public AbsApiHandler fetchApiHandler(IApiRuntime apiRuntime, ApiInvokeInfo invokeInfo) {
    AbsApiHandler apiHandler = null;
    // Matching uses exact, case-sensitive String equality: "sendLogV3" matches, but "SendLogV3"
    // falls through to default.
    switch (invokeInfo.getApiName()) {
      case "subscribeAppAd": {
        // Each case must pair the handler with the info constant for the same API. A new API needs
        // a case here and a constant in the holder, and preloadClass should gain a matching line.
        apiHandler = new SubscribeAppAdApiHandler(apiRuntime, CpapiextApiInfoHolder.SubscribeAppAdApiInfo);
        break;
      }
      case "dxppAd": {
        apiHandler = new DxppAdApiHandler(apiRuntime, CpapiextApiInfoHolder.DxppAdApiInfo);
        break;
      }
      case "cancelDxppAd": {
        apiHandler = new CancelDxppAdApiHandler(apiRuntime, CpapiextApiInfoHolder.CancelDxppAdApiInfo);
        break;
      }
      case "unsubscribeAppAd": {
        apiHandler = new UnsubscribeAppAdApiHandler(apiRuntime, CpapiextApiInfoHolder.UnsubscribeAppAdApiInfo);
        break;
      }
      case "openAdLandPageLinks": {
        apiHandler = new OpenAdLandPageLinksApiHandler(apiRuntime, CpapiextApiInfoHolder.OpenAdLandPageLinksApiInfo);
        break;
      }
      case "sendLogV3": {
        apiHandler = new SendLogV3ApiHandler(apiRuntime, CpapiextApiInfoHolder.SendLogV3ApiInfo);
        break;
      }
      case "sendLogV1": {
        apiHandler = new SendLogV1ApiHandler(apiRuntime, CpapiextApiInfoHolder.SendLogV1ApiInfo);
        break;
      }
      case "sendAdLog": {
        apiHandler = new SendAdLogApiHandler(apiRuntime, CpapiextApiInfoHolder.SendAdLogApiInfo);
        break;
      }
      case "adTrackUrls": {
        apiHandler = new AdTrackUrlsApiHandler(apiRuntime, CpapiextApiInfoHolder.AdTrackUrlsApiInfo);
        break;
      }
      case "getAdSiteBaseInfo": {
        apiHandler = new GetAdSiteBaseInfoApiHandler(apiRuntime, CpapiextApiInfoHolder.GetAdSiteBaseInfoApiInfo);
        break;
      }
      case "navigateToMiniProgram": {
        apiHandler = new NavigateToMiniProgramApiHandler(apiRuntime, CpapiextApiInfoHolder.NavigateToMiniProgramApiInfo);
        break;
      }
      // An unlisted name leaves apiHandler null.
      default: {
        break;
      }
    }
    return apiHandler;
  }

  /**
   * The classes load inside one try block in the order listed, so if one fails to load or
   * initialize, the classes after it are skipped. The Throwable is only printed, never rethrown,
   * so the caller sees no failure.
   */
  public static void preloadClass() {
    try {
      Class.forName(SubscribeAppAdApiHandler.class.getName());
      Class.forName(DxppAdApiHandler.class.getName());
      Class.forName(CancelDxppAdApiHandler.class.getName());
      Class.forName(UnsubscribeAppAdApiHandler.class.getName());
      Class.forName(OpenAdLandPageLinksApiHandler.class.getName());
      Class.forName(SendLogV3ApiHandler.class.getName());
      Class.forName(SendLogV1ApiHandler.class.getName());
      Class.forName(SendAdLogApiHandler.class.getName());
      Class.forName(AdTrackUrlsApiHandler.class.getName());
      Class.forName(GetAdSiteBaseInfoApiHandler.class.getName());
      Class.forName(NavigateToMiniProgramApiHandler.class.getName());
    } catch(Throwable e) {
      e.printStackTrace();
    }
  }
}
