/*
 * Every entry point has an empty body, so calling any of them opens no screen.
 */
package com.welsato.parent.module.exercisesubmit.api

import android.app.Activity

import com.bytedance.i18n.claymore.ClaymoreNoop

@ClaymoreNoop
class ExerciseSubmitServiceImplNoop : ExerciseSubmitService {
    override fun startCodeScanUI(activity: Activity) {
    }

    override fun startScanCodeUIForBridgeFromQuestionCard(activity: Activity, requestCode: Int) {
    }

    override fun startUploadCoverUIForBridge(activity: Activity, requestCode: Int) {
    }

    /**
     * Not declared by the interface, so callers need this concrete type to reach it.
     */
    fun startScanCodeUIForBridge(activity: Activity, requestCode: Int) {
    }
}
