/*
 * Throwable subclass with an optional message that defaults to empty.
 */
package com.cyrerio.photosearchbiz.core.exception

class NetworkException(msg: String = "") : Throwable(msg)
