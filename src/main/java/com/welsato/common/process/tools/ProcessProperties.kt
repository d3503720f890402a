/*
 * Writes and reads two string values in the shared PropertyStoreFacade under integer keys 1 and 2.
 */
package com.welsato.common.process.tools

import com.bytedance.hproperties.PropertyStoreFacade

object ProcessProperties {
    fun setSecondaryValue(value: String) {
        PropertyStoreFacade.instance.put(2, value)
    }

    fun getSecondaryValue() = PropertyStoreFacade.instance.getString(2)

    fun setPrimaryValue(value: String) {
        PropertyStoreFacade.instance.put(1, value)
    }

    fun getPrimaryValue() = PropertyStoreFacade.instance.getString(1)
}
