/*
 * Handles the create-banner-ad call by turning the invocation's JSON parameters into a GameAdModel
 * and handing it to the context's AdApiService. The handler answers the caller through the base
 * class callbacks once the service reports back. The model carries a listener that re-enters the
 * runtime as an onBannerAdStateChange invocation. Later state changes of the ad therefore reach
 * the caller as separate events, not through this call's result.
 */
package com.bytedance.bdp.cpapi.impl.handler.ad;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.service.protocol.ad.AdApiService;
import com.bytedance.bdp.appbase.service.protocol.ad.callback.AdCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.callback.OnAdStateChangeListener;
import com.bytedance.bdp.appbase.service.protocol.ad.model.GameAdModel;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnBannerAdStateChangeApiInvokeParamBuilder;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateBannerAdApiHandler;

import org.json.JSONObject;

public class CreateBannerAdApiHandler extends AbsCreateBannerAdApiHandler {

    public CreateBannerAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public void handleApi(ParamParser apiParams, final ApiInvokeInfo apiInvokeInfo) {
        GameAdModel model = new GameAdModel(apiInvokeInfo.getJsonParams().toString());
        // The listener is set before the model is handed to the service, so any state change the
        // service reports on the model can be forwarded.
        model.setOnAdStateChangeListener(new OnAdStateChangeListener() {
            @Override
            public void onAdStateChange(String adUnitId, String state, JSONObject data) {
                apiInvokeInfo.getApiRuntime().handleApiInvoke(ApiInvokeInfo.Builder.create(getCurrentApiRuntime(), "onBannerAdStateChange", OnBannerAdStateChangeApiInvokeParamBuilder.create()
                        .adUnitId(adUnitId)
                        .state(state)
                        .data(data)
                        .build()).build());
            }
        });
        getContext().getService(AdApiService.class).createBannerAd(model, new AdCallback() {
            @Override
            public void onSuccess(Object result) {
                callbackOk();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // The failure code travels as errCode at the top level of the extra data, next to
                // the service's message.
                callbackDoFailure(msg, new SandboxJsonObject().put("errCode", code));
            }

            @Override
            public void onNotSupported() {
                // Tells the model about the unsupported feature with code 1003 before the call is
                // failed as not supported.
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
