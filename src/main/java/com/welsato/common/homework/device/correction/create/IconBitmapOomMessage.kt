/*
 * Supplies a fixed out-of-memory log message as a reusable lambda.
 */
package com.welsato.common.homework.device.correction.create

internal object IconBitmapOomMessage : () -> String {
    override fun invoke(): String {
        return "OriginalTitleCorrectPageItem getCorrectionIconBitmap outOfMemoryError"
    }
}
