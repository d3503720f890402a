// Stand-in for the AppLog SDK's GlobalContext (com.ss.android.common.applog): holds the context
// that the app hands it.
package com.ss.android.common.applog;

import android.content.Context;

public final class GlobalContext {
    private static volatile Context context;

    private GlobalContext() {
    }

    public static void setContext(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }
}
