/*
 * Declares four callbacks: start, stop, clear, and the selection of a widget.
 */
package com.bytedance.photosearch.markboard.markboard

import com.bytedance.photosearch.markboard.widget.BaseWidget

interface BoardListener {
    fun onStart()
    fun onWidgetSelected(wi: BaseWidget)
    fun onStop()
    fun onClear()
}
