package com.bytedance.bdp.bdpbase.core.container;

import androidx.fragment.app.FragmentActivity;
import android.view.ViewGroup;

/**
 * Where a host shows a mini-app in its own screen: the view group that takes the app's view, and
 * the activity that holds it.
 */
public class BdpAppContainer {
    private final ViewGroup container;
    private final FragmentActivity activity;

    public BdpAppContainer(ViewGroup container, FragmentActivity activity) {
        this.container = container;
        this.activity = activity;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public FragmentActivity getActivity() {
        return activity;
    }
}
