/*
 * Holds a sticker image's name, position, tint, alpha and rotation. compareTo only reports
 * equality: it returns 0 when all six fields match and -1 otherwise, so it works as a change check
 * rather than an ordering.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image

import android.text.TextUtils

class StickerImageInfo : Comparable<StickerImageInfo> {

    var name: String = ""
        set(value) {
            field = value
        }
    var posX = 0f
    var posY = 0f
    var tint: Int = 0
    var alpha: Int = 0
    var rotation: Float = 0f

    override fun compareTo(other: StickerImageInfo): Int {
        return compareWith(other)
    }

    // Returns 0 when every field matches, -1 otherwise.
    fun compareWith(other: StickerImageInfo): Int {
        if (!TextUtils.equals(name, other.name)) {
            return -1
        }

        // Floats are compared exactly, so even a tiny change in position or rotation counts as
        // different.
        if (posX != other.posX) {
            return -1
        }

        if (posY != other.posY) {
            return -1
        }

        if (tint != other.tint) {
            return -1
        }

        if (alpha != other.alpha) {
            return -1
        }

        return if (rotation != other.rotation) {
            -1
        } else 0

    }

}
