/*
 * Nests three empty objects under one singleton, giving them a shared qualifier.
 */
package com.welsato.parent.module.bdp.service.utils

object HostProcessConstant {
    object CallKey

    object DataType

    object CallType
}
