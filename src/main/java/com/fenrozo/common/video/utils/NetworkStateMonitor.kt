/*
 * Relays connectivity broadcasts to its listeners, with availability as NetworkUtils reports it.
 * The receiver is registered with the app context when the first listener joins and unregistered
 * when the last leaves.
 */
package com.fenrozo.common.video.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.welsato.common.base.NCAppContext
import com.welsato.common.utils.NetworkUtils
import java.util.concurrent.CopyOnWriteArraySet

/** Tells its listeners when the network connects or drops, while any listener is registered. */
object NetworkStateMonitor {
    interface Listener {
        fun onNetworkChanged(connected: Boolean)
    }

    private val listeners = CopyOnWriteArraySet<Listener>()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val connected = NetworkUtils.isNetworkAvailable()
            listeners.forEach { it.onNetworkChanged(connected) }
        }
    }

    fun addListener(listener: Listener) {
        // Registering happens only on the step from no listeners to one; the set ignores a
        // listener added twice.
        if (listeners.isEmpty()) {
            NCAppContext.getAppContext().registerReceiver(receiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        // Unregisters only when this call really removed a listener and left none, so removing an
        // unknown listener never unregisters.
        if (listeners.remove(listener) && listeners.isEmpty()) {
            NCAppContext.getAppContext().unregisterReceiver(receiver)
        }
    }
}
