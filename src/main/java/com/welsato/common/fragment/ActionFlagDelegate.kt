/*
 * Backs a Boolean property with one bit mask in an Action's integer field, leaving the other bits
 * untouched.
 */
package com.welsato.common.fragment

import kotlin.reflect.KProperty

internal class ActionFlagDelegate(
    private val action: Action,
    private val flag: Int
) {

    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        // True only when every bit in flag is set, not just some of them.
        return flag == (action.action and flag)
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        if (value) {
            action.action = action.action or flag
        } else {
            action.action = action.action and flag.inv()
        }
    }
}
