/*
 * Static entry point that holds the host adapter, its application context and the backend
 * implementation, and forwards calls to that backend once init has run. Before init, install does
 * nothing, queryState and queryAllStates return null, and loadLibrary returns false. A single init
 * listener is kept. It is notified either at the end of init or at registration if init has
 * already finished.
 */
package com.bytedance.morpheus;

import android.content.Context;

import com.bytedance.morpheus.core.MorpheusState;
import com.bytedance.morpheus.core.MorpheusStateListener;

import java.util.Map;

public class Morpheus {

    private static Context sContext;
    private static IMorpheusAdapter sAdapter;
    private static IMorpheusApi sMorpheus;
    private static boolean inited;
    private static MorpheusInitListener sInitListener;

    public Morpheus() {

    }

    /**
     * Only the first call takes effect; later calls return at once, even if they pass a different
     * adapter.
     */
    public synchronized static void init(IMorpheusAdapter adapter) {
        if (inited) {
            return;
        }
        sAdapter = adapter;
        sContext = sAdapter.getApplication();
        // The adapter and context must already be stored here, because a backend such as
        // MiraMorpheusApiImpl reads them through getAdapter and getContext in its constructor.
        sMorpheus = MorpheusImplFactory.create();
        inited = true;
        if (sInitListener != null) {
            sInitListener.onFinish();
        }
    }

    public static boolean isInited() {
        return inited;
    }

    public static Context getContext() {
        return sContext;
    }

    public static IMorpheusAdapter getAdapter() {
        return sAdapter;
    }

    public static void install(String packageName) {
        if (inited) {
            sMorpheus.install(packageName);
        }
    }

    public static void addStateListener(MorpheusStateListener listener) {
        MorpheusStateManager.getInstance().addStateListener(listener);
    }

    public static void removeStateListener(MorpheusStateListener listener) {
        MorpheusStateManager.getInstance().removeStateListener(listener);
    }

    /**
     * Replaces any earlier listener instead of adding to a list; passing null clears it.
     */
    public static void addInitListener(MorpheusInitListener listener) {
        sInitListener = listener;
        if (inited) {
            if (sInitListener != null) {
                sInitListener.onFinish();
            }

        }
    }

    public static MorpheusState queryState(String packageName) {
        if (inited) {
            return sMorpheus.queryState(packageName);
        }
        return null;
    }

    public static boolean loadLibrary(String packageName, String library) {
        if (inited) {
            return sMorpheus.loadLibrary(packageName, library);
        }
        return false;
    }

    public static Map<String, MorpheusState> queryAllStates() {
        if (inited) {
            return sMorpheus.queryAllStates();
        }
        return null;
    }

}
