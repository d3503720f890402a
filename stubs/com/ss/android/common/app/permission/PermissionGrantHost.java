// Stand-in for the article base app's permission layer (com.ss.android.common.app.permission, not in the tree):
// a screen that can be granted permissions for another; nothing is granted through it here.
package com.ss.android.common.app.permission;

public final class PermissionGrantHost {
    private PermissionGrantHost() {
    }

    public interface Listener {
    }
}
