package com.welsato.uikit.widget.layout

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Layout review for debug builds: the inspector lays an overlay over the activity's window that
 * outlines the bounds of every view beneath it.
 */
object LayoutDebug {

    object Inspector {
        /**
         * Puts the inspector on the activity's window once; it outlines the views when [review]
         * is true and stays hidden otherwise.
         */
        fun show(activity: Activity, review: Boolean) {
            val decor = activity.window.decorView as? ViewGroup ?: return
            val overlay = (0 until decor.childCount).map { decor.getChildAt(it) }.firstOrNull { it is BoundsOverlay }
                ?: BoundsOverlay(activity).also {
                    decor.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
            overlay.visibility = if (review) View.VISIBLE else View.GONE
            overlay.invalidate()
        }
    }

    private class BoundsOverlay(context: Context) : View(context) {
        private val paint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.MAGENTA
            strokeWidth = 1f
        }
        private val rect = Rect()
        private val origin = IntArray(2)
        private val location = IntArray(2)

        override fun onDraw(canvas: Canvas) {
            val root = rootView as? ViewGroup ?: return
            getLocationInWindow(origin)
            outline(root, canvas)
        }

        private fun outline(view: View, canvas: Canvas) {
            if (view === this || view.visibility != View.VISIBLE) return
            view.getLocationInWindow(location)
            rect.set(location[0] - origin[0], location[1] - origin[1], location[0] - origin[0] + view.width, location[1] - origin[1] + view.height)
            canvas.drawRect(rect, paint)
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) outline(view.getChildAt(i), canvas)
            }
        }
    }
}
