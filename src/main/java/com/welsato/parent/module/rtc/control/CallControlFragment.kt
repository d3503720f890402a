/*
 * Call-in-progress page: it keeps no mute flag itself, reading and changing the microphone state
 * through CallManager, and hangs up through it too.
 */
package com.welsato.parent.module.rtc.control

import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.rtc.manager.CallManager

/**
 * The page of a call in progress: mute or unmute the microphone, and hang up.
 */
class CallControlFragment : BaseParentFragment() {

    override fun getLayoutId(): Int = R.layout.rtc_fragment_call_control

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        val mute = rootView.findViewById<TextView>(R.id.rtc_call_mute)
        // The label names the action the next tap performs, so a muted microphone shows the unmute
        // text.
        mute.setText(if (CallManager.getInstance().isAudioMuted) R.string.rtc_call_unmute else R.string.rtc_call_mute)
        mute.setOnClickListener {
            // The current state is read from CallManager on every tap. If it is unmuted, the tap
            // mutes it with true and the label switches to unmute.
            val muted = !CallManager.getInstance().isAudioMuted
            CallManager.getInstance().muteLocalAudio(muted)
            mute.setText(if (muted) R.string.rtc_call_unmute else R.string.rtc_call_mute)
        }
        rootView.findViewById<View>(R.id.rtc_call_hang_up).setOnClickListener {
            CallManager.getInstance().endCall()
        }
    }
}
