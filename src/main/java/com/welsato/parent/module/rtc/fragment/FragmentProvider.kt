/*
 * Hands back the same fragment it was built with on every call.
 */
package com.welsato.parent.module.rtc.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
