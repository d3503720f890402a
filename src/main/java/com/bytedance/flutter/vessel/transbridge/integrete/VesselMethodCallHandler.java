/*
 * Fallback handler that answers every call, whatever its name or arguments, with error code -1000
 * and a method-not-found message.
 */
package com.bytedance.flutter.vessel.transbridge.integrete;

import com.bytedance.b.b_2;
import com.bytedance.b.c_2;

import io.flutter.plugin.common.PluginRegistry;

public class VesselMethodCallHandler implements c_2.b_2 {
    private PluginRegistry.Registrar mRegistrar;

    public VesselMethodCallHandler(PluginRegistry.Registrar registrar) {
        mRegistrar = registrar;
    }

    @Override
    public void onMethodCall(b_2 call, c_2.d result) {
        result.error("-1000", "接口方法未找到", null);
    }


}
