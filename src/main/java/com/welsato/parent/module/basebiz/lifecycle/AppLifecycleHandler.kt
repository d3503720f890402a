package com.welsato.parent.module.basebiz.lifecycle

import android.app.Application
import com.welsato.common.base.lifecycle.ActivityManager

/**
 * The app's activity lifecycle callbacks, registered by TinyUiInitTask: each event keeps
 * ActivityManager's list of open activities and its foreground/background listeners up to date.
 */
class AppLifecycleHandler : Application.ActivityLifecycleCallbacks by ActivityManager.getInstance()
