package com.welsato.parent.module.basebiz.lifecycle

import android.app.Activity
import android.app.Application
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager

/**
 * The app's activity lifecycle callbacks, registered by TinyUiInitTask: each event keeps
 * ActivityManager's list of open activities and its foreground/background listeners up to date,
 * and the activity that resumes last is NCAppContext's top activity.
 */
class AppLifecycleHandler : Application.ActivityLifecycleCallbacks by ActivityManager.getInstance() {
    override fun onActivityResumed(activity: Activity) {
        ActivityManager.getInstance().onActivityResumed(activity)
        NCAppContext.getInstance().topActivity = activity
    }
}
