/*
 * Callback interface that delivers a single Boolean outcome through onResult.
 */
package com.welsato.parent.module.questioncard.base

interface BooleanCallback {
    fun onResult(result: Boolean)
}
