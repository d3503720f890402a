package com.welsato.parent.plugin.publish.imageedit.base

import android.graphics.Bitmap
import android.graphics.RectF
import com.ss.android.vesdk.VEImage

/**
 * A tool's edits to the picture held by the editing engine. renderConfig is the room (left, top,
 * right and bottom, in pixels) that the tool's panels take from the sides of the view the picture
 * is drawn in.
 */
abstract class EditController(val image: VEImage) {
    open val renderConfig: RectF = RectF()

    /** Told when the picture that preview() gives has changed. */
    var previewListener: (() -> Unit)? = null

    /** The picture as the tool shows it. */
    open fun preview(): Bitmap? = image.picture

    abstract fun isModified(): Boolean

    /** Applies the edits to the picture and writes it to path. */
    open fun save(path: String): Boolean = image.save(path)

    open fun release() {
    }
}
