/*
 * An asynchronous bridge sub-method that asks the host's IHostShareService to show its share
 * panel. The service is looked up in VesselServiceRegistry on every call, so it can be registered
 * late.
 */
package com.bytedance.flutter.vessel.bridge.api.business;

import android.view.View;

import com.bytedance.flutter.vessel.common.VesselRuntimeException;
import com.bytedance.flutter.vessel.host.VesselServiceRegistry;
import com.bytedance.flutter.vessel.host.api.business.IHostShareService;
import com.bytedance.flutter.vessel.transbridge.BridgeModule;
import com.bytedance.transbridge.core.IBridgeContext;
import com.bytedance.transbridgefluimpl.annotations.SubMethod;
import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;

import java.util.Map;

public class VLShareBridge extends BridgeModule {
    @SubMethod(isAsync = true)
    public void showSharePanel(IBridgeContext context, String type, JsonObject param, Calls.RCallBack<Map> callback) {
        IHostShareService shareService = VesselServiceRegistry.getService(IHostShareService.class);
        if (shareService == null) {
            // With no host service registered, the callback receives an error and the method
            // returns.
            callback.onError(new VesselRuntimeException("宿主未实现该接口"));
            return;
        }
        // The parent of the bridge view supplies the Android context, so that parent must be a
        // View; the param and callback go to the host unchanged.
        shareService.showSharePanel(((View) context.getView().getParent()).getContext(), param, callback);
    }
}
