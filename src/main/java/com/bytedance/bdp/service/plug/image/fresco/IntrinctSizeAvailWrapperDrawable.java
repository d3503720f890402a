/*
 * An InsetDrawable wrapper whose intrinsic width and height become those of the latest decoded
 * image once setImageInfo has been called. Before then it falls back to the wrapped drawable's
 * values.
 */
package com.bytedance.bdp.service.plug.image.fresco;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import com.facebook.imagepipeline.image.ImageInfo;

public class IntrinctSizeAvailWrapperDrawable extends InsetDrawable {
    private ImageInfo imageInfo;
    private boolean hasShown=true;
    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed=super.setVisible(visible, restart);
        return changed;


    }

    public IntrinctSizeAvailWrapperDrawable(Drawable drawable, int inset) {
        super(drawable, inset);
    }
    /**
     * Storing the info and invalidating asks the host to redraw with the new intrinsic size.
     */
    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        invalidateSelf();
    }


    @Override
    public int getIntrinsicHeight() {
        if (this.imageInfo != null) {
            return this.imageInfo.getHeight();
        }
        return super.getIntrinsicHeight();
    }
    @Override
    public int getIntrinsicWidth() {
        if (this.imageInfo != null) {
            return this.imageInfo.getWidth();
        }
        return super.getIntrinsicWidth();
    }
}
