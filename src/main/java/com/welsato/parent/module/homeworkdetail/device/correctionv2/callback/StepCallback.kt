/*
 * Tells its implementer that one step has been completed.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2.callback

public interface StepCallback {

    fun onStepDone()

}
