/*
 * Single-method callback that receives a CustomParams object; Quality.setParamsCallback stores it
 * globally.
 */
package com.welsato.android.quality.core.api

import com.welsato.android.quality.core.model.CustomParams

fun interface CustomParamsCallback {
    fun onParams(params:CustomParams)
}
