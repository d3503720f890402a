/*
 * Runs a UICheckBox's superclass onDetachedFromWindow, then passes the box to
 * ImageViewLeakCleaner.clearImageIfLeaked.
 */
package com.welsato.parent.module.commonui.uicheck

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.basebiz.imageleak.ImageViewLeakCleaner
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Insert
import me.ele.lancet.base.annotations.TargetClass

object UICheckBoxLancet {
    @JvmStatic
    @Insert(value = "onDetachedFromWindow",
        mayCreateSuper = true)
    @TargetClass(value = "android.widget.ImageView", scope = Scope.LEAF)
    fun imageViewOnDetachedFromWindow(box : UICheckBox) {
        // Passes null as the instance because this is a static method with no this.
        if (PatchProxy.proxy(arrayOf<Any?>(box), null, changeQuickRedirect, true, 15101).isSupported) {
            return
        }
        // The superclass detach runs first, so the cleaner sees the view after the platform's own
        // detach work.
        box.`superOnDetachedFromWindow$Private`()
        ImageViewLeakCleaner.clearImageIfLeaked(box)
    }
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
