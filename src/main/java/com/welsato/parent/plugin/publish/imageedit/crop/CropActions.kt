package com.welsato.parent.plugin.publish.imageedit.crop

import android.graphics.RectF

/** What the crop tool's panel does for its event centre. */
interface CropActions {
    /** The room (left, top, right, bottom, in pixels) that the panel's bars take from the picture's view. */
    fun getCropBounds(): RectF

    /** The crop box now differs from the whole picture and stands at rect. */
    fun onCropBoundsChanged(rect: RectF)

    fun hideResetButton()
}
