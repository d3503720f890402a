/*
 * Binds a voice message into a chat list row. It sizes the bubble from the attachment's duration
 * value, shows a dot until the message is played, and starts or stops playback on tap. It also
 * shows a speech-to-text result under the bubble. Views are looked up in addTimeHeader, filled per
 * message in bindMessage, and recycle detaches the holder from the two listener registries it
 * joins while binding. Playback and transcription results arrive as callbacks, so each handler
 * first checks that the callback belongs to the bound message, by uuid or by the first
 * attachment's remote URL.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.em.lib.answer.keyboard.handwrite.c.b_2
import com.bytedance.im.core.client.callback.RequestCallback
import com.bytedance.im.core.model.Attachment
import com.bytedance.im.core.model.Message
import com.bytedance.im.core.model.RequestError
import com.bytedance.im.sugar.multimedia.MediaResult
import com.bytedance.im.sugar.multimedia.MediaManager
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.commonui.toast.HToast
import com.welsato.parent.module.im.ui.activity.MsgListActivity
import com.welsato.parent.module.im.ui.helper.Audio2TextListener
import com.welsato.parent.module.im.ui.helper.Audio2TextManager
import com.welsato.parent.module.im.ui.helper.AudioDownloadHelper
import com.welsato.parent.module.im.ui.helper.AudioPlayController
import com.welsato.parent.module.im.ui.helper.AudioPlayListener
import com.welsato.parent.module.im.ui.helper.AudioPlayManager
import com.welsato.parent.module.im.ui.helper.FileNotExistException
import com.welsato.parent.module.im.ui.helper.MsgDownloadStatus
import com.welsato.parent.module.im.ui.msglist.model.MessageItem
import java.io.File

class AudioMessageViewHolder(itemView: View, isSend: Boolean) : BaseMessageViewHolder(itemView, isSend), Audio2TextListener, AudioPlayListener {
    private var audioContainer: View? = null
    private var durationView: TextView? = null
    private var audioAnimView: LottieAnimationView? = null
    /**
     * Mirrors the "played" entry of the message's localExt, and is re-read on bind and on a
     * matching play callback.
     */
    private var played = false

    //语音转文字的布局、文本、loading
    private lateinit var flAudio2Text: FrameLayout
    private lateinit var tvAudio2Text: TextView
    private lateinit var lavLoading: LottieAnimationView

    /**
     * The lateinit transcription views are assigned only here, so bindUserInfo and the
     * transcription callbacks must run after this. The !! makes a missing view fail at lookup
     * rather than later.
     */
    override fun addTimeHeader() {
        super.addTimeHeader()
        audioContainer = itemView.findViewById(R.id.audio_container)
        durationView = itemView.findViewById(R.id.audio_duration)
        audioAnimView = itemView.findViewById(R.id.lav_audio_ani)
        audioAnimView?.run {
            // The play animation loops until onPlayStop or a rebind cancels it.
            repeatCount = ValueAnimator.INFINITE
        }
        flAudio2Text = itemView.findViewById<FrameLayout>(R.id.fl_audio2text)!!
        tvAudio2Text = itemView.findViewById<TextView>(R.id.tv_audio2text)!!
        lavLoading = itemView.findViewById(R.id.lav_loading)
        lavLoading.repeatCount = ValueAnimator.INFINITE
    }

    override fun getInnerLayoutId(): Int {
        return if (isSend) {
            R.layout.dali_im_layout_audio2text_send
        } else {
            R.layout.dali_im_layout_audio2text_recieve
        }
    }

    override fun getOverlayLayoutId(): Int {
        return if (isSend) {
            R.layout.dali_im_message_audio_send_item
        } else {
            R.layout.dali_im_message_audio_receive_item
        }
    }

    /**
     * Width grows in four linear bands of the duration value. For example 2 gives 84, 5 gives
     * 84+3*9=111, 10 gives 156, 11 gives 158, 50 gives 197 and 60 gives 197+5=202. Zero and
     * negative values fall into the first band.
     */
    private fun calcBubbleWidth(duration: Int): Int {
        return when {
            duration <= 2 -> {
                b_2.a(NCAppContext.getAppContext(), (84).toFloat())
            }
            duration in 3..10 -> {
                b_2.a(NCAppContext.getAppContext(), (84 + (duration - 2) * 9).toFloat())
            }
            duration in 11..50 -> {
                b_2.a(NCAppContext.getAppContext(), (157 + duration - 10).toFloat())
            }
            else -> {
                b_2.a(NCAppContext.getAppContext(), (197 + ((duration - 50) / 2)).toFloat())
            }
        }
    }

    override fun bindMessage(messageItem: MessageItem?) {
        super.bindMessage(messageItem)
        // Returns before any audio view is touched when the item or its message is null.
        val message = messageItem?.message ?: return
        val duration = getDuration()
        (audioContainer?.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.width = calcBubbleWidth(duration)
            audioContainer?.layoutParams = it
        }
        durationView?.text = "$duration\""
        // toBoolean is true only for "true" in any case, so a missing or different value counts as
        // unplayed.
        played = message.localExt["played"]?.toBoolean() == true
        // Messages sent by the user never show the unplayed dot.
        if (played || message.isSelf) {
            voiceRedPoint?.run {
                if (visibility != View.GONE) visibility = View.GONE
            }
        } else {
            voiceRedPoint?.run {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
        }
        updateReadStatus(messageItem)
        val context: Context = NCAppContext.getAppContext()
        // The download starts on every bind, so handlePlayClick can often find the file locally.
        AudioDownloadHelper.startDownload(context, message)
        AudioPlayManager.addListener(this@AudioMessageViewHolder)
        // Holders are reused across messages, so the animation state is taken from the play
        // manager and not left from the previous message.
        if (AudioPlayManager.isPlaying(message)) {
            audioAnimView?.playAnimation()
        } else {
            audioAnimView?.cancelAnimation()
        }
        errorIcon?.setOnClickListener(MessageClickListener(message))
        contentContainer?.setOnClickListener(
            object : View.OnClickListener {
            override fun onClick(v: View) {
                if (AudioPlayManager.isPlaying(message)) {
                    AudioPlayManager.stop()
                } else {
                    handlePlayClick(message)
                }
            }
        })
        bindUserInfo()
    }

    private fun bindUserInfo() {
        // Registered before the null check; hasAudio2Text later filters out callbacks that do not
        // match this row.
        Audio2TextManager.addListener(this)
        val message = messageModel?.message
        if (message == null) {
            lavLoading.cancelAnimation()
            lavLoading.progress = 0f
            flAudio2Text.run {
                if (visibility != View.GONE) visibility = View.GONE
            }
            return
        }
        // Three states. A missing value hides the panel, an empty value shows the loading
        // animation while a request is pending, and any other text is a cached result.
        val audioToString = message.getExtValue("dali.im.audio2text") //转文字结果

        if (audioToString == null) {
            //不展示转文字结果
            lavLoading.cancelAnimation()
            lavLoading.progress = 0f
            flAudio2Text.run {
                if (visibility != View.GONE) visibility = View.GONE
            }
            return
        } else {
            flAudio2Text.run {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
            if (audioToString == "") {
                //转文字结果为空
                hideStatusViews()
            } else {
                showAudio2Text(audioToString)
            }
        }
    }

    /**
     * 请求转化接口时，隐藏文字并展示loading
     */
    private fun hideStatusViews() {
        tvAudio2Text.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
        lavLoading.run {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
        // Starting the animation is posted so it runs after the visibility change above has been
        // applied.
        lavLoading.post {
            lavLoading.playAnimation()
        }
    }

    /**
     * 展示转文字结果
     * @param text 转文字结果
     */
    private fun showAudio2Text(text: String) {
        tvAudio2Text.run {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE
        }
        lavLoading.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
        lavLoading.cancelAnimation()
        tvAudio2Text.text = text
    }

    private fun handlePlayClick(message: Message) {
        val activity = itemView.context as? MsgListActivity
        // Playback is refused while the activity reports that recording is in progress.
        if (activity?.getExtra("dali.im.recording") == true) {
            //toast相关异常信息
            HToast.show(R.string.dali_im_recording)
            return
        }
        val attachment = findAttachment() ?: return
        // A local file that exists is played straight away, without consulting the download
        // status.
        if (attachment.localPath != null) {
            val file = File(attachment.localPath)
            if (file.exists()) {
                message.addExt("play_type", "click")
                AudioPlayManager.play(message)
                return
            }
        }
        val context: Context = NCAppContext.getAppContext()
        val status = AudioDownloadHelper.getDownloadStatus(context, message)
        // Without a local file the download status decides. Success plays the message, while any
        // state other than downloading also restarts the download.
        if (status === MsgDownloadStatus.SUCS) {
            message.addExt("play_type", "click")
            AudioPlayManager.play(message)
        } else if (status === MsgDownloadStatus.DOWNLOADING) {
            HToast.show(R.string.dali_im_audio_is_downloading_retry_later)
        } else {
            HToast.show(R.string.dali_im_audio_is_downloading_retry_later)
            AudioDownloadHelper.startDownload(context, message)
        }
    }

    private fun findAttachment(): Attachment? {
        val message = messageModel?.message ?: return null
        // Only the first attachment is used, and a message without attachments yields null.
        return message.attachments?.getOrNull(0)
    }

    private fun getDuration(): Int {
        var duration = 0
        // A missing attachment, ext map or duration key all give 0, which shows as 0 and gets the
        // smallest bubble width.
        val attachment = findAttachment() ?: return 0
        val ext = attachment.ext
        if (ext == null) {
            return duration
        }
        val du =
            ext["s:file_ext_key_audio_duration"]
        duration = du?.let {
            it.toInt()
        } ?: 0
        return duration
    }

    override fun recycle() {
        super.recycle()
        // Removing both listeners stops callbacks for the old message from reaching this holder
        // after it is reused.
        AudioPlayManager.removeListener(this)
        Audio2TextManager.removeListener(this)
    }

    override fun shouldShowName(message: Message?) {
        // Only the row whose message uuid matches reacts. It re-reads the played flag, hides the
        // dot and starts the animation.
        if (message?.uuid == messageModel?.message?.uuid) {
            played = message!!.localExt["played"]?.toBoolean() == true
            if (played) {
                voiceRedPoint?.run {
                    if (visibility != View.GONE) visibility = View.GONE
                }
            }
            audioAnimView?.playAnimation()
        }
    }

    override fun onPlayStop(message: Message?, error: Boolean) {
        if (message?.uuid == messageModel?.message?.uuid) {
            audioAnimView?.cancelAnimation()
            // Resetting progress to 0 shows the animation's first frame after stopping.
            audioAnimView?.progress = 0f
        }
    }

    /**
     * 检查该消息该uri是否是同一条转文字请求
     */
    private fun hasAudio2Text(url: String): Boolean {
        val message = messageModel?.message
        // Compares the callback URL with the bound message's first attachment, since every
        // registered holder receives every result.
        if (message?.let { findAttachment() }?.remoteUrl != url) {
            return false
        }
        // Ignores results for rows where no transcription was requested or where it has already
        // been cleared.
        if (message?.getExtValue("dali.im.audio2text") == null) {
            return false
        }
        return true
    }

    override fun onAudio2TextSuccess(msgId: Long, url: String, result: String) {
        if (!hasAudio2Text(url)) {
            return
        }
        // hasAudio2Text returned true, so the model and its message are non-null here.
        val message = messageModel!!.message!!
        // An empty result removes the cached key, so the next bind also keeps the panel hidden.
        if (result == "") {
            //清除缓存中的转文字结果
            message.addExt("dali.im.audio2text", null)
            //没有转文字结果
            flAudio2Text.run {
                if (visibility != View.GONE) visibility = View.GONE
            }
            HToast.show(R.string.dali_im_audio_2_text_no_result)
            return
        }
        //缓存 转文字结果
        message.addExt("dali.im.audio2text", result)
        //展示 转文字结果
        showAudio2Text(result)
    }

    /**
     * 重新拉取音频消息中的语音URL并重新请求转文字接口
     */
    private fun requestAudio2Text() {
        val message = messageModel?.message ?: return
        // The media is refreshed first, and the remote URL is read again after the refresh before
        // transcription is requested.
        MediaManager.getInstance().refreshMedia(0, message, object : RequestCallback<MediaResult> {
            override fun onSuccess(value: MediaResult) {
                val attachment = message.attachments?.getOrNull(0) ?: return
                Audio2TextManager.requestAudio2Text(message.msgId, attachment.remoteUrl)
            }

            override fun onFailure(error: RequestError) {
                // A failed refresh is only logged, and the row keeps its current view state.
                HLogger.tag("AudioMessageViewHolder").e(error.toString())
            }
        })
    }

    override fun onAudio2TextError(msgId: Long, url: String, error: Throwable) {
        if (!hasAudio2Text(url)) {
            return
        }

        // A missing-file error retries through requestAudio2Text while the count for this msgId is
        // 0, 1 or 2. The fourth such error falls through to the failure path.
        if (error is FileNotExistException) {
            val retryCount = retryCountMap[msgId] ?: 0
            if (retryCount < 3) {
                retryCountMap[msgId] = retryCount + 1 //记录重试次数
                requestAudio2Text()
                return
            }
        }
        // Reaching here means a non-retryable error or retries used up, so the cache is cleared
        // and the panel hidden.
        val message = messageModel!!.message!!
        //清除缓存中的转文字结果
        message.addExt("dali.im.audio2text", null)
        //没有转文字结果
        flAudio2Text.run {
            if (visibility != View.GONE) visibility = View.GONE
        }
        HToast.show(R.string.dali_im_audio_2_text_faild)
    }

    private class MessageClickListener constructor(private val message: Message) :
        View.OnClickListener {

        override fun onClick(view: View?) {
            // Tapping the error icon passes the message to AudioPlayController.play.
            AudioPlayController.play(message)
        }
    }

    companion object{
        /**
         * Lives in the companion, so retry counts are shared by every holder and survive
         * recycling.
         */
        private val retryCountMap: MutableMap<Long?, Int?> = HashMap()
    }

}
