/*
 * Carries one identifier, which is an empty string when none is supplied.
 */
package com.welsato.common.homework.model.ws.homework

data class TapReadValue(var tapReadId: String = "")
