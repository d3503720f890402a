/*
 * Receives an integer progress value through its single callback method.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2.callback

public interface ProgressCallback {

    fun onProgress(progress: Int)

}
