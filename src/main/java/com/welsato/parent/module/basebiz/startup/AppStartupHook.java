/*
 * Takes the Application at creation; its body is empty.
 */
package com.welsato.parent.module.basebiz.startup;

import android.app.Application;

public class AppStartupHook {

    public static void onAppCreate(Application application) {
    }
}
