/*
 * Renders a video chat message: it sizes the frame, loads a cover image, shows upload progress and
 * duration, and opens a preview on tap. bindMessage drives everything, reading the first
 * attachment's ext map for cover size, cover URL and duration, and the message status for the
 * upload overlay. Cover loading prefers a local file for sent messages and otherwise uses a remote
 * URL; a 403 failure refreshes the media through MediaManager and reloads the cover. Tapping plays
 * a local file when it exists, else refreshes media behind a loading dialog before previewing the
 * remote URL. Every method first asks PatchProxy and returns early when the call is reported as
 * supported.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.em.lib.answer.keyboard.handwrite.c.b_2
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.RequestError
import com.bytedance.im.sugar.multimedia.MediaManager
import com.bytedance.im.sugar.multimedia.MediaResult
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.welsato.android.h.parent.R
import com.welsato.common.base.log.HLogger
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.widget.LoadingView
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uploading.CircularProgressView
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.helper.ImageLayoutHelper
import com.welsato.parent.module.im.ui.helper.MessageActionHelper
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.imageselector.ui.VideoPreviewActivity
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The isSend flag selects the sent-message behaviour: the container background is cleared and the
 * local cover and file are tried first.
 */
class VideoMessageViewHolder(itemView: View, isSend: Boolean) : BaseMessageViewHolder(itemView, isSend) {
    override fun getOverlayLayoutId(): Int {
        return R.layout.dali_im_message_video_item
    }
    /**
     * These lateinit views are assigned only in addTimeHeader, so any bind helper that reads one
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var flVideoContent: FrameLayout
    private lateinit var tvDura: TextView
    private lateinit var ivPlay: ImageView
    private lateinit var cpvUplading: CircularProgressView
    private lateinit var tvUploading: TextView
    private lateinit var llUploading: LinearLayout
    private lateinit var vCover: View
    private lateinit var sdvImage: SimpleDraweeView
    private lateinit var lvCompress: LoadingView

    /**
     * Looks up all overlay views once per holder after the base class has built its layout, which
     * is why the lookups come after super.addTimeHeader().
     */
    override fun addTimeHeader() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 23117).isSupported) return
        super.addTimeHeader()

        flVideoContent = itemView.findViewById(R.id.fl_video_content)
        tvDura = itemView.findViewById(R.id.tv_dura)
        ivPlay = itemView.findViewById(R.id.iv_play)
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

    // 可见时设为 VISIBLE，否则设为 GONE，状态未变时不重复设置
    private fun View.cVisibility(visible: Boolean) {
        val target = if (visible) View.VISIBLE else View.GONE
        if (visibility != target) {
            visibility = target
        }
    }

    /**
     * Reads the cover size from the attachment's ext strings. A missing, non-numeric or "0" value
     * parses to 0, and only that side falls back to the 140 default; for example width "320" with
     * no height gives 320 and the default height. ImageLayoutHelper then sizes flVideoContent.
     */
    private fun applyCoverSize(attachment: Attachment) {
        if (PatchProxy.proxy(arrayOf(attachment), this, changeQuickRedirect, false, 23121).isSupported) return
        val context = itemView.context
        var coverWidth = 0
        var coverHeight = 0
        val coverWidthStr = attachment.ext["eh:file_ext_key_cover_width"] as String?
        if (coverWidthStr != null) {
            coverWidth = coverWidthStr.toIntOrNull() ?: 0
        }

        val coverHeightStr = attachment.ext["eh:file_ext_key_cover_height"] as String?
        if (coverHeightStr != null) {
            coverHeight = coverHeightStr.toIntOrNull() ?: 0
        }
        // 宽高缺失时默认使用 140dp
        if (coverWidth == 0) {
            coverWidth = b_2.a(context, 140f)
        }
        if (coverHeight == 0) {
            coverHeight = b_2.a(context, 140f)
        }

        ImageLayoutHelper.setMessageVideoImageViewSize(coverWidth, coverHeight, flVideoContent)
    }

    /**
     * Asks MediaManager to refresh the message's media. On success it reloads the cover from the
     * refreshed ext map, and failures are ignored. loadRemoteCover calls this after a 403 on the
     * cover request.
     */
    private fun shouldShowName(message: Message) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 23123).isSupported) return
        MediaManager.getInstance().refreshMedia(0, message,
                object : RequestCallback<MediaResult> {
                    override fun onSuccess(result: MediaResult) {
                        if (!PatchProxy.proxy(arrayOf(result), this, changeQuickRedirectCoverUrl, false, 23113).isSupported) {
                            // The holder may have been rebound to another message before the
                            // callback arrives, so the cover is loaded only if the uuid still
                            // matches the bound message.
                            if (message.uuid == messageModel?.message?.uuid) {
                                val attachment = message.attachments.getOrNull(0)
                                if (attachment != null) {
                                    val coverUrl = attachment.ext["s:file_ext_key_video_cover_url"] as String?
                                    loadCoverImage(coverUrl.orEmpty())
                                }
                            }
                        }
                    }

                    override fun onFailure(error: RequestError) {}
                })
    }

    /**
     * Sets the cover without the duplicate-URL check or failure listener of loadRemoteCover, so a
     * refreshed cover that fails again does not start another refresh.
     */
    private fun loadCoverImage(coverUrl: String) {
        if (PatchProxy.proxy(arrayOf(coverUrl), this, changeQuickRedirect, false, 23118).isSupported) return
        this.coverUrl = coverUrl
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(coverUrl)).build()
        sdvImage.controller = controller
    }

    /**
     * Remembers the last remote cover URL handed to Fresco, so rebinding the same message does not
     * rebuild the controller and reload the image.
     */
    private var coverUrl = ""
    private fun loadRemoteCover(coverUrl: String, message: Message) {
        if (PatchProxy.proxy(arrayOf(coverUrl, message), this, changeQuickRedirect, false, 23119).isSupported) return
        if (this.coverUrl == coverUrl) return
        this.coverUrl = coverUrl
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(coverUrl))
                .setControllerListener(object : BaseControllerListener<ImageInfo?>() {
                    // Only a CronetIOException with status 403 triggers a media refresh. Any other
                    // failure just runs the default listener behaviour.
                    override fun onFailure(id: String, throwable: Throwable) {
                        if (!PatchProxy.proxy(arrayOf(id, throwable), this, changeQuickRedirectCover, false, 23107).isSupported) {
                            super.onFailure(id, throwable)
                            if (throwable is CronetIOException
                                    && throwable.statusCode == 403) {
                                shouldShowName(message)
                            }
                        }
                    }
                }).build()
        sdvImage.controller = controller
    }

    /**
     * Clears the remembered URL so that a later remote load of the previous URL is not skipped as
     * a duplicate.
     */
    private fun loadLocalCover(file: File) {
        if (PatchProxy.proxy(arrayOf(file), this, changeQuickRedirect, false, 23115).isSupported) return
        this.coverUrl = ""
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(file))
                .setAutoPlayAnimations(true)
                .build()
        sdvImage.controller = controller
    }

    /**
     * Sent messages use the local file when localPath is set and the file still exists. Otherwise,
     * and for every received message, the cover comes from the ext cover URL, with null passed on
     * as an empty string.
     */
    private fun loadCover(attachment: Attachment, message: Message) {
        if (PatchProxy.proxy(arrayOf(attachment, message), this, changeQuickRedirect, false, 23126).isSupported) return
        if (isSend) {
            val localPath = attachment.localPath
            if (localPath != null) {
                val file = File(localPath)
                if (file.exists()) {
                    loadLocalCover(file)
                    return
                }
            }
        }
        val coverUrl = attachment.ext["s:file_ext_key_video_cover_url"] as String?
        loadRemoteCover(coverUrl.orEmpty(), message)
    }


    /**
     * Status 0 or 1 shows the upload overlay and hides the play icon and the base loadingView.
     * Status 3 hides the overlay and the play icon, and any other status hides the overlay and
     * shows the play icon.
     */
    private fun updateUploadState(message: Message, attachment: Attachment) {
        if (PatchProxy.proxy(arrayOf(message, attachment), this, changeQuickRedirect, false, 23129).isSupported) return
        when (message.msgStatus) {
            0, 1 -> {
                val progress = attachment.uploadProgress
                // While progress is still 0, the compress LoadingView is shown in place of the
                // percentage; once it is non-zero the ring and text are shown, e.g. 42 renders as
                // "42 %".
                if (progress != 0) {
                    tvUploading.cVisibility(true)
                    cpvUplading.cVisibility(true)
                    lvCompress.cVisibility(false)
                } else {
                    tvUploading.cVisibility(false)
                    cpvUplading.cVisibility(false)
                    lvCompress.cVisibility(true)
                }
                cpvUplading.setProgress(progress)
                val progressText = String.format("%d %%", progress)
                tvUploading.text = progressText
                llUploading.cVisibility(true)
                vCover.cVisibility(true)
                loadingView?.cVisibility(false)
                ivPlay.cVisibility(false)
            }
            3 -> {
                llUploading.cVisibility(false)
                vCover.cVisibility(false)
                ivPlay.cVisibility(false)
            }
            else -> {
                llUploading.cVisibility(false)
                vCover.cVisibility(false)
                ivPlay.cVisibility(true)
            }
        }
    }

    /**
     * The ext duration is whole seconds, and a missing or unparsable value shows 00:00. For
     * example, 125 gives minute 2 and second 5, shown as "02:05", while 3725 gives hour 1, minute
     * 2 and second 5, shown as "1:02:05".
     */
    private fun updateDuration(attachment: Attachment) {
        if (PatchProxy.proxy(arrayOf(attachment), this, changeQuickRedirect, false, 23131).isSupported) return
        val durationStr = attachment.ext["eh:file_ext_key_video_duration"] as String?

        val duration = durationStr?.toIntOrNull() ?: 0
        val second: Int = duration % 60
        val minute: Int = duration / 60 % 60
        val hour: Int = duration / 60 / 60
        if (hour == 0) {
            tvDura.text = String.format("%02d:%02d", minute, second)
        } else {
            tvDura.text = String.format("%d:%02d:%02d", hour, minute, second)
        }
    }

    /**
     * Runs after the refresh in openRemoteVideo. It re-checks that the holder still shows this
     * message, that the context is a ChatActivity and that a first attachment with a remoteUrl
     * exists, logging and returning when the URL is null.
     */
    private fun openVideoPreview(message: Message) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 23114).isSupported) return
        if (message.uuid != messageModel?.message?.uuid) return
        val activity = itemView.context as? ChatActivity ?: return
        val attachment = message.attachments.getOrNull(0) ?: return
        val remoteUrl = attachment.remoteUrl
        if (remoteUrl == null) {
            HLogger.tag("VideoMessageViewHolder").e("open video faild url is null $message")
            return
        }
        val ext: HashMap<Any, Any> = hashMapOf(
                "conversation_id" to message.conversationId,
                "featured_type" to "video",
                "uuid" to message.uuid,
                "source" to "",
                "scheme" to ""
        )
        VideoPreviewActivity.startUI(activity, remoteUrl)
    }

    // 等待消息媒体信息刷新完成，成功返回 true，失败返回 false
    private suspend fun awaitMessageSent(message: Message): Boolean = suspendCoroutine { continuation ->
                            MediaManager.getInstance().refreshMedia(0, message,
                                    object : RequestCallback<MediaResult> {
                                        override fun onSuccess(result: MediaResult) {
                                            if (!PatchProxy.proxy(arrayOf(result), this, changeQuickRedirectSend, false, 23112).isSupported) {
                                                continuation.resume(true)
                                            }
                                        }

                                        override fun onFailure(error: RequestError) {
                                            if (!PatchProxy.proxy(arrayOf(error), this, changeQuickRedirectSend, false, 23111).isSupported) {
                                                continuation.resume(false)
                                            }
                                        }
                                    }
                            )
                    }


    /**
     * Offline taps only show a toast. Otherwise the refresh runs in the activity's lifecycleScope,
     * so it waits for the CREATED state and is cancelled with the activity.
     */
    private fun openRemoteVideo(message: Message) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, 23128).isSupported) return
        val netWorkAvailable = NetworkUtils.isNetworkAvailable()
        if (!netWorkAvailable) {
            HToast.show(R.string.dali_im_net_work_faild)
            return
        }
        val activity = itemView.context as? ChatActivity ?: return
        activity.lifecycleScope.launchWhenCreated {
            activity.showLoadingDialog("")
            val success = awaitMessageSent(message)
            activity.hideLoadingDialog()
            // A failed refresh shows the same network toast as the offline case and skips the
            // preview.
            if (!success) {
                HToast.show(R.string.dali_im_net_work_faild)
                return@launchWhenCreated
            }
            openVideoPreview(message)
        }
    }

    /**
     * Every tap is tracked first. A local file that still exists is previewed directly by path,
     * and the network is needed only when it does not. This method casts the context to
     * ChatActivity directly, unlike the remote path.
     */
    private fun onCoverClick(message: Message, attachment: Attachment) {
        if (PatchProxy.proxy(arrayOf(message, attachment), this, changeQuickRedirect, false, 23125).isSupported) return
        val activity = itemView.context as ChatActivity
        ImTracker.trackMessageClick(activity, message.conversationId, message.uuid,
                "video", "", "")
        val localPath = attachment.localPath
        if (localPath != null) {
            val file = File(localPath)
            if (file.exists()) {
                val ext: HashMap<Any, Any> = hashMapOf(
                        "conversation_id" to message.conversationId,
                        "featured_type" to "video",
                        "uuid" to message.uuid,
                        "source" to "",
                        "scheme" to ""
                )
                VideoPreviewActivity.startUI(activity, file.path)
                return
            }
        }
        openRemoteVideo(message)
    }

    /**
     * After the base bind, returns early when the item, its message or its first attachment is
     * missing. The UI steps then size the frame first and fill in the cover, overlay and duration
     * after it.
     */
    override fun bindMessage(messageItem: MessageItem?) {
        if (PatchProxy.proxy(arrayOf(messageItem), this, changeQuickRedirect, false, 23122).isSupported) return
        super.bindMessage(messageItem)
        if (messageItem == null) return
        val message = messageItem.message ?: return
        val attachment = message.attachments.getOrNull(0) ?: return
        applyCoverSize(attachment)
        updateReadStatus(messageItem)
        loadCover(attachment, message)
        updateUploadState(message, attachment)
        updateDuration(attachment)

        // Listeners are set again on every bind, so they always capture the message and attachment
        // currently shown and not those of an earlier binding of this recycled holder.
        contentContainer?.setOnClickListener { view ->
            if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirectClick, false, 23105).isSupported) return@setOnClickListener
            ClickAgent.onClick(view)
            onCoverClick(message, attachment)
        }
        errorIcon?.setOnClickListener { view ->
            if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirectMessageClick, false, 23106).isSupported) return@setOnClickListener
            ClickAgent.onClick(view)
            // Resending needs the network, so an offline tap shows a toast and leaves the message
            // unsent.
            val netWorkAvailable = NetworkUtils.isNetworkAvailable()
            if (!netWorkAvailable) {
                HToast.show(R.string.dali_im_net_work_faild)
                return@setOnClickListener
            }
            MessageActionHelper.sendMessageAgain(message)
        }
    }
    /**
     * Each redirect field is passed to PatchProxy by one group of calls: the holder's own methods,
     * the cover failure listener, the refresh callback, the two click listeners and the suspend
     * refresh callback.
     */
    companion object {
         var changeQuickRedirect:ChangeQuickRedirect?=null

         var changeQuickRedirectCover:ChangeQuickRedirect?=null

         var changeQuickRedirectCoverUrl:ChangeQuickRedirect?=null

         var changeQuickRedirectClick:ChangeQuickRedirect?=null

         var changeQuickRedirectMessageClick:ChangeQuickRedirect?=null

         var changeQuickRedirectSend:ChangeQuickRedirect?=null
    }
}
