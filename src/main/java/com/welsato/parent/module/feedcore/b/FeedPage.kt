/*
 * One fetched page of items, with paging flags and extra text.
 */
package com.welsato.parent.module.feedcore.b

class FeedPage<T>(
        val list : List<T>?,
        val hasMore : Boolean,
        private val hasMoreToRefresh : Boolean,
        val extra : String?)
