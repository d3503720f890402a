/*
 * Lists the sub-types an item-search payload can carry; only one exists.
 */
package com.welsato.common.homework.model.ws.searchitem

enum class ItemSearchSubType {
    ITEM_SEARCH_COMPLETE_SEARCH
}
