/*
 * Implementers get one callback, onIdle; no other call state is reported through this interface.
 */
package com.welsato.parent.module.rtc.core.state

interface RtcStateListener {
    fun onIdle()
}
