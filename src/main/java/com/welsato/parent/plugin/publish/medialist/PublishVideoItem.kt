/*
 * Shows one video in a publish media list as a cover image plus controls that reflect its upload
 * state. setUI pulls a first frame from the local file for the cover, while bindMedia skips that
 * step. Both then send the model through updateByState to one show* method, which toggles five
 * child views via updateControls and writes progress text via showProgress. Once a video has
 * uploaded, loadRemoteCover resolves a remote cover URL off the main thread, caches it on the
 * video and hands a Fresco request to the drawee. The coverJob field holds the single pending
 * remote load, and each new cover load cancels it first.
 */
package com.welsato.parent.plugin.publish.medialist

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.h.community_service.proto.Pb_Community_Service
import com.welsato.h.ugc.proto.PB_Ugc
import com.welsato.module.legendvideo.utils.findLifecycleOwner
import com.welsato.parent.module.basebiz.runtime.ext.getDimen
import com.welsato.parent.module.basebiz.runtime.ext.getDrawable
import com.welsato.parent.module.basebiz.runtime.ext.getString
import com.welsato.parent.module.commonui.button.FlatButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PublishVideoItem @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Holds either the first local frame or the fail drawable; it serves as both placeholder and
     * failure image, so a failed remote fetch still shows it.
     */
    private var coverDrawable: Drawable? = null
    /**
     * Cancelled before every new cover load, so a slower earlier request cannot replace the
     * controller set by a later one.
     */
    private var coverJob: Job? = null
    val coverImage: SimpleDraweeView

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout, which
        // is why the plain findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.publish_video_item, this, true)
        coverImage = findViewById(R.id.publish_video_img)
    }

    /**
     * Full bind: rebuilds the local cover first, then updates controls; bindMedia is the lighter
     * path that skips frame extraction.
     */
    fun setUI(data: MediaListContract.MediaModel) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 31286)
                .isSupported
        ) return
        loadLocalCover(data.video)
        updateByState(data)
    }

    fun bindMedia(model: MediaListContract.MediaModel) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 31290).isSupported) {
            return
        }

        // The remote cover is only fetched once the model reports Success; in other states the
        // existing cover stays.
        if (model.uploadState == MediaListContract.UploadState.Success) {
            loadRemoteCover(model.video)
        }

        updateByState(model)
    }

    private fun updateByState(model: MediaListContract.MediaModel) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 31284).isSupported) {
            return
        }
        // Any state not listed falls into else and leaves all views as they were.
        when (model.uploadState) {
            MediaListContract.UploadState.Success -> {
                showSuccess()
            }
            MediaListContract.UploadState.Fail -> {
                showFail(model)
            }
            MediaListContract.UploadState.Cancel -> {
                showCancel(model)
            }
            MediaListContract.UploadState.Pause -> {
                showPause(model)
            }
            // NOT_BEGIN uses the same layout as an active upload.
            MediaListContract.UploadState.Uploading, MediaListContract.UploadState.NOT_BEGIN -> {
                showUploading(model)
            }
            else -> Unit
        }
    }

    private fun loadLocalCover(video: MediaListContract.Video) {
        if (PatchProxy.proxy(arrayOf(video), this, changeQuickRedirect, false, 31288).isSupported) {
            return
        }
        val localUri = video.localUri
        coverJob?.cancel()
        // Clearing the controller makes the drawee fall back to the hierarchy placeholder set just
        // below, not an image from an earlier bind.
        coverImage.controller = null
        // Decoding runs synchronously on the calling thread.
        coverDrawable = loadVideoFrame(localUri)
        if (coverDrawable == null) coverDrawable = R.drawable.publish_video_fail.getDrawable(context)
        val hierarchy = coverImage.hierarchy
        hierarchy.setPlaceholderImage(coverDrawable, ScalingUtils.ScaleType.CENTER_CROP)
        hierarchy.setFailureImage(coverDrawable, ScalingUtils.ScaleType.CENTER_CROP)
        // This check reads the Video's own uploadState, not the MediaModel's.
        if (video.uploadState == MediaListContract.UploadState.Success) loadRemoteCover(video)
    }

    private fun loadRemoteCover(video: MediaListContract.Video) {
        if (PatchProxy.proxy(arrayOf(video), this, changeQuickRedirect, false, 31292).isSupported) {
            return
        }
        coverJob?.cancel()
        // If no lifecycle owner is found, nothing launches, coverJob becomes null and no remote
        // cover loads.
        val lifecycleOwner = findLifecycleOwner()
        coverJob = lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
            // The remote cover url is resolved once and cached on the video
            val usedUri = video.remoteCoverUri.ifBlank {
                getRemoteCoverUrl(video).also {
                    video.remoteCoverUri = it
                }
            }
            // Resize options use the item's width and height dimens, so the decoded bitmap is
            // sized to the cell rather than the full image.
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(
                Uri.parse(
                    usedUri
                )
            ).setResizeOptions(
                ResizeOptions(
                    R.dimen.publish_video_width.getDimen().toInt(),
                    R.dimen.publish_video_height.getDimen().toInt()
                )
            ).build()
            // Passing the old controller lets Fresco reuse it when possible instead of building a
            // fresh one.
            coverImage.controller = Fresco.newDraweeControllerBuilder().setOldController(
                coverImage.controller
            ).setImageRequest(imageRequest).build()
        }
    }

    private suspend fun getRemoteCoverUrl(video: MediaListContract.Video): String =
        withContext(Dispatchers.IO) {
            val req = PB_Ugc.GenUgcUrlListReq()
            // The request carries a single key, so at most one image entry is expected back.
            req.uriList = mutableListOf(video.remoteCoverTos)
            runCatching { Pb_Community_Service.genUgcUrlListSync(req) }
                .onFailure {
                    HLogger.tag("PublishVideoItem").d("gen ugc url list fail: $it")
                }
                .getOrNull()
                ?.imageList?.getOrNull(0)?.urlList?.getOrNull(0).orEmpty()
        }

    private fun showSuccess() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 31295).isSupported) return
        // Success hides progress, text, tip and upload button and shows only the watch button.
        updateControls(progress = false, text = false, tip = false, btn = false, watch = true)
    }

    private fun showFail(model: MediaListContract.MediaModel) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 31282).isSupported
        ) return
        // Fail and Pause show the same views; they differ only in the tip text, which is the fail
        // string here and "" for Pause.
        updateControls(progress = true, text = false, tip = true, btn = false, watch = false)
        showProgress(model.video.progress, R.string.upload_fail.getString())
    }

    private fun showUploading(model: MediaListContract.MediaModel) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 31287).isSupported) {
            return
        }
        updateControls(progress = true, text = true, tip = true, btn = false, watch = false)
        showProgress(model.video.progress, R.string.uploading.getString())
    }

    private fun showCancel(model: MediaListContract.MediaModel) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 31293).isSupported) {
            return
        }
        // Cancel is the only state that shows the start-upload button, and it hides the tip.
        updateControls(progress = true, text = false, tip = false, btn = true, watch = false)
        showProgress(model.video.progress, "")
    }

    private fun showPause(model: MediaListContract.MediaModel) {
        if (PatchProxy.proxy(arrayOf(model), this, changeQuickRedirect, false, 31285).isSupported) {
            return
        }
        updateControls(progress = true, text = false, tip = true, btn = false, watch = false)
        showProgress(model.video.progress, "")
    }

    private fun updateControls(
        progress: Boolean, text: Boolean, tip: Boolean, btn: Boolean, watch: Boolean
    ) {
        if (PatchProxy.proxy(
                arrayOf(progress, text, tip, btn, watch),
                this,
                changeQuickRedirect,
                false,
                31296
            ).isSupported
        ) {
            return
        }
        // Each flag maps straight to VISIBLE or GONE, so hidden views take no layout space.
        findViewById<View>(R.id.publish_video_progress).visibility =
            if (progress) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.publish_video_progress_text).visibility =
            if (text) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.publish_video_progress_tip).visibility =
            if (tip) View.VISIBLE else View.GONE
        findViewById<FlatButton>(R.id.publish_video_start_upload_btn).visibility =
            if (btn) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.publish_video_watch_btn).visibility =
            if (watch) View.VISIBLE else View.GONE
    }

    private fun showProgress(progress: Long, tipText: String) {
        if (PatchProxy.proxy(
                arrayOf(progress, tipText),
                this,
                changeQuickRedirect,
                false,
                31298
            ).isSupported
        ) {
            return
        }
        // progress is passed as the only format argument to the upload_progress string; the same
        // value then drives the progress bar.
        findViewById<TextView>(R.id.publish_video_progress_text).text =
            R.string.upload_progress.getString().format(progress)
        findViewById<TextView>(R.id.publish_video_progress_tip).text = tipText
        findViewById<ProgressView>(R.id.publish_video_progress_bar).updateProgress(progress)
    }

    /**
     * Pulls the frame at time 0 from the local file. Any Throwable is logged and gives null, which
     * makes loadLocalCover fall back to the fail drawable; release runs in finally on both paths.
     */
    private fun loadVideoFrame(localUri: String): Drawable? {
        val patchResult = PatchProxy.proxy(
            arrayOf(localUri),
            this,
            changeQuickRedirect,
            false,
            31297
        )
        if (patchResult.isSupported) {
            // When the proxy handles the call, its result is returned as the frame without
            // touching the retriever.
            return patchResult.result as Drawable?
        }
        var drawable: Drawable? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, Uri.parse(localUri))
            val frame = retriever.getFrameAtTime(0)
            if (frame != null) {
                drawable = BitmapDrawable(context.resources, frame)
            }
        } catch (t: Throwable) {
            HLogger.tag("k1").e(t)
        } finally {
            retriever.release()
        }

        return drawable
    }
}
