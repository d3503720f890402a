/*
 * Contract for receiving a request code, result code and optional Intent.
 */
package com.welsato.parent.module.flutter

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
