package com.tt.miniapp.view;

import com.bytedance.bdp.appbase.ui.image.RoundedImageView;

/**
 * Sizes of the framework's views.
 */
public class ViewSizeHelper {
    /** Rounds every corner of the image by radius pixels. */
    public static void setCornerRadius(RoundedImageView view, int radius) {
        view.setCornerRadius(radius);
    }
}
