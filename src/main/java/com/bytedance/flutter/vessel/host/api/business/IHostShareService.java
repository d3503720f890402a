package com.bytedance.flutter.vessel.host.api.business;

import android.content.Context;

import com.bytedance.transbridgefluimpl.util.Calls;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The host's share panel, called by the share bridge.
 */
public interface IHostShareService {
    void showSharePanel(Context context, JsonObject shareModel, Calls.RCallBack<Map> callback);
}
