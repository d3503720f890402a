/*
 * Declares what the camera page does when the presenter and submit strategies drive it: showing or
 * hiding its guide, scan and mode-select parts, answering camera permission, showing loading, and
 * receiving submit and search results. Only direction returns a value, a SensorAction.Direction.
 */
package com.welsato.parent.module.homeworksubmit

import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.homeworksubmit.center.SensorAction

/**
 * The homework camera page as its presenter and submit strategies see it; HomeworkSubmitActivity
 * implements it.
 */
interface HomeworkSubmitView : BaseParentView {
    fun setupModeSelect()
    fun setTipText(textRes: Int)
    fun hideModeSelect()
    fun onCameraPermissionGranted()
    fun showPermissionHint()
    fun showExitConfirmDialog(type: Int)
    fun setLoading(isLoading: Boolean)
    fun showGuideUI()
    fun hideGuideUI()
    fun hideCameraView()
    fun showPageSample(homeworkV2: Model_Homework.HomeworkV2, logId: String)
    /**
     * A submit ends in one of three calls: success for a photo submit, success for a tap-read
     * submit, or failure with its message.
     */
    fun onSubmitSuccess(data: SubmitHomeworkDataV2)
    fun onTapReadSubmitSuccess(submitTapReadData: SubmitTapReadData)
    fun onSubmitFailed(msg: String)
    fun closeView()
    fun onSingleQuestionSearched(searchResult: SearchResult, originalHomeworkId: Long)
    fun onGuideBubbleDismissed()
    fun clearTapReadGuide()
    fun setSubmittingUi()
    fun initGuideHelper()
    fun showScanUI()
    fun direction(): SensorAction.Direction
}
