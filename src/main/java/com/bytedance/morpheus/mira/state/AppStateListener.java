package com.bytedance.morpheus.mira.state;

/**
 * Told by AppStateManager when the first activity of the process starts and when the app comes to
 * the front or goes to the background.
 */
public interface AppStateListener {
    void startFirstActivity();

    void intoFront();

    void intoBackground();
}
