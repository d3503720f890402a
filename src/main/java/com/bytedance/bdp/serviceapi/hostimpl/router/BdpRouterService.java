package com.bytedance.bdp.serviceapi.hostimpl.router;

import android.app.Activity;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpGetAddressCallback;
import com.bytedance.bdp.serviceapi.hostimpl.router.listener.BdpScanCodeCallback;

/**
 * The host's router: opens a schema in the host, the host's address picker and code scanner.
 */
public interface BdpRouterService extends IBdpService {
    boolean openSchema(Activity activity, String schema);

    /** Opens the host's address picker on the address with this id. */
    void openChooseAddress(Activity activity, String addressId, BdpGetAddressCallback callback);

    /** Opens the host's code scanner; the code read comes back through the callback. */
    void openScanCode(Activity activity, BdpScanCodeCallback callback);
}
