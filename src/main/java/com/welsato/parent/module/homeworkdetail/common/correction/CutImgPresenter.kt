/*
 * Crops question regions out of a page bitmap and saves each as an image file. cutQuestions walks
 * the items on an IO thread and keeps those cutIf accepts. For each one it derives a file name
 * prefix and a key from the ids, and passes the four corner points to cutSingleQuestion. That
 * method crops, writes the file and stores key to path in savedPaths.
 */
package com.welsato.parent.module.homeworkdetail.common.correction

import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.hpath.BaseHPathHolder
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.track.TimeTracker
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchPoint
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.basebiz.ext.log
import com.welsato.parent.module.basebiz.track.QuestionCardTracker
import com.welsato.parent.module.croprectify.api.IBitmapCropService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * cutIf runs with each ImageSearchItem as its receiver to decide whether that item is cropped.
 * When lifecycleOwner is null, the work is not bound to a lifecycle.
 */
internal class CutImgPresenter(
    val cutIf: ImageSearchItem.() -> Boolean,
    private var lifecycleOwner: LifecycleOwner?
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val cropService: IBitmapCropService = load(IBitmapCropService::class.java)
    /**
     * Maps image key to saved file path. It is a concurrent map because cutQuestions writes to it
     * from an IO thread.
     */
    private val savedPaths = ConcurrentHashMap<String, String>()

    /**
     * Returns the live map, not a copy, so entries added later are visible to the caller.
     */
    fun getSavedPaths(): ConcurrentHashMap<String, String> {
        return savedPaths
    }

    fun cutSingleQuestion(
        bitmap: Bitmap,
        points: MutableList<ImageSearchPoint>,
        imgKey: String,
        imgNamePrefix: String
    ) {
        if (PatchProxy.proxy(arrayOf(bitmap, points, imgKey, imgNamePrefix), this, changeQuickRedirect, false, 19085).isSupported) {
            return
        }
        // Only exactly four corner points are accepted, used in order 0 to 3 as passed to
        // cropBitmap.
        if (points.isEmpty() || points.size != 4) {
            HLogger.tag("HomeworkImgCuter")
                .e { "CutImgPresenter cutSingleQuestionImg illegal, imgKey=$imgKey" }
            return
        }

        // PNG from API 27 (O_MR1) upward, WebP below. The prefix plus suffix is also the
        // TimeTracker key.
        val fileSuffix = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) ".png" else ".webp"
        val targetPath = BaseHPathHolder.path.image + File.separator + "$imgNamePrefix$fileSuffix"

        // Stays 0 when cropping is skipped, so a reused file logs a cut_duration of 0.
        var cutDuration = 0L
        // Cropping is skipped when the source bitmap is recycled or the target already exists. An
        // existing file is still recorded below, so a crop saved earlier is reused.
        if (!bitmap.isRecycled && !File(targetPath).exists()) {
            TimeTracker.startTrack("$imgNamePrefix$fileSuffix")
            HLogger.tag("HomeworkImgCuter")
                .i { "CutImgPresenter cutSingleQuestionImg imgKey=$imgKey bitmap isRecycle? ${bitmap.isRecycled}" }
            val cutBitmap = cropService.cropBitmap(
                bitmap, points[0].x.toFloat(), points[0].y.toFloat(),
                points[1].x.toFloat(), points[1].y.toFloat(), points[2].x.toFloat(),
                points[2].y.toFloat(), points[3].x.toFloat(), points[3].y.toFloat()
            )
            cutDuration = TimeTracker.endTrack("$imgNamePrefix$fileSuffix")

            TimeTracker.startTrack("saveBitmap")
            // A null crop is reported, and the method returns before any path is recorded.
            if (cutBitmap == null) {
                ExceptionMonitor.ensureNotReachHere("CutImgPresenter cutSingleQuestionImg imgKey=$imgKey cutBitmap is null")
                return
            }
            HImageUtils.saveBitmap(cutBitmap, targetPath, 80)

            val saveBitmapDuration = TimeTracker.endTrack("saveBitmap")
            HLogger.tag("HomeworkImgCuter").d { "CutImgPresenter cutSingleQuestionImg width ${cutBitmap.width}, height ${cutBitmap.height}, cut duration $cutDuration, save duration $saveBitmapDuration" }
            // Only the cropped copy is recycled; the source bitmap stays usable for the next item.
            cutBitmap.recycle()
        }

        val file = File(targetPath)

        // Success is judged by the file on disk, not by the save call.
        if (file.exists()) {
            val imgSize = file.length()
            QuestionCardTracker.recordImgSize(imgKey, imgSize)
            savedPaths[imgKey] = targetPath
            // Size is logged in KB with two decimals; for example, 2048 bytes gives 2.00.
            log(
                "question_card_slicing",
                "cut_duration" to cutDuration.toString(),
                "size" to String.format("%.2f", imgSize / 1024F)
            )
        }
    }

    @Suppress("LongMethod")
    fun cutQuestions(
        bitmap: Bitmap,
        items: MutableList<ImageSearchItem>
    ) {
        if (PatchProxy.proxy(arrayOf(bitmap, items), this, changeQuickRedirect, false, 19086).isSupported) {
            return
        }
        // All items are cropped one after another inside one Observable on Schedulers.io(). An
        // exception thrown while cropping ends the stream and is only logged by the error
        // callback.
        Observable.create<Any> {
            if (PatchProxy.proxy(arrayOf(it), this@CutImgPresenter, changeQuickRedirect, false, 19081).isSupported) {
                return@create
            }
            items.forEach { item: ImageSearchItem ->
                if (item.cutIf()) {
                    val srcPoints = item.cutFrame.points
                    // 截图文件名前缀，有 searchCorrectId 时追加下划线和完整的 searchCorrectId
                    val saveFilePath = "IMG_${item.searchItemId}" + if (item.searchCorrectId > 0L) {
                        "_${item.searchCorrectId}"
                    } else ""
                    // For item 12 with searchCorrectId 0, the prefix is IMG_12 and the key is 120.
                    // With searchCorrectId 5, they are IMG_12_5 and 125.
                    cutSingleQuestion(
                        bitmap,
                        srcPoints,
                        buildImgKey(item.searchItemId, item.searchCorrectId),
                        saveFilePath
                    )
                }
            }

            // The emitted value is a placeholder that the subscriber ignores.
            it.onNext(Any())
            it.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .let { observable ->
                lifecycleOwner?.let { observable.bindObservableLifeCycle(it) } ?: observable
            }
            .subscribe({}, { e ->
                HLogger.tag("HomeworkImgCuter")
                    .e { "CutImgPresenter cutQuestions failed: ${e.message}" }
            })
    }

    private fun buildImgKey(searchItemId: Long, searchCorrectId: Long): String {
        val result = PatchProxy.proxy(arrayOf(searchItemId, searchCorrectId), this, changeQuickRedirect, false, 19082)
        if (result.isSupported) {
            return result.result as String
        }
        return "$searchItemId$searchCorrectId"
    }
}
