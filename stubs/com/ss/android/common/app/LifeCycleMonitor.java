// Stand-in for the article base app's lifecycle monitor (com.ss.android.common.app, not in the
// tree): what a screen's registered monitors hear.
package com.ss.android.common.app;

public interface LifeCycleMonitor {
    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
