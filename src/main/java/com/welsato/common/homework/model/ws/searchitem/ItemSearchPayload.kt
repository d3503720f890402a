/*
 * Pairs an item-search sub-type with its search value and gives the pair value semantics, so
 * equals, hashCode and toString all depend on both fields.
 */
package com.welsato.common.homework.model.ws.searchitem

class ItemSearchPayload(val searchSubType: ItemSearchSubType, val value: ItemSearchValue) {
    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            // Anything that is not an ItemSearchPayload, null included, is unequal; value
            // comparison defers to ItemSearchValue.equals.
            other is ItemSearchPayload && searchSubType == other.searchSubType && value == other.value
        } else true
    }

    override fun hashCode(): Int {
        var result = searchSubType?.hashCode() ?: 0
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemSearchPayload(searchSubType=$searchSubType, value=$value)"
    }
}
