/*
 * Base for the startCompass handler; it parses no parameters here and adds one final helper,
 * callbackSensorDisable, which reports a fail result with code 21300 through the inherited
 * callbackData.
 */
package com.bytedance.bdp.cpapi.apt.api.miniprogram.handler;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.AbsAsyncApiHandler;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;

public abstract class AbsStartCompassApiHandler extends AbsAsyncApiHandler{
 /**
  * @ApiName: startCompass
  * @ApiDescription: 开始监听设备方向的变化
  */

  public AbsStartCompassApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
      super(apiRuntime, apiInfo);
  }

  //sensor disable
    public final void callbackSensorDisable() {
        // Only the API name, message and code are set; no response data is attached, unlike the
        // facial recognition helpers.
        callbackData(ApiCallbackData.Builder
                .createFail(getApiName(), "sensor disable", 21300)
                .build()
        );
    }

}
