package com.welsato.parent.module.rtc.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.components.ViewClickBinder
import com.welsato.parent.module.basebiz.components.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.rtc.core.RtcEvent
import com.welsato.parent.module.rtc.core.RtcManager
import com.welsato.parent.module.rtc.core.track.EHLinkEvent
import com.welsato.parent.module.rtc.service.ServiceLocator
import com.welsato.parent.module.rtc.service.rejectservice.api.RejectService
import com.welsato.parent.module.rtc.service.rejectservice.bean.RejectChannel
import com.welsato.parent.module.rtc.util.RtcTraceHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.plugin_rtc_fragment_call_in.*

class CallInFragment : BaseParentFragment(), View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var callStatusDisposable: Disposable? = null
    private val rtcSession = RtcManager.currentCall
    private val rtcAccount = RtcManager.remoteUser
    private var rejectProgressListener = RejectProgressListener()

    override fun getLayoutId(): Int {
        return R.layout.plugin_rtc_fragment_call_in
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                28431
            ).isSupported
        ) {
            return
        }
        super.onCreate(savedInstanceState)
        RtcManager.setNextHandler(this)
        rtcSession?.roomId?.let {
            RtcManager.linkTracker.report(
                EHLinkEvent.EHRTC_32, it, true
            )
        }
    }

    override fun getPageInfo(): PageInfo? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            this,
            changeQuickRedirect,
            false,
            28437
        )
        if (result.isSupported) {
            return result.result as PageInfo
        }
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("call_waiting_page")
        }
        return curPageInfo
    }

    override fun initViews(view: View) {
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                28439
            ).isSupported
        ) {
            return
        }
        super.initViews(view)
        ViewClickBinder.bind(this, this)

        if (rtcSession != null && rtcSession.isVideoCall) {

            if (HSettings.memorySettings().isVideoEnabled) {
                tvChildCallHint.setText(R.string.plugin_rtc_video_incall_hint)
            } else {
                tvChildCallHint.setText(R.string.plugin_rtc_reduction_incall_hint)
            }

            if (sdv_call_in_background.visibility != View.GONE) {
                sdv_call_in_background.visibility = View.GONE
            }
        } else {
            tvChildCallHint.setText(R.string.plugin_rtc_audio_incall_hint)
            if (sdv_call_in_background.visibility != View.VISIBLE) {
                sdv_call_in_background.visibility = View.VISIBLE
            }
            rtcSession?.let {
                if (!it.isVideoCall) {
                    val layoutParams = sdvChildAvatar.layoutParams
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                        // 仅在纯音频通话模式调整头像距离 title 的位置
                        params.topMargin = resources.getDimensionPixelOffset(R.dimen.rtc_audio_avatar_top_margin)
                    }
                    sdvChildAvatar.layoutParams = layoutParams
                }
            }
        }

        val avatarUrl: String? = rtcAccount?.icon?.takeIf { it.isNotEmpty() }
        avatarUrl?.let {
            sdvChildAvatar.setImageURI(it)
            rtcSession?.let {
                if (!it.isVideoCall) {
                    // only use blur for audio call
                    FrescoHelper.blurBitmap(sdv_call_in_background, avatarUrl, 1, 50)
                }
            }
        }

        val displayName = rtcAccount?.remarkName.orEmpty()
        tvChildName.text = if (displayName != null && displayName.isEmpty()) {
            rtcAccount?.nickName
        } else {
            rtcAccount?.remarkName
        }

        callStatusDisposable = RtcManager.observeCallState(AndroidSchedulers.mainThread())
            .subscribe { callEvent ->
                if (PatchProxy.proxy(
                        arrayOf(callEvent),
                        this,
                        changeQuickRedirect,
                        false,
                        28427
                    ).isSupported
                ) {
                    return@subscribe
                }
                when (callEvent) {
                    is RtcEvent.Connecting -> {
                        showConnecting()
                    }

                    else -> {

                    }
                }
            }

        if (RtcManager.isInJoining()) {
            showConnecting()
        }

        updateAnswerBtn()
        updateAnswerWithVoiceView()
        updateReplyMessageBtn()
    }

    private fun updateAnswerWithVoiceView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                28432
            ).isSupported
        ) {
            return
        }
        rtcSession?.let {
            if (it.isVideoCall && it.supportSwitchType) {
                if (HSettings.memorySettings().isVideoEnabled) {
                    if (tv_toggle_voice.visibility != View.VISIBLE) {
                        tv_toggle_voice.visibility = View.VISIBLE
                    }
                } else {
                    if (tv_toggle_voice.visibility != View.GONE) {
                        tv_toggle_voice.visibility = View.GONE
                    }
                }
            } else {
                if (tv_toggle_voice.visibility != View.GONE) {
                    tv_toggle_voice.visibility = View.GONE
                }
            }
        } ?: run {
            if (tv_toggle_voice.visibility != View.GONE) {
                tv_toggle_voice.visibility = View.GONE
            }
        }
    }

    private fun showConnecting() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                28433
            ).isSupported
        ) {
            return
        }
        updateAnswerBtn()
        updateAnswerWithVoiceView()
        tvChildCallHint.setText(R.string.plugin_rtc_connecting)
        tv_toggle_voice.isClickable = false
    }

    private fun updateReplyMessageBtn() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                28434
            ).isSupported
        ) {
            return
        }
        (ServiceLocator.instance.get(RejectService::class.java))?.let { rejectService ->
            rejectService.updateCallInfo(RtcManager.currentCall?.roomId, RtcManager.currentCall?.isVideoCall)
            if (rejectService.channel() == RejectChannel.FROM_REPLY_MESSAGE) {
                if (tv_reply_message.visibility != View.VISIBLE) {
                    tv_reply_message.visibility = View.VISIBLE
                }
            } else {
                if (tv_reply_message.visibility != View.GONE) {
                    tv_reply_message.visibility = View.GONE
                }
            }
        }
    }

    private fun updateAnswerBtn() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                28438
            ).isSupported
        ) {
            return
        }
        val drawableRes =
            if (rtcSession != null && rtcSession.isVideoCall) {
                if (RtcManager.isInJoining()) {
                    R.drawable.plugin_rtc_icon_answer_unable_video
                } else {
                    R.drawable.plugin_rtc_icon_answer_video
                }
            } else {
                if (RtcManager.isInJoining()) {
                    R.drawable.plugin_rtc_icon_answer_unable_audio
                } else {
                    R.drawable.plugin_rtc_icon_answer_audio
                }
            }

        val icon = if (HSettings.memorySettings().isVideoEnabled) {
            drawableRes
        } else {
            R.drawable.plugin_rtc_icon_answer_audio_and_video
        }

        tvAnswerBtn.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)

        if (RtcManager.isInJoining()) {
            tvAnswerBtn.isClickable = false
        }
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf(v),
                this,
                changeQuickRedirect,
                false,
                28436
            ).isSupported
        ) {
            return
        }
        ClickAgent.onClick(v)
        when (v.id) {
            R.id.tvAnswerBtn -> {
                if (RtcManager.isInCalling()) {
                    RtcManager.answerCall(false)
                    RtcTraceHelper.instance.trackAnswerClick()
                }
            }
            R.id.tvRefuseBtn -> {
                (ServiceLocator.instance.get(RejectService::class.java))?.let { rejectService ->
                    if (rejectService.channel() == RejectChannel.FROM_REJECT_CALL) {
                        tvChildCallHint.setText(R.string.plugin_rtc_remote_rejected_by_parent)
                        rejectService.markRejected(true)
                    }
                }
                RtcManager.hangup()
            }
            R.id.tv_toggle_voice -> {
                if (RtcManager.isInCalling()) {
                    RtcManager.answerCall(true)
                    RtcTraceHelper.instance.trackAnswerClick()
                }
            }
            R.id.tv_reply_message -> {
                (ServiceLocator.instance.get(RejectService::class.java))?.let { rejectService ->
                    if (rejectService.channel() == RejectChannel.FROM_REPLY_MESSAGE) {
                        rejectService.setCallback(rejectProgressListener)
                        rejectService.start()
                    }
                }
            }
        }
    }


    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                28440
            ).isSupported
        ) {
            return
        }
        callStatusDisposable?.dispose()
        super.onDestroyView()
    }

}
