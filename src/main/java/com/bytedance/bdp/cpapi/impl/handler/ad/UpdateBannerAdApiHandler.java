/*
 * Handles updateBannerAd by wrapping the call's whole JSON parameters in a GameAdModel and passing
 * it to AdApiService.operateBannerAd. Each of the four AdCallback outcomes maps to an async
 * answer: success, failure with the service's code, not supported, or a context exception. The
 * ParamParser the base class supplies is not read; the model is built from the raw parameters.
 */
package com.bytedance.bdp.cpapi.impl.handler.ad;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.service.protocol.ad.AdApiService;
import com.bytedance.bdp.appbase.service.protocol.ad.callback.AdCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.model.GameAdModel;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsUpdateBannerAdApiHandler;

/**
 * Hands a banner ad's new style to the ad service as an operation on that banner.
 */
public class UpdateBannerAdApiHandler extends AbsUpdateBannerAdApiHandler {

    public UpdateBannerAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public void handleApi(ParamParser apiParams, final ApiInvokeInfo apiInvokeInfo) {
        // The model gets the full JSON text of the parameters rather than individually parsed
        // fields.
        final GameAdModel model = new GameAdModel(apiInvokeInfo.getJsonParams().toString());
        getContext().getService(AdApiService.class).operateBannerAd(model, new AdCallback() {
            @Override
            public void onSuccess(Object result) {
                callbackOk();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // The service's numeric code goes back to the script as errCode, alongside its
                // message.
                callbackDoFailure(msg, new SandboxJsonObject().put("errCode", code));
            }

            @Override
            public void onNotSupported() {
                // Before answering, the unsupported case is also reported on the model itself,
                // with code 1003.
                model.onAdError(1003, "feature is not supported in app");
                callbackFeatureNotSupport();
            }

            @Override
            public void onContextException() {
                callbackContextException();
            }
        });
    }
}
