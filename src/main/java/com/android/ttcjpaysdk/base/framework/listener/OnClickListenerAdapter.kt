package com.android.ttcjpaysdk.base.framework.listener

import android.view.View

/**
 * A click listener that hands the click to doClick.
 */
abstract class OnClickListenerAdapter : View.OnClickListener {
    override fun onClick(v: View?) {
        doClick(v)
    }

    abstract fun doClick(view: View?)
}
