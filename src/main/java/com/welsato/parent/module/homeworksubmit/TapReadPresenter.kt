/*
 * Runs three photo-search submissions for a homework view: tap-read reading, single-question
 * search and page search, and reports each outcome to the view. Tap-read and asynchronous page
 * search both follow the same path. A submit request returns an id, and then two sources race to
 * deliver the result: polling every pollIntervalMs and a websocket push. The first value to arrive
 * wins, and the race fails after 20 seconds. The observer callbacks share the requesting flag,
 * submitId and readingId, and reset them when each submission ends. Construction also subscribes
 * to the RTC ringing publisher, so an incoming ring closes the view.
 */
package com.welsato.parent.module.homeworksubmit

import android.graphics.BitmapFactory

import com.welsato.android.photosearch.core.config.AppContextHolder
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.android.photosearch.core.media.BitmapUtils
import com.welsato.android.photosearch.core.media.PathUtils2
import com.welsato.android.photosearch.core.monitor.PhotoSearchTracker
import com.welsato.android.photosearch.core.search.SearchResult
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.rx.ioMain
import com.welsato.common.track.TimeTracker
import com.welsato.h.comm_req.proto.PB_CommReq
import com.welsato.h.homework.proto.ItemOcrSearchApi
import com.welsato.h.homework.proto.PB_Homework
import com.welsato.h.item.proto.PB_Item
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.reading.proto.PB_READING
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.HObserver
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.basebiz.setting.abtest.AbSettings
import com.welsato.parent.module.homeworksubmit.c.HomeworkSearchTracker
import com.welsato.parent.module.rtc.api.IRtcService
import com.welsato.parent.module.ws.api.IHomeworkWsService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * One instance serves one view; every subscription goes through bindObservableLifeCycle, and each
 * callback reports back through view.
 */
class TapReadPresenter constructor(submitTracker: HomeworkSearchTracker) :
        BaseParentPresenter<HomeworkSubmitView>() {
    @Volatile
    var submitId: Long = 0

    /**
     * Holds the id of the tap-read currently in flight, with the same threading rule as submitId;
     * it is 0 when nothing is pending.
     */
    @Volatile
    var readingId: Long = 0
    /**
     * Cleared to false at the end of every submission, on success and on failure alike.
     */
    var requesting = false
    val tracker = submitTracker

    /**
     * Read once at construction, so changing the AB setting does not affect a presenter that
     * already exists; it chooses the pre-submit endpoint and is written into the logs.
     */
    val homeworkV4Enabled = AbSettings.isPolymericQuestionsAbSetting()
    /**
     * 轮询间隔
     */
    val pollIntervalMs = HSettings.photoSearchSetting().repeatLoadInterval

    /**
     * Chains submitReadingForId into loadTapReadResult, so the view receives at most one
     * SubmitTapReadData, or one failure that includes the 20 second timeout.
     */
    public fun submitTapReadPhoto(imageUri: String) {
        val observable = submitReadingForId(imageUri)
                .flatMap { loadTapReadResult(it) }
                .ioMain()
        bindObservableLifeCycle(observable).subscribe(object : HObserver<SubmitTapReadData>() {

            override fun onNext(o: SubmitTapReadData) {
                handleSuccess(o)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag(SEARCH_PRESENTER_TAG).e(e, "HomeworkSubmitPresenter submitTapReadPhoto error, msg is $msg")

                view.onSubmitFailed(msg)
                // Both terminal paths reset the flags so the next submission starts from a clean
                // state.
                requesting = false
                readingId = 0
            }

            private fun handleSuccess(data: SubmitTapReadData) {
                HLogger.tag(SEARCH_PRESENTER_TAG).i("HomeworkSubmitPresenter submitTapReadPhoto success")
                view.onTapReadSubmitSuccess(data)
                requesting = false
                readingId = 0
            }
        })
    }


    /**
     * 单题搜上报
     */
    public fun submitItemSearch(searchResult: SearchResult) {
        // Only logs; algorithm codes 1 and 2 have names, and every other code is logged under a
        // generic label.
        searchResult.imageAlgorithmInfos.forEach { imageAlgorithmInfo ->
            val algorithmName = when (imageAlgorithmInfo.algorithm.algorithm) {
                1 -> "转正算法"
                2 -> "模糊检测算法"
                else -> {
                    "未知算法"
                }
            }
            HLogger.tag(SEARCH_PRESENTER_TAG)
                    .i("单题搜上报： 算法:$algorithmName  版本:${imageAlgorithmInfo.algorithm.version}  是否使用:${imageAlgorithmInfo.isUsed}  是否成功:${imageAlgorithmInfo.isSuccess}  使用时间:${imageAlgorithmInfo.usedTime}")

        }

        // Sends the image and the full algorithm list for the single question; the call returns a
        // searchId and does not poll.
        val preSubmitItemSearchReq = PB_Item.PreSubmitItemSearchReq()
        preSubmitItemSearchReq.image = searchResult.imageUri
        preSubmitItemSearchReq.preType = 1
        preSubmitItemSearchReq.algorithmInfo = Model_ImageSearch.ImagePreProcessAlgorithmInfo().apply {
            this.algorithmList = searchResult.imageAlgorithmInfos
            this.devicePlatform = 1
        }

        val observable = preSubmitItemSearch(preSubmitItemSearchReq).ioMain()
        bindObservableLifeCycle(observable).subscribe(object : HObserver<PB_Item.PreSubmitItemSearchResp>() {

            override fun onNext(o: PB_Item.PreSubmitItemSearchResp) {
                handleResult(o)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag(SEARCH_PRESENTER_TAG).d { "loadItemSearchV2, isPolymericQuestions:${homeworkV4Enabled}, onError msg=${msg}, e=${e}" }
                view.onSubmitFailed(msg)
                requesting = false
            }

            private fun handleResult(resp: PB_Item.PreSubmitItemSearchResp) {
                HLogger.tag(SEARCH_PRESENTER_TAG).d { "loadItemSearchV2, isPolymericQuestions:${homeworkV4Enabled}, onNext homeworkId=${resp.searchId}" }
                view.onSingleQuestionSearched(searchResult, resp.searchId)
                requesting = false
                val features = searchResult.features
                // Index 0 requires imageAlgorithmInfos to be non-empty; its usedTime and the
                // response logId are passed to tracker.logOrientation.
                val algoUsedTime = searchResult.imageAlgorithmInfos[0].usedTime
                val logId = resp.baseResp.logId
                tracker.logOrientation(features, algoUsedTime, logId)

            }
        })
    }

    /**
     * The same request type goes to ItemOcrSearchApi when homeworkV4Enabled is set, and to
     * Pb_Service otherwise.
     */
    private fun preSubmitItemSearch(preSubmitItemSearchReq: PB_Item.PreSubmitItemSearchReq): Observable<PB_Item.PreSubmitItemSearchResp> {
        return if (homeworkV4Enabled) {
            ItemOcrSearchApi.preSubmitItemSearch(preSubmitItemSearchReq)
        } else {
            Pb_Service.preSubmitItemSearchRxJava(preSubmitItemSearchReq)
        }
    }

    /**
     * Runs after the property initializers above, so tracker and the settings values already exist
     * when the subscription starts.
     */
    init {
        subscribeRingingState()
        FrescoHelper.forbidUseCacheByUrl(HomeworkImageFiles.getSavePath())
    }

    /**
     * Any emission from the ringing publisher closes the view, whatever its value; errors are only
     * logged, and the subscription ends after one.
     */
    private fun subscribeRingingState() {
        val observable = IRtcService::class.java.load()
                .getRingingStatePublisher()
                .observeOn(AndroidSchedulers.mainThread())
        // Observed on the main thread because the handler calls view.closeView().
        bindObservableLifeCycle(observable).subscribe({
            HLogger.tag(SEARCH_PRESENTER_TAG).d { "HomeworkSubmitPresenter subscribeRTCRingRing 收到响铃通知" }
            view.closeView()
        }, {
            HLogger.tag(SEARCH_PRESENTER_TAG).e(it) { "HomeworkSubmitPresenter subscribeRTCRingRing" }
        })
    }

    /**
     * Starts the "point_reading_photo_check" timer and records readingId in the field as soon as
     * the server replies, before the result loading begins.
     */
    private fun submitReadingForId(imageUri: String): Observable<Long> {
        TimeTracker.startTrack("point_reading_photo_check")
        val req = PB_READING.SubmitReadingReq().apply {
            this.imageUri = imageUri
        }
        val observable = Pb_Service.submitReadingRxJava(req).map {
            readingId = it.readingId
            readingId
        }
        return observable
    }

    /**
     * merge subscribes to polling and the websocket at once, and take(1) disposes both after the
     * first match. The timeout is a per-item wait, so the chain errors when 20 seconds pass with
     * no match. With a 1000 ms interval, that allows about 20 poll requests.
     */
    private fun loadTapReadResult(readingId: Long): Observable<SubmitTapReadData> {
        val observable = Observable.merge(repeatLoadTapRead(readingId), subscribeTapReadWs(readingId))
                .take(1L)
                .timeout(20L, TimeUnit.SECONDS)
        return observable
    }

    /**
     * interval uses the period as its initial delay, so the first poll comes one interval after
     * the subscription rather than at once. flatMap does not wait for a slow reply, so requests
     * can overlap.
     */
    private fun repeatLoadTapRead(readingId: Long): Observable<SubmitTapReadData> {
        return Observable.interval(pollIntervalMs, pollIntervalMs, TimeUnit.MILLISECONDS)
                .flatMap { getReadingPage(readingId) }
                //拉取结果
                .filter {
                    // needsRotationFix is applied to hasResult, so a poll passes only when
                    // hasResult is 2, 3 or 4; any other value keeps polling until the timeout.
                    needsRotationFix(it.hasResult)
                }
                .map {
                    // The page response is discarded; only readingId is carried forward.
                    SubmitTapReadData(readingId)
                }
                .doOnNext {
                    HLogger.tag(SEARCH_PRESENTER_TAG).i("HomeworkSubmitPresenter repeatLoadForTapRead load success")
                }
                .doOnError {
                    HLogger.tag(SEARCH_PRESENTER_TAG).e("HomeworkSubmitPresenter repeatLoadForTapRead load error: $it")
                }
    }

    /**
     * A push matches only when its tapReadId parses to this readingId; a non-numeric id parses to
     * null and never matches.
     */
    private fun subscribeTapReadWs(readingId: Long): Observable<SubmitTapReadData> {
        return IHomeworkWsService::class.java.load()
                .tapReadData
                .filter {
                    (it.tapReadId.toLongOrNull() == readingId)
                }.map {
                    SubmitTapReadData(readingId)
                }.doOnNext {
                    HLogger.tag(SEARCH_PRESENTER_TAG).i("HomeworkSubmitPresenter loadFromInboxForTapRead load success")
                }.doOnError {
                    HLogger.tag(SEARCH_PRESENTER_TAG).e("HomeworkSubmitPresenter loadFromInboxForTapRead load error: $it")
                }
    }

    private fun getReadingPage(readingId: Long): Observable<PB_READING.GetReadingPageResp> {
        val req = PB_READING.GetReadingPageReq().apply {
            this.readingId = readingId
        }
        return Pb_Service.getReadingPageRxJava(req)
    }

    /**
     * 页搜上报
     */
    fun submitPageSearch(searchResult: SearchResult) {
        // Runs a map step on each SubmitHomeworkDataV2 from submitHomeworkV2. When the server
        // reports imageUpdated, the step rotates the local image before handing the data to the
        // view.
        val observable = submitHomeworkV2(searchResult.imageUri, searchResult.imageAlgorithmInfos).map {
            val imageUpdated = it.imageUpdated
            TimeTracker.startTrack("imageUpdated")
            if (imageUpdated) {
                //矫正方向
                val rotationDegrees = rotationDegrees(it.rotateAngleType)
                val savePath = searchResult.savePath
                // Rotation is skipped when rotationDegrees is 0 or the saved file is missing, and
                // imageSavePath then stays unchanged. For example, rotateAngleType 1 gives 270
                // degrees, and type 4 gives 0, so nothing is rotated.
                if (rotationDegrees != 0 && File(savePath).exists()) {
                    val decodeBitmap = BitmapFactory.decodeFile(savePath)
                    val bitmap = BitmapUtils.rotateBitmap(decodeBitmap, rotationDegrees.toFloat())
                    // The decoded source is recycled right after rotation, and the rotated bitmap
                    // after saving, so at most two full bitmaps are held at once.
                    decodeBitmap.recycle()
                    // When no upload config is set, the quality falls back to 80.
                    val quality = PhotoSearchConfigHolder.getConfig().uploadConfig?.getImageQuality() ?: 80
                    // tempImagePath returns a fixed file name, so each rotation overwrites the
                    // file from the previous one.
                    val newPath = tempImagePath()
                    BitmapUtils.saveBitmap(bitmap, newPath, quality)
                    bitmap.recycle()
                    //更新路径
                    it.imageSavePath = newPath
                }
                // The timer starts in both branches but is ended and logged only in the branch
                // that rotates.
                val rotateDuration = TimeTracker.endTrack("imageUpdated")
                HLogger.tag(SEARCH_PRESENTER_TAG).i("HomeworkSubmitPresenter loadPageSearchV2 map imageUpdated:$imageUpdated rotateAngleType:${it.rotateAngleType} rotateDuration: $rotateDuration")
            } else {
                HLogger.tag(SEARCH_PRESENTER_TAG).i("HomeworkSubmitPresenter loadPageSearchV2 map imageUpdated:$imageUpdated rotateAngleType:${it.rotateAngleType} ")
            }
            it
        }
        val ob = observable.ioMain()
        bindObservableLifeCycle(ob).subscribe(object : HObserver<SubmitHomeworkDataV2>() {

            override fun onNext(o: SubmitHomeworkDataV2) {
                handleResult(o)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag(SEARCH_PRESENTER_TAG).d { "loadPageSearchV2 onError msg=${msg}, e=${e}" }
                //失败埋点
                (tracker).logPhotoCheck(msg)
                view.onSubmitFailed(msg)
                requesting = false
                submitId = 0L
            }

            // data.tag carries the logId only on the synchronous path; results from polling or the
            // websocket do not set it here.
            private fun handleResult(data: SubmitHomeworkDataV2) {
                HLogger.tag(SEARCH_PRESENTER_TAG).d { "loadPageSearchV2 onNext homeworkId=${data.homeworkId}" }
                PhotoSearchTracker.startPageRoute()
                view.onSubmitSuccess(data)
                requesting = false
                submitId = 0L
                // Logs features as an array string, or null when none exist; the same features and
                // the usedTime of the first algorithm entry go to logOrientation.
                val logFeature = searchResult.features?.let { it.contentToString() }


                HLogger.tag(SEARCH_PRESENTER_TAG).d("HomeworkSubmitPresenter   ${logFeature}")

                (tracker).logOrientation(searchResult.features, searchResult.imageAlgorithmInfos[0].usedTime, data.tag)
            }


        })
    }

    /**
     * Places the file beside the disk cache dir, in its parent. A null dir or null parent throws.
     * The format comes from the upload config: with no config the name is
     * "photosearch_image.jpeg".
     */
    private fun tempImagePath(): String {
        val diskDir = PathUtils2.getDiskCacheDir(AppContextHolder.getAppContext(), true)
        val parentDir = diskDir!!.parentFile!!
        val format = PhotoSearchConfigHolder.getConfig().uploadConfig?.getImageFormat() ?: "jpeg"
        return parentDir.absolutePath + File.separator + "photosearch_image.${format}"
    }

    /**
     * Marks the start of search tracking and timing, then submits one image along with the
     * algorithm info.
     */
    private fun submitHomeworkV2(imageUri: String, algorithmList: List<Model_ImageSearch.ImageAlgorithmInfo>): Observable<SubmitHomeworkDataV2> {
        algorithmList.forEach { imageAlgorithmInfo ->
            val algorithmName = when (imageAlgorithmInfo.algorithm.algorithm) {
                1 -> "转正算法"
                2 -> "模糊检测算法"
                else -> {
                    "未知算法"
                }
            }
            HLogger.tag(SEARCH_PRESENTER_TAG)
                    .i("页搜上报： 算法:${algorithmName}  版本:${imageAlgorithmInfo.algorithm.version}  是否使用:${imageAlgorithmInfo.isUsed}  是否成功:${imageAlgorithmInfo.isSuccess}  使用时间:${imageAlgorithmInfo.usedTime}")

        }
        //结果链路开始
        PhotoSearchTracker.startSearch()
        TimeTracker.startTrack("homework_photo_check")
        val req = PB_Homework.SubmitHomeworkReq().apply {
            this.images = listOf(imageUri)
            this.algorithmInfo = Model_ImageSearch.ImagePreProcessAlgorithmInfo().apply {
                this.algorithmList = algorithmList
                this.devicePlatform = 1
            }
        }
        // Stores newId in submitId. When asyncResult is set, the result comes from the
        // polling/websocket race. Otherwise the response already holds the homework, which is
        // wrapped at once with its rotation fields and logId, and finishSearch is called with
        // true.
        val ob = Pb_Service.submitHomeworkV2RxJava(req).flatMap {
            submitId = it.submitResp.newId
            if (it.asyncResult) {
                loadHomeworkResult(submitId)
            } else {
                PhotoSearchTracker.finishSearch(pollIntervalMs, true)
                val submitHomeworkDataV2 = SubmitHomeworkDataV2(submitId, it.homework, it.bannerAd, it.commercialBannerAd, it.settings.itemVideoStyle, it.imageUpdated, it.rotateAngleType)
                val logId = it.baseResp.logId
                submitHomeworkDataV2.tag = logId
                Observable.just(submitHomeworkDataV2)
            }
        }
        return ob
    }

    /**
     * Same race as loadTapReadResult. doOnError sits after timeout, so it can tell a
     * TimeoutException, reported as timeoutSearch, from a request error, reported as failSearch;
     * both are also logged through tracker.
     */
    private fun loadHomeworkResult(homeworkId: Long): Observable<SubmitHomeworkDataV2> {
        val observable = Observable.merge(pollHomeworkLoad(homeworkId), subscribeHomeworkCorrected(homeworkId))
                .take(1L)
                .timeout(20L, TimeUnit.SECONDS)
                .doOnError {
                    if (it is TimeoutException) {
                        PhotoSearchTracker.timeoutSearch()
                    } else {
                        PhotoSearchTracker.failSearch()
                    }
                    (tracker).logRequestFailure(it)
                }.doOnNext {
                    // Called with false to mark the asynchronous completion; the synchronous path
                    // in submitHomeworkV2 passes true.
                    PhotoSearchTracker.finishSearch(pollIntervalMs, false)
                }
        return observable
    }

    /**
     * A poll emits only when the status is 3, 4, 5 or -1; any other status keeps polling until
     * take(1) or the timeout stops it.
     */
    private fun pollHomeworkLoad(homeworkId: Long): Observable<SubmitHomeworkDataV2> {
        return Observable.interval(pollIntervalMs, pollIntervalMs, TimeUnit.MILLISECONDS)
                .flatMap { loadHomeworkV2(homeworkId) }
                //拉取结果
                .filter {
                    when (it.homework.result.status) {
                        3, 4, 5, -1 -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                .map {
                    // Unlike the synchronous path, this call passes no imageUpdated or
                    // rotateAngleType, so those fields keep their constructor defaults.
                    SubmitHomeworkDataV2(it.homework.homeworkId, it.homework, it.bannerAd, it.commercialBannerAd, it.settings.itemVideoStyle)
                }
    }

    /**
     * The toLong() in map cannot fail, because filter already required toLongOrNull() to match
     * homeworkId.
     */
    private fun subscribeHomeworkCorrected(homeworkId: Long): Observable<SubmitHomeworkDataV2> {
        return IHomeworkWsService::class.java.load()
                .homeworkCorrected
                .filter {
                    (it.homeworkId.toLongOrNull() == homeworkId)
                }.map {
                    // A push carries only the id, so the result has no homework body, null banners
                    // and a video style of 0.
                    SubmitHomeworkDataV2(
                            homeworkId = it.homeworkId.toLong(),
                            bannerAd = null,
                            commercialBanner = null,
                            videoStyle = 0
                    )
                }
    }

    /**
     * Loads the homework by objId for polling; each tick of pollHomeworkLoad sends one request.
     */
    private fun loadHomeworkV2(objId: Long): Observable<PB_Homework.LoadHomeworkV2Resp> {
        return Pb_Service.loadHomeworkV2RxJava(PB_Homework.LoadHomeworkReq().apply {
            this.loadReq = PB_CommReq.LoadReq().apply {
                this.objId = objId
            }
        })
    }


    companion object {
        private const val SEARCH_PRESENTER_TAG = "module-homeworksubmit"
    }


    /**
     * True only for 2, 3 and 4; its only caller is the hasResult filter in repeatLoadTapRead.
     */
    private fun needsRotationFix(rotationAngleType: Int): Boolean {
        if (rotationAngleType == 2
                        || rotationAngleType == 3
                        || rotationAngleType == 4) {
            return true
        }
        return false
    }

    // 旋转角度类型转为顺时针角度
    private fun rotationDegrees(rotationAngleType: Int): Int {
        // Maps 1 to 270, 2 to 180 and 3 to 90; every other value, including 4, stays 0, which
        // makes submitPageSearch skip the rotation.
        var rotationDegrees = 0
        when (rotationAngleType) {
            1 -> {
                rotationDegrees = 270
            }
            3 -> {
                rotationDegrees = 90
            }
            2 -> {
                rotationDegrees = 180
            }
            else -> {
            }
        }
        return rotationDegrees
    }

}
