/*
 * Implements the host payment service. It checks the incoming parameters, lazily builds a WeChat
 * API client from "wxAppId", and passes the "data" object as JSON text to PayManager, which
 * creates the payment request that is then started. Failures are reported through callback.onError
 * as a VesselRuntimeException whose message is JSON holding a numeric code and info text. Payment
 * results arrive later through PayCallback. It forwards them to the callback as a map and also
 * posts a PayCallbackEvent on a message bus that is looked up by reflection. The wxApi field is
 * kept across calls, so the first non-empty wxAppId decides the client for this instance.
 */
package com.bytedance.flutter.vessel_extra;

import android.app.Activity;
import android.content.Context;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.flutter.vessel.common.VesselRuntimeException;
import com.bytedance.flutter.vessel.host.api.business.IHostPayService;
import com.bytedance.flutter.vessel.host.api.business.PayCallbackEvent;
import com.bytedance.flutter.vessel.utils.GsonUtils;
import com.bytedance.flutter.vessel.utils.ReflectUtils;
import com.bytedance.flutter.vessel_extra.pay.PayCallback;
import com.bytedance.flutter.vessel_extra.pay.PayException;
import com.bytedance.flutter.vessel_extra.pay.PayManager;
import com.bytedance.flutter.vessel_extra.pay.PayRequest;
import com.bytedance.flutter.vessel_extra.pay.UnsupportedPayException;
import com.bytedance.flutter.vessel_extra.pay.WXNotInstalledException;
import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PayServiceImpl implements IHostPayService {
    private IWXAPI wxApi;

    /**
     * Encodes the error as JSON in the exception message. Example: (-2, "data is null") gives
     * {"code":-2,"info":"data is null"}. Codes used here: -1 missing activity or params, -2
     * missing data, -3 WeChat not installed, -4 PayException, -5 unsupported payment.
     */
    VesselRuntimeException createError(int code, String info) {
        JsonObject errorObj = new JsonObject();
        errorObj.addProperty("code", code);
        errorObj.addProperty("info", info);
        return new VesselRuntimeException(errorObj.toString());
    }

    @Override
    public void pay(Context context, JsonObject params, final Calls.RCallBack<Map> callback) {
        // A context that is not an Activity is treated like a missing one. The same -1 error also
        // covers null params.
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || params == null) {
            callback.onError(createError(-1, "Activity is null"));
            return;
        }
        JsonObject data = params.getAsJsonObject("data");
        if (data == null) {
            callback.onError(createError(-2, "data is null"));
            return;
        }
        // When wxAppId is absent or empty, wxApi stays null and is passed as null to
        // createRequest. A later call that carries an app id can still create it.
        if (wxApi == null) {
            String wxAppId = GsonUtils.getString(params, "wxAppId", "");
            if (!StringUtils.isEmpty(wxAppId)) {
                wxApi = WXAPIFactory.createWXAPI(activity, wxAppId, true);
            }
        }
        try {
            PayCallback payCallback = new PayCallback() {
                @Override
                public void onPayResult(int resultingCode, String resultStr) {
                    // The result map is delivered before the bus post. Any throwable from onResult
                    // or from the reflective lookup is swallowed, so a missing bus class does not
                    // affect the result already sent.
                    try {
                        Map result = new HashMap();
                        result.put("code", resultingCode);
                        result.put("result", resultStr);
                        callback.onResult(result);
                        PayCallbackEvent event = new PayCallbackEvent(resultingCode);
                        Class bus = Class.forName("com.ss.android.messagebus.a");
                        ReflectUtils.invokeMethod(bus, "post", new Class[] {Object.class}, new Object[] {event}, null);
                    } catch (Throwable throwable) {
                        // ignore
                    }
                }
            };
            PayRequest request = PayManager.getInstance().createRequest(activity, wxApi, data.toString(), payCallback);
            // When no request is returned, nothing is started and this method reports nothing to
            // the callback.
            if (request != null) {
                request.start();
            }
        } catch (WXNotInstalledException e) {
            callback.onError(createError(-3, "WX is not install"));
        } catch (UnsupportedPayException e) {
            callback.onError(createError(-5, e.toString()));
        } catch (PayException e) {
            // The info is the error resource id as decimal text, for example "0" when the
            // exception carries none.
            if (e.getErrResId() > 0) {
                callback.onError(createError(-4, String.valueOf(e.getErrResId())));
            } else {
                callback.onError(createError(-4, String.valueOf(e.getErrResId())));
            }
        }
    }

}
