package com.bytedance.lego.init.util;

import android.app.Application;
import android.content.Context;

import com.bytedance.lego.init.f;

/** Priority of a start-up task, and the contexts that the tasks read. */
public enum TaskPriority {
    LOW,
    DEFAULT,
    HIGH;

    public static Application getAppContext() {
        return InitContext.getAppContext();
    }

    /** The screen that last marked its periods (splash or home), or null. */
    public static Context contextWrapper() {
        return f.currentActivity();
    }
}
