/*
 * Returns the first SparseArray value, in ascending key order, that the predicate accepts, or null
 * when none does.
 */
@file:JvmName("SparseArrayUtils")

package com.welsato.module.legendvideo.utils

import android.util.SparseArray

fun <T> SparseArray<T>.findFirstMatch(predicate: (T) -> Boolean): T? {
    for (i in 0 until size()) {
        val key = keyAt(i)
        val item = valueAt(i)
        if (predicate.invoke(item)) {
            return item
        }
    }
    return null
}
