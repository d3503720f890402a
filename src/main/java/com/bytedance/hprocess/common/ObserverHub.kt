/*
 * Singleton that passes ServiceBridge lifecycle events on to a single ServiceObserver. While no
 * observer is set, the events are dropped.
 */
package com.bytedance.hprocess.common

import android.os.IInterface

//分发事件
class ObserverHub private constructor() : ServiceObserver {
    companion object {
        private var observer: ServiceObserver? = null
        val instance = ObserverHub()
    }

    override fun onServiceDied(binder: IInterface?) {
        observer?.onServiceDied(binder)
    }

    override fun onServiceDisconnected(binder: IInterface?, died: Boolean) {
        observer?.onServiceDisconnected(binder, died)
    }

    override fun onServiceConnected(binder: IInterface) {
        observer?.onServiceConnected(binder)
    }
}
