package com.bytedance.flutter.vessel.panel;

import android.content.Context;
import android.view.View;

/**
 * A row of the Flutter info panel.
 */
public interface EntryItem {
    View makeItemView(Context context);
}
