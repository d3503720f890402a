package com.bytedance.lego.init.util;

import android.app.Application;

/** The application that HApplication put into the scheduler's context. */
public final class InitContext {
    private InitContext() {
    }

    public static Application getAppContext() {
        return (Application) c_2.b.b().get("application");
    }
}
