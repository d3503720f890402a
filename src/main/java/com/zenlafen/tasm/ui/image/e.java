package com.zenlafen.tasm.ui.image;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * An image element's mode as Fresco's scale type: "aspectFit" fits inside, "aspectFill" fills and
 * crops, "center" keeps the size; "scaleToFill" and any other mode stretch to the box.
 */
class e {

    static ScalingUtils.ScaleType a(String mode) {
        if ("aspectFit".equals(mode)) {
            return ScalingUtils.ScaleType.FIT_CENTER;
        } else if ("aspectFill".equals(mode)) {
            return ScalingUtils.ScaleType.CENTER_CROP;
        } else if ("center".equals(mode)) {
            return ScalingUtils.ScaleType.CENTER;
        }
        return ScalingUtils.ScaleType.FIT_XY;
    }
}
