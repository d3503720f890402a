/*
 * Handles the operate-video-ad call asynchronously: the invocation's JSON parameters become a
 * GameAdModel whose listener forwards ad state changes as onVideoAdStateChange invocations.
 * AdApiService.operateVideoAd then reports the outcome through one of four callback branches.
 * Unlike CreateVideoAdApiHandler, it does not read the multiton or shareInspire flags, so
 * sStrictAdModel keeps whatever the last create call set.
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
import com.bytedance.bdp.cpapi.apt.api.miniprogram.builder.OnVideoAdStateChangeApiInvokeParamBuilder;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsOperateVideoAdApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class OperateVideoAdApiHandler extends AbsOperateVideoAdApiHandler {

    public OperateVideoAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public void handleApi(ParamParser apiParams, final ApiInvokeInfo apiInvokeInfo) {
        GameAdModel model = new GameAdModel(apiInvokeInfo.getJsonParams().toString());
        model.setOnAdStateChangeListener(new OnAdStateChangeListener() {
            @Override
            public void onAdStateChange(String adUnitId, String state, JSONObject data) {
                // The listener is attached before the model reaches the service, so state changes
                // reported on the model during the operation are forwarded too.
                apiInvokeInfo.getApiRuntime().handleApiInvoke(ApiInvokeInfo.Builder.create(getCurrentApiRuntime(), "onVideoAdStateChange", OnVideoAdStateChangeApiInvokeParamBuilder.create().adUnitId(adUnitId)
                        .state(state)
                        .data(data)
                        .build())
                        .build());
            }
        });
        getContext().getService(AdApiService.class).operateVideoAd(model, new AdCallback() {
            @Override
            public void onSuccess(Object result) {
                callbackOk();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // Failure details are wrapped as data: {errCode: code}, matching
                // CreateVideoAdApiHandler; the empty catch only satisfies the checked exception
                // that org.json's put declares.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("errCode", code);
                } catch (JSONException ignore) {
                }
                callbackDoFailure(msg, new SandboxJsonObject().put("data", jsonObject));
            }

            @Override
            public void onNotSupported() {
                // Code 1003 goes to the model before the not-supported callback.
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
