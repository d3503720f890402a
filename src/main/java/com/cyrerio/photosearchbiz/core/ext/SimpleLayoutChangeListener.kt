package com.cyrerio.photosearchbiz.core.ext

import android.view.View

/**
 * A layout change listener that only needs to know that the layout changed.
 */
abstract class SimpleLayoutChangeListener : View.OnLayoutChangeListener {
    abstract fun onLayoutChanged()

    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        onLayoutChanged()
    }
}
