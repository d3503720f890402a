package com.welsato.parent.module.im.ui.helper

import android.view.View
import com.bytedance.em.lib.answer.keyboard.handwrite.c.b_2

/**
 * Sizes the picture and video bubbles of the message list: the thumbnail keeps its ratio, its
 * longer side at most 140dp.
 */
object ImageLayoutHelper {
    private const val MAX_SIDE_DP = 140f

    fun resizeView(width: Int, height: Int, view: View) {
        val maxSide = b_2.a(view.context, MAX_SIDE_DP)
        val params = view.layoutParams ?: return
        if (width <= 0 || height <= 0) {
            params.width = maxSide
            params.height = maxSide
        } else if (width >= height) {
            params.width = maxSide
            params.height = (maxSide.toLong() * height / width).toInt()
        } else {
            params.height = maxSide
            params.width = (maxSide.toLong() * width / height).toInt()
        }
        view.layoutParams = params
    }

    fun setMessageVideoImageViewSize(width: Int, height: Int, view: View) {
        resizeView(width, height, view)
    }
}
