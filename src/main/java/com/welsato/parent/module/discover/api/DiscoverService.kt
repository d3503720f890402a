/*
 * Contract for opening an article's detail screen from its group id.
 */
package com.welsato.parent.module.discover.api

import android.content.Context

public interface DiscoverService {
    public fun startArticleDetailUI(context: Context, groupId: Long)
}
