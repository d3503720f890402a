/*
 * Incoming call page: it reads the call type from CallManager when its views are made and hands
 * both button taps straight to CallManager. It keeps no state of its own.
 */
package com.welsato.parent.module.rtc.callin

import android.view.View
import android.widget.TextView
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.rtc.manager.CallManager

/**
 * The incoming call's page: who calls, answer and hang up.
 */
class CallInFragment : BaseParentFragment() {

    override fun getLayoutId(): Int = R.layout.rtc_fragment_call_in

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        // The hint is chosen once here, so it does not follow a later change of call type.
        rootView.findViewById<TextView>(R.id.rtc_call_hint).setText(
            if (CallManager.getInstance().isVideoCall) R.string.rtc_call_incoming_video else R.string.rtc_call_incoming_voice
        )
        rootView.findViewById<View>(R.id.rtc_call_answer).setOnClickListener {
            CallManager.getInstance().answer(false)
        }
        rootView.findViewById<View>(R.id.rtc_call_hang_up).setOnClickListener {
            CallManager.getInstance().endCall()
        }
    }
}
