/*
 * Contract for receiving a Float progress value and reporting whether seeking is in progress.
 */
package com.welsato.module.legendvideo.view.layer

interface ProgressCallback {
    fun setProgress(p: Float)

    fun isSeeking(): Boolean
}
