/*
 * Value key pairing a search item id with a search correct id; two keys are equal only when both
 * ids match.
 */
package com.welsato.parent.module.questioncard_device.questionitem

class SearchIndex(
    val searchItemId: Long,
    val searchCorrectId: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchIndex) return false

        if (searchItemId != other.searchItemId) return false
        if (searchCorrectId != other.searchCorrectId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = searchItemId.hashCode()
        // Combines both ids with the usual 31 multiplier, so equal pairs hash alike and swapped
        // ids usually differ.
        result = 31 * result + searchCorrectId.hashCode()
        return result
    }

    override fun toString(): String {
        return "IndetityIndex(searchItemId=$searchItemId, searchCorrectId=$searchCorrectId)"
    }
}
