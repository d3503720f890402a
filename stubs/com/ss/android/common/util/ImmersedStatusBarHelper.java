// Stand-in for the base SDK's immersive status-bar helper (com.ss.android.common.util, not in the
// tree), a window decoration: it leaves the platform's status bar as it is, so a screen gets no
// fake status bar (null) to draw under.
package com.ss.android.common.util;

import android.app.Activity;
import android.view.View;

public class ImmersedStatusBarHelper {
    public static class ImmersedStatusBarConfig {
    }

    public ImmersedStatusBarHelper(Activity activity, ImmersedStatusBarConfig config) {
    }

    public void setup() {
    }

    public View getFakeStatusBar() {
        return null;
    }

    public void onContentChanged() {
    }

    public void onNightModeChanged(boolean isNightMode) {
    }
}
