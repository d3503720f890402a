/*
 * Holds horizontal and vertical factors that MarkBoardInner multiplies mapped points by.
 */
package com.bytedance.photosearch.markboard.markboard

data class ScaleAdapter(val scaleX: Float, val scaleY: Float)
