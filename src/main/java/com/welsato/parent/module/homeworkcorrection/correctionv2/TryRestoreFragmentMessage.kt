/*
 * Builds a log line from a shared boolean ref, read at invoke time so later updates to the ref
 * show up.
 */
package com.welsato.parent.module.homeworkcorrection.correctionv2

import kotlin.jvm.internal.Ref

class TryRestoreFragmentMessage(
    private val restoreSuccess: Ref.BooleanRef
) : () -> String {
    override fun invoke(): String {
        return "CorrectionResultActivity.tryRestoreFragment: ${restoreSuccess.element}"
    }
}
