package com.tt.miniapphost;

import android.util.SparseArray;

/**
 * Which kinds of mini-app (1 mini-apps, 2 mini-games) the host has switched off, read again on
 * each refresh.
 */
public class DisableStateManager {
    private static final SparseArray<Object> sDisableStates = new SparseArray<>();

    /** Drops what was read, so the next launch reads the host's settings again. */
    public static void refresh() {
        synchronized (sDisableStates) {
            sDisableStates.clear();
        }
    }
}
