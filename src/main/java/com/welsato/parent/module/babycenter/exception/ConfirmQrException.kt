/*
 * Unchecked exception whose only constructor requires a message.
 */
package com.welsato.parent.module.babycenter.exception

class ConfirmQrException(message: String) : RuntimeException(message)
