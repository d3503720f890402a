package com.welsato.parent.module.luckycat

import android.app.Application
import com.bytedance.ug.sdk.luckycat.api.LuckyCatApi

/** Starts the luck-cat growth SDK with the application. */
object LuckyCatManager {

    fun init(application: Application) {
        LuckyCatApi.init(application)
    }
}
