package com.bytedance.bdp.bdpbase.ipc;

import android.content.ServiceConnection;

/**
 * A service connection that remembers whether it is bound.
 */
abstract class IpcServiceConnection implements ServiceConnection {
    private boolean mBind;

    /**
     * Sets the bound state; false when it already was in that state.
     */
    synchronized boolean setBind(boolean bind) {
        if (mBind == bind) {
            return false;
        }
        mBind = bind;
        return true;
    }

    synchronized boolean isBind() {
        return mBind;
    }
}
