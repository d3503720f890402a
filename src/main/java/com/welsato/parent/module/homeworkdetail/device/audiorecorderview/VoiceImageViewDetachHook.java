/*
 * Lancet weaves this into onDetachedFromWindow of leaf ImageView subclasses, creating the override
 * if absent. It calls the VoiceImageView's detachFromWindowSuper first, then has
 * ImageViewLeakCleaner clear the image if it is leaked.
 */
package com.welsato.parent.module.homeworkdetail.device.audiorecorderview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.parent.module.basebiz.imageleak.ImageViewLeakCleaner;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class VoiceImageViewDetachHook {
    public static ChangeQuickRedirect patchRedirect;

    @Insert(value = "onDetachedFromWindow", mayCreateSuper = true)
    @TargetClass(value = "android.widget.ImageView", scope = Scope.LEAF)
    public static void hookOnDetachedFromWindow(VoiceImageView voiceViewWrapper) {
        // When the patch proxy supports this call, it handles it and the method returns.
        if (PatchProxy.proxy(new Object[]{voiceViewWrapper}, null, patchRedirect, true, 19609).isSupported) {
            return;
        }
        voiceViewWrapper.detachFromWindowSuper();
        ImageViewLeakCleaner.clearImageIfLeaked(voiceViewWrapper);
    }
}
