/*
 * Single-method check that reports whether something is currently allowed.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2.callback

public interface ConditionCallback {
    fun isAllowed(): Boolean
}
