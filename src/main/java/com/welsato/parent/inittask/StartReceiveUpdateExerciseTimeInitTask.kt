/*
 * A startup task whose only job is to start ExerciseTimeReceiver when run.
 */
package com.welsato.parent.inittask

import com.bytedance.lego.init.model.d
import com.welsato.parent.module.dictationtool.compliance.ExerciseTimeReceiver

class StartReceiveUpdateExerciseTimeInitTask : d() {
    override fun run() {
        ExerciseTimeReceiver.start()
    }
}
