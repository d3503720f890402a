/*
 * Wraps a click lambda in a DebounceClickListener with its default 500 ms interval.
 */
package com.welsato.module.legendvideo.view

import android.view.View

fun createClickListener(block: (View) -> Unit): View.OnClickListener {
    return DebounceClickListener(realObj = View.OnClickListener(block))
}
