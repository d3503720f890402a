/*
 * One page cell of the book grid.
 */
package com.welsato.parent.module.tapread.pages

data class PageItem(
    val pageId: Long,
    val readingId: Long,
    val pageRealNo: Long, // 小于 0 时不显示页码
    val imgUrl: String
) {
    /**
     * Equality uses only readingId and pageId, and pageRealNo and imgUrl are ignored.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is PageItem) {
            readingId == other.readingId && pageId == other.pageId
        } else {
            false
        }
    }

    /**
     * Uses the same two fields, so pageId 1 and readingId 2 give 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + readingId.hashCode()
        return result
    }

}
