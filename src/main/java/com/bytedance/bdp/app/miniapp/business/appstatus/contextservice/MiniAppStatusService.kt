package com.bytedance.bdp.app.miniapp.business.appstatus.contextservice

import androidx.fragment.app.FragmentActivity
import com.bytedance.bdp.app.miniapp.business.appstatus.contextservice.listener.ActivityAttachListener
import com.bytedance.bdp.appbase.context.service.ContextService
import com.tt.miniapp.base.MiniAppContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The running state of one mini-app: the activity that hosts it (attach listeners hear each new
 * one), why it stopped, whether it opened a schema and whether it shows as a float.
 */
class MiniAppStatusService(context: MiniAppContext) : ContextService<MiniAppContext>(context) {
    private val activityAttachListeners = CopyOnWriteArrayList<ActivityAttachListener>()

    var stopReason: String? = null
    var openedSchema: Boolean = false
    var isFloatState: Boolean = false

    val currentActivity: FragmentActivity?
        get() = appContext.currentActivity

    fun setCurrentActivity(activity: FragmentActivity) {
        appContext.setCurrentActivity(activity)
        for (listener in activityAttachListeners) {
            listener.onActivityAttach(activity)
        }
    }

    /**
     * A listener registered after an activity is attached hears that activity at once.
     */
    fun registerActivityAttachListener(listener: ActivityAttachListener) {
        activityAttachListeners.add(listener)
        appContext.currentActivity?.let { listener.onActivityAttach(it) }
    }

    override fun onDestroy() {
        activityAttachListeners.clear()
    }
}
