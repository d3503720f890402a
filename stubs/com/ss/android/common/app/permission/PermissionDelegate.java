// Stand-in for the article base app's permission delegate (com.ss.android.common.app.permission,
// not in the tree): the screens that hear it mark themselves with Listener.
package com.ss.android.common.app.permission;

public final class PermissionDelegate {
    private PermissionDelegate() {
    }

    public interface Listener {
    }
}
