/*
 * Throwable type that ErrorMessages maps to its network message.
 */
package com.welsato.android.photosearch.core.exception

class NetworkException(msg: String = "") : Throwable(msg)
