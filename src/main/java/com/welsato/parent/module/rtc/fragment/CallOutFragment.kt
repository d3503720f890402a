/*
 * Shows the waiting screen while an outgoing call rings, with the callee's avatar, name and a hint
 * for a video or voice call. The call session and remote account are read from RtcManager once,
 * when the fragment is constructed, and initViews builds the screen from them. onCreate registers
 * the fragment with RtcManager before any view exists, and the cancel button hangs up through
 * RtcManager. Each overridden method first asks PatchProxy and skips its body when the result is
 * supported.
 */
package com.welsato.parent.module.rtc.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.android.h.parent.R
import com.welsato.common.image.FrescoHelper
import com.welsato.common.track.PageInfo
import com.welsato.parent.module.basebiz.components.fragment.BaseParentFragment
import com.welsato.parent.module.basebiz.setting.HSettings
import com.welsato.parent.module.im.ui.helper.ImHelper
import com.welsato.parent.module.rtc.core.RtcManager
import com.welsato.parent.module.rtc.core.model.CallSession
import com.welsato.parent.module.rtc.core.RtcAccount

/**
 * CallOutFragment
 * 发起呼叫，等待接听
 */
class CallOutFragment : BaseParentFragment(), View.OnClickListener {
    /**
     * Read at construction and never refreshed; a null session gets the voice layout in initViews,
     * since only a true isVideoCall picks video.
     */
    private val rtcSession: CallSession? = RtcManager.currentCall
    private val rtcAccount: RtcAccount? = RtcManager.remoteUser

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getLayoutId(): Int {
        return R.layout.plugin_rtc_fragment_call_out
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28447).isSupported) {
            return
        }
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 28444).isSupported) {
            return
        }
        ClickAgent.onClick(v)

        // Only the cancel button hangs up; any other click is just reported to ClickAgent.
        if (R.id.tvCancelBtn == v.id) {
            RtcManager.hangup()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 28442).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Registers this fragment through setNextHandler before its views are created.
        RtcManager.setNextHandler(this)
    }

    override fun getPageInfo(): PageInfo? {
        val proxy = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28445)
        if (proxy.isSupported) {
            return proxy.result as PageInfo?
        }
        // Built once and cached in curPageInfo, so later calls return the same object.
        if (curPageInfo == null) {
            curPageInfo = PageInfo.create("call_waiting_page")
        }
        return curPageInfo
    }

    override fun initViews(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 28446).isSupported) {
            return
        }
        super.initViews(view)
        requireView().findViewById<TextView>(R.id.tvCancelBtn).setOnClickListener(this)
        //请求通话-语音&视频通话区分，背景图片&文案
        if (rtcSession?.isVideoCall == true) {
            var tvHint: TextView = requireView().findViewById<TextView>(R.id.tvChildCallHint)
            // Either the memory setting or ImHelper support keeps the video hint; a video call
            // shows the voice hint only when both are off.
            if (HSettings.memorySettings().isVideoCallEnabled()) {
                tvHint.setText(R.string.plugin_rtc_video_callout_hint)
            } else if (ImHelper.isVideoCallSupported()) {
                tvHint.setText(R.string.plugin_rtc_video_callout_hint)
            } else {
                tvHint.setText(R.string.plugin_rtc_audio_callout_hint)
            }
            // The background is hidden for video calls and shown only for voice calls, where it
            // holds the blurred avatar.
            requireView().findViewById<SimpleDraweeView>(R.id.sdv_call_out_background).visibility = View.GONE
        } else {
            requireView().findViewById<SimpleDraweeView>(R.id.sdv_call_out_background).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvChildCallHint).setText(R.string.plugin_rtc_audio_callout_hint)
            var layoutParams: ViewGroup.LayoutParams? = requireView().findViewById<SimpleDraweeView>(R.id.sdvChildAvatar).layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.topMargin = resources.getDimensionPixelOffset(R.dimen.rtc_audio_avatar_top_margin) }
            requireView().findViewById<SimpleDraweeView>(R.id.sdvChildAvatar).layoutParams = layoutParams
        }
        // A null or empty icon gives null, so neither the avatar nor the blurred background is
        // set.
        val childAvatar: String? = rtcAccount?.icon?.let { if (TextUtils.isEmpty(it)) null else it }
        if (childAvatar != null) {
            requireView().findViewById<SimpleDraweeView>(R.id.sdvChildAvatar).setImageURI(childAvatar)
            // Compared with false, so a null session skips the blur even though it took the voice
            // layout above.
            if (rtcSession?.isVideoCall == false) {
                FrescoHelper.blurBitmap(requireView().findViewById<SimpleDraweeView>(R.id.sdv_call_out_background), childAvatar, 1, 50)
            }
        }
        // Falls back to the nickname when the remark name is empty
        val childName: String? = rtcAccount?.remarkName?.let{
            if (TextUtils.isEmpty(it)) rtcAccount.nickName
            else null
        }
        // A non-empty remark name leaves childName null, so the else branch shows the remark name
        // itself.
        if (childName != null ) {
            requireView().findViewById<TextView>(R.id.tvChildName).text = childName
        } else {
            requireView().findViewById<TextView>(R.id.tvChildName).text = rtcAccount?.remarkName
        }
    }
}
