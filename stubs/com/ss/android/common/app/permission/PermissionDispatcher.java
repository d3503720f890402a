// Stand-in for the article base app's permission dispatcher (com.ss.android.common.app.permission,
// not in the tree): the screens that take its results mark themselves with ResultCallback.
package com.ss.android.common.app.permission;

public final class PermissionDispatcher {
    private PermissionDispatcher() {
    }

    public interface ResultCallback {
    }
}
