/*
 * Keeps at most one receiver registered through a static slot and pauses or resumes audio through
 * AudioPlayManager when a Bluetooth device connects or disconnects. unregister clears the slot, so
 * a later register starts fresh.
 */
package com.welsato.parent.module.im.ui.activity

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.im.ui.helper.AudioPlayManager

class BluetoothConnectionReceiver : BroadcastReceiver() {

    companion object {
        fun getInstance() = instance

        fun setInstance(instance: BluetoothConnectionReceiver?) {
            BluetoothConnectionReceiver.instance = instance
        }

        private var instance: BluetoothConnectionReceiver? = null

        /**
         * Unregisters any earlier receiver first, so this slot never leaves two instances
         * registered at once. Adapter on and off changes are registered alongside connection
         * changes.
         */
        fun register(context: Context) {
            if (getInstance() != null) {
                unregister(context)
            }
            setInstance(BluetoothConnectionReceiver())

            val blueFilter = IntentFilter()
            //蓝牙连接状态改变，才处理
            blueFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
            blueFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)

            context.registerReceiver(getInstance(), blueFilter)
        }

        /**
         * unregisterReceiver throws if the receiver is not registered. Here any Throwable is
         * logged, and the slot then keeps its old instance.
         */
        fun unregister(context: Context) {
            try {
                val instance = getInstance() ?: return
                context.unregisterReceiver(instance)
                setInstance(null)
            } catch (th: Throwable) {
                HLogger.tag("BluetoothConnectionReceiver error").e(th)
            }
        }

    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED == intent.action) {
            // A missing extra yields -1 and matches neither branch. Both branches call the same
            // toggle, so connecting and disconnecting each flip playback.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, -1)) {
                BluetoothProfile.STATE_CONNECTED -> {//连接成功
                    AudioPlayManager.togglePause()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {//已断开
                    AudioPlayManager.togglePause()
                }
            }
        }
    }
}
