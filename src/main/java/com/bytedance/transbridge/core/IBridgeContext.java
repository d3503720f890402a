package com.bytedance.transbridge.core;

import android.app.Activity;
import android.view.View;

/**
 * Where a bridge call comes from: the view that the bridge serves and its activity.
 */
public interface IBridgeContext {
    View getView();

    Activity getActivity();
}
