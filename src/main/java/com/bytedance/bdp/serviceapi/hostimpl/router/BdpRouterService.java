package com.bytedance.bdp.serviceapi.hostimpl.router;

import android.app.Activity;
import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's router: opens a schema in the host.
 */
public interface BdpRouterService extends IBdpService {
    boolean openSchema(Activity activity, String schema);
}
