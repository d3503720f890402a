/*
 * Builds a log line naming a bridge call's type and data, only when invoked.
 */
package com.welsato.parent.module.homeworkdetail.common.questioncard.modelv1

internal class BridgeCallLogMessage(private val type: String, private val data: String) : () -> String {
    override fun invoke(): String = "HCommonItemController onBridgeCall type=$type, data=$data"
}
