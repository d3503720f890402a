// Stand-in for the article base app's lifecycle host (com.ss.android.common.app, not in the tree):
// a screen that takes lifecycle monitors.
package com.ss.android.common.app;

public interface LifeCycleHost {
    void registerLifeCycleMonitor(LifeCycleMonitor monitor);

    void unregisterLifeCycleMonitor(LifeCycleMonitor monitor);
}
