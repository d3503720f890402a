package com.welsato.parent.plugin.publish.medialist

import com.ss.ttuploader.TTVideoInfo
import com.welsato.parent.module.basebiz.upload.HUpload
import com.welsato.parent.module.basebiz.upload.UploadListener
import com.welsato.parent.plugin.publish.main.PublishContract.PublishModel.PublishMediaType
import com.welsato.parent.plugin.publish.medialist.MediaListContract.Image
import com.welsato.parent.plugin.publish.medialist.MediaListContract.MediaModel
import com.welsato.parent.plugin.publish.medialist.MediaListContract.UploadState
import com.welsato.parent.plugin.publish.medialist.MediaListContract.Video
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The media list's uploader: each image or video goes up through the upload layer's tool client,
 * and its flow gives the item's model as the upload goes (a video's progress, then success with
 * the uploaded uri or vid); a failed upload ends the flow with its error. Collecting starts the
 * upload, cancelling the collector disposes it.
 */
class MiniAppView {

    /** One flow per image, in the order of the uris. */
    fun uploadAll(images: List<String>): List<Flow<MediaModel>> = images.map { uploadImage(it) }

    private fun uploadImage(uri: String): Flow<MediaModel> = callbackFlow {
        val disposable = HUpload.toolUploadClient()
            .imageCallbackOnMainThread(false)
            .uploadImageWithRxJava(uri)
            .subscribe({ result ->
                trySend(MediaModel(PublishMediaType.IMAGE, image = Image(uri, UploadState.Success, result.info.mImageUri)))
            }, { close(it) }, { close() })
        awaitClose { disposable.dispose() }
    }

    fun upload(uri: String): Flow<MediaModel> = callbackFlow {
        val listener = object : UploadListener<TTVideoInfo> {
            override fun onUploadStart() = Unit

            override fun onProgress(percent: Long) {
                trySend(MediaModel(PublishMediaType.VIDEO, video = Video(uri, UploadState.Uploading, percent)))
            }

            override fun onSuccess(info: TTVideoInfo) = Unit

            override fun onFail() = Unit
        }
        val disposable = HUpload.toolUploadClient()
            .uploadVideoWithRxJava(uri, listener)
            .subscribe({ info ->
                trySend(
                    MediaModel(
                        PublishMediaType.VIDEO,
                        video = Video(uri, UploadState.Success, 100L, info.mVideoId, remoteCoverUri = info.mCoverUrl)
                    )
                )
            }, { close(it) }, { close() })
        awaitClose { disposable.dispose() }
    }
}
