/*
 * Property delegate that binds a Kotlin property to one key of a PrefStore, so reads and writes
 * become get and put calls on that store. Failures never reach the caller: a failed read returns
 * the default, and a failed write is logged and dropped.
 */
package com.edu.account.common.store

import com.h.edu.account.common.utils.AccountLog
import kotlin.reflect.KProperty

class PrefProperty<T: Any>(private val sp: PrefStore, private val key: String, private val default: T) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        try {
            return sp.get(key, default)
        }catch (e : Exception){
            return default
        }

    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        try {
            sp.put(key, value)

        }catch (e : Exception){
            AccountLog.error("sp setValue error msg is ${e.message}")
        }

    }
}
