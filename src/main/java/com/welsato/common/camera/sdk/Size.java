package com.welsato.common.camera.sdk;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Defines a size for a 2D shape.
 */
public class Size implements Comparable<Size> {
    // Hotfix redirect: when a patch is installed it may take over the methods below.
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int mWidth;
    private final int mHeight;

    /**
     * Any int is accepted, including zero and negative values.
     */
    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Rotate this size 90 degrees, so the height is now the width and
     * vice-versa.
     *
     * @return a rotated size
     */
    public Size flip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1006);
        if (result.isSupported) {
            return (Size) result.result;
        }
        // Swaps the dimensions: 640x480 gives 480x640. The original is left unchanged.
        return new Size(mHeight, mWidth);
    }

    /**
     * Check whether this size is equivalent to another.
     *
     * @param another the other size
     * @return true if both equal
     */
    public boolean equals(Object another) {
        if (another == null) {
            return false;
        }
        if (this == another) {
            return true;
        }
        if (another instanceof Size) {
            final Size s2 = (Size) another;
            // Only width and height count, as in hashCode, so equal sizes always hash alike.
            return mWidth == s2.mWidth && mHeight == s2.mHeight;
        }
        return false;
    }

    /**
     * Get a String representation of this size.
     *
     * e.g. {@code "640x480"}.
     *
     * @return Size as a string
     */
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1005);
        if (result.isSupported) {
            return (String) result.result;
        }
        return mWidth + "x" + mHeight;
    }

    /**
     * Rotates width by 16 bits and XORs in height. Example: 640x480 gives (640 << 16) ^ 480 =
     * 41943040 ^ 480 = 41943520.
     */
    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return mHeight ^ ((mWidth << (Integer.SIZE / 2)) | (mWidth >>> (Integer.SIZE / 2)));
    }

    /**
     * Orders by area only, so 640x480 and 480x640 compare as 0 although equals treats them as
     * different.
     */
    @Override
    public int compareTo(Size o) {
        // Comparison of two sizes is just comparing their areas.
        return mWidth * mHeight - o.mWidth * o.mHeight;
    }

}
