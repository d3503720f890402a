/*
 * Exception that carries an HTTP response code next to its message text.
 */
package com.bytedance.edu.em.android.lib.sdk_common

class CommonHttpException(
    val responseCode: Int,
    exceptionStr: String
) : Exception(exceptionStr)
