package com.bytedance.morpheus.core;

/**
 * Told of each plugin state that MorpheusStateManager records.
 */
public interface MorpheusStateListener {
    void onStateChanged(MorpheusState state);
}
