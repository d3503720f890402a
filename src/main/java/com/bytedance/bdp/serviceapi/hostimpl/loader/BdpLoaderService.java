package com.bytedance.bdp.serviceapi.hostimpl.loader;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The host's loader of native libraries: loads the named library and says whether it did.
 */
public interface BdpLoaderService extends IBdpService {
    interface LoadCallback {
        void complete(boolean success, String msg);
    }

    void loadSoInHost(String name, LoadCallback callback);
}
