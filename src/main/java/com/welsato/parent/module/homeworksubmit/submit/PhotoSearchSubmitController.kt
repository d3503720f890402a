/*
 * Drives the photo-search homework camera page through the SubmitStrategy callbacks, with two
 * paths chosen by the GlobalSwitch flag. Opening the camera turns the flag on and loads a mock
 * homework response once, caching it in loadHomeworkResp and showing it as a page sample; a load
 * error turns the flag back off. While the flag is on, taking a photo only logs a guide scan, and
 * submitting replays the cached response through timers into MockSubmitObserver instead of
 * searching. With the flag off, the photo, upload and orientation callbacks start and end
 * TimeTracker keys and log through the tracker, and submitPayload runs a real search.
 */
package com.welsato.parent.module.homeworksubmit.submit

import android.app.Activity
import com.bytedance.retroapplog.RetroAppLog
import com.welsato.android.h.parent.R
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.android.photosearch.core.search.PhotoSearchClient
import com.welsato.android.photosearch.core.search.SearchPayload
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageStack2
import com.welsato.common.track.TimeTracker
import com.welsato.h.comm_req.proto.PB_CommReq
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.applog.GuideLogger
import com.welsato.parent.module.basebiz.base.view.BaseParentView
import com.welsato.parent.module.basebiz.event.heventpool.HEvent
import com.welsato.parent.module.basebiz.event.heventpool.HEventPool
import com.welsato.parent.module.basebiz.flags.GlobalSwitch
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.homeworksubmit.HomeworkSubmitView
import com.welsato.parent.module.homeworksubmit.c.HomeworkSearchTracker
import com.welsato.parent.module.homeworksubmit.center.SensorAction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

class PhotoSearchSubmitController(private var searchType: Int,
                                  val submitView: HomeworkSubmitView,
                                  private val submitTracker: HomeworkSearchTracker)
    : SubmitStrategy {

    /**
     * Written by the load observer and read by loadHomeworkOrMock and submitMockHomework; this
     * class never clears it, so later camera opens reuse the first loaded response.
     */
    @Volatile
    var loadHomeworkResp: PB_Homework.LoadHomeworkV2Resp? = null

    fun setSearchType(searchType: Int) {
        this.searchType = searchType
    }

    override fun onInitViews() {
        submitView.setupModeSelect()
        submitView.initGuideHelper()
        submitView.showPermissionHint()
    }

    override fun showSubmitting() {
        submitView.hideCameraView()
        submitView.clearTapReadGuide()
        submitView.setTipText(R.string.homeworksubmit_homework_submitting_text)
        submitView.setSubmittingUi()
    }

    override fun onAlbumPick() {
        // searchType 0 maps to page_search and any other value maps to item_search; onPhotoTake
        // uses the same mapping.
        PhotoSearchTracker.startSession("album", if (searchType == 0) "page_search" else "item_search")
        submitView.showScanUI()
        submitTracker.logPageSearch(searchType = searchType, timed = false)

    }

    override fun openCamera(activity: Activity, start: () -> Unit, end: () -> Unit) {
        GlobalSwitch.setEnabled(true)
        PageStack2.peekPage()?.pageInfo?.setPageName("camera_launch_guide")
        // The activity argument is unused. start runs only when a request is actually made, and
        // end runs only when that request completes.
        loadHomeworkOrMock({ start() }, { end() })
    }

    override fun onPhotoTake() {
        PhotoSearchTracker.startSession("photo", "${if (searchType == 0) "page_search" else "item_search"}")
        TimeTracker.startTrack("homework_page_search")

        // With guide mode on, only a guide scan log is sent, and the timing, the PhotoTake event
        // and the page uuid below are all skipped.
        if (GlobalSwitch.isEnabled()) {
            RetroAppLog.create(GuideLogger::class.java).logPhotoScan()
        } else {
            TimeTracker.startTrack("homework_photo_take")

            HEventPool.publish(HEvent("PhotoTake", null))

            // Only page search (searchType 0) switches to the submitting UI at the moment the
            // photo is taken.
            if (searchType == 0) {
                submitView.setSubmittingUi()
            }

            // Each photo gets a fresh uuid, which is stored in the page params and also started as
            // a TimeTracker key of its own.
            PageStack2.peekPage()?.pageInfo?.let { pageInfo ->
                val uuid = UUID.randomUUID().toString()

                pageInfo.addOrReplaceParams("uu_id", uuid)

                TimeTracker.startTrack(uuid)

                TimeTracker.startTrack("homework_check_failed")
            }

        }
    }

    override fun setLoading(isLoading: Boolean) {
        submitView.setLoading(isLoading)
    }

    override fun onUploadStart() {
        TimeTracker.startTrack("homework_photo_upload")
    }

    override fun onUploadComplete(payload: SearchPayload) {
        // Ends the key started in onUploadStart and logs the duration together with the payload's
        // size and uri.
        val duration = TimeTracker.endTrack("homework_photo_upload")
        submitTracker.logHomeworkPhotoUpload(payload.imageSize, payload.imageUri, duration)
    }

    override fun decoratePageInfo(pageInfo: PageInfo) {
        pageInfo.addOrReplaceParams("search_type", if (searchType == 0) "page" else "item")
    }

    /**
     * In guide mode the payload is dropped and the cached mock result is shown instead; otherwise
     * the searcher's preUpload option follows the photo-search setting.
     */
    override fun submitPayload(payload: SearchPayload, client: PhotoSearchClient) {
        if (GlobalSwitch.isEnabled()) {
            submitMockHomework()
        } else {
            client.createSearcher(
                    preUpload = HSettings.photoSearchSetting().enablePreHotUpload
            ).search(payload)
        }
    }

    override fun onOrientationChanged() {
        submitTracker.logPageSearch(searchType, true)
        val direction = submitView.direction()
        // Both crosswise directions count as horizontal; any other direction counts as vertical.
        val orientation = when (direction) {
            SensorAction.Direction.CROSSWISE_POSITIVE, SensorAction.Direction.CROSSWISE_OPPOSITE -> "horizontal"
            else -> "vertical"
        }
        // The page-search log above is sent in both modes, but the photo-take log is sent only
        // outside guide mode.
        if (!GlobalSwitch.isEnabled()) {
            submitTracker.logPhotoTake(searchType, orientation)
        }
    }

    override fun showExitDialog() {
        submitView.showExitConfirmDialog(R.string.homeworksubmit_exit_dialog_content)
    }

    fun loadHomeworkOrMock(start: () -> Unit, end: () -> Unit) {
        HLogger.tag("module-homeworksubmit").i("PhotoSearchSubmitController loadHomeworkV2Resp != null")
        // A cached response is shown again right away, with no request and no start() or end()
        // call.
        if (loadHomeworkResp != null) {
            submitView.hideLoadingDialog()
            submitView.showPageSample(loadHomeworkResp!!.homework, loadHomeworkResp!!.baseResp.logId)
            return
        }

        HLogger.tag("module-homeworksubmit").i("PhotoSearchSubmitController loadMockV2Homework")
        start()
        val homeworkReq = PB_Homework.LoadHomeworkReq()
        val loadReq = PB_CommReq.LoadReq()
        loadReq.objId = 20210317L
        homeworkReq.loadReq = loadReq
        Pb_Service.homeworkMockV2RxJava(homeworkReq)
                .ioMain()
                .subscribe(object : LoadingObserver<Any>(submitView as BaseParentView) {
                    override fun onNext(o: Any) {
                        onLoadSuccess(o as PB_Homework.LoadHomeworkV2Resp)
                    }

                    // end() runs only on completion; onError does not call it.
                    override fun onComplete() {
                        super.onComplete()
                        end()
                    }

                    override fun onError(msg: String, e: Throwable) {
                        HLogger.tag("module-homeworksubmit").e(e, "PhotoSearchSubmitController loadMockHomework fail")
                        // A failed load turns guide mode off and restores the camera_launch page
                        // name, undoing what openCamera set, so later photos go through the real
                        // search.
                        GlobalSwitch.setEnabled(false)
                        PageStack2.peekPage()?.pageInfo?.setPageName("camera_launch")
                        submitView.showToast(msg)
                    }

                    fun onLoadSuccess(resp: PB_Homework.LoadHomeworkV2Resp) {
                        HLogger.tag("module-homeworksubmit").i("PhotoSearchSubmitController loadMockHomework success")
                        // Caching here lets a later openCamera skip the request and gives
                        // submitMockHomework something to submit.
                        loadHomeworkResp = resp
                        submitView.hideLoadingDialog()
                        submitView.showPageSample(resp.homework, resp.baseResp.logId)
                    }
                })
    }

    fun submitMockHomework() {
        // With no cached response nothing happens, so a guide-mode submit before a successful load
        // shows no result.
        loadHomeworkResp?.let {
            HLogger.tag("module-homeworksubmit").i("PhotoSearchSubmitController submitMockHomework start")
            // Timeline: 600 ms after the call the guide UI is hidden on the main thread, then
            // DelayTimerFunction adds 2000 ms, so the result page opens about 2600 ms after
            // submit.
            Observable.timer(600, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        submitView.hideModeSelect()
                        submitView.hideGuideUI()
                        submitView.clearTapReadGuide()
                    }
                    .flatMap(DelayTimerFunction.instance)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(MockSubmitObserver(it, this))
        }
    }
}
