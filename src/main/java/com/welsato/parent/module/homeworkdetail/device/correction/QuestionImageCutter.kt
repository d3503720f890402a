/*
 * Cuts question regions out of a page bitmap, saves each region as a file and records its path
 * under an item key. cutAllQuestions runs on the io scheduler, optionally bound to a lifecycle.
 * For every item that passes cutIf and has a box, it takes the first box's points, names the file
 * from the ids and calls cutSingleQuestion. That method crops the four-point quad through the crop
 * service, saves it unless the file already exists, then logs the size and publishes the path into
 * the concurrent map returned by getImagePaths.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hpath.i
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchItemV2
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK.ImageSearchPoint
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.croprectify.api.IBitmapCropService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * cutIf is read for each item when the background work runs, not when cutAllQuestions is called; a
 * null lifecycleOwner leaves that work unbound.
 */
class QuestionImageCutter(var cutIf: (ImageSearchItemV2) -> Boolean, private var lifecycleOwner: LifecycleOwner?) {

    /**
     * Written on the io thread by cutSingleQuestion and read through getImagePaths; keys come from
     * makeKey.
     */
    private val imagePaths = ConcurrentHashMap<String, String>()

    private val cropService = load(IBitmapCropService::class.java)

    /**
     * Returns the live map, so entries appear as cuts finish.
     */
    fun getImagePaths() = imagePaths

    companion object {
        private const val TAG = "HomeworkImgCuter"
        private const val SAVE_IMG_QUALITY = 80
    }


    /**
     * 切单个题目图片
     *
     * @param bitmap 原图
     * @param points 题目区域的四个顶点
     * @param imgKey 切图的key
     * @param imgNamePrefix 切图文件名前缀
     */
    fun cutSingleQuestion(
        bitmap: Bitmap,
        points: MutableList<ImageSearchPoint>,
        imgKey: String,
        imgNamePrefix: String
    ) {
        // The four points feed the crop as four corners, so any other count logs an error and
        // returns without recording a path.
        if (points.isNullOrEmpty() || points.size != 4) {
            HLogger.tag(TAG).e {
                "CutImgPresenter cutSingleQuestionImg illegal, imgKey=$imgKey"
            }
            return
        }

        // API 27 and above use a .png name and older releases a .webp name, and that name also
        // drives the existing-file check below.
        val type: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ".png"
        } else {
            ".webp"
        }
        val cutOutImgName: String = imgNamePrefix + type
        val cutOutImgPath: String =
            i.b.a().image + File.separator + cutOutImgName

        var cutDuration = 0L
        // An existing file is reused without cropping, leaving cutDuration at 0; a recycled bitmap
        // skips cropping, but a file already on disk is still recorded below.
        if (!bitmap.isRecycled && !File(cutOutImgPath).exists()) {
            TimeTracker.startTrack(cutOutImgName)
            HLogger.tag(TAG).i {
                "CutImgPresenter cutSingleQuestionImg imgKey=" + imgKey +
                        " bitmap isRecycle? " + bitmap.isRecycled
            }
            val cutBitmap = cropService.cropBitmap(
                bitmap,
                points[0].x.toFloat(), points[0].y.toFloat(),
                points[1].x.toFloat(), points[1].y.toFloat(),
                points[2].x.toFloat(), points[2].y.toFloat(),
                points[3].x.toFloat(), points[3].y.toFloat()
            )
            cutDuration = TimeTracker.endTrack(cutOutImgName)
            TimeTracker.startTrack("saveBitmap")
            // A null crop is reported and returns before any size or path is recorded.
            if (cutBitmap == null) {
                ExceptionMonitor.ensureNotReachHere("CutImgPresenter cutSingleQuestionImg imgKey=" + imgKey + " cutBitmap is null")
                return
            }
            HImageUtils.saveBitmap(cutBitmap, cutOutImgPath, SAVE_IMG_QUALITY)
            val saveBitmapDuration = TimeTracker.endTrack("saveBitmap")
            HLogger.tag(TAG).d {
                "CutImgPresenter cutSingleQuestionImg " +
                        "width " + cutBitmap.width + ", height " + cutBitmap.height + ", " +
                        "cut duration $cutDuration, save duration $saveBitmapDuration"
            }
            // Only the cropped copy is freed here; the source bitmap remains with the caller.
            cutBitmap.recycle()
        }

        val cutOutImgFile = File(cutOutImgPath)
        // The path is published only when the file exists, which covers both a fresh save and an
        // earlier one.
        if (cutOutImgFile.exists()) {
            val size = cutOutImgFile.length()
            // 记录图片大小
            QuestionCardTracker.recordImgSize(imgKey, size)
            imagePaths[imgKey] = cutOutImgPath
            // 切图日志
            log(
                "question_card_slicing",
                "cut_duration" to "$cutDuration",
                "size" to String.format("%.2f", size / 1024f),
            )
        }
    }


    /**
     * 切所有题目图片
     *
     * @param bitmap
     * @param items
     */

    fun cutAllQuestions(bitmap: Bitmap, items: MutableList<ImageSearchItemV2>) {
        Observable.create<Any> {
            for (searchItemV2 in items) {
                if (cutIf.invoke(searchItemV2)) {
                    val box = searchItemV2.box
                    // Items without a box skip to the next item, and only the first box is cut.
                    val points: MutableList<ImageSearchPoint> = box.firstOrNull()?.points ?: continue
                    // The name is the item id plus the whole of a positive correctId:
                    // item 77 with correctId 123456 gives "IMG_77_123456".
                    val cutOutImgName = "IMG_${searchItemV2.searchItemId}".let {

                        if (searchItemV2.searchCorrectId > 0) {
                            it + "_" + searchItemV2.searchCorrectId
                        } else {
                            it
                        }
                    }
                    val searchItemId = searchItemV2.searchItemId
                    cutSingleQuestion(
                        bitmap, points, makeKey(searchItemId, searchItemV2.searchCorrectId),
                        cutOutImgName
                    )
                }
            }
            // Nothing is emitted per item; one placeholder value and completion mark the end of
            // the whole batch.
            it.onNext(Any())
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .let { observable ->
                lifecycleOwner?.let { observable.bindObservableLifeCycle(it) } ?: observable
            }.subscribe()
    }

    /**
     * Joins the two ids with no separator, so 77 and 123456 give "77123456".
     */
    fun makeKey(searchItemId: Long, searchCorrectId: Long) = "$searchItemId$searchCorrectId"

}
