/*
 * Binds AudioStruct items to voice-bubble rows, sizing each bubble by the item's duration and
 * showing that duration as text. convert hands off to bindItem. bindItem tags the bubble view with
 * the item's file URI, and recomputes width and label through updateBubbleWidth and formatDuration
 * only when recorderSettings.isPlaying() returns false.
 */
package com.welsato.parent.module.homeworkdetail.device.audiorecorderview

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welsato.android.h.parent.R
import com.welsato.parent.module.audiorecorder.AudioPlayer

class VideoAdapter : BaseQuickAdapter<AudioStruct?, BaseViewHolder>(R.layout.homeworkdetail_device_audio_list) {
    private var selectedPosition = -1
    private var recorderSettings = AudioPlayer
    /**
     * duration and bubbleWidth keep the values of the last item bound. A null item leaves them
     * unchanged, so its row reuses the previous item's width and text.
     */
    private var duration = 0
    private var bubbleWidth = 100

    override fun convert(holder: BaseViewHolder, item: AudioStruct?) {
        bindItem(holder, item)
    }

    /** length区间选择  */
    private fun updateBubbleWidth(item: AudioStruct?) {
        if (item != null) {
            duration = item.duration
            // Durations up to 30 use dp_100, 31 to 59 use dp_150, and 60 or more use dp_200, so 45
            // picks dp_150.
            bubbleWidth = when {
                duration < 31 -> {
                    context.resources.getDimensionPixelSize(R.dimen.dp_100)
                }
                duration < 60 -> {
                    context.resources.getDimensionPixelSize(R.dimen.dp_150)
                }
                else -> {
                    context.resources.getDimensionPixelSize(R.dimen.dp_200)
                }
            }
        }
    }

    /**
     * 75 becomes 1'15'' and 42 becomes 42''. Seconds are not zero-padded, so 61 becomes 1'1''.
     */
    private fun formatDuration(duration: Int): String {
        val m = duration / 60
        val s = duration % 60
        return if (m > 0) "$m'$s''" else "$s''"
    }

    fun bindItem(holder: BaseViewHolder, audio: AudioStruct?) {
        val videoAudioIcon: VoiceImageView = holder.getView(R.id.audio_record_bubble)
        videoAudioIcon.setTag(R.id.homeworkdetail_device_tag_audio_uri, audio?.fileUri)
        if (!recorderSettings.isPlaying()) {
            updateBubbleWidth(audio)
            videoAudioIcon.layoutParams.width = bubbleWidth

            // adjust duration
            val bubbleText: TextView = holder.getView(R.id.audio_record_bubble_text)
            bubbleText.text = formatDuration(duration)
        }
    }

    companion object

}
