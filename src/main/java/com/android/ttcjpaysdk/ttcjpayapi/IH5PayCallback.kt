package com.android.ttcjpaysdk.ttcjpayapi

/** Told the result code and message of an H5 cash desk payment. */
interface IH5PayCallback {
    fun onResult(code: Int, msg: String)
}
