/*
 * Contract for reporting an outcome: onSuccess with an optional result, or onFailure with no
 * detail.
 */
package com.welsato.parent.module.flutter

interface ResultCallback {
    fun onFailure()
    fun onSuccess(result: Any?)
}
