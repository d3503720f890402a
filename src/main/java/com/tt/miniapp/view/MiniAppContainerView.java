package com.tt.miniapp.view;

/**
 * The float container that a mini-app shows in (the float launch style), its size in pixels.
 */
public interface MiniAppContainerView {
    int getViewWidth();

    int getViewHeight();

    /** Hears the container ask its screen to finish, with the exit type it ends on and the one asked for. */
    interface MiniAppContainerViewCallback {
        void finish(int exitType, int originExitType);
    }
}
