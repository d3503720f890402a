/*
 * Holds one static hook, declared by its annotations against ImageView.onDetachedFromWindow, which
 * ProgressImageView.onDetachedFromWindow calls directly. The hook runs the view's own detach steps
 * through detachedFromWindowOriginal and then passes the view to
 * ImageViewLeakCleaner.clearImageIfLeaked. The private constructor keeps the class from being
 * instantiated elsewhere.
 */
package com.welsato.parent.module.basebiz.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.imageleak.ImageViewLeakCleaner
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.TargetClass

open class ProgressImageView_lancet private constructor() {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        @Insert(value = "onDetachedFromWindow", mayCreateSuper = true)
        @TargetClass(value = "android.widget.ImageView", scope = Scope.LEAF)
        fun com_welsato_parent_module_basebiz_lancet_ImageViewLancet_imageViewOnDetachedFromWindow(view: ProgressImageView) {
            if (PatchProxy.proxy(arrayOf(view),null,changeQuickRedirect,true,13173).isSupported){
                return
            }
            // Detach steps run first, so the wait animation is cancelled and the base detach is
            // done before the image is checked.
            view.detachedFromWindowOriginal()
            ImageViewLeakCleaner.clearImageIfLeaked(view)
        }
    }
}
