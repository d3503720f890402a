/*
 * Renders a file message in the chat list and reacts to taps on it. bindMessage reads the
 * message's first attachment, fills in the file name and registers this holder with
 * AudioDownloadHelper. updateStatus then chooses the icon, the size or status text, and the
 * progress or download indicator from msgStatus, and for other statuses from the download state. A
 * tap opens a local PDF through IPrintPdfService or starts a download, and the download callbacks
 * redraw the item only when the event's uuid matches the bound message. Every method first
 * consults PatchProxy and skips its own body when the result reports isSupported.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Message
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.utils.NetworkUtils
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.commonui.uploading.CircularProgressView
import com.welsato.parent.module.im.ui.activity.ChatActivity
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.helper.AudioDownloadHelper
import com.welsato.parent.module.im.ui.helper.AudioPlayController
import com.welsato.parent.module.im.ui.helper.AudioPlayListenerCallback
import com.welsato.parent.module.im.ui.helper.MsgDownloadStatus
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import com.welsato.parent.plugin.printpdf.api.IPrintPdfService
import java.io.File

/**
 * The holder stays registered with AudioDownloadHelper from bindMessage until recycle, so it
 * receives download events for every message in the meantime.
 */
class FileMessageViewHolder(itemView: View, isSend: Boolean) : BaseMessageViewHolder(itemView, isSend), AudioPlayListenerCallback {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * These views are assigned only in addTimeHeader. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fileNameText: TextView
    private lateinit var tipText: TextView
    private lateinit var iconView: ImageView
    private lateinit var downloadIcon: ImageView
    private lateinit var progressView: CircularProgressView


    override fun addTimeHeader() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 23033).isSupported) {
            return
        }
        super.addTimeHeader()
        // updateStatus, bindMessage and the download callbacks all use these lookups, so this
        // method must have run before any of them.
        fileNameText = itemView.findViewById(R.id.tv_name)
        tipText = itemView.findViewById(R.id.tv_tip)
        iconView = itemView.findViewById(R.id.iv_icon)
        downloadIcon = itemView.findViewById(R.id.iv_download)
        progressView = itemView.findViewById(R.id.cpv_progress)

        // Only sent messages get the white bubble. Received messages keep whatever background the
        // base class set.
        if (isSend) {
            contentContainer?.setBackgroundResource(R.drawable.dali_im_message_content_sent_bg_white)
        }
    }

    /**
     * Produces the size text shown under the file name from a byte count.
     */
    private fun formatSize(size: Int): String {
        val proxyResult = PatchProxy.proxy(arrayOf(size), this, changeQuickRedirect, false, 23037)
        if(proxyResult.isSupported){
            return proxyResult.result as String
        }
        // Anything under 1024 bytes, including 0 and negative values, shows as 1KB.
        return when {
            // Sizes of 1 MiB and above get one decimal, so 1,572,864 bytes gives 1.5MB.
            // String.format uses the default locale, so the decimal separator can vary.
            size >= 1024 * 1024 -> String.format("%.1fMB", size / (1024 * 1024).toFloat())
            // Integer division drops the remainder, so 2,500 bytes gives 2KB.
            size >= 1024 -> String.format("%dKB", size / 1024)
            else -> "1KB"
        }
    }

    private fun updateStatus(message: Message, attachment: Attachment) {
        if (PatchProxy.proxy(arrayOf(message, attachment), this, changeQuickRedirect, false, 23041).isSupported) {
            return
        }
        // The size is stored as a string in the attachment's ext map. A missing key, a non-numeric
        // value or a value beyond Int range becomes 0, which formatSize shows as 1KB.
        val fileSize = (attachment.ext["eh:file_ext_key_file_size"] as String?)?.toIntOrNull()
                ?: 0
        when (message.msgStatus) {
            // Statuses 0 and 1 show upload progress from attachment.uploadProgress with a gray
            // icon. They also hide the base loading view and the download icon.
            0, 1 -> {
                val progress = attachment.uploadProgress
                iconView.setImageResource(R.drawable.dali_im_icon_pdf_gray)
                if (progressView.visibility != View.VISIBLE) {
                    progressView.visibility = View.VISIBLE
                }
                loadingView?.apply {
                    if (visibility != View.GONE) {
                        visibility = View.GONE
                    }
                }
                if (downloadIcon.visibility != View.GONE) {
                    downloadIcon.visibility = View.GONE
                }

                progressView.setProgress(progress)
                tipText.text = formatSize(fileSize)
            }

            // Status 2 shows the colored PDF icon with no progress or download indicator.
            2 -> {
                if (progressView.visibility != View.GONE) {
                    progressView.visibility = View.GONE
                }
                iconView.setImageResource(R.drawable.dali_im_icon_pdf)
                if (downloadIcon.visibility != View.GONE) {
                    downloadIcon.visibility = View.GONE
                }
                tipText.text = formatSize(fileSize)
            }

            // Status 3 is drawn like status 2 but with the gray icon.
            3 -> {
                if (progressView.visibility != View.GONE) {
                    progressView.visibility = View.GONE
                }
                if (downloadIcon.visibility != View.GONE) {
                    downloadIcon.visibility = View.GONE
                }
                iconView.setImageResource(R.drawable.dali_im_icon_pdf_gray)
                tipText.text = formatSize(fileSize)
            }

            else -> {
                if (progressView.visibility != View.GONE) {
                    progressView.visibility = View.GONE
                }
                if (downloadIcon.visibility != View.GONE) {
                    downloadIcon.visibility = View.GONE
                }
                // Any other status falls back to the download state that AudioDownloadHelper keeps
                // for this message. Both indicators start hidden, and each case below shows again
                // only the one it needs.
                val context = itemView.context
                val downloadStatus = AudioDownloadHelper.instance.getDownloadStatus(context, message)
                when (downloadStatus) {
                    MsgDownloadStatus.SUCS -> {
                        iconView.setImageResource(R.drawable.dali_im_icon_pdf)
                        tipText.text = formatSize(fileSize)
                    }
                    MsgDownloadStatus.FAILED -> {
                        iconView.setImageResource(R.drawable.dali_im_icon_pdf_gray)
                        tipText.text = NCAppContext.getAppContext().getString(R.string.dali_im_download_faild)
                    }
                    // Shows the download icon to invite a tap, which onFileClicked turns into a
                    // download.
                    MsgDownloadStatus.UNSTART -> {
                        iconView.setImageResource(R.drawable.dali_im_icon_pdf_gray)
                        if(downloadIcon.visibility != View.VISIBLE) {
                            downloadIcon.visibility = View.VISIBLE
                        }
                        tipText.text = formatSize(fileSize)
                    }
                    else -> {
                        // Any remaining download state, such as DOWNLOADING, shows the downloading
                        // text and the helper's current progress.
                        iconView.setImageResource(R.drawable.dali_im_icon_pdf_gray)
                        if(progressView.visibility != View.VISIBLE) {
                            progressView.visibility = View.VISIBLE
                        }
                        tipText.text = NCAppContext.getAppContext().getString(R.string.dali_im_downloading)
                        val progress = AudioDownloadHelper.instance.getDownloadProgress(context, message)
                        progressView.setProgress(progress)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the item's context is a ChatActivity. The preview title is the file name
     * without its extension, so report.pdf gives report.
     */
    private fun openPdfPreview(file: File) {
        if(PatchProxy.proxy(arrayOf(file), this, changeQuickRedirect, false, 23042).isSupported) return
        (itemView.context as? ChatActivity)?.let {
            val printPdfService = load(IPrintPdfService::class.java)
            printPdfService.startPreviewLocalPdf(it, file.path, file.nameWithoutExtension)
        }
    }

    private fun onFileClicked(message: Message, attachment: Attachment) {
        if(PatchProxy.proxy(arrayOf(message, attachment), this, changeQuickRedirect, false, 23038).isSupported){
            return
        }
        val ct = itemView.context as ChatActivity

        // The tap is tracked before any check, so taps on unsupported types are recorded too.
        ImTracker.trackMessageClick(ct, message.conversationId, message.uuid, "fc_file", "", "")

        // Only attachments of type "pdf" can be opened. Every other type stops at this toast.
        if(attachment.type != "pdf") {
            HToast.show(R.string.dali_im_unsupported_file)
            return
        }

        // For a sent message the original file may still be on disk, and it is tried before any
        // downloaded copy.
        if(isSend) {
            attachment.localPath?.let {
                val file = File(it)
                if(file.exists()) {
                    openPdfPreview(file)
                    return
                }
            }
        }

        // Otherwise a copy already downloaded by AudioDownloadHelper is opened if it still exists.
        val file = AudioDownloadHelper.instance.getDownloadedFile(ct, message)
        if(file != null && file.exists()) {
            openPdfPreview(file)
            return
        }

        val downloadStatus = AudioDownloadHelper.instance.getDownloadStatus(ct, message)
        // A tap during a download only shows a toast, so no second download starts.
        if (downloadStatus == MsgDownloadStatus.DOWNLOADING) {
            HToast.show(R.string.dali_im_downloading)
            return
        }

        if(!NetworkUtils.isNetworkAvailable()) {
            HToast.show(R.string.dali_im_net_work_faild)
            return
        }

        AudioDownloadHelper.instance.startDownload(ct, message)
        // Redraws at once, so the new download state appears before the first onProgress callback
        // arrives.
        updateStatus(message, attachment)
    }

    override fun recycle() {
        if (PatchProxy.proxy(
                arrayOf(), this, changeQuickRedirect, false, 23043).isSupported) {
            return
        }
        super.recycle()
        // Unregistering stops a recycled holder from redrawing in response to events meant for its
        // old message.
        AudioDownloadHelper.instance.removeListener(this)
    }

    override fun bindMessage(messageItem: MessageItem?) {
        if (PatchProxy.proxy(
                arrayOf(messageItem),
                this,
                changeQuickRedirect,
                false,
                23035).isSupported) {
            return
        }
        super.bindMessage(messageItem)
        messageItem?.message?.let { message ->
            val attachment = message.attachments.getOrNull(0) ?: return
            // The listener is added on every bind and removed only in recycle.
            AudioDownloadHelper.instance.addListener(this)

            if (attachment.type == "pdf") {
                iconView.setImageResource(R.drawable.dali_im_icon_pdf)
            } else {
                iconView.setImageResource(R.drawable.dali_im_icon_unknown_file)
            }
            // A file name missing from the ext map shows as "unknown".
            fileNameText.text = attachment.ext["s:file_ext_key_file_name"] as String? ?: "unknown"

            updateReadStatus(messageItem)
            updateStatus(message, attachment)

            // The click listener captures this particular message and attachment, so binding again
            // replaces it with the new pair.
            contentContainer?.setOnClickListener { view ->
                ClickAgent.onClick(view)
                onFileClicked(message, attachment)
            }

            errorIcon?.setOnClickListener(RetryClickListener(message))
        }
    }

    /**
     * As a nested class it holds only the message and no reference to the holder. Its
     * quickRedirect is separate from the holder's changeQuickRedirect.
     */
    class RetryClickListener(private val message: Message): View.OnClickListener {
        companion object {
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(view: View) {
            if (PatchProxy.proxy(arrayOf(view), this, quickRedirect, false, 23031).isSupported) {
                return
            }
            ClickAgent.onClick(view)
            // Without a network connection the retry is not attempted, and the same toast as in
            // onFileClicked is shown.
            if(!NetworkUtils.isNetworkAvailable()) {
                HToast.show(R.string.dali_im_net_work_faild)
                return
            }
            // Retries go through AudioPlayController, whereas first downloads in onFileClicked go
            // through AudioDownloadHelper.
            AudioPlayController.instance.retryDownload(message)
        }
    }

    /**
     * Shared by the progress, failure and success callbacks. Events for other messages are dropped
     * by comparing uuids, and the redraw uses the first attachment of the currently bound
     * messageModel.
     */
    private fun refreshStatus(msgUUid: String): Unit {
        if(PatchProxy.proxy(arrayOf(msgUUid), this, changeQuickRedirect, false, 23044).isSupported){
            return
        }

        val message = messageModel?.message ?: return

        if(msgUUid != message.uuid) {
            return
        }

        message.attachments?.getOrNull(0)?.let {
            updateStatus(message, it)
        }
    }

    /**
     * completed and total are not used here; updateStatus reads the progress again from
     * AudioDownloadHelper.
     */
    override fun onProgress(msgUid: String, completed: Long, total: Long) {
        if(PatchProxy.proxy(arrayOf(msgUid, completed, total), this, changeQuickRedirect, false, 23036).isSupported) {
            return
        }
        refreshStatus(msgUid)
    }


    override fun onDownloadFailed(msgUid: String, e: Exception) {
        if(PatchProxy.proxy(arrayOf(msgUid, e), this, changeQuickRedirect, false, 23039).isSupported){
            return
        }
        refreshStatus(msgUid)
    }

    override fun onDownloadSuccess(msgUid: String, localPath: String) {
        if(PatchProxy.proxy(arrayOf(msgUid, localPath), this, changeQuickRedirect, false, 23032).isSupported){
            return
        }
        refreshStatus(msgUid)
    }

    /**
     * Stores the URL on the bound message's first attachment without redrawing. Events for other
     * messages are ignored in the same way as in refreshStatus.
     */
    override fun onRemoteUrlSet(msgUid: String, remoteUrl: String) {
        if(PatchProxy.proxy(arrayOf(msgUid, remoteUrl), this, changeQuickRedirect, false, 23034).isSupported) return
        val message = messageModel?.message ?: return

        if(msgUid != message.uuid) {
            return
        }

        message.attachments?.getOrNull(0)?.let {
            it.remoteUrl = remoteUrl
        }
    }

    override fun getOverlayLayoutId(): Int {
        return R.layout.dali_im_message_file_item
    }
}
