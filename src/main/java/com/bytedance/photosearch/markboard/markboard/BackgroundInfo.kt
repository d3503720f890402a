/*
 * Holds an optional image path plus a width and height that default to zero.
 */
package com.bytedance.photosearch.markboard.markboard

data class BackgroundInfo(val path: String? = null, val width: Int = 0, val height: Int = 0)
