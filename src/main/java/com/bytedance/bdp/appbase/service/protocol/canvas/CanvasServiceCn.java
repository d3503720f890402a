package com.bytedance.bdp.appbase.service.protocol.canvas;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;

/**
 * Prepares the native canvas that a mini-app draws on; the callback says whether it is ready.
 */
public abstract class CanvasServiceCn extends ContextService<BdpAppContext> {

    public CanvasServiceCn(BdpAppContext context) {
        super(context);
    }

    public abstract void createCanvasEnvSync(CanvasCallback callback);

    public interface CanvasCallback {
        void onSuccess();

        void onFail(Exception exception);
    }
}
