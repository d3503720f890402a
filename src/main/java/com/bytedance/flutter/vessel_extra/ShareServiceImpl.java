/*
 * Shows the host share panel through the BDP share service. The share model is turned into JSON
 * text and parsed into a BdpShareInfoModel, and the outcome is mapped onto the caller's callback.
 * Success returns a one-entry map holding the chosen channel type. Failure and cancellation both
 * arrive as errors; the cancel message carries an "onCancel :" prefix so callers can tell the two
 * apart.
 */
package com.bytedance.flutter.vessel_extra;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.share.BdpShareCallback;
import com.bytedance.bdp.serviceapi.hostimpl.share.BdpShareInfoModel;
import com.bytedance.bdp.serviceapi.hostimpl.share.BdpShareService;
import com.bytedance.flutter.vessel.common.VesselRuntimeException;
import com.bytedance.flutter.vessel.host.api.business.IHostShareService;
import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

public class ShareServiceImpl implements IHostShareService {
    @Override
    public void showSharePanel(Context context, JsonObject shareModel,
                               final Calls.RCallBack<Map> callback) {
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        BdpManager.getInst().getService(BdpShareService.class)
                .share((Activity) context, BdpShareInfoModel.parse(shareModel.toString()), new BdpShareCallback() {
                    @Override
                    public void onSuccess(String shareChannelType) {
                        // The map holds the key "shareChannelType" mapped to the channel the user
                        // picked.
                        callback.onResult(Collections.singletonMap("shareChannelType", shareChannelType));
                    }

                    @Override
                    public void onFail(String message) {
                        callback.onError(new VesselRuntimeException(message));
                    }

                    @Override
                    public void onCancel(String message) {
                        callback.onError(new VesselRuntimeException("onCancel :" + message));
                    }
                });
    }
}
