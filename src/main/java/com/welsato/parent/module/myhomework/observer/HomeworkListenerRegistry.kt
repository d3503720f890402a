/*
 * Process-wide singleton that fans a homework id out to every registered HomeworkListener.
 * Listeners sit in a CopyOnWriteArrayList, so notifyListeners walks a snapshot and adding or
 * removing during a notification does not throw. Each method first lets a hot-fix redirect in
 * changeQuickRedirect take over, returning early if PatchProxy reports the call handled.
 */
package com.welsato.parent.module.myhomework.observer

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.concurrent.CopyOnWriteArrayList

 object HomeworkListenerRegistry {
    private val listeners = CopyOnWriteArrayList<HomeworkListener>()

    fun addListener(listener: HomeworkListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(listener),
                this,
                changeQuickRedirect,
                false,
                23182
            ).isSupported
        ) {
            return
        }
        // Keeps duplicates out, so a listener added twice is notified once and one removeListener
        // call drops it.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removeListener(listener: HomeworkListener) {
        if (PatchProxy.proxy(
                arrayOf<Any>(listener),
                this,
                changeQuickRedirect,
                false,
                23183
            ).isSupported
        ) {
            return
        }
        listeners.remove(listener)
    }

    fun notifyListeners(homeworkId: Long) {
        if (PatchProxy.proxy(
                arrayOf<Any>(homeworkId),
                this,
                changeQuickRedirect,
                false,
                23181
            ).isSupported
        ) {
            return
        }
        // Listeners run in registration order on the caller's thread; an exception from one stops
        // the rest from being called.
        listeners.forEach {
            it.onChanged(homeworkId)
        }
    }

    @JvmStatic
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
