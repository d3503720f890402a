// Stand-in for the rpc client's set-up (com.bytedance.rpc.RpcManager): init keeps the application
// and the global configuration once; RpcCalls sends with that configuration.
package com.bytedance.rpc;

import android.app.Application;

public final class RpcManager {
    private static volatile RpcConfig globalConfig;
    private static volatile Application application;

    private RpcManager() {
    }

    public static RpcConfig.Builder newConfigBuilder() {
        return new RpcConfig.Builder();
    }

    public static synchronized void init(Application app, RpcConfig config) {
        application = app;
        globalConfig = config;
    }

    public static boolean isInitialized() {
        return globalConfig != null;
    }

    public static RpcConfig getGlobalConfig() {
        return globalConfig;
    }
}
