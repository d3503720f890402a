/*
 * Handles the operate-interstitial-ad call asynchronously by parsing the invocation's JSON
 * parameters into a GameAdModel. It attaches a listener that re-dispatches each ad state change
 * through the API runtime as an onInterstitialAdStateChange invocation, then passes the model to
 * AdApiService.operateInterstitialAd. The service's callback completes the call through the base
 * class with success, failure carrying the error code, not supported, or a context exception.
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
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnInterstitialAdStateChangeApiInvokeParamBuilder;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateInterstitialAdApiHandler;

import org.json.JSONObject;

public class OperateInterstitialAdApiHandler extends AbsOperateInterstitialAdApiHandler {

    public OperateInterstitialAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public void handleApi(ParamParser apiParams, final ApiInvokeInfo apiInvokeInfo) {
        GameAdModel model = new GameAdModel(apiInvokeInfo.getJsonParams().toString());
        model.setOnAdStateChangeListener(new OnAdStateChangeListener() {
            @Override
            public void onAdStateChange(String adUnitId, String state, JSONObject data) {
                // Each state change is a fresh invocation built against the current runtime, so it
                // is delivered as an event separate from this call's own result.
                apiInvokeInfo.getApiRuntime().handleApiInvoke(ApiInvokeInfo.Builder.create(getCurrentApiRuntime(), "onInterstitialAdStateChange", OnInterstitialAdStateChangeApiInvokeParamBuilder.create()
                        .adUnitId(adUnitId)
                        .state(state)
                        .data(data)
                        .build()).build());
            }
        });
        getContext().getService(AdApiService.class).operateInterstitialAd(model, new AdCallback() {
            @Override
            public void onSuccess(Object result) {
                callbackOk();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // errCode sits at the top level of the extra data, as in the banner handlers.
                callbackDoFailure(msg, new SandboxJsonObject().put("errCode", code));
            }

            @Override
            public void onNotSupported() {
                // The model hears code 1003 before the call itself is failed as unsupported.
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
