/*
 * Carries out the actions that ErrorInterceptor picks from server errors; only bindGGK has a
 * default, which is empty.
 */
package com.welsato.common.net.ttnet

interface NetErrorHandler {
    fun showToast(message: String)

    fun showDialog(
        title: String,
        message: String,
        confirmText: String,
        schema: String,
        hasCancelButton: Boolean = false,
        cancelText: String? = null
    )

    fun nlg(nlg: String)

    fun forceUpdate()

    fun sessionExpired()

    fun bindGGK() {}
}
