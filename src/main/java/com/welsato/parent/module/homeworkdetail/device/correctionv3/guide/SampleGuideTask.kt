/*
 * A queue task that shows the feature guide for a sample homework, then always hands control to
 * the next queued task.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3.guide

import com.welsato.parent.module.homeworkdetail.device.correctionv3.CorrectionResultV3Activity
import com.welsato.parent.module.homeworkdetail.device.guide.QueueNext
import com.welsato.parent.module.homeworkdetail.device.guide.QueueTask

/**
 * The sample homework's guide, run from the page's task queue.
 */
class SampleGuideTask(private val activity: CorrectionResultV3Activity) : QueueTask {
    override fun run(next: QueueNext) {
        // A finishing activity skips the guide, but next.proceed() still runs so the queue moves
        // on.
        if (!activity.isFinishing) {
            GuideHelper.showFeatureGuide(activity)
        }
        next.proceed()
    }

    override fun cancel() {}
}
