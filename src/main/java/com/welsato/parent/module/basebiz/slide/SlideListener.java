package com.welsato.parent.module.basebiz.slide;

import android.view.View;

/** Listener for monitoring events about sliding panes. */
public interface SlideListener {
    /**
     * Called when a panel is sliding.
     *
     * @param view The child view that was moved
     * @param slideOffset The new offset of this sliding pane within its range
     */
    void onSlide(View view, float slideOffset);

    /**
     * Called when the slide state changes.
     *
     * @param state new state
     */
    void onStateChanged(int state);

    /**
     * Called once a panel's visibility changes.
     *
     * @param view The child view
     * @param visible true if view is set to visible.
     */
    void onPanelVisibilityChanged(View view, boolean visible);

    /** Simple implementation of the {@link SlideListener} interface with stub implementations for each method. */
    class SimpleSlideListener implements SlideListener {
        /**
         * These stubs are empty, so a subclass may override any one callback without calling
         * super, and the rest stay no-ops.
         */
        @Override
        public void onSlide(View view, float slideOffset) {
        }

        @Override
        public void onStateChanged(int state) {
        }

        @Override
        public void onPanelVisibilityChanged(View view, boolean visible) {
        }
    }
}
