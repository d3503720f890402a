/*
 * Declares three entry points that open exercise-submit screens from an activity, two taking a
 * request code.
 */
package com.welsato.parent.module.exercisesubmit.api

import android.app.Activity

interface ExerciseSubmitService {
    fun startCodeScanUI(activity: Activity)

    fun startScanCodeUIForBridgeFromQuestionCard(activity: Activity, requestCode: Int)

    fun startUploadCoverUIForBridge(activity: Activity, requestCode: Int)
}
