/*
 * Contract for reading and writing a single integer version value.
 */
package com.bytedance.hpath.utils

interface HPathStore {
    fun getVersion(): Int
    fun setVersion(version: Int)
}
