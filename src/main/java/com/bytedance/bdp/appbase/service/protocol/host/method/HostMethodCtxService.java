package com.bytedance.bdp.appbase.service.protocol.host.method;

import android.app.Activity;

import com.bytedance.bdp.appbase.context.BdpAppContext;
import com.bytedance.bdp.appbase.context.service.ContextService;
import com.bytedance.bdp.serviceapi.hostimpl.hostmethod.BdpHostMethodResult;

import org.json.JSONObject;

/**
 * The host's methods and events as a mini-app may use them: whether it may call a method or watch
 * an event, calling a method (answer now or later), and the event listeners it keeps.
 */
public abstract class HostMethodCtxService extends ContextService<BdpAppContext> {

    public HostMethodCtxService(BdpAppContext appContext) {
        super(appContext);
    }

    public abstract boolean canMonitorHostEvent(String eventName);

    public abstract IHostEventCallback getHostEventCallback(String eventName);

    public abstract void addHostEventListener(IHostEventCallback callback);

    /** A null name removes every listener of the app. */
    public abstract void removeHostEventListener(String eventName);

    public abstract boolean canInvokeHostMethod(String methodName);

    public abstract Activity getCurrentActivity();

    public abstract BdpHostMethodResult callHostMethodSync(Activity activity, String method, JSONObject extra);

    public abstract void callHostMethodAsync(Activity activity, String method, JSONObject extra, HostMethodResponseListener listener);
}
