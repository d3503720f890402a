/*
 * Shows a voice or video call record in the chat message list and lets the user call back from it.
 * addTimeHeader looks up the views, chooses the icon font or the image icon from settings, wires a
 * tap on the content to place a call and builds the call-permission prompt. bindMessage then
 * parses the message JSON into voipContent, sets the icon glyph and status text, and adds or
 * removes the extra view. voipContent is the state the two share: the click listener reads
 * whatever the latest bind parsed. Views stay null until addTimeHeader finds them, so later code
 * mostly reaches them through safe calls.
 */
package com.welsato.parent.module.im.ui.msglist.view.holder

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bytedance.article.common.impression.ImpressionFrameLayout
import com.h.edu.android.dali_im_sdk.model.VoipMessageContent
import com.h.edu.android.dali_im_sdk.model.VoipStatus
import com.h.edu.android.dali_im_sdk.model.VoipType
import com.h.edu.android.dali_im_sdk.utils.MessageUtil
import com.welsato.android.h.parent.R
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.net.ttnet.BoeInterceptor
import com.welsato.common.track.ITrackHandler
import com.welsato.common.ui.extutils.ColorResolver
import com.welsato.common.utils.custom.GsonUtils
import com.welsato.parent.module.api.account.IEHAccountService
import com.welsato.parent.module.basebiz.util.SpanUtils
import com.welsato.parent.module.basebiz.runtime.ext.load
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.commonui.iconfont.iconfontCallVideo
import com.welsato.parent.module.commonui.iconfont.iconfontCallVoice
import com.welsato.parent.module.commonui.iconfont.IconFontUtils
import com.welsato.parent.module.deeplink.api.IDeepLinkService
import com.welsato.parent.module.im.ui.track.ImTracker
import com.welsato.parent.module.im.ui.helper.ChatSessionCleaner
import com.welsato.parent.module.im.ui.helper.DeviceModelHelper
import com.welsato.parent.module.im.ui.msglist.model.MessageItem

class VoipMessageViewHolder(itemView: View, isSend: Boolean) : BaseMessageViewHolder(itemView, isSend) {
    private var attachedTextView: TextView? = null
    private var iconFontView: TextView? = null
    /**
     * Holds the content parsed by the latest bind. It is null before the first bind or after a
     * parse failure, and the click listener reads it at tap time.
     */
    var voipContent: VoipMessageContent? = null
    private var voipIconView: ImageView? = null
    private var voipTextView: TextView? = null

    /**
     * The isSend flag passed to the constructor chooses between the send and receive overlay
     * layouts.
     */
    override fun getOverlayLayoutId(): Int {
        return if (isSend) R.layout.dali_im_message_voip_send_item else R.layout.dali_im_message_voip_receive_item
    }

    override fun addTimeHeader() {
        super.addTimeHeader()
        // Each lookup may return null when the inflated layout lacks that id, so every field stays
        // nullable.
        this.voipIconView = itemView.findViewById(R.id.iv_voip_icon) as ImageView?
        this.attachedTextView = itemView.findViewById(R.id.tv_msg_attached) as TextView?
        this.iconFontView = itemView.findViewById(R.id.tv_iconfont) as TextView?
        this.voipTextView = itemView.findViewById(R.id.tv_voip_text) as TextView?
        // The icon font replaces the image icon when enabled in settings
        if (HSettings.memorySettings().enableIconFont()) {
            // Visibility is written only when it differs from the wanted state, so repeated calls
            // leave correct views alone.
            val iconView = this.voipIconView
            if (iconView != null && iconView.visibility != View.GONE) {
                iconView.visibility = View.GONE
            }
            val fontView = this.iconFontView
            if (fontView != null && fontView.visibility != View.VISIBLE) {
                fontView.visibility = View.VISIBLE
            }
        } else {
            val iconView = this.voipIconView
            if (iconView != null && iconView.visibility != View.VISIBLE) {
                iconView.visibility = View.VISIBLE
            }
            val fontView = this.iconFontView
            if (fontView != null && fontView.visibility != View.GONE) {
                fontView.visibility = View.GONE
            }
        }
        val contentContainer: ImpressionFrameLayout? = this.contentContainer
        // The listener reads voipContent when tapped, not when set up. With the icon font on, an
        // AUDIO record takes the audio path. Any other type, and null content, takes the video
        // path, because a null type compared to AUDIO.value is false. With the icon font off,
        // every tap takes the video path.
        contentContainer?.setOnClickListener {
            if (HSettings.memorySettings().enableIconFont()) {
                makeCall(voipContent?.type == VoipType.AUDIO.value)
            } else {
                makeCall(false)
            }
        }
        // Builds the prompt text in attachedTextView. The ClickableSpan opens the permission guide
        // and logs a setting click, and updateDrawState draws its text in the theme blue with no
        // underline.
        SpanUtils.with(attachedTextView).append("去设置").append("来电权限")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    bindUserInfo()
                    // Tracking is skipped quietly when the context is not an ITrackHandler or the
                    // message has no conversation id.
                    val iTrackHandler = itemView.context as? ITrackHandler
                    if (iTrackHandler != null) {
                        val conversationId = messageModel?.message?.conversationId
                        if (conversationId != null) {
                            ImTracker.trackSettingClick(iTrackHandler, conversationId)
                        }
                    }
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.color = ColorResolver.getColor(R.color.color_4673FA)
                    textPaint.isUnderlineText = false
                }
            }).append("，避免错过孩子的重要来电").create()
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.dali_im_message_attached_item
    }

    /**
     * The two branches differ only in the deep link action and the tracking label, voice or video.
     * The link carries the selected child's user id from the account service. The item context
     * must be both an Activity and an ITrackHandler, and messageModel and its message must be set,
     * because they are cast and dereferenced without checks.
     */
    private fun makeCall(isAudio: Boolean) {
        if (isAudio) {
            val url = "hparents://make_audio_call?userId=" + load(IEHAccountService::class.java).getSelectedChildUserId()
            val iDeepLinkService = load(IDeepLinkService::class.java)
            iDeepLinkService.jump(itemView.context as Activity, url)
            val iTrackHandler = itemView.context as ITrackHandler
            val conversationId = messageModel!!.message!!.conversationId
            ImTracker.trackCallClick(iTrackHandler, conversationId, "voice", messageModel!!.message!!.sender.toString())
        } else {
            val url = "hparents://make_video_call?userId=" + load(IEHAccountService::class.java).getSelectedChildUserId()
            val iDeepLinkService = load(IDeepLinkService::class.java)
            iDeepLinkService.jump(itemView.context as Activity, url)
            val iTrackHandler = itemView.context as ITrackHandler
            val conversationId = messageModel!!.message!!.conversationId
            ImTracker.trackCallClick(iTrackHandler, conversationId, "video", messageModel!!.message!!.sender.toString())
        }
    }

    // Opens the call permission guide page for this device model
    private fun bindUserInfo() {
        val deviceModel = DeviceModelHelper.getDeviceModel()
        // The -boe suffix is added to the page host only when hasEnv(1) is true. The device model
        // and a fixed source are sent as query parameters. Navigation starts from
        // ActivityManager's current activity, not from the item context.
        val boe = if (BoeInterceptor.hasEnv(1)) "-boe" else ""
        load(IDeepLinkService::class.java).jump(ActivityManager.getInstance().currentActivity, "https://h5" + boe + ".parentapp.example/fe_page_v2/call_auth_guide?device_model=" + deviceModel + "&source=im_conversation")
    }

    override fun bindMessage(messageItem: MessageItem?) {
        super.bindMessage(messageItem)
        val message = messageItem?.message
        if (message != null) {
            try {
                ChatSessionCleaner.log("VoipMessageViewHolder", message.content)
                // If parsing throws, voipContent is cleared in the catch below.
                this.voipContent = GsonUtils.from(message.content, VoipMessageContent::class.java)
                // Choosing the glyph: a VIDEO type gets the video glyph, and any other type,
                // including null content, gets the voice glyph.
                if (HSettings.memorySettings().enableIconFont()) {
                    val voipMessageContent = this.voipContent
                    if (voipMessageContent != null && voipMessageContent.type == VoipType.VIDEO.value) {
                        iconFontView?.text = IconFontUtils.iconfontCallVideo(iconFontView!!)
                    } else {
                        iconFontView?.text = IconFontUtils.iconfontCallVoice(iconFontView!!)
                    }
                }
                // The status picks the text, and the wording depends on whether the current user
                // sent the record. For example, NORMAL with a null duration formats 0L, and REJECT
                // on a self record shows the self-reject string. A null or unknown status falls
                // back to the cancel wording.
                val status = this.voipContent?.status
                if (message.isSelf) {
                    when (status) {
                        VoipStatus.NORMAL.value -> voipTextView?.text = NCAppContext.getAppContext().getString(
                            R.string.dali_im_voip_time,
                            MessageUtil.formatVoipDuration(this.voipContent?.duration ?: 0L)
                        )
                        VoipStatus.REJECT.value -> voipTextView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_voip_self_reject)
                        VoipStatus.CANCEL.value -> voipTextView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_voip_self_cancel)
                        VoipStatus.OUT_TIME.value -> voipTextView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_voip_self_out_time)
                        else -> voipTextView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_voip_self_cancel)
                    }
                } else {
                    // This is the same mapping, using the child-side strings for records the other
                    // party sent.
                    when (status) {
                        VoipStatus.NORMAL.value -> voipTextView?.text = NCAppContext.getAppContext().getString(
                            R.string.dali_im_voip_time,
                            MessageUtil.formatVoipDuration(this.voipContent?.duration ?: 0L)
                        )
                        VoipStatus.REJECT.value -> voipTextView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_voip_child_reject)
                        VoipStatus.CANCEL.value -> voipTextView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_voip_child_cancel)
                        VoipStatus.OUT_TIME.value -> voipTextView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_voip_child_out_time)
                        else -> voipTextView?.text = NCAppContext.getAppContext().getString(R.string.dali_im_voip_child_cancel)
                    }
                }
            } catch (e: Exception) {
                // Unparsable content clears the parsed content and shows the fallback text
                this.voipContent = null
                voipTextView?.text = NCAppContext.getAppContext().getString(
                    if (message.isSelf) R.string.dali_im_voip_self_cancel else R.string.dali_im_voip_child_cancel
                )
            }
        }
        // The extra view is attached to rootLayout only when the item asks for the attached
        // prompt. The indexOfChild check stops it from being added again when the holder is
        // rebound, since Android's addView rejects a child that already has a parent. When the
        // prompt is not wanted the view is removed, so a holder bound to another item does not
        // keep it.
        val extra = this.extraView
        if (extra != null) {
            if (messageItem != null && messageItem.shouldShowAttached()) {
                val iTrackHandler = itemView.context as? ITrackHandler
                if (iTrackHandler != null) {
                    val conversationId = messageModel?.message?.conversationId
                    if (conversationId != null) {
                        // A setting-show event is logged on every bind that shows the prompt, so
                        // binding the same item again logs it again.
                        ImTracker.trackSettingShow(iTrackHandler, conversationId)
                    }
                }
                if (this.rootLayout.indexOfChild(extra) == -1) {
                    this.rootLayout.addView(extra)
                }
            } else if (this.rootLayout.indexOfChild(extra) != -1) {
                this.rootLayout.removeView(this.extraView)
            }
        }
        // The read status is updated even when messageItem or its message is null.
        updateReadStatus(messageItem)
    }
}
