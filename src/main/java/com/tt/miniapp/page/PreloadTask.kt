package com.tt.miniapp.page

import android.view.View
import com.welsato.android.h.parent.R
import java.lang.ref.WeakReference

/**
 * Decodes the anchor button's icons off the main thread, so that the first style change finds
 * them in the resources' cache.
 */
class PreloadTask(view: View) : Runnable {
    private val viewRef = WeakReference(view)

    override fun run() {
        val context = viewRef.get()?.context ?: return
        context.getDrawable(R.drawable.microapp_m_anchor_btn_add_icon)
        context.getDrawable(R.drawable.microapp_m_anchor_btn_remove_icon)
    }
}
