/*
 * Wraps a TapReadValue as the sole content of its payload.
 */
package com.welsato.common.homework.model.ws.homework

data class TapReadPayload(
        val tapReadValue: TapReadValue
)
