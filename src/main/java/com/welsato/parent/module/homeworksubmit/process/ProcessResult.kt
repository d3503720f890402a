/*
 * Serializable holder for a processing result: a save path, a blur flag, a rotation in degrees and
 * log parameters.
 */
package com.welsato.parent.module.homeworksubmit.process

import com.welsato.common.track.LogParams
import java.io.Serializable

class ProcessResult(savePath: String = "", var isBlurred: Boolean = false, var rotateDegree: Int = 0, val logParams: LogParams = LogParams()) : Serializable {
    var savePath = savePath
}
