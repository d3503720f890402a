/*
 * Pairs a wrong-item sub-type with the value it carries for one message, and compares, hashes and
 * prints instances by both fields together.
 */
package com.welsato.common.homework.model.ws.wrongitem

class WrongItemPayload(
        val subType: WrongItemSubType,
        val wrongItemValue: WrongItemValue
) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Whether two payloads match on their value depends entirely on WrongItemValue.equals.
            other is WrongItemPayload -> subType == other.subType &&
                    wrongItemValue == other.wrongItemValue
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Same 31-based mixing as the other payloads, so equal payloads always share a hash.
        var result = subType?.hashCode() ?: 0
        result = 31 * result + wrongItemValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "WrongItemPayload(subType=$subType, wrongItemValue=$wrongItemValue)"
    }
}
