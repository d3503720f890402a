/*
 * Keeps the latest plugin state per package name in a concurrent map, behind a lazily built
 * singleton. modifyState stores the state and then notifies the listeners. initStates only stores,
 * so seeded states reach readers only through getState or getStateMap.
 */
package com.bytedance.morpheus;

import com.bytedance.morpheus.core.MorpheusState;
import com.bytedance.morpheus.core.MorpheusStateListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The latest state of each plugin, by package name. A modified state replaces the old one and is
 * handed to every listener on the caller's thread; seeded states are not.
 */
public class MorpheusStateManager {

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built manager.
     */
    private static volatile MorpheusStateManager INSTANCE;

    private final Map<String, MorpheusState> mStateMap = new ConcurrentHashMap<>();
    /**
     * The copy-on-write list lets modifyState loop over a snapshot while listeners are added or
     * removed.
     */
    private final List<MorpheusStateListener> mListeners = new CopyOnWriteArrayList<>();

    private MorpheusStateManager() {
    }

    public static MorpheusStateManager getInstance() {
        if (INSTANCE == null) {
            synchronized (MorpheusStateManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MorpheusStateManager();
                }
            }
        }
        return INSTANCE;
    }

    public void addStateListener(MorpheusStateListener listener) {
        // Null and already registered listeners are skipped, so a listener is called once per
        // change.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeStateListener(MorpheusStateListener listener) {
        mListeners.remove(listener);
    }

    public void initStates(Map<String, MorpheusState> states) {
        mStateMap.putAll(states);
    }

    public void modifyState(MorpheusState state) {
        // The state is stored before any listener runs, so a listener that calls getState sees
        // this state.
        mStateMap.put(state.getPackageName(), state);
        for (MorpheusStateListener listener : mListeners) {
            listener.onStateChanged(state);
        }
    }

    public MorpheusState getState(String packageName) {
        return mStateMap.get(packageName);
    }

    public Map<String, MorpheusState> getStateMap() {
        return mStateMap;
    }
}
