/*
 * Handles the create-video-ad call much like the banner case, but first reads the multiton and
 * shareInspire flags into the static sStrictAdModel switch. It then builds a GameAdModel from the
 * JSON parameters and passes it to AdApiService.createVideoAd. State changes come back through the
 * model's listener as onVideoAdStateChange invocations, and the service callback finishes the
 * call. Because sStrictAdModel is static and rewritten on each create, every instance sees the
 * value set by the most recent call.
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
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsCreateVideoAdApiHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateVideoAdApiHandler extends AbsCreateVideoAdApiHandler {

    /**
     * Static and public, so it is shared by all handlers and reflects only the last create call;
     * it stays false until checkInspireParam first runs.
     */
    public static boolean sStrictAdModel = false;

    public CreateVideoAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public void handleApi(ParamParser apiParams, final ApiInvokeInfo apiInvokeInfo) {
        // Runs first so sStrictAdModel already holds this call's value when createVideoAd is
        // invoked.
        checkInspireParam(apiInvokeInfo);
        GameAdModel model = new GameAdModel(apiInvokeInfo.getJsonParams().toString());
        model.setOnAdStateChangeListener(new OnAdStateChangeListener() {
            @Override
            public void onAdStateChange(String adUnitId, String state, JSONObject data) {
                apiInvokeInfo.getApiRuntime().handleApiInvoke(ApiInvokeInfo.Builder.create(getCurrentApiRuntime(), "onVideoAdStateChange", OnVideoAdStateChangeApiInvokeParamBuilder.create()
                        .adUnitId(adUnitId)
                        .state(state)
                        .data(data)
                        .build()).build());
            }
        });
        getContext().getService(AdApiService.class).createVideoAd(model, new AdCallback() {
            @Override
            public void onSuccess(Object result) {
                callbackOk();
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // Unlike the banner handler, errCode is nested inside a data object; the
                // JSONException catch is there only because org.json's put declares that checked
                // exception.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("errCode", code);
                } catch (JSONException ignore) {
                }
                callbackDoFailure(msg, new SandboxJsonObject().put("data", jsonObject));
            }

            @Override
            public void onNotSupported() {
                model.onAdError(1003, "feature is not supported in app");
                callbackFeatureNotSupport();
            }

            @Override
            public void onContextException() {
                callbackContextException();
            }
        });
    }

    /**
     * Uses the strict ad model when multiton is true or shareInspire is false.
     * @param apiInvokeInfo
     */
    protected void checkInspireParam(ApiInvokeInfo apiInvokeInfo) {
        Object multitonObject = apiInvokeInfo.getParam("multiton", Boolean.class);
        Object shareInspireObject = apiInvokeInfo.getParam("shareInspire", Boolean.class);

        // 为了统一检查逻辑，先进行逻辑预设
        boolean isMulitton = false;
        boolean isShareInspire = true;

        // A missing or non-Boolean value keeps the default, so with neither flag present the
        // result is false, while shareInspire=false alone gives true.
        if (multitonObject instanceof Boolean) {
            isMulitton = (Boolean) multitonObject;
        }

        if (shareInspireObject instanceof Boolean) {
            isShareInspire = (Boolean) shareInspireObject;
        }

        sStrictAdModel = isMulitton || !isShareInspire;
    }
}
