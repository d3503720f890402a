/*
 * Handles the show-e-commerce-ad call by passing the ad unit id, banner type and extra data from
 * the parsed parameters straight to AdApiService.showECommerceAd. It builds no GameAdModel or
 * state listener. On success the service's result object is returned to the caller as data. On
 * failure the numeric code picks which base class error callback answers.
 */
package com.bytedance.bdp.cpapi.impl.handler.ad;

import com.bytedance.bdp.appbase.base.entity.SandboxJsonObject;
import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInfoEntity;
import com.bytedance.bdp.appbase.cpapi.contextservice.entity.ApiInvokeInfo;
import com.bytedance.bdp.appbase.service.protocol.ad.AdApiService;
import com.bytedance.bdp.appbase.service.protocol.ad.callback.AdCallback;
import com.bytedance.bdp.cpapi.apt.api.miniprogram.handler.AbsShowECommerceAdApiHandler;

import org.json.JSONObject;

public class ShowECommerceAdApiHandler extends AbsShowECommerceAdApiHandler {

    public ShowECommerceAdApiHandler(IApiRuntime apiRuntime, ApiInfoEntity apiInfo) {
        super(apiRuntime, apiInfo);
    }

    @Override
    public void handleApi(ParamParser apiParams, ApiInvokeInfo apiInvokeInfo) {
        AdApiService service = getContext().getService(AdApiService.class);
        // A null extra_data is replaced with an empty JSON object, so the service always receives
        // a non-null object.
        JSONObject extraData = apiParams.extra_data == null ? new JSONObject() : apiParams.extra_data;
        service.showECommerceAd(apiParams.ad_unit_id, apiParams.banner_type, extraData, new AdCallback() {
            @Override
            public void onSuccess(Object result) {
                // Precondition: the service hands back a JSONObject or null; any other type fails
                // this cast with ClassCastException.
                JSONObject jsonObject = (JSONObject) result;
                callbackOk(CallbackParamBuilder.create()
                        .data(jsonObject)
                        .build());
            }

            @Override
            public void onFailure(int code, String msg, Throwable throwable) {
                // Only codes 1001, 1002, 1003, 1006, 1008 and 1009 get a dedicated callback; any
                // other code, for example 1004, falls to the default unknown-error answer with the
                // service message. Codes 1001, 1008 and 1009 drop msg and keep only errCode.
                switch (code) {
                    case 1001:
                        callbackErrorAdParams(new SandboxJsonObject().put("errCode", code));
                        break;
                    case 1002:
                        callbackErrorAdInvalid(msg, new SandboxJsonObject().put("errCode", code));
                        break;
                    case 1003:
                        callbackInternalError(msg);
                        break;
                    case 1006:
                        callbackFeatureNotSupport();
                        break;
                    case 1008:
                        callbackErrorAdClosed(new SandboxJsonObject().put("errCode", code));
                        break;
                    case 1009:
                        callbackErrorAdPageClosed(new SandboxJsonObject().put("errCode", code));
                        break;
                    default:
                        callbackUnknownError(msg);
                        break;
                }
            }

            @Override
            public void onNotSupported() {
                callbackFeatureNotSupport();
            }

            @Override
            public void onContextException() {
                callbackContextException();
            }
        });
    }
}
