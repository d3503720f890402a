/*
 * Inflates the real-name form. A tap on the confirm view finishes the host activity only when
 * RealNameVerificationFragment.checkInput returns true for the form; otherwise the page stays
 * open.
 */
package com.android.ttcjpaysdk.authorization.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.ttcjpaysdk.paymanager.realname.fragment.RealNameVerificationFragment
import com.welsato.android.h.parent.R

/**
 * Real-name authorization asked for by a merchant: name and ID number. Both given, the page
 * closes.
 */
class TTCJPayRealNameAuthFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // !! turns a null from inflate into an exception right here.
        val contentView = inflater.inflate(R.layout.tt_cj_pay_fragment_real_name, container, false)!!
        contentView.findViewById<View>(R.id.tt_cj_pay_confirm).setOnClickListener {
            if (RealNameVerificationFragment.checkInput(contentView)) {
                activity.finish()
            }
        }
        return contentView
    }
}
