@file:JvmName("StringNumbers")

package com.welsato.common.utils

import java.math.BigDecimal

/** The number that the text holds, or the default when it holds none. */
fun String.toIntOrDefault(default: Int): Int = toIntOrNull() ?: default

fun String.toBigDecimalOrDefault(default: BigDecimal): BigDecimal = toBigDecimalOrNull() ?: default
