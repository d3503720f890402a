// Stand-in for the app framework's activity helper (com.bytedance.frameworks, the maker's, not
// fetched): a(activity, intent, requestCode) starts the screen for a result.
package com.bytedance.frameworks.app.a;

import android.app.Activity;
import android.content.Intent;

public final class a_2 {
    private a_2() {
    }

    public static void a(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
