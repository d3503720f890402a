/*
 * Bridges the host scan-code request to the BDP router service. openScanCode maps the scanner's
 * callbacks onto the caller's RCallBack: the scanned content is passed on success, and the failure
 * message is wrapped in a VesselRuntimeException. hasBdpManager reports whether the BDP manager
 * class can be loaded.
 */
package com.bytedance.flutter.vessel_extra;

import android.app.Activity;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.router.BdpRouterService;
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpScanCodeCallback;
import com.bytedance.flutter.vessel.common.VesselRuntimeException;
import com.bytedance.flutter.vessel.host.api.business.IHostScanCodeService;
import com.bytedance.transbridgefluimpl.util.Calls;

public class ScanCodeServiceImpl implements IHostScanCodeService {
    @Override
    public void openScanCode(Activity activity, final Calls.RCallBack<String> callback) {
        BdpManager.getInst().getService(BdpRouterService.class).openScanCode(activity, new BdpScanCodeCallback() {
            @Override
            public void isSupport(boolean b) {

            }

            @Override
            public void onSuccess(String content, String scanType) {
                // Only the content is returned; the scan type is dropped.
                callback.onResult(content);
            }

            @Override
            public void onFail(String errormsg) {
                callback.onError(new VesselRuntimeException(errormsg));
            }
        });
    }

    @Override
    public boolean hasBdpManager() {
        try {
            // A ClassNotFoundException, rather than the manager's availability at runtime, is what
            // makes this return false.
            Class.forName("com.bytedance.bdp.bdpbase.manager.BdpManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
