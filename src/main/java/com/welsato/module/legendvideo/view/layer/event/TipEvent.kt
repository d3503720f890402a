/*
 * Holds tip text and an interruptable flag; callers pick the type.
 */
package com.welsato.module.legendvideo.view.layer.event

import com.ss.android.videoshop.f.c_2

class TipEvent(type: Int, val tip: CharSequence, private val interruptable: Boolean) : c_2(type) {
    fun isInterruptable() = interruptable
}
