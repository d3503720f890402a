package com.tt.miniapp.view;

/**
 * The float container that a mini-app shows in (the float launch style), its size in pixels.
 */
public interface MiniAppContainerView {
    int getViewWidth();

    int getViewHeight();
}
