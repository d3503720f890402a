/*
 * Common outcome for file operations: a fixed type plus an optional throwable set later.
 */
package com.bytedance.bdp.appbase.service.protocol.file.entity

/*
 * File service result
 */
public open class BaseResult(@JvmField public val type: ResultType) {

    public var throwable: Throwable? = null

    /**
     * The throwable is left out, as it is in every subclass's toString.
     */
    override fun toString(): String {
        return "BaseResult(type=$type)"
    }
}
