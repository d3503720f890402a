/*
 * Implements the SubmitStrategy callbacks for tap-read mode, which has no guide or mock path. The
 * camera button opens a web guide page, each photo starts a point-reading timer, uploads are timed
 * from start to complete and logged, and payloads go straight to a searcher. Several callbacks are
 * left empty.
 */
package com.welsato.parent.module.homeworksubmit.submit

import android.app.Activity
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.search.PhotoSearchClient
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TimeTracker
import com.welsato.module.web.api.WebViewService
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.homeworksubmit.HomeworkSubmitView
import com.welsato.parent.module.homeworksubmit.c.HomeworkSearchTracker

class TapReadSubmitController(
        private val submitView: HomeworkSubmitView,
        private val submitTracker: HomeworkSearchTracker
) : SubmitStrategy {

    override fun onInitViews() {
        submitView.hideModeSelect()
        submitView.onCameraPermissionGranted()
    }

    override fun showSubmitting() {
        submitView.hideCameraView()
        submitView.clearTapReadGuide()
        submitView.setTipText(R.string.homeworksubmit_tap_read_submitting_text)
    }

    /**
     * Album picks do nothing in this mode, so no session is started and nothing is logged.
     */
    override fun onAlbumPick() {

    }

    /**
     * start and end are never called here, unlike in the photo-search controller; the guide page
     * URL comes from the tap-read settings.
     */
    override fun openCamera(activity: Activity, start: () -> Unit, end: () -> Unit) {
        load(WebViewService::class.java)
                .startWebActivity2(
                        activity,
                        HSettings.tapReadSetting().userGuideDemoPage
                )
        submitTracker.logPointReadingGuideClick()
    }

    override fun onPhotoTake() {
        TimeTracker.startTrack("point_reading_photo_take")
        // Unlike photo search, this mode sets the submitting UI on every photo take, whatever the
        // search type.
        submitView.setSubmittingUi()
    }

    override fun onUploadStart() {
        TimeTracker.startTrack("point_reading_photo_upload")
    }

    override fun onUploadComplete(payload: SearchPayload) {
        val duration = TimeTracker.endTrack("point_reading_photo_upload")
        submitTracker.logPointReadingPhotoUpload(payload.imageSize, payload.imageUri, duration)
    }

    /**
     * No search_type param is added to tap-read pages.
     */
    override fun decoratePageInfo(pageInfo: PageInfo) {

    }

    /**
     * No preUpload argument is passed, so the searcher is created with createSearcher's own
     * default.
     */
    override fun submitPayload(payload: SearchPayload, client: PhotoSearchClient) {
        client.createSearcher().search(payload)
    }

    override fun onOrientationChanged() {
        submitTracker.logPointReadingPhotoTake()
    }

    override fun showExitDialog() {
        submitView.showExitConfirmDialog(R.string.homeworksubmit_exit_dialog_content_for_tap_read)
    }

    /**
     * This mode shows no loading state.
     */
    override fun setLoading(isLoading: Boolean) {}
}
