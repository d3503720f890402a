/*
 * Wraps a user-counter sub-type with the counter value it refers to, and compares, hashes and
 * prints instances by those two fields.
 */
package com.welsato.common.homework.model.ws.usercounter

class UserCounterPayload(
    val subType: UserCounterSubType,
    val userCountValue: UserCounterValue
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Any other type, null included, falls through to false.
            other is UserCounterPayload -> this.subType == other.subType &&
                this.userCountValue == other.userCountValue
            else -> false
        }
    }

    override fun toString(): String {
        return "UserCounterPayload(subType=$subType, userCountValue=$userCountValue)"
    }

    override fun hashCode(): Int {
        // Mixes the two field hashes with a multiplier of 31, so swapping which field comes first
        // would give a different hash.
        var result = subType.hashCode()
        result = 31 * result + userCountValue.hashCode()
        return result
    }
}
