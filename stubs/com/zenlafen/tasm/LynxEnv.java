// Stand-in for the Lynx engine's environment (com.zenlafen.tasm, not rebuilt): one per process,
// keeps its switches (devtool, debug, layout, redbox, native library loading) and whether init ran.
package com.zenlafen.tasm;

import android.app.Application;

public class LynxEnv {
    private static final LynxEnv INSTANCE = new LynxEnv();
    private volatile boolean inited;
    public boolean devtool, debug, layoutOnly, redBox, nativeLoad = true;
    public Application application;

    public static LynxEnv d() {
        return INSTANCE;
    }

    /** Whether init ran. */
    public boolean j() {
        return inited;
    }

    public void a(boolean devtoolEnabled) {
        devtool = devtoolEnabled;
    }

    public void b(boolean debugEnabled) {
        debug = debugEnabled;
    }

    /** Whether the engine loads its native libraries itself. */
    public void c(boolean load) {
        nativeLoad = load;
    }

    public void d(boolean layoutOnlyEnabled) {
        layoutOnly = layoutOnlyEnabled;
    }

    public void e(boolean redBoxEnabled) {
        redBox = redBoxEnabled;
    }

    /** Init with the application and the host's providers (none here). */
    public synchronized void a(Application app, Object libraryLoader, Object templateProvider,
                               Object behaviorBundle, Object group) {
        application = app;
        inited = true;
    }
}
