package com.tt.miniapp.jsbridge;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.tt.frontendapiinterface.JsBridge;

/**
 * Holds the bridge of the app's script runtime once the runtime has started (null until then).
 */
public class JsRuntimeManager extends ContextService<BdpAppContext> {
    private volatile JsBridge mJsBridge;

    public JsRuntimeManager(BdpAppContext context) {
        super(context);
    }

    public JsBridge getJsBridge() {
        return mJsBridge;
    }

    public void setJsBridge(JsBridge jsBridge) {
        mJsBridge = jsBridge;
    }

    @Override
    public void onDestroy() {
        mJsBridge = null;
    }
}
