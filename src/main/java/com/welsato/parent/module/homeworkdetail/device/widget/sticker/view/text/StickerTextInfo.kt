/*
 * Holds a text sticker's lines, position, rotation, padding and scale. As with the image sticker,
 * compareTo returns 0 only when lines, position, rotation, padding and scale all match, and -1
 * otherwise. fontSize and minFontSize are fixed and are not compared.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text

import android.text.TextUtils

class StickerTextInfo : Comparable<StickerTextInfo> {

    var textLines: List<String> = mutableListOf()
    var posX: Float = 0f
    var posY: Float = 0f

    var rotation: Float = 0f

    var padding: Padding? = null

    val fontSize: Int = 12
    val minFontSize: Int = 12
    var scale: Float = 1f

    companion object


    /**
     * Reads left, top, right and bottom from the first four array entries, so the array needs at
     * least four elements.
     */
    class Padding(res: IntArray) {
        val left: Int = res[0]
        val top: Int = res[1]
        val right: Int = res[2]
        val bottom: Int = res[3]
    }

    override fun compareTo(other: StickerTextInfo): Int {
        return compareWith(other)
    }

    // Returns 0 when every compared field matches, -1 otherwise.
    fun compareWith(other: StickerTextInfo): Int {
        if (!sameLines(textLines, other.textLines)) {
            return -1
        }
        if (posX != other.posX) {
            return -1
        }
        if (posY != other.posY) {
            return -1
        }
        if (rotation != other.rotation) {
            return -1
        }

        // Both paddings must be set at this point; a null padding on either side throws a
        // NullPointerException. This check runs only after the lines, position and rotation
        // already match.
        if (!samePadding(padding!!, other.padding!!)) {
            return -1
        }

        return if (scale != other.scale) {
            -1
        } else 0

    }

    private fun sameLines(lineList: List<String>, otherList: List<String>): Boolean {
        // Lists of different lengths are reported as different at once; otherwise the lines are
        // checked in pairs, in order, with TextUtils.equals.
        if (lineList.size != otherList.size) {
            return false
        }
        for (index in lineList.indices) {
            if (!TextUtils.equals(lineList[index], otherList[index])) {
                return false
            }
        }
        return true
    }

    private fun samePadding(padding: Padding, other: Padding): Boolean = with(padding) {
        left == other.left
            && top == other.top
            && right == other.right
            && bottom == other.bottom
    }
}
