/*
 * Reads the optional animation flag of a showTabBar call and hands it to a subclass. The final
 * handleApi builds a ParamParser, sends its error through callbackData and returns if one is set,
 * and otherwise calls the abstract two-argument handleApi with the parsed values.
 * callbackNotContainsTabBar is a ready-made fail result, code 21100, for apps without a tab bar.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;

public abstract class AbsShowTabBarApiHandler extends AbsAsyncApiHandler{
 /**
  * @ApiName: showTabBar
  * @ApiDescription: 显示 tabBar
  */

  public AbsShowTabBarApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
      super(apiRuntime, apiInfo);
  }

  /**
   * Being final, this entry point cannot be replaced; subclasses implement the overload below,
   * which runs only after parsing.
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

  //当前应用未包含tabbar
    public final void callbackNotContainsTabBar() {
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "The current app does not contain a tabbar", 21100)
                .build()
        );
    }


  public final class ParamParser {
    public final Boolean animation;

    public ApiCallbackData errorCallbackData;

    public ParamParser(ApiInvokeInfo apiInvokeInfo) {
        apiInvokeInfo.getApiName();
        // Any value that is not a Boolean, an absent one included, falls through to false instead
        // of producing an error, so this parser leaves errorCallbackData null.
        Object animationObj = apiInvokeInfo.getParam("animation", Boolean.class);
        if (animationObj instanceof Boolean) {
            animation = (Boolean) animationObj;
        } else {
            //optional
            animation = false;
        }

        }
    }
}
