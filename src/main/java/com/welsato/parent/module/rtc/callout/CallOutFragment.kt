/*
 * Outgoing call page with a single button that ends the call through CallManager; the page holds
 * no state.
 */
package com.welsato.parent.module.rtc.callout

import android.view.View
import com.welsato.android.h.parent.R
import com.welsato.parent.module.basebiz.base.fragment.BaseParentFragment
import com.welsato.parent.module.rtc.manager.CallManager

/**
 * The outgoing call's page while the device rings: cancel.
 */
class CallOutFragment : BaseParentFragment() {

    override fun getLayoutId(): Int = R.layout.rtc_fragment_call_out

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        rootView.findViewById<View>(R.id.rtc_call_hang_up).setOnClickListener {
            CallManager.getInstance().endCall()
        }
    }
}
