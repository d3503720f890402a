/*
 * Holds the one log tag string that the image classes log under.
 */
package com.welsato.common.image

object ImageLogTag {
    private var tag = "common-image"

    fun getTag(): String {
        return tag
    }
}
