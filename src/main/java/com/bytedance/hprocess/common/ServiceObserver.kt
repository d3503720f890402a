/*
 * Receives connection, disconnection and death events for bridged service interfaces. The
 * interface passed in may be null except on connection.
 */
package com.bytedance.hprocess.common

import android.os.IInterface

interface ServiceObserver {
    fun onServiceDied(binder: IInterface?)
    fun onServiceDisconnected(binder: IInterface?, died: Boolean)
    fun onServiceConnected(binder: IInterface)
}
