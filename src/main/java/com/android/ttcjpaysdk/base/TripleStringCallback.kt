/*
 * Callback that delivers three String results together in one onResult call.
 */
package com.android.ttcjpaysdk.base

interface TripleStringCallback {
    fun onResult(data1: String, data2: String, data3: String)
}
