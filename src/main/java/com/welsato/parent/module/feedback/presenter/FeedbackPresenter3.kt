/*
 * Keeps up to three screenshots by slot. On submit it uploads the filled slots, attaches the
 * returned image URIs with each picture's size to the request, and posts it; the view only hears
 * success or failure.
 */
package com.welsato.parent.module.feedback.presenter

import com.welsato.common.base.NCAppContext
import com.welsato.common.rx.ioMain
import com.bytedance.common.utility.NetworkUtils
import com.welsato.parent.module.basebiz.base.presenter.BaseParentPresenter
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.feedback.model.FeedbackImage
import com.welsato.parent.module.feedback.remote.FeedbackRemoteService
import com.welsato.parent.module.feedback.remote.req.SubmitFeedbackReq
import com.welsato.parent.module.feedback.view.FeedbackView3
import com.welsato.parent.module.imageselector.model.ImageResult
import io.reactivex.Observable

/**
 * The feedback form: keeps the three screenshot slots, uploads the filled ones and posts the
 * feedback with them.
 */
class FeedbackPresenter3 : BaseParentPresenter<FeedbackView3>() {

    private val screenshots = arrayOfNulls<ImageResult>(3)

    fun addScreenshot(index: Int, image: ImageResult) {
        // An index outside 0..2 is ignored, and a slot that is already filled is overwritten.
        if (index in screenshots.indices) screenshots[index] = image
    }

    fun removeScreenshot(index: Int) {
        if (index in screenshots.indices) screenshots[index] = null
    }

    fun submit(content: String, contact: String, qrId: Int) {
        val req = SubmitFeedbackReq(content).apply {
            this.contact = contact
            this.qrId = qrId
            networkType = NetworkUtils.getNetworkAccessType(NCAppContext.getAppContext())
        }
        // Empty slots are dropped, so upload order follows slot order with the gaps removed: if
        // slots 0 and 2 are filled, they upload as images 0 and 1.
        val images = screenshots.filterNotNull()
        val withImages: Observable<SubmitFeedbackReq> = if (images.isEmpty()) {
            Observable.just(req)
        } else {
            HUpload.feedbackUploadClient().uploadImagesWithRxJava(images.map { it.imageUrl }.toTypedArray())
                .toList().toObservable()
                .map { results ->
                    req.multiImage = 1
                    // The i-th upload result is paired with the i-th image's width and height; a
                    // result with no matching image gets size 0.
                    req.setImageList(results.mapIndexed { i, result ->
                        FeedbackImage(result.info.mImageUri, images.getOrNull(i)?.width ?: 0, images.getOrNull(i)?.height ?: 0)
                    })
                    req
                }
        }
        // A failed upload, a failed submit and an unsuccessful response all end in onSubmitFailed.
        bindObservableLifeCycle(withImages.flatMap { FeedbackRemoteService.submitFeedback(it) }.ioMain())
            .subscribe({ resp -> if (resp.success) view.onSubmitSuccess() else view.onSubmitFailed() },
                { view.onSubmitFailed() })
    }
}
