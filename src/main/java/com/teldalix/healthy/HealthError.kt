/*
 * Error value pairing an ErrorCode with a message; the defaults describe success.
 */
package com.teldalix.healthy

data class HealthError (
        private val code: ErrorCode = ErrorCode.SUCCESS,
        private var what: String = "success"
    )
