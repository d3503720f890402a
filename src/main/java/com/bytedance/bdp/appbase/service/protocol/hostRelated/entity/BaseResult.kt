/*
 * Result base with a fixed type and a throwable that is null unless set; toString shows only the
 * type.
 */
package com.bytedance.bdp.appbase.service.protocol.hostRelated.entity

open class BaseResult(@JvmField val type: ResultType) {
    var throwable: Throwable? = null

    override fun toString(): String {
        return "BaseResult(type=$type)"
    }
}
