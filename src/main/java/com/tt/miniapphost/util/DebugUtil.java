/*
 * Checks whether the host is debuggable by reading the host application's flags. A null
 * application counts as not debug.
 */
package com.tt.miniapphost.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

/** Whether the host app is a debug build (debuggable). */
public class DebugUtil {
    public static boolean isDebug() {
        Application application = BdpManager.getInst().getService(BdpContextService.class).getHostApplication();
        // FLAG_DEBUGGABLE is one bit of the flags, so any other flags that are set do not affect
        // the result.
        return application != null && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
