package com.tt.miniapp.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The layout that holds a mini-app's pages in its screen; filled up when it covers the whole
 * window (not shown as a float or half screen).
 */
public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context) {
        super(context);
    }

    public boolean isFilledUp() {
        View root = getRootView();
        return getWidth() >= root.getWidth() && getHeight() >= root.getHeight();
    }
}
