/*
 * Unchecked exception for account failures, optionally wrapping the underlying cause.
 */
package com.h.edu.account.common

class AccountException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
