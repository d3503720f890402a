/*
 * Uploads the front and back photos of an exercise book and submits them together as a book
 * report. Each photo is compressed and uploaded, and the returned image URI is cached in a
 * volatile field. Zip waits for both URIs and passes the pair to the report request, which runs
 * under a timeout. On a later call, a cached URI skips its compression and upload, so after a
 * failure only the side without a URI is uploaded again. Success and error both end the time
 * tracker, hide the loading dialog and update the view.
 */
package com.welsato.parent.module.exercisesubmit.uploadcover

import android.content.Context
import com.welsato.common.base.log.HLogger
import com.welsato.common.rx.ioMain
import com.welsato.common.track.TimeTracker
import com.welsato.h.homework.proto.PB_Homework.SubmitUserBookReportReq
import com.welsato.h.homework.proto.PB_Homework.SubmitUserBookReportResp
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.BizConstants
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.rx.LoadingObserver
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.basebiz.upload.UploadResult
import com.welsato.parent.module.imageselector.compress.Luban
import com.welsato.parent.module.rtc.api.IRtcService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ExerciseBookUploadPresenter : BaseParentPresenter<ExerciseBookUploadView>() {
    @Volatile
    var positivePhotoUrl: String = ""
    /**
     * Follows the same caching rule for the back photo, read by getOppositeImageObservable.
     */
    @Volatile
    var oppositePhotoUrl: String = ""

    private val logTag = "module-exercisesubmit"

    /**
     * Runs one photo through compression, then upload, then URI extraction. isPositive picks which
     * cached field receives the URI, so a repeat call can skip this work. observeOn moves what
     * follows, the zip and the report request, onto an io scheduler thread.
     */
    private fun getUploadImgObservable(context: Context, photoPath: String, isPositive: Boolean): Observable<String> {
        return Observable.create(ImageCompressSource(context, photoPath))
            .flatMap(PhotoUploadFunction(this, photoPath))
            .map(object : Function<UploadResult, String> {
                override fun apply(it: UploadResult): String {
                    return if (isPositive) {
                        positivePhotoUrl = it.info.mImageUri
                        positivePhotoUrl
                    } else {
                        oppositePhotoUrl = it.info.mImageUri
                        oppositePhotoUrl
                    }
                }
            })
            .observeOn(Schedulers.io())
    }

    /**
     * An empty string means the photo has not been uploaded yet. A cached URI is emitted at once,
     * with no compression or upload.
     */
    private fun getPositiveImageObservable(context: Context, photoPath: String): Observable<String> {
        return if (positivePhotoUrl.isNotEmpty()) {
            Observable.just(positivePhotoUrl)
        } else {
            getUploadImgObservable(context, photoPath, true)
        }
    }

    private fun getOppositeImageObservable(context: Context, photoPath: String): Observable<String> {
        return if (oppositePhotoUrl.isNotEmpty()) {
            Observable.just(oppositePhotoUrl)
        } else {
            getUploadImgObservable(context, photoPath, false)
        }
    }

    /**
     * The cache check happens now, while the chain is built, not at subscription. Zip emits its
     * pair only after both sides emit, and an error on either side ends the whole chain. The
     * timeout fails the chain if no response arrives within BizConstants.UPLOAD_TIMEOUT seconds.
     */
    fun uploadExerciseBook(bookType: Int, positivePhotoPath: String, oppositePhotoPath: String, context: Context) {
        TimeTracker.startTrack("exercise_upload")
        val positiveImgObservable = getPositiveImageObservable(context, positivePhotoPath)
        val oppositeImgObservable = getOppositeImageObservable(context, oppositePhotoPath)
        val uploadImgObservable = Observable.zip(positiveImgObservable, oppositeImgObservable, PairZipFunction)
        val observable = uploadImgObservable
            .flatMap(SubmitBookReportFunction(bookType))
            .timeout(BizConstants.UPLOAD_TIMEOUT, TimeUnit.SECONDS)
        val bindObservable = bindObservableLifeCycle(observable.ioMain())

        // Both callbacks end the "exercise_upload" tracker started above, so its logged time spans
        // the whole upload and submit.
        bindObservable.subscribe(object : LoadingObserver<SubmitUserBookReportResp>(view) {
            override fun onNext(t: SubmitUserBookReportResp) {
                HLogger.tag(logTag).i { "ExerciseBookUploadPresenter time tracker:${TimeTracker.endTrack("exercise_upload")}, upload success" }
                view.hideLoadingDialog()
                view.showBookStatus(t.bookStatus)
            }

            override fun onError(msg: String, e: Throwable) {
                HLogger.tag(logTag).e { "ExerciseBookUploadPresenter time tracker:${TimeTracker.endTrack("exercise_upload")}, upload $e" }
                view.hideLoadingDialog()
                view.showUploadError()
            }
        })
    }

    /**
     * Orders the pair as (front URI, back URI); SubmitBookReportFunction maps them to coverImage
     * and backImage in that order.
     */
    object PairZipFunction : BiFunction<String, String, Pair<String, String>> {
        override fun apply(it1: String, it2: String): Pair<String, String> {
            return Pair(it1, it2)
        }
    }

    class SubmitBookReportFunction(private val bookType: Int) : Function<Pair<String, String>, Observable<SubmitUserBookReportResp>> {
        override fun apply(photoUrls: Pair<String, String>): Observable<SubmitUserBookReportResp> {
            val params = SubmitUserBookReportReq().apply {
                this.bookType = this@SubmitBookReportFunction.bookType
                this.coverImage = photoUrls.first
                this.backImage = photoUrls.second
            }
            return Pb_Service.submitUserBookReportRxJava(params)
        }
    }

    /**
     * The input is the compressed file path emitted by ImageCompressSource. The constructor's
     * photoPath is the original path and is only logged.
     */
    class PhotoUploadFunction(private val presenter: ExerciseBookUploadPresenter, private val photoPath: String) : Function<String, Observable<UploadResult>> {
        override fun apply(it: String): Observable<UploadResult> {
            HLogger.tag(presenter.logTag).d { "ExerciseBookUploadPresenter getUploadImgObservable photoPath:$photoPath, flatMap:$it" }
            return HUpload.exerciseSubmitUploadClient().uploadImageWithRxJava(it)
        }
    }

    /**
     * Compresses on the subscribing thread and emits only the first file's path. RxJava sends any
     * exception thrown here to subscribers as onError, including one from an empty result at
     * file[0].
     */
    class ImageCompressSource(private val context: Context, private val photoPath: String) : ObservableOnSubscribe<String> {
        override fun subscribe(source: ObservableEmitter<String>) {
            val file = Luban.with(context).load(photoPath).get()
            source.onNext(file[0].absolutePath)
            source.onComplete()
        }
    }

    fun isCameraFree(): Boolean {
        val rService = load(IRtcService::class.java)
        return rService.isRTCCameraFree()
    }
}
