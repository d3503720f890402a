/*
 * Hooks into ImageView detach for RoundedImageView: the detach path first runs the superclass
 * onDetachedFromWindow through the twin method, then hands the view to
 * ImageViewLeakCleaner.clearImageIfLeaked.
 */
package com.bytedance.bdp.appbase.ui.image;

import com.welsato.parent.module.basebiz.imageleak.ImageViewLeakCleaner;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

public class RoundedImageView$_lancet {
    private RoundedImageView$_lancet() {
    }


    @Insert(value = "onDetachedFromWindow", mayCreateSuper = true)
    @TargetClass(value = "android.widget.ImageView", scope = Scope.LEAF)
    public static void com_welsato_parent_module_basebiz_lancet_ImageViewLancet_imageViewOnDetachedFromWindow(RoundedImageView instance) {
        instance.RoundedImageView__onDetachedFromWindow$___twin___();
        // Cleanup runs only after the superclass detach logic has finished.
        ImageViewLeakCleaner.clearImageIfLeaked(instance);
    }



}
