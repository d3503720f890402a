/*
 * ImageSearchResultExtra parcels these by ordinal, so reordering or inserting entries changes how
 * written values decode.
 */
package com.cyrerio.photosearchbiz.core.model

/*
从搜索页面中展开一道题lvbo进行查看，有不同的进入来源
 */
enum class FromSource {
    ITEM_SEARCH,
    ITEM_SEARCH_GUIDE,
    PAGE_SEARCH,
    PAGE_SEARCH_GUIDE,
    PAGE_CORRECT,
    PAGE_CORRECT_GUIDE,
    //搜索历史
    PHOTO_SEARCH_HISTORY
}
