package com.welsato.parent.module.homeworkdetail.device.correctionv3

/**
 * The result page's side of the image edit tools: the blur mask behind a text editor and the
 * draw mode switch.
 */
interface ImageEditContract {
    fun showBlurMask()
    fun hideBlurMask()
    fun onDrawModeChanged()
}
