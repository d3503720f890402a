/*
 * Manages one bound connection to an Android service and exposes its typed interface. Binding
 * starts in requestConnect or bindTo, and the system then calls onServiceConnected. That links a
 * death handler, stores the interface through setService and notifies ObserverHub. Death,
 * disconnect and binding-died callbacks all lead into disconnect, which clears the interface once
 * and notifies observers. getOrLoad and callRemote hand remote calls to ProcessCallRouter together
 * with this bridge.
 */
package com.bytedance.hprocess.bridge

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import com.bytedance.hprocess.ProcessCallRouter
import com.bytedance.hprocess.common.AppContext
import com.bytedance.hprocess.common.LogDispatcher
import com.bytedance.hprocess.common.ObserverHub

abstract class ServiceBridge<I : IInterface> protected constructor(private val serviceClass: Class<*>) :
    ServiceConnection {

    @Volatile
    var service: I? = null
        private set

    /**
     * Time of the last bind attempt in epoch milliseconds. It is reset to zero on connect or
     * clear, so the next requestConnect binds without waiting.
     */
    @Volatile
    private var lastConnectTime: Long = 0L

    @Volatile
    private var onConnected: OnceRunner? = null

    /**
     * Every context passed to bindTo, without duplicates; hasContext looks in it for the
     * application context.
     */
    private val contexts = ArrayList<Context>()

    val isConnected: Boolean
        get() = service != null

    fun <T> getOrLoad(defValue: T, getValue: () -> T?): T {
        return ProcessCallRouter.instance.invokeForResult(this, defValue, getValue)
    }

    fun callRemote(func: () -> Unit) {
        ProcessCallRouter.instance.invokeVoid(this, func)
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        try {
            service.linkToDeath(object : IBinder.DeathRecipient {
                override fun binderDied() {
                    ObserverHub.instance.onServiceDied(this@ServiceBridge.service)
                    LogDispatcher.instance.info(
                        "MainProcessBridge",
                        name.toString() + " " + this@ServiceBridge.service + " linkToDeath!"
                    )
                    disconnect(this@ServiceBridge.service, true)
                }
            }, 1)
            // The interface is stored before runOnce, so the connect action sees a non-null
            // service. If this block throws, for example because the binder is already gone, the
            // error is logged and the service stays unset.
            setService(asInterface(service))
            if (onConnected != null) {
                onConnected!!.runOnce()
            }
        } catch (e: Exception) {
            LogDispatcher.instance.error(
                "MainProcessBridge",
                "binder is released when it just connected!",
                e
            )
        }

    }

    override fun onServiceDisconnected(name: ComponentName) {

        LogDispatcher.instance.info(
            "MainProcessBridge",
            "onServiceDisconnected $name $service"
        )
        disconnect(service, true)
    }

    override fun onBindingDied(name: ComponentName?) {

        LogDispatcher.instance.info(
            "MainProcessBridge",
            "$name $service onBindingDied!"
        )
        disconnect(service, true)
    }

    protected abstract fun asInterface(service: IBinder): I

    protected open fun setService(service: I) {
        synchronized(this) {
            this.service = service
            lastConnectTime = 0L
        }
        ObserverHub.instance.onServiceConnected(service)
    }

    /**
     * The unlocked check is a fast path. Rechecking under the lock means concurrent death and
     * disconnect callbacks clear state and notify observers only once.
     */
    fun disconnect(service: I?, died: Boolean) {
        if (!isConnected) {
            return
        }
        synchronized(this) {
            if (isConnected) {
                clearService(service, died)
            }
        }
    }

    protected open fun clearService(service: I?, died: Boolean) {
        this.service = null
        if (onConnected != null) {
            onConnected!!.reset()
        }
        lastConnectTime = 0L

        ObserverHub.instance.onServiceDisconnected(service, died)
    }

    fun requestConnect() {
        if (isConnected) {
            LogDispatcher.instance.info(
                "MainProcessBridge",
                "require bind but it has been connected!"
            )
            return
        }
        val now = System.currentTimeMillis()
        // at most one bind attempt every 15 seconds
        if (now - lastConnectTime > 15 * 1000) {

            LogDispatcher.instance.info(
                "MainProcessBridge",
                "$this not connect accept require to connect"
            )
            bindTo(AppContext.appContext)
            lastConnectTime = now
        }
    }

    fun bindTo(context: Context) {
        val intent = Intent(context, serviceClass)
        if (!contexts.contains(context)) {
            contexts.add(context)
        }
        // BIND_AUTO_CREATE creates the service if needed, and startService keeps it running beyond
        // the binding.
        context.bindService(intent, this, Context.BIND_AUTO_CREATE)
        context.startService(intent)
    }

    fun hasContext(): Boolean {
        return contexts.contains(AppContext.appContext)
    }
}
