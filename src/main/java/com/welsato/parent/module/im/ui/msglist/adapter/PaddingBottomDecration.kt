/*
 * Gives the last adapter item a bottom offset from b_2.a.a with 12f, and every other item zero
 * offsets; a missing or empty adapter counts as zero items.
 */
package com.welsato.parent.module.im.ui.msglist.adapter

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.em.lib.answer.keyboard.handwrite.c.b_2
import com.welsato.common.base.NCAppContext

class PaddingBottomDecration: RecyclerView.ItemDecoration() {
    // 最后一条item底部增加间距
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        val count = parent.adapter?.itemCount ?: 0
        if (count == 0) {
            outRect.set(0, 0, 0, 0)
        } else if (itemPosition == count - 1) {
            outRect.set(0, 0, 0, b_2.a.a(NCAppContext.getAppContext(), 12f))
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }
}
