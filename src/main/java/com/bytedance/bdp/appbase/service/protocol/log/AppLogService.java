package com.bytedance.bdp.appbase.service.protocol.log;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;

/**
 * The log that a mini-app writes into the host's log, at four levels.
 */
public abstract class AppLogService extends ContextService<BdpAppContext> {

    public AppLogService(BdpAppContext context) {
        super(context);
    }

    public abstract void logD(String tag, String msg);

    public abstract void logI(String tag, String msg);

    public abstract void logW(String tag, String msg);

    public abstract void logE(String tag, String msg);
}
