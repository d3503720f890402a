package com.tt.frontendapiinterface;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;

/**
 * The bridge to the app's script runtime: events for the script go through its API runtime.
 */
public interface JsBridge {
    IApiRuntime getJSCoreApiRuntime();
}
