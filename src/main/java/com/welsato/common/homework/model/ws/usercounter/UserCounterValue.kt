/*
 * Holds a counter's type and value as strings, both empty by default and both mutable, and gives
 * them value semantics so equality and hash depend on both.
 */
package com.welsato.common.homework.model.ws.usercounter

class UserCounterValue
    (
    var countType: String = "",
    var countValue: String = "") {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is UserCounterValue -> this.countType == other.countType &&
                    this.countValue == other.countValue
            else -> false
        }
    }

    override fun toString(): String {
        return "UserCounterValue(countType=$countType, countValue=$countValue)"
    }

    override fun hashCode(): Int {
        // Changing either var after the object is stored in a hash set or map changes this hash,
        // so the entry may no longer be found.
        var result = countType.hashCode()
        result = 31 * result + countValue.hashCode()
        return result
    }
}
