package com.welsato.parent.module.basebiz.view.decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel line above each item of a vertical list, inset by [inset] pixels on both
 * sides; the first item gets one only when [includeFirst] is set.
 */
class LinearLayoutTopDivider(private val includeFirst: Boolean, private val inset: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean =
        includeFirst || parent.getChildAdapterPosition(view) > 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, if (hasDivider(parent, view)) 1 else 0, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            val top = child.top.toFloat() - 1
            c.drawRect((parent.paddingLeft + inset).toFloat(), top, (parent.width - parent.paddingRight - inset).toFloat(), top + 1, paint)
        }
    }
}
