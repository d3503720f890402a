/*
 * Holds one process-wide mutable scale factor for stickers, starting at 1f.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

object StickerScale {
    var scale = 1f
}
