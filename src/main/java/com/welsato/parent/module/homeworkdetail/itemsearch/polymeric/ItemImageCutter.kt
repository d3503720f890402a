/*
 * Crops the solve-item regions of a search result out of one source bitmap and saves each region
 * as a file under a given directory. cutSolveItemImgs walks every item, sub item and solve item on
 * an io thread. ImageNamer gives each one a file path, and cutImg crops and saves it through
 * IBitmapCropService. When the whole pass ends or fails, the optional callback runs once. Any
 * existing file is left as it is, so a repeat pass only writes the crops that are still missing.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch.polymeric

import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.HImageUtils
import com.welsato.common.ui.lifecycle.bindObservableLifeCycle
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.parent.module.basebiz.ext.load
import com.welsato.parent.module.croprectify.api.IBitmapCropService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * When lifecycleOwner is set, the next pass is bound to it.
 */
class ItemImageCutter(var lifecycleOwner: LifecycleOwner? = null) {
    /**
     * The crop service is loaded once per cutter and shared by every cutImg call.
     */
    private val cropService: IBitmapCropService = load(IBitmapCropService::class.java)
    /**
     * Writes at most one file for each call, and returns quietly when there is nothing to do.
     */
    private fun cutImg(
            bitmap: Bitmap,
            points: List<Model_ImageSearch.ImageSearchPoint>,
            saveImagePath: String,
            logKey: String
    ) {
        val proxy = PatchProxy.proxy(arrayOf(bitmap, points, saveImagePath, logKey), this, changeQuickRedirect, false, 21051)
        if (proxy.isSupported) return
        // Exactly four corner points are needed. Any other count is logged and skipped, and no
        // file is written.
        if (points.isEmpty() || points.size != 4) {
            HLogger.tag("ItemSearchImgCuter").e(CutIllegalMessage(saveImagePath))
            return
        }
        // The crop is skipped if the source bitmap was recycled or the target file already exists.
        // Solve items that share a path are therefore cut only once.
        val saveBitmap = !bitmap.isRecycled && !File(saveImagePath).exists()
        if (saveBitmap) {
            val beginTime = SystemClock.elapsedRealtime()
            // The points are passed in list order as x, y float pairs, index 0 through 3.
            val cutBitmap = cropService.cropBitmap(
                    bitmap,
                    points[0].x.toFloat(), points[0].y.toFloat(),
                    points[1].x.toFloat(), points[1].y.toFloat(),
                    points[2].x.toFloat(), points[2].y.toFloat(),
                    points[3].x.toFloat(), points[3].y.toFloat(),
            )
            val cutEndTime = SystemClock.elapsedRealtime()
            // A null crop is reported to the exception monitor, and nothing is saved or logged.
            if (cutBitmap == null) {
                ExceptionMonitor.ensureNotReachHere("ItemSearchImgCuter cutImg saveImagePath=$saveImagePath cutBitmap is null")
                return
            }
            // The crop is saved with quality 80 to the path that ImageNamer built.
            HImageUtils.saveBitmap(cutBitmap, saveImagePath, 80)
            val saveEndTime = SystemClock.elapsedRealtime()
            HLogger.tag("ItemSearchImgCuter").d(CutResultMessage(logKey, saveImagePath, cutBitmap, (cutEndTime - beginTime), (saveEndTime - cutEndTime)))
            // The crop is a separate bitmap from the source, and it is recycled once it is saved
            // and logged. The caller's bitmap is not recycled.
            cutBitmap.recycle()
        }
    }

    /**
     * Builds one path for each item and solve entry. A searchCorrectId of zero or below is left
     * out, so such entries of the same item share a path and only the first one is cut.
     */
    class ImageNamer {
        fun buildImagePath(dir: String, searchItemId: Long, searchCorrectId: Long): String {
            val proxy = PatchProxy.proxy(arrayOf(dir, searchItemId, searchCorrectId), this, changeQuickRedirect, false, 21041)
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // dir is joined without a separator, so it must end with one. For example, "/a/", 12,
            // 34567 gives "/a/IMG_12_34567.png". The full searchCorrectId is kept.
            return if (searchCorrectId > 0) {
                "${dir}IMG_${searchItemId}_${searchCorrectId}${imageSuffix}"
            } else {
                "${dir}IMG_${searchItemId}${imageSuffix}"
            }
        }
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
    /**
     * Returns at once while the crops run in the background. The callback runs on the io thread
     * after all crops finish or after the first error. If the bitmap is already recycled, the
     * callback runs at once on the calling thread.
     */
    fun cutSolveItemImgs(
            saveImageDir: String, bitmap: Bitmap, items: List<Model_ImageSearch.ImageSearchItemV2>,
            callback: (() -> Unit)?, logKey: String = ""
    ) {
        if (PatchProxy.proxy(arrayOf(saveImageDir, bitmap, items, callback, logKey), this, changeQuickRedirect, false, 21049).isSupported) {
            return
        }
        if (bitmap.isRecycled) {
            callback?.invoke()
            return
        }
        // The directory is created before any path is built, because saveBitmap writes straight
        // into it.
        File(saveImageDir).mkdirs()
        val observable = Observable.create(object: ObservableOnSubscribe<Boolean> {
            override fun subscribe(emitter: ObservableEmitter<Boolean>) {
                if (PatchProxy.proxy(arrayOf<Any>(emitter), this, changeQuickRedirect, false, 21046).isSupported) {
                    return
                }
                // Each solve item gets its own crop, named after its parent item's searchItemId
                // and its own searchCorrectId.
                items.forEach { itemV2 ->
                    itemV2.subItems.forEach { subItem ->
                        subItem.solveItems.forEach { solveItem ->
                            val saveImagePath = imageNamer.buildImagePath(saveImageDir, itemV2.searchItemId, solveItem.searchCorrectId)
                            cutImg(bitmap, solveItem.box.points, saveImagePath, logKey)
                        }
                    }
                }
                // A single true is sent only after every crop has been tried. An exception thrown
                // by cutImg reaches the error consumer instead.
                emitter.onNext(true)
                emitter.onComplete()
            }
        }).subscribeOn(Schedulers.io())
        lifecycleOwner?.apply {
            observable.bindObservableLifeCycle(this)
        }
        // Without a callback, nothing listens for success or errors.
        if (callback != null) {
            observable.subscribe(OnSuccessConsumer<Any>(callback), OnErrorConsumer<Any>(callback))
        } else {
            observable.subscribe()
        }
    }

    companion object {
        /**
         * One stateless namer is shared by all cutters.
         */
        val imageNamer = ImageNamer()
        @JvmField
        val imageSuffix = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) ".png" else ".webp"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
