/*
 * Callback that delivers four String results together in one onResult call.
 */
package com.android.ttcjpaysdk.base

interface QuadStringCallback {
    fun onResult(data1: String, data2: String, data3: String, data4: String)
}
