// Stand-in for the settings SDK's process check under its short name (com.bytedance.news.common.settings.internal.f,
// not served): a(context) says whether this is the app's main process.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

import com.ss.android.common.util.ProcessUtils;

public final class f {
    private f() {
    }

    public static boolean a(Context context) {
        return ProcessUtils.isMainProcess(context);
    }
}
