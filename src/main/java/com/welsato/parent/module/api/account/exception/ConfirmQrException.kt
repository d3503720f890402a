/*
 * Unchecked exception named for QR confirmation; it always requires a message.
 */
package com.welsato.parent.module.api.account.exception

class ConfirmQrException(message: String) : RuntimeException(message)
