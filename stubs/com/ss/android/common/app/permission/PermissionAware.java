// Stand-in for the article base app's permission layer (com.ss.android.common.app.permission, not in the tree):
// a screen that hears about its permission requests; nothing is told here.
package com.ss.android.common.app.permission;

public final class PermissionAware {
    private PermissionAware() {
    }

    public interface Listener {
    }
}
