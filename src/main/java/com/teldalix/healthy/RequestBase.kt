package com.teldalix.healthy

import java.util.UUID

/*
 Base for requests: a random id and the creation time.
 */
open class RequestBase {
    /**
     * There is no equals override, so requests compare by identity when used as map keys.
     */
    private val requestId: String = UUID.randomUUID().toString()
    private val timestamp : Double = System.currentTimeMillis().toDouble()
}
