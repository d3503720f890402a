package com.welsato.parent.module.homeworkdetail.device.util

import android.net.Uri
import com.welsato.parent.module.homeworkdetail.device.correctionv3.CorrectionResultV3Activity

/**
 * The device homework result page's shared steps: edit and send state, and the images it shares.
 */
object HomeworkDeviceUtil {
    /** The pages reach the result page from the homework list. */
    fun getFromSource(): String = "homework_list"

    fun isEditing(activity: CorrectionResultV3Activity): Boolean =
        activity.getCurrentPageFragment()?.isEditing ?: false

    fun refreshPanelState(activity: CorrectionResultV3Activity) {
        activity.refreshAnswerSetting()
        activity.refreshUnsentCount()
    }

    /**
     * A sample homework is never sent: its send is shown as done on the page only.
     */
    fun isSendBlocked(activity: CorrectionResultV3Activity): Boolean {
        if (!activity.getHomeworkSample()) return false
        activity.fakeSampleSendResultSuccess()
        return true
    }

    fun onSendSuccess(activity: CorrectionResultV3Activity) {
        refreshPanelState(activity)
    }

    fun getOriginImageUris(activity: CorrectionResultV3Activity): ArrayList<Uri> {
        val pages = activity.getLampResult()?.searchResult?.pages ?: return ArrayList()
        return pages.mapNotNullTo(ArrayList()) { page -> page.image?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) } }
    }

    fun getCommentedImageUris(activity: CorrectionResultV3Activity): ArrayList<Uri> =
        activity.getPageFragmentList().mapNotNullTo(ArrayList()) { it.commentedBitmapLocalUri }
}
