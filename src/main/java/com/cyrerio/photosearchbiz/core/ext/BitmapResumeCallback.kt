/*
 * Function object that resumes a cancellable coroutine successfully with the bitmap it receives,
 * so it must be invoked at most once.
 */
package com.cyrerio.photosearchbiz.core.ext

import android.graphics.Bitmap
import kotlinx.coroutines.CancellableContinuation

/**
 * 能让 Bitmap 的协程 resume 即可
 * */
internal class BitmapResumeCallback(
    private val continuation: CancellableContinuation<Bitmap>
) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        continuation.resumeWith(Result.success(bitmap))
    }

}
