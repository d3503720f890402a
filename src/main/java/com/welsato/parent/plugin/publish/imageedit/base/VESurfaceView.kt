/*
 * A SurfaceView that acts as its own touch listener and hands each touch to an optional
 * EditSurface. That listener's answer decides whether the touch is consumed, and PatchProxy can
 * supply the answer instead.
 */
package com.welsato.parent.plugin.publish.imageedit.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class VESurfaceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attributeSet, defStyle), View.OnTouchListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    var listener: EditSurface? = null

    init {
        // Registering in init means every instance forwards touches from construction on, and
        // setting listener later is enough to start receiving them.
        setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val proxy =
            PatchProxy.proxy(arrayOf<Any?>(v, event), this, changeQuickRedirect, false, 30363)
        return if (proxy.isSupported) {
            proxy.result as Boolean
        } else {
            // A null event or a missing listener yields false, so the touch is not consumed.
            event?.let { listener?.onSurfaceTouch(v, it) } ?: false
        }
    }


}
