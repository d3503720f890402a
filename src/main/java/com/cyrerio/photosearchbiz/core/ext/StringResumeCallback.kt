/*
 * Function object that ignores the received string and resumes the coroutine with a null bitmap,
 * so it must be invoked at most once.
 */
package com.cyrerio.photosearchbiz.core.ext

import android.graphics.Bitmap
import kotlinx.coroutines.CancellableContinuation

/**
 * 收到 String 时以 null resume Bitmap 的协程
 * */
internal class StringResumeCallback(
    private val continuation: CancellableContinuation<Bitmap?>
) : (String) -> Unit {

    override fun invoke(t: String) {
        continuation.resumeWith(Result.success(null))
    }

}
