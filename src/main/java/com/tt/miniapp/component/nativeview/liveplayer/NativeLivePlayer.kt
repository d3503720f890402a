package com.tt.miniapp.component.nativeview.liveplayer

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A live player's view on the page; when its stream fails the live audit, the audit's text covers
 * it.
 */
open class NativeLivePlayer(context: Context) : FrameLayout(context) {
    fun showAuditNotPass(copyWriter: String?) {
        val cover = TextView(context).apply {
            text = copyWriter
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.BLACK)
        }
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
