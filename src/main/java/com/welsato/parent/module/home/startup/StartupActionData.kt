/*
 * Wraps an optional startup response with a bit field and four independent booleans. setFlagOne
 * and setFlagTwo set or clear bits 1 and 2 through applyFlag, and isFlagOne and isFlagTwo test
 * those bits. Equality and hashing use only response.
 */
package com.welsato.parent.module.home.startup

import com.welsato.h.startup.proto.PB_Startup

class StartupActionData(val response: PB_Startup.ClientStartupResp? = null) {
    var flags: Int = 0
    var isFirstToggle = false
    var isSecondToggle = false
    var isThirdToggle = false
    var isFourthToggle = false


    fun setFlagOne(isOn: Boolean) {
        applyFlag(isOn, 1)
    }

    fun setFlagTwo(isOn: Boolean) {
        applyFlag(isOn, 2)
    }


    private fun applyFlag(state: Boolean, flag: Int) {
        // Example: with flags 3, clearing 2 gives 3 and -3 (…11111101) = 1, and setting 1 again
        // leaves 1.
        flags = if (state) flags or flag else flags and flag.inv()
    }

    fun isFlagOne(): Boolean {
        return 1 == flags and 1
    }

    fun isFlagTwo(): Boolean {
        return 2 == flags and 2
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is StartupActionData && response == other.response
    }

    override fun hashCode(): Int {
        return response?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "StartupActionData(data=$response)"
    }

    companion object {
    }
}
