/*
 * Formats a log line with the fragment restore outcome, reading the shared `BooleanRef` only at
 * invoke time so that it reflects later updates.
 */
package com.welsato.parent.module.homeworkcorrection.correction

import kotlin.jvm.internal.Ref

class TryRestoreFragmentMessage(
    private val restoreSuccess: Ref.BooleanRef
) : () -> String {

    override fun invoke(): String {
        return "CorrectionResultActivity.tryRestoreFragment: ${restoreSuccess.element}"
    }
}
