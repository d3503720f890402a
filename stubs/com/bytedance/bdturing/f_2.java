// Stand-in for the log helper of the maker's captcha SDK (com.bytedance.bdturing), which is not
// shipped: c(tag, message) writes the message to the Android log under the tag, as
// NotchDetector's failure branches call it.
package com.bytedance.bdturing;

import android.util.Log;

public final class f_2 {
    private f_2() {
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
