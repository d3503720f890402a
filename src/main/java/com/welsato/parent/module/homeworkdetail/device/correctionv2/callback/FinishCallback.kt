/*
 * Single-method notification, called once something has finished.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2.callback

public interface FinishCallback {

    fun onFinish()

}
