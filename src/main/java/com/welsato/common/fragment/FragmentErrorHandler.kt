package com.welsato.common.fragment

/**
 * Receives reported fragment errors; returning true marks one handled and suppresses the crash
 * path.
 */
interface FragmentErrorHandler {

    fun handle(error: FragmentException): Boolean
}
