/*
 * Lancet weaves this into onDetachedFromWindow of leaf ImageView subclasses, creating the override
 * if absent. It runs the LabelView's own detach step first, then has ImageViewLeakCleaner clear
 * the image if it is leaked.
 */
package com.welsato.parent.module.homeworkcorrection.refactor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.parent.module.basebiz.imageleak.ImageViewLeakCleaner;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class LabelViewDetachHook {
    public static ChangeQuickRedirect patchRedirect;

    @Insert(value = "onDetachedFromWindow", mayCreateSuper = true)
    @TargetClass(value = "android.widget.ImageView", scope = Scope.LEAF)
    public static void hookOnDetachedFromWindow(LabelView labelView) {
        // When the patch proxy supports this call, it handles it and the method returns.
        if (PatchProxy.proxy(new Object[]{labelView}, null, patchRedirect, true, 18953).isSupported) {
            return;
        }
        labelView.detachFromWindow();
        ImageViewLeakCleaner.clearImageIfLeaked(labelView);
    }
}
