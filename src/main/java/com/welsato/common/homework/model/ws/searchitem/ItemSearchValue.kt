/*
 * Holds one search id, empty by default, and makes two instances equal exactly when their ids
 * match.
 */
package com.welsato.common.homework.model.ws.searchitem

class ItemSearchValue(var searchId: String = "") {

    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            other is ItemSearchValue && searchId == other.searchId
        } else true
    }

    override fun hashCode(): Int {
        // searchId is a var, so changing it changes this hash and can strand the object inside a
        // hash set or map.
        return searchId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ItemSearchValue(searchId=$searchId)"
    }
}
