/*
 * Renders an image chat message in a recycled list row and handles taps on it. bindMessage takes
 * the message's first attachment, sizes the frame from thumbnail dimensions stored in the
 * attachment's ext map, and loads either the sender's local file or the remote thumbnail through
 * Fresco. While the message status is 0 or 1, it also shows compression or upload progress.
 * currentPath is shared by the two loaders, so a rebind with the same source keeps the existing
 * controller. Tapping opens ImagePreviewActivity from a local file, from the disk cache, or after
 * a media refresh on the ChatActivity lifecycle scope; async results are ignored once the holder
 * shows a message with another uuid.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bytedance.em.lib.answer.keyboard.handwrite.c.b_2
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.RequestError
import com.bytedance.im.sugar.multimedia.MediaManager
import com.bytedance.im.sugar.multimedia.MediaResult
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.image.FrescoHelper
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.widget.LoadingView
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uploading.CircularProgressView
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.helper.ImageLayoutHelper
import com.welsato.parent.module.im.ui.helper.ImageMessageSender
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.module.im.ui.msglist.preview.ImagePreviewActivity
import com.welsato.parent.module.im.ui.msglist.preview.PreviewImageData
import com.welsato.parent.module.im.ui.msglist.preview.PreviewImagePosition
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImgMessageViewHolder(itemView: View, isSend: Boolean) : BaseMessageViewHolder(itemView, isSend) {
    private lateinit var flImgContent: FrameLayout
    private lateinit var cpvUplading: CircularProgressView
    private lateinit var tvUploading: TextView
    private lateinit var llUploading: LinearLayout
    private lateinit var vCover: View
    private lateinit var sdvImage: SimpleDraweeView
    private lateinit var lvCompress: LoadingView
    /**
     * Last path or URL handed to Fresco by loadLocalImage or loadImageWithRetry; only those two
     * methods change it, so it carries over between rebinds of this holder.
     */
    private var currentPath = ""

    override fun getOverlayLayoutId(): Int {
        return R.layout.dali_im_message_img_item
    }

    /**
     * These lateinit views are assigned only here, so this must run before any method that touches
     * them, or Kotlin throws UninitializedPropertyAccessException; sent messages also lose the
     * container background.
     */
    override fun addTimeHeader() {
        super.addTimeHeader()
        flImgContent = itemView.findViewById(R.id.fl_img_content)
        cpvUplading = itemView.findViewById(R.id.cpv_uploading)
        tvUploading = itemView.findViewById(R.id.tv_uploading)
        llUploading = itemView.findViewById(R.id.ll_uploading)
        vCover = itemView.findViewById(R.id.v_cover)
        sdvImage = itemView.findViewById(R.id.sdv_img)
        lvCompress = itemView.findViewById(R.id.lv_compress)
        if (isSend) {
            contentContainer?.background = null
        }
    }

    /**
     * 设置缩略图大小
     */
    private fun setThumbnailSize(attachment: Attachment) {
        val context = itemView.context
        // Ext values are strings: a missing or non-numeric value such as "abc" gives null from
        // toIntOrNull and falls back to b_2.a(context, 140f), and width and height fall back
        // independently.
        val thumbWidth: Int =
                attachment.ext["s:file_ext_key_thumb_width"]?.toIntOrNull()
                        ?: b_2.a(context, 140f)
        val thumbHeight: Int =
                attachment.ext["s:file_ext_key_thumb_height"]?.toIntOrNull()
                        ?: b_2.a(context, 140f)
        ImageLayoutHelper.resizeView(thumbWidth, thumbHeight, flImgContent)
    }

    /**
     * Asks MediaManager to refresh the message's media, then loads the thumb URL through
     * loadRemoteImage, which bypasses currentPath and attaches no listener, so a second 403 does
     * not start another refresh.
     */
    private fun shouldShowName(message: Message) {
        MediaManager.getInstance().refreshMedia(0, message, object : RequestCallback<MediaResult> {
            override fun onSuccess(media: MediaResult) {
                // The holder may have been rebound while the refresh ran; comparing uuids keeps
                // this thumbnail out of a row that now shows another message.
                if (message.uuid != messageModel?.message?.uuid) return
                message.attachments.getOrNull(0)?.let { attachment ->
                    val remoteUrl = attachment.ext["s:file_ext_key_thumb_url"] ?: ""
                    loadRemoteImage(remoteUrl)
                }
            }

            override fun onFailure(error: RequestError) {
            }
        })
    }

    private fun loadRemoteImage(remoteUrl: String) {
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(remoteUrl))
                .setAutoPlayAnimations(true)
                .build()
        sdvImage.controller = controller
    }

    private fun loadImageWithRetry(remoteUrl: String, message: Message) {
        // Rebinding with the same URL keeps the current controller and request. On a fresh holder
        // currentPath is empty, so an empty URL also returns here without setting any controller.
        if (currentPath == remoteUrl) {
            return
        }
        currentPath = remoteUrl
        val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(remoteUrl))
                .setAutoPlayAnimations(true)
                .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                    override fun onFailure(id: String?, throwable: Throwable?) {
                        super.onFailure(id, throwable)
                        // Only an HTTP 403 surfaced as a CronetIOException triggers the media
                        // refresh; any other failure does nothing beyond the base listener call.
                        if (throwable is CronetIOException) {
                            if (throwable.statusCode == 403) {
                                shouldShowName(message)
                            }
                        }
                    }
                })
                .build()
        sdvImage.controller = controller
    }

    private fun loadLocalImage(imageFile: File) {
        // Local paths are compared against the same currentPath as remote URLs, so switching
        // between a file and a URL always reloads.
        if (currentPath == imageFile.path) {
            return
        }
        currentPath = imageFile.path
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(imageFile))
                .setAutoPlayAnimations(true)
                .build()
        sdvImage.controller = controller
    }

    private fun loadImageSource(attachment: Attachment, message: Message) {
        // 发送方优先加载本地文件，否则加载远程缩略图
        if (isSend) {
            val path = attachment.localPath
            if (path != null) {
                val imageFile = File(path)
                if (imageFile.exists()) {
                    loadLocalImage(imageFile)
                    return
                }
            }
        }
        val remoteUrl = attachment.ext["s:file_ext_key_thumb_url"] ?: ""
        loadImageWithRetry(remoteUrl, message)
    }

    /**
     * Status 0 or 1 counts as sending; a progress of 0 is treated as the compression phase and
     * shows lvCompress, and any non-zero value shows the ring and percentage. Every other status
     * hides the overlay and cover.
     */
    private fun updateUploadState(message: Message, attachment: Attachment) {
        // 更新发送进度和状态
        if (message.msgStatus == 0 ||
                message.msgStatus == 1
        ) {
            // 上传中
            val progress = attachment.uploadProgress
            if (progress != 0) {
                // 压缩完毕
                tvUploading.isVisible = true
                cpvUplading.isVisible = true
                lvCompress.isVisible = false
            } else {
                // 压缩中
                tvUploading.isVisible = false
                cpvUplading.isVisible = false
                lvCompress.isVisible = true
            }
            cpvUplading.setProgress(progress)
            // With progress 37 the format "%d %%" renders "37 %", since %% emits a literal percent
            // sign.
            tvUploading.text = String.format("%d %%", progress)
            llUploading.isVisible = true
            vCover.isVisible = true
            // The base loadingView is hidden while the upload overlay is shown, so only one
            // indicator is visible.
            loadingView?.isVisible = false
        } else {
            // 上传完毕
            llUploading.isVisible = false
            vCover.isVisible = false
        }
    }

    // 挂起等待多媒体信息拉取结果，成功为 true
    private suspend fun awaitMultimediaDownload(message: Message): Boolean = suspendCoroutine { cont ->
        MediaManager.getInstance().refreshMedia(0, message, object : RequestCallback<MediaResult> {
            // Each callback resumes the continuation once, turning the request result into the
            // Boolean this suspend function returns.
            override fun onSuccess(media: MediaResult) = cont.resume(true)
            override fun onFailure(error: RequestError) = cont.resume(false)
        })
    }

    private fun openRemoteBigPic(message: Message) {
        // The network check runs before any dialog is shown, so an offline tap only toasts.
        if (!NetworkUtils.isNetworkAvailable()) {
            HToast.show(R.string.dali_im_net_work_faild)
            return
        }
        val activity = itemView.context as? ChatActivity ?: return
        // launchWhenCreated runs the block only while the activity is at least CREATED, tying the
        // wait to the activity's lifecycle rather than this recycled holder.
        activity.lifecycleScope.launchWhenCreated {
            activity.showLoadingDialog("")
            val success = awaitMultimediaDownload(message)
            // The dialog is hidden before branching, so both success and failure dismiss it.
            activity.hideLoadingDialog()
            if (!success) {
                HToast.show(R.string.dali_im_net_work_faild)
                return@launchWhenCreated
            }
            previewRemoteImage(message)
        }
    }

    private fun previewRemoteImage(message: Message) {
        // 预览远程大图
        if (message.uuid != messageModel?.message?.uuid) return
        val activity = itemView.context as? ChatActivity ?: return
        // Nothing opens when there is no first attachment or remoteUrl is null; the thumbnail URL
        // is passed alongside the original and is empty when ext lacks it.
        message.attachments.getOrNull(0)?.let { attachment ->
            attachment.remoteUrl?.let { remoteUrl ->
                val thumbUrl = attachment.ext["s:file_ext_key_thumb_url"] ?: ""
                val locationArray = intArrayOf(0, 0)
                // The thumbnail's screen position and size are given to the preview as its
                // starting rectangle.
                sdvImage.getLocationOnScreen(locationArray)
                ImagePreviewActivity.launch(activity, PreviewImageData(thumbUrl, remoteUrl),
                        PreviewImagePosition(
                                locationArray[0],
                                locationArray[1],
                                sdvImage.width,
                                sdvImage.height))
            }
        }
    }

    // 1、点击后，如果原图缓存在，直接打开
    // 2、如果没有缓存，先下载原图，再打开预览
    private fun onImageClick(message: Message, attachment: Attachment) {
        // Requires the row's context to be a ChatActivity; the unchecked cast throws
        // ClassCastException otherwise.
        val context = itemView.context as ChatActivity
        ImTracker.trackMessageClick(context, message.conversationId, message.uuid, "image", "", "")

        val localPath = attachment.localPath
        val myContext = itemView.context
        val locationArray = intArrayOf(0, 0)
        sdvImage.getLocationOnScreen(locationArray)

        // An existing local file wins, and its file URI serves as both thumbnail and original.
        if (localPath != null && File(localPath).exists()) {
            val localUri = Uri.fromFile(File(localPath)).toString()
            ImagePreviewActivity.launch(myContext, PreviewImageData(localUri, localUri),
                    PreviewImagePosition(
                            locationArray[0],
                            locationArray[1],
                            sdvImage.width,
                            sdvImage.height))
        } else {
            // TextUtils.isEmpty covers both null and "", so with no local file and no remote URL
            // the tap only logs.
            if (TextUtils.isEmpty(attachment.remoteUrl)) {
                HLogger.tag("ImgMessageViewHolder")
                        .e("attachment url is null and send localPath is not exist")
                return
            }
            // A synchronous disk-cache check decides between opening at once and the
            // network-backed path that first refreshes media.
            if (FrescoHelper.isCacheInDiskSync(attachment.remoteUrl)) {
                // 磁盘有缓存，直接预览大图，不走下载流程
                previewRemoteImage(message)
            } else {
                openRemoteBigPic(message)
            }
        }
    }

    /**
     * Sizing happens before loading so the frame has its final dimensions first; a message without
     * attachments binds only the base parts. Click listeners are replaced on every bind, so they
     * always capture the current message and attachment.
     */
    override fun bindMessage(messageItem: MessageItem?) {
        super.bindMessage(messageItem)
        messageItem?.message?.let { message ->
            message.attachments.getOrNull(0)?.let { attachment ->
                // configure thumbnail size
                setThumbnailSize(attachment)
                updateReadStatus(messageItem)
                // load image
                loadImageSource(attachment, message)
                // configure upload state
                updateUploadState(message, attachment)
                // configure interactions
                contentContainer?.setOnClickListener {
                    onImageClick(message, attachment)
                }
                errorIcon?.setOnClickListener(ResendClickListener(message))
            }
        }
    }

    /**
     * A nested, non-inner class, so it holds only the message; it checks the network, then hands
     * the message to ImageMessageSender.resend.
     */
    class ResendClickListener(private val message: Message) : View.OnClickListener {
        override fun onClick(view: View) {
            if (!NetworkUtils.isNetworkAvailable()) {
                HToast.show(R.string.dali_im_net_work_faild)
                return
            }
            ImageMessageSender.resend(message)
        }
    }

    companion object
}
