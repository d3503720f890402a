// Stand-in for the Lynx engine's view group (com.zenlafen.tasm, not rebuilt): the Lynx views that
// share one script environment, by name and id, with the scripts they preload.
package com.zenlafen.tasm;

public class k {
    public final String name;
    public final String id;
    public final String[] preloadJSPaths;
    public final boolean useProviderJsEnv;
    public final boolean enableCanvas;

    private k(String name, String id, String[] preloadJSPaths, boolean useProviderJsEnv, boolean enableCanvas) {
        this.name = name;
        this.id = id;
        this.preloadJSPaths = preloadJSPaths;
        this.useProviderJsEnv = useProviderJsEnv;
        this.enableCanvas = enableCanvas;
    }

    public static k a(String name, String id, String[] preloadJSPaths, boolean useProviderJsEnv, boolean enableCanvas) {
        return new k(name, id, preloadJSPaths, useProviderJsEnv, enableCanvas);
    }
}
