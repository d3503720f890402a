/*
 * Sets the enter and exit animations of a fragment transaction by kind, and ignores a null
 * transaction.
 */
package com.android.ttcjpaysdk.base.ui

import androidx.fragment.app.FragmentTransaction

/**
 * The fragment transition animations that FragmentStack applies by type.
 */
object TransactionAnimator {
    @JvmStatic
    fun slide(transaction: FragmentTransaction?) {
        transaction?.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    @JvmStatic
    fun fade(transaction: FragmentTransaction?) {
        transaction?.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    @JvmStatic
    fun scale(transaction: FragmentTransaction?) {
        // Uses the platform's standard open transition instead of animation resources.
        transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
    }
}
