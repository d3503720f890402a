/*
 * Base for the showNavigationBarLoading handler; it parses no parameters here and only adds
 * callbackNotSupport, a final helper that subclasses can call to report failure through the
 * inherited callbackData.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsShowNavigationBarLoadingApiHandler extends AbsAsyncApiHandler{
 /**
  * @ApiName: showNavigationBarLoading
  * @ApiDescription: 在当前页面显示导航条加载动画
  */

  public AbsShowNavigationBarLoadingApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
      super(apiRuntime, apiInfo);
  }

  //不支持自定义导航栏
    public final void callbackNotSupport() {
        // The fail result carries code 21100, the same number the tab bar handlers in this package
        // use for a missing tab bar.
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "Can't use with custom navigation bar.", 21100)
                .build()
        );
    }
}
