/*
 * A single shared instance that reads the host's details from the BdpInfoService registered with
 * BdpManager. The lookup is repeated on each call, with nothing cached. Each host getter returns
 * the empty string only when there is no service or it gives no host info; otherwise it returns
 * the host's value as given.
 */
package com.bytedance.bdp.appbase.base.info;

import com.bytedance.bdp.bdpbase.core.BdpSDKInfo;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpHostInfo;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpInfoService;

/**
 * The host's information as the framework reads it, from the host's BdpInfoService; empty when
 * the host gives none.
 */
public final class BdpAppInfoUtil {
    /**
     * Created when the class loads. The instance holds no state, so one serves every caller.
     */
    private static final BdpAppInfoUtil INSTANCE = new BdpAppInfoUtil();

    private BdpAppInfoUtil() {
    }

    public static BdpAppInfoUtil getInstance() {
        return INSTANCE;
    }

    private BdpHostInfo hostInfo() {
        // null when no service is registered, which the ternary below turns into null host info.
        BdpInfoService infoService = BdpManager.getInst().getService(BdpInfoService.class);
        return infoService == null ? null : infoService.getHostInfo();
    }

    public String getChannel() {
        BdpHostInfo hostInfo = hostInfo();
        return hostInfo == null ? "" : hostInfo.getChannel();
    }

    public String getDeviceId() {
        BdpHostInfo hostInfo = hostInfo();
        return hostInfo == null ? "" : hostInfo.getDeviceId();
    }

    public String getAppId() {
        BdpHostInfo hostInfo = hostInfo();
        return hostInfo == null ? "" : hostInfo.getAppId();
    }

    public String getAppName() {
        BdpHostInfo hostInfo = hostInfo();
        return hostInfo == null ? "" : hostInfo.getAppName();
    }

    public String getVersionCode() {
        BdpHostInfo hostInfo = hostInfo();
        return hostInfo == null ? "" : hostInfo.getVersionCode();
    }

    public String getUpdateVersionCode() {
        BdpHostInfo hostInfo = hostInfo();
        return hostInfo == null ? "" : hostInfo.getUpdateVersionCode();
    }

    /** The framework's own version. */
    public String getBdpSDKVersion() {
        // A new BdpSDKInfo is made on each call; the result does not depend on the host service.
        return new BdpSDKInfo().getBdpSDKVersion();
    }

    /** The host's string under the key (1008: the scheme of its schemas); this host keys none. */
    public String getHostString(int key, String defaultValue) {
        // key is never read, so every key, 1008 included, yields defaultValue.
        return defaultValue;
    }
}
