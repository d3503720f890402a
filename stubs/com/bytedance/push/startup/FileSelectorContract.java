// Stand-in for the push SDK's starter (com.bytedance.push.startup, not served): decides at Application.onCreate
// whether the app's own start goes on. No push service starts the process here, so it always does.
package com.bytedance.push.startup;

import android.app.Application;

public class FileSelectorContract {
    public static boolean handleApplicationCreate(Application application) {
        return true;
    }
}
