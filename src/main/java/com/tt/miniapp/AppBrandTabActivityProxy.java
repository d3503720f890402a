package com.tt.miniapp;

import androidx.fragment.app.FragmentActivity;

import com.tt.miniapp.view.ContainerLayout;
import com.tt.miniapphost.ActivityProxy;

/**
 * A mini-app's tab screen proxy: its pages stand in its container layout.
 */
public abstract class AppBrandTabActivityProxy extends ActivityProxy {
    public AppBrandTabActivityProxy(FragmentActivity activity) {
        super(activity);
    }

    /** The layout that holds the pages; null before it is built. */
    public abstract ContainerLayout getContainerLayout();

    /** Whether the screen keeps its orientation when an app that it opened returns: false unless a tab page fixes it. */
    public boolean shouldSkipOrientationRestore() {
        return false;
    }
}
