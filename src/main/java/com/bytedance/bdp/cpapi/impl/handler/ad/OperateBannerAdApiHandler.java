/*
 * Handles the operate-banner-ad call synchronously and returns an ApiCallbackData, unlike the
 * other ad handlers, which answer through callbacks. It builds a GameAdModel with an
 * onBannerAdStateChange forwarding listener and calls AdApiService.operateBannerAd. It then blocks
 * the calling thread on a one-count latch until one of the four callback branches stores a result
 * and counts down.
 */
package com.bytedance.bdp.cpapi.impl.handler.ad;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiCallbackData;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.service.protocol.ad.AdApiService;
import com.bytedance.bdp.appbase.service.protocol.ad.callback.AdCallback;
import com.bytedance.bdp.appbase.service.protocol.ad.callback.OnAdStateChangeListener;
import com.bytedance.bdp.appbase.service.protocol.ad.model.GameAdModel;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnBannerAdStateChangeApiInvokeParamBuilder;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateBannerAdApiHandler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class OperateBannerAdApiHandler extends AbsOperateBannerAdApiHandler {

    public OperateBannerAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public ApiCallbackData handleApi(ParamParser apiParams, final ApiInvokeInfo apiInvokeInfo) {
        GameAdModel model = new GameAdModel(apiInvokeInfo.getJsonParams().toString());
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
        AdApiService adApiService = getContext().getService(AdApiService.class);
        // A one-slot array lets the anonymous callback write the result this method later returns,
        // and the latch's countDown/await makes that write visible to the waiting thread.
        final ApiCallbackData[] dataContainer = new ApiCallbackData[1];
        final CountDownLatch latch = new CountDownLatch(1);
        // If the service calls back on this same thread before returning, the latch is already at
        // zero and the await below returns at once.
        adApiService.operateBannerAd(model, new AdCallback() {
            @Override
            public void onSuccess(Object result) {
                dataContainer[0] = buildOkResult(null);
                latch.countDown();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                dataContainer[0] = buildDoFailure(msg, new SandboxJsonObject().put("errCode", code));
                latch.countDown();
            }

            @Override
            public void onNotSupported() {
                // Code 1003 is reported on the model before the not-supported result is stored,
                // matching the asynchronous ad handlers.
                model.onAdError(1003, "feature is not supported in app");
                dataContainer[0] = buildFeatureNotSupport();
                latch.countDown();
            }

            @Override
            public void onContextException() {
                dataContainer[0] = buildContextException();
                latch.countDown();
            }
        });
        try {
            // Waits at most 30 seconds; if no callback has counted down by then, the result is
            // replaced with an await-timeout answer.
            if (!latch.await(30, TimeUnit.SECONDS)) {
                dataContainer[0] = buildAwaitTimeout();
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait is turned into a native-exception result instead of
            // being rethrown.
            dataContainer[0] = buildNativeException(e);
        }
        return dataContainer[0];
    }
}
