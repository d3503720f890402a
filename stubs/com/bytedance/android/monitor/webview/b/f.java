// Stand-in for the web-view monitor SDK (com.bytedance.android.monitor.webview, not served): the
// callback of a blank-screen check: its state (1 blank, 2 normal, 3 the check failed) and its cost.
package com.bytedance.android.monitor.webview.b;

import android.view.View;

public interface f {
    void a(View view, int state);

    void a(View view, long costTime);
}
