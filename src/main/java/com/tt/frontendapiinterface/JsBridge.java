package com.tt.frontendapiinterface;

import com.bytedance.bdp.appbase.cpapi.contextservice.base.IApiRuntime;

/**
 * The bridge to the app's script: the runtime through which the framework's events reach the
 * script's core.
 */
public interface JsBridge {
    IApiRuntime getJSCoreApiRuntime();
}
