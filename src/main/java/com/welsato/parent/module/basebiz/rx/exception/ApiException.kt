/*
 * Throwable whose own message ErrorMessageMapper shows directly instead of a fixed text.
 */
package com.welsato.parent.module.basebiz.rx.exception

class ApiException(message: String) : Throwable(message)
