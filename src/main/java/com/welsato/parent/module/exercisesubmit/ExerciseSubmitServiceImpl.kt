/*
 * Opens the exercise-submission screens for callers of ExerciseSubmitService, passing fixed
 * integer arguments that select how each screen is entered.
 */
package com.welsato.parent.module.exercisesubmit

import android.app.Activity
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.parent.module.exercisesubmit.api.ExerciseSubmitService
import com.welsato.parent.module.exercisesubmit.submit.CodeScanActivity
import com.welsato.parent.module.exercisesubmit.uploadcover.ExerciseBookUploadActivity

@ClaymoreImpl
class ExerciseSubmitServiceImpl : ExerciseSubmitService {
    override fun startUploadCoverUIForBridge(activity: Activity, requestCode: Int) {
        ExerciseBookUploadActivity.start(
            activity,
            2,
            requestCode,
            2
        )
    }


    override fun startCodeScanUI(activity: Activity) {
        // This is launched with -1 as the request code, unlike the bridge entry points, which
        // forward the caller's code.
        CodeScanActivity.launch(activity, -1, 0)
    }

    /**
     * It is declared without override, so it can only be reached through this concrete class.
     */
    fun startScanCodeUIForBridge(activity: Activity, requestCode: Int) {
        CodeScanActivity.launch(activity, requestCode, 3)
    }

    override fun startScanCodeUIForBridgeFromQuestionCard(activity: Activity, requestCode: Int) {
        CodeScanActivity.launch(activity, requestCode, 4)
    }

}
