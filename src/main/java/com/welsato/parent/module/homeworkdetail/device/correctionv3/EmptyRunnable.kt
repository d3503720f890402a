/*
 * Shared Runnable whose run does nothing, for places that require a callback.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

internal object EmptyRunnable : Runnable {
    override fun run() {

    }
}
