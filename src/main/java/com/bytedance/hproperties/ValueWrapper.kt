/*
 * Holder whose value PropertyValueFormatter unwraps once before checking its type.
 */
package com.bytedance.hproperties

interface ValueWrapper<T> {
    fun getValue(): T
}
