package com.welsato.parent.module.homeworkdetail.device.correctionv3.share

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import com.welsato.h.ehp.share.proto.PB_Ehp_Share
import com.welsato.h.h5.proto.PB_H5
import com.welsato.h.service.proto.Pb_Service
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.homeworkdetail.device.share.ShareImageComposer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The share sheet's server calls: uploads the local images, asks for a share id for the uploaded
 * images and for the homework's share URL with its access key, and joins the pages into one long
 * image. A failed call throws to the caller; clear() drops the calls still running.
 */
class ShareRepository {

    private val disposables = CompositeDisposable()

    /** The ids of the shared images: local files are uploaded first, other URIs are used as they are. */
    suspend fun uploadImages(activity: Activity, uris: Array<String>, localImage: Boolean): List<String> {
        if (!localImage) {
            return uris.toList()
        }
        val paths = uris.map { it.removePrefix("file://") }.toTypedArray()
        return await(HUpload.toolUploadClient().uploadImagesWithRxJava(paths).map { it.info.mImageUri }.toList().toObservable())
    }

    suspend fun requestShareId(images: Array<String>): PB_Ehp_Share.ShareAuditSendResp {
        val req = PB_Ehp_Share.ShareAuditSendReq().apply {
            materialType = PB_Ehp_Share.ShareMaterialType.ShareMaterialType_Image.value
            materials = images.toList()
        }
        return await(Pb_Service.shareAuditSendRxJava(req))
    }

    suspend fun getShareUrl(homeworkId: Long, userId: Long): PB_H5.ShareH5Resp {
        val req = PB_H5.ShareH5Req().apply {
            bizId = homeworkId
            this.userId = userId
        }
        return await(Pb_Service.shareH5RxJava(req))
    }

    /** The pages one under another at the first page's width; null when no page loads. */
    suspend fun composeLongImage(uris: List<Uri>): Bitmap? {
        val pages = uris.mapNotNull { runCatching { ShareImageComposer.loadBitmap(it.toString()) }.getOrNull() }
        if (pages.isEmpty()) {
            return null
        }
        val width = pages.first().width
        val heights = pages.map { it.height * width / it.width }
        val result = Bitmap.createBitmap(width, heights.sum(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var top = 0
        pages.forEachIndexed { index, page ->
            canvas.drawBitmap(page, null, Rect(0, top, width, top + heights[index]), null)
            top += heights[index]
        }
        return result
    }

    fun clear() {
        disposables.clear()
    }

    private suspend fun <T : Any> await(observable: Observable<T>): T = suspendCancellableCoroutine { continuation ->
        val disposable = observable.firstOrError().subscribe(
            { continuation.resume(it) },
            { continuation.resumeWithException(it) })
        disposables.add(disposable)
        continuation.invokeOnCancellation { disposable.dispose() }
    }
}
