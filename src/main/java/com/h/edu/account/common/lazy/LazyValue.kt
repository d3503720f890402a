/*
 * Volatile holder for one nullable value that can be set only from inside this class.
 */
package com.h.edu.account.common.lazy

class LazyValue<T: Any?> : LazyBase<LazyValue<T>>() {
    @Volatile
    var value: T? = null
        get() {
            return field
        }
        private set
}
