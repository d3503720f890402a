/*
 * Supplies the board's image path, optional background info that defaults to null, and scaled
 * boxes through loadBoxes.
 */
package com.bytedance.photosearch.markboard.markboard

interface BoardSource {
    fun getImagePath(): String

    fun getBackgroundInfo(): BackgroundInfo? {
        return null
    }

    fun loadBoxes(scaleX: Float, scaleY: Float)
}
