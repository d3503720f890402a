/*
 * Implements DiscoverService by giving callers the FeedFragment class and by opening
 * ArticleDetailActivity, either from a group id or from an ArticleInfo the caller already has.
 * Only the group-id overload overrides the interface; the fragment provider and the ArticleInfo
 * overload are extra public members.
 */
package com.welsato.parent.module.discover

import android.content.Context
import com.bytedance.i18n.claymore.ClaymoreImpl
import com.welsato.h.model_feed.proto.Model_Feed
import com.welsato.parent.module.discover.api.DiscoverService
import com.welsato.parent.module.discover.detail.ArticleDetailActivity
import com.welsato.parent.module.discover.feed.FeedFragment

@ClaymoreImpl
public class DiscoverServiceImpl : DiscoverService {
    public fun provideFeedFragment(): Class<FeedFragment> {
        return FeedFragment::class.java
    }

    public override fun startArticleDetailUI(context: Context, groupId: Long) {
        ArticleDetailActivity.startWithGroupId(context, groupId)
    }

    public fun startArticleDetailUI(context: Context, article: Model_Feed.ArticleInfo) {
        ArticleDetailActivity.startWithArticle(context, article)
    }
}
