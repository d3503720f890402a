/*
 * Builds a new HealthError from the given code and message.
 */
package com.teldalix.healthy

fun createError(code: ErrorCode, what: String): HealthError {
    return HealthError(code, what)
}
