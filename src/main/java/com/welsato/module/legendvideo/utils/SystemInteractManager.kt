/*
 * Tracks whether a wired or Bluetooth headset is connected and pushes that state to listeners.
 * register attaches one broadcast receiver for wired plug and Bluetooth headset connection events,
 * and a flag makes repeat calls do nothing. Each broadcast ignores the intent contents, re-queries
 * both sources and sends every listener the combined result. Listeners sit in a shared set reached
 * through the receiver, so they can be added before or after register.
 */
package com.welsato.module.legendvideo.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import com.welsato.module.legendvideo.LegendVideoManager

import java.util.concurrent.CopyOnWriteArraySet

object SystemInteractManager {

    private const val TAG = "SystemInteractManager"
    private var isReceiverRegistered = false

    private val mAudioManager: AudioManager by lazy {
        LegendVideoManager.context
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun isWiredHeadsetOn() = mAudioManager.isWiredHeadsetOn
    fun isBluetoothHeadsetConnected(): Boolean {
        // On a device without a Bluetooth adapter this is null and the result is false; otherwise
        // the A2DP profile or the headset profile being connected is enough.
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter != null) {
            val a2dp = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
            val headset = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
            return BluetoothProfile.STATE_CONNECTED == a2dp || BluetoothProfile.STATE_CONNECTED == headset
        }
        return false
    }

    interface HeadsetListener {
        fun onHeadsetStateChanged(connected: Boolean)
    }

    fun getListeners(): CopyOnWriteArraySet<HeadsetListener> {
        return headsetListeners
    }

    /**
     * Copy-on-write, so the broadcast loop iterates a snapshot and listeners may add or remove
     * themselves during a callback; adding the same listener twice has no effect.
     */
    private val headsetListeners = CopyOnWriteArraySet<HeadsetListener>()

    private val headsetReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val connect = isWiredHeadsetOn() || isBluetoothHeadsetConnected()
            for (listener in getListeners()) {
                listener.onHeadsetStateChanged(connect)
            }
        }

        fun addListener(listener: HeadsetListener) {
            getListeners().add(listener)
        }

        fun removeListener(listener: HeadsetListener) {
            getListeners().remove(listener)
        }
    }

    fun register() {
        if (isReceiverRegistered) {
            return
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        LegendVideoManager.context.registerReceiver(headsetReceiver, intentFilter)
        isReceiverRegistered = true
    }

    fun addListener(listener: HeadsetListener) {
        headsetReceiver.addListener(listener)
    }

    fun removeListener(listener: HeadsetListener) {
        headsetReceiver.removeListener(listener)
    }
}
