/*
 * Wraps one existing Fragment as a function that returns that same instance on every call.
 */
package com.welsato.parent.module.homeworkdetail.device.homeworklist

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
