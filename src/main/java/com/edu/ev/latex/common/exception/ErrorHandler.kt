package com.edu.ev.latex.common.exception

/**
 * Told of each error met while text and formulas are converted.
 */
interface ErrorHandler {
    fun onError(error: Throwable)
}
