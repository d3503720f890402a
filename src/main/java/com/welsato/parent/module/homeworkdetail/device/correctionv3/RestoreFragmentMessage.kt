/*
 * Lazy log-message supplier that reads the shared BooleanRef only when invoked, so it reports the
 * restore result at that moment.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv3

import kotlin.jvm.internal.Ref

class RestoreFragmentMessage(private val restoreSuccess: Ref.BooleanRef) : () -> String {
    override fun invoke(): String {
        return "CorrectionResultActivity.tryRestoreFragment: ${restoreSuccess.element}"
    }
}
