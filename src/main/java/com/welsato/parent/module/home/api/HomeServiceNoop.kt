package com.welsato.parent.module.home.api

import android.app.Activity
import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreNoop

/**
 * Do-nothing fallback while the home module is not in the build: no main activity exists or is
 * started, there is no start-up data, and listeners are never called.
 */
@ClaymoreNoop
class HomeServiceNoop : IHomeService {
    override fun getHomeActivityClz(): Class<out Activity> = Activity::class.java

    override fun getStartUpData(): Any? = null

    override fun loadStartUpInterface() {
    }

    override fun setRecommendAlgorithmsListener(listener: (List<Int>?) -> Unit) {
    }

    override fun isExistMainActivity(context: Context): Boolean = false

    override fun toMainActivityHome(activity: Activity, shouldAnim: Boolean) {
    }

    override fun toMainActivity(activity: Activity, tab: String, shouldAnim: Boolean) {
    }
}
