/*
 * Runs process-wide set-up at most once per instance: init, synchronized, checks and sets a flag,
 * then asks BdpManager for hot patches and logs the current process name, taken from the host
 * application that the context service provides.
 */
package com.bytedance.bdp.bdpbase.service.init;

import com.bytedance.bdp.appbase.base.log.BdpLogger;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.ProcessUtil;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

/**
 * Runs the platform's set-up once a process.
 */
public class BdpGlobalInitializerServiceImpl implements BdpGlobalInitializerService {
    private volatile boolean inited;

    @Override
    public synchronized void init() {
        if (inited) {
            return;
        }
        // The flag is set before the work, so if the work throws, later calls still return early.
        inited = true;
        BdpManager.getInst().checkHotfix();
        BdpLogger.i("BdpGlobalInitializer", "init in",
                ProcessUtil.getCurProcessName(BdpManager.getInst().getService(BdpContextService.class).getHostApplication()));
    }
}
