package com.welsato.parent.module.rtc.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class EmojiAnimationEndCallback(
    private val imageView: ImageView,
    private val layout: FrameLayout
) : Animatable2Compat.AnimationCallback() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onAnimationEnd(drawable: Drawable) {
        if (PatchProxy.proxy(
                arrayOf(drawable),
                this,
                changeQuickRedirect,
                false,
                28269
            ).isSupported
        ) {
            return
        }
        super.onAnimationEnd(drawable)
        if (imageView.visibility != View.GONE) {
            imageView.visibility = View.GONE
        }
        layout.removeView(imageView)
    }
}
