package com.welsato.module.legendvideo.utils

import android.widget.ProgressBar
import android.widget.SeekBar
import com.bytedance.common.utility.Logger

object SeekBarUtils {
    // SeekBar has no public setter for mMaxHeight, so it is written through reflection on ProgressBar
    fun setSeekBarMaxHeight(seekBar: SeekBar, height: Int) {
        val begin = System.currentTimeMillis()
        try {
            // SeekBar → AbsSeekBar → ProgressBar. The field is declared on ProgressBar, so it is
            // looked up there directly, whatever the depth of the seek bar's class.
            val superClass: Class<*>? = ProgressBar::class.java
            val seekBarMaxHeightField = superClass?.getDeclaredField("mMaxHeight")
            seekBarMaxHeightField?.isAccessible = true
            seekBarMaxHeightField?.set(seekBar, height)
        } catch (e: Exception) {
            // Failure is only printed, and the seek bar keeps its previous height.
            e.printStackTrace()
        }
        Logger.d("seekbar maxheight reflect cost ${System.currentTimeMillis() - begin} ms")
    }
}
