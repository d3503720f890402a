package com.welsato.parent.module.login.api

/**
 * A failed silent login step: [code] 100 when there is no network, 101 when the account service
 * failed, with the service's own error code in [errorCode] where it gave one.
 */
class CodeMessageException(val code: Int, message: String, val errorCode: String? = null) : Exception(message)
